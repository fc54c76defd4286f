package com.ixlevex.ui.video

import com.ixlevex.model.UserInfo

/**
 * The other user's profile dialog under the name the recommended-users list uses.
 */
interface UserInfoDialog {
    companion object {
        fun newInstance(userInfo: UserInfo): UserProfileDialog = UserProfileDialog.newInstance(userInfo)
    }
}
