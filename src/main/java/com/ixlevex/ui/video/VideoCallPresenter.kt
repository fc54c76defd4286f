package com.ixlevex.ui.video

import com.ixlevex.model.UserInfo

/**
 * The other user's profile dialog as its callers and its binding name it: it takes the clicks of
 * the profile layout.
 */
interface VideoCallPresenter {
    fun onProfileImageClick()
    fun onDetailStatsClick()
    fun onClose()
    fun onVideoCall()
    fun onReport()
    fun onGallery()
    fun onLike()
    fun onSimpleStatsClick()
    fun onAddFriend()

    companion object {
        fun newInstance(userInfo: UserInfo): UserProfileDialog = UserProfileDialog.newInstance(userInfo)
    }
}
