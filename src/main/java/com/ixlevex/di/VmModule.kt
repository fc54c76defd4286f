package com.ixlevex.di

import com.ixlevex.live.ItemState
import com.ixlevex.talk.CreateTalkViewModel
import com.ixlevex.talk.TalkViewModel
import com.ixlevex.ui.photo.CreatePhotoViewModel
import com.ixlevex.ui.photo.PhotoDetailViewModel
import com.ixlevex.ui.photo.PhotoViewModel
import com.ixlevex.ui.rank.ChatState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Every ViewModel the screens get through Koin. */
val vmModule = module {
    viewModel { ItemState(get(), get(), get()) }
    viewModel { ChatState(get(), get(), get()) }
    viewModel { TalkViewModel(get(), get(), get()) }
    viewModel { CreateTalkViewModel(get(), get(), get()) }
    viewModel { PhotoViewModel(get(), get(), get()) }
    viewModel { CreatePhotoViewModel(get(), get(), get()) }
    viewModel { PhotoDetailViewModel(get(), get(), get()) }
}
