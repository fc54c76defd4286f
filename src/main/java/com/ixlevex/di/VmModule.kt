package com.ixlevex.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Every ViewModel the screens get through Koin. */
val vmModule = module {
    viewModel { com.ixlevex.ui.message.RecentMessageViewModel(get(), get()) }
    viewModel { com.ixlevex.ui.message.MessageViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { com.ixlevex.charge.dialog.MessageInputViewModel(get(), get(), get(), get(), get()) }
}
