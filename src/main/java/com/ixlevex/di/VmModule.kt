/*
 * Registers each screen's ViewModel with Koin as a viewModel factory. The first argument is always
 * the Application from androidApplication(), and every get() asks Koin for another constructor
 * argument, resolved by type from the definitions loaded alongside this module. A screen that
 * requests one of these classes gets an instance scoped to its ViewModelStore, so it survives
 * configuration changes and is built again only for a new owner. A get() with no matching
 * definition fails when that ViewModel is first requested, not when this module loads.
 */
package com.ixlevex.di

import com.ixlevex.charge.dialog.MessageInputViewModel
import com.ixlevex.charge.dialog.ReportViewModel
import com.ixlevex.ui.dialog.GiftSendViewModel
import com.ixlevex.ui.video.UserProfileViewModel
import com.ixlevex.ui.video.VideoChatChildViewModel
import com.ixlevex.ui.video.VideoReceiveFromOutViewModel
import com.ixlevex.ui.video.VideoReceiveViewModel
import com.ixlevex.ui.video.VideoRequestViewModel
import com.ixlevex.ui.video.VideoReviewViewModel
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
import com.ixlevex.ui.message.MessageViewModel
import com.ixlevex.ui.message.RecentMessageViewModel
import com.ixlevex.ui.more.refund.RefundViewModel
import com.ixlevex.ui.startup.SignupViewModel
import com.ixlevex.ui.startup.SplashViewModel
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
    // The number of get() calls must equal the remaining constructor parameters. Kotlin checks
    // that count at compile time, while Koin resolves each inferred type only at run time.
    viewModel { UserProfileViewModel(androidApplication(), get(), get(), get()) }
    viewModel { VideoRequestViewModel(androidApplication(), get(), get(), get(), get()) }
    viewModel { VideoReceiveViewModel(androidApplication(), get(), get(), get()) }
    viewModel { VideoReceiveFromOutViewModel(androidApplication(), get(), get()) }
    viewModel { VideoChatChildViewModel(androidApplication(), get(), get(), get(), get()) }
    viewModel { VideoReviewViewModel(androidApplication(), get(), get()) }
    viewModel { GiftSendViewModel(androidApplication(), get(), get(), get(), get()) }
    // ReportViewModel takes (Application, MyInfo, ApiService), so these two get() calls resolve a
    // MyInfo and then an ApiService.
    viewModel { ReportViewModel(androidApplication(), get(), get()) }
    // ItemState has the same three parameters and is registered under its own class, so a screen
    // must request ItemState to receive this instance.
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
    viewModel { ChargeViewModel(androidApplication(), get(), get()) }
    viewModel { CashToPointViewModel(androidApplication(), get(), get()) }
    viewModel { PointToCashViewModel(androidApplication(), get(), get()) }
    viewModel { DirectChargeViewModel(androidApplication(), get(), get()) }
    viewModel { GifticonViewModel(androidApplication(), get(), get()) }
    viewModel { GifticonDetailViewModel(androidApplication(), get(), get()) }
    // RecentMessageViewModel is the only entry here with a single get() after the application.
    viewModel { RecentMessageViewModel(androidApplication(), get()) }
    // MessageViewModel has the most dependencies in this module, five get() calls, so each of
    // those five types needs a definition before the message screen asks for it.
    viewModel { MessageViewModel(androidApplication(), get(), get(), get(), get(), get()) }
    viewModel { MessageInputViewModel(androidApplication(), get(), get(), get(), get()) }
}
