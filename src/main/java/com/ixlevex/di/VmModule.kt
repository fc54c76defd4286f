package com.ixlevex.di

import com.ixlevex.ui.more.charge.CashToPointViewModel
import com.ixlevex.ui.more.charge.ChargeViewModel
import com.ixlevex.ui.more.charge.DirectChargeViewModel
import com.ixlevex.ui.more.charge.PointToCashViewModel
import com.ixlevex.ui.more.gifticon.GifticonDetailViewModel
import com.ixlevex.ui.more.gifticon.GifticonViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Every ViewModel the screens get through Koin. */
val vmModule = module {
    viewModel { ChargeViewModel(androidApplication(), get(), get()) }
    viewModel { CashToPointViewModel(androidApplication(), get(), get()) }
    viewModel { PointToCashViewModel(androidApplication(), get(), get()) }
    viewModel { DirectChargeViewModel(androidApplication(), get(), get()) }
    viewModel { GifticonViewModel(androidApplication(), get(), get()) }
    viewModel { GifticonDetailViewModel(androidApplication(), get(), get()) }
}
