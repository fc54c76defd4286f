package com.ixlevex.di

import com.ixlevex.charge.dialog.ReportViewModel
import com.ixlevex.ui.dialog.GiftSendViewModel
import com.ixlevex.ui.video.UserProfileViewModel
import com.ixlevex.ui.video.VideoChatChildViewModel
import com.ixlevex.ui.video.VideoReceiveFromOutViewModel
import com.ixlevex.ui.video.VideoReceiveViewModel
import com.ixlevex.ui.video.VideoRequestViewModel
import com.ixlevex.ui.video.VideoReviewViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Every ViewModel the screens get through Koin. */
val vmModule = module {
    viewModel { UserProfileViewModel(androidApplication(), get(), get(), get()) }
    viewModel { VideoRequestViewModel(androidApplication(), get(), get(), get(), get()) }
    viewModel { VideoReceiveViewModel(androidApplication(), get(), get(), get()) }
    viewModel { VideoReceiveFromOutViewModel(androidApplication(), get(), get()) }
    viewModel { VideoChatChildViewModel(androidApplication(), get(), get(), get(), get()) }
    viewModel { VideoReviewViewModel(androidApplication(), get(), get()) }
    viewModel { GiftSendViewModel(androidApplication(), get(), get(), get(), get()) }
    viewModel { ReportViewModel(androidApplication(), get(), get()) }
}
