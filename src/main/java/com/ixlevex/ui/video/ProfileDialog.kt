package com.ixlevex.ui.video

import androidx.fragment.app.FragmentManager
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo

/**
 * The other user's profile dialog under the name the live and talk lists use; the talk list makes
 * it and shows it for a user in one call.
 */
class ProfileDialog : UserProfileDialog() {

    fun show(userInfo: UserInfo, manager: FragmentManager, me: MyInfo) {
        this.userInfo = userInfo
        show(manager, null)
    }

    companion object {
        fun newInstance(userInfo: UserInfo): ProfileDialog = ProfileDialog().apply { this.userInfo = userInfo }
    }
}
