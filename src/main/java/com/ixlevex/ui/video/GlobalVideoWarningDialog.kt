package com.ixlevex.ui.video

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixlevex.web.R

/**
 * Warns before a video call with a user from abroad. "Don't show again" is kept in the
 * preferences the callers read; OK runs onConfirm when one is given.
 */
class GlobalVideoWarningDialog(private val onConfirm: (() -> Unit)? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val prefs = context.getSharedPreferences("global_video_chat_warning_visible", Context.MODE_PRIVATE)
        val dontShowAgain = CheckBox(context).apply { text = "다시 보지 않기" }
        return AlertDialog.Builder(context)
            .setMessage("해외 회원과의 영상채팅입니다. 언어와 문화가 다를 수 있으니 서로 예의를 지켜 주세요.")
            .setView(dontShowAgain)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                if (dontShowAgain.isChecked) prefs.edit().putBoolean("visible", false).apply()
                onConfirm?.invoke()
            }
            .create()
    }
}
