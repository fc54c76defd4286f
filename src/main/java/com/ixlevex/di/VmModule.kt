package com.ixlevex.di

import com.ixlevex.live.ItemState
import com.ixlevex.talk.CreateTalkViewModel
import com.ixlevex.talk.TalkViewModel
import com.ixlevex.ui.photo.CreatePhotoViewModel
import com.ixlevex.ui.photo.PhotoDetailViewModel
import com.ixlevex.ui.photo.PhotoViewModel
import com.ixlevex.ui.rank.ChatState
import com.ixlevex.ui.home.HomeViewModel
import com.ixlevex.ui.home.JjimViewModel
import com.ixlevex.ui.more.MoreViewModel
import com.ixlevex.ui.more.album.AlbumViewModel
import com.ixlevex.ui.more.ask.AskViewModel
import com.ixlevex.ui.more.history.HistoryViewModel
import com.ixlevex.ui.more.profile.ProfileViewModel
import com.ixlevex.ui.more.refund.RefundAgreementViewModel
import com.ixlevex.ui.more.refund.RefundViewModel
import com.ixlevex.ui.startup.SignupViewModel
import com.ixlevex.ui.startup.SplashViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Every ViewModel the screens get through Koin. */
val vmModule = module {
    viewModel { ItemState(androidApplication(), get(), get()) }
    viewModel { ChatState(androidApplication(), get(), get()) }
    viewModel { TalkViewModel(androidApplication(), get(), get()) }
    viewModel { CreateTalkViewModel(androidApplication(), get(), get()) }
    viewModel { PhotoViewModel(androidApplication(), get(), get()) }
    viewModel { CreatePhotoViewModel(androidApplication(), get(), get()) }
    viewModel { PhotoDetailViewModel(androidApplication(), get(), get()) }
    viewModel { SplashViewModel(androidApplication(), get(), get(), get()) }
    viewModel { SignupViewModel(androidApplication(), get(), get()) }
    viewModel { HomeViewModel(androidApplication(), get(), get(), get(), get()) }
    viewModel { JjimViewModel(androidApplication(), get(), get()) }
    viewModel { MoreViewModel(androidApplication(), get(), get()) }
    viewModel { AskViewModel(androidApplication(), get(), get(), get()) }
    viewModel { AlbumViewModel(androidApplication(), get(), get()) }
    viewModel { ProfileViewModel(androidApplication(), get(), get()) }
    viewModel { HistoryViewModel(androidApplication(), get(), get()) }
    viewModel { RefundAgreementViewModel(androidApplication(), get(), get()) }
    viewModel { RefundViewModel(androidApplication(), get(), get()) }
}
