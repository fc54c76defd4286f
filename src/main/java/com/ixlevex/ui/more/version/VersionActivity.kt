/*
 * Shows the installed version name and, once the server answers, the latest version name; the
 * action button then opens the update page the server picked. onCreate fills in the installed
 * version at once and stores the server's update body in updateInfo, which onActionButtonClick
 * reads later. A click before the reply arrives, or after a failed request, does nothing.
 */
package com.ixlevex.ui.more.version

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.AppUtils
import com.ixlevex.binding.VersionActivityBinding
import com.ixlevex.model.FmError
import com.ixlevex.model.FmUpdateInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.web.R

import org.koin.android.ext.android.inject

/**
 * The installed version beside the latest one the server offers; the button opens the store
 * (or web page) the server names for the update.
 */
class VersionActivity : BaseActivity() {
    private val api: ApiService by inject()
    private lateinit var dataBinding: VersionActivityBinding
    /**
     * Null until getUpdateInfo succeeds, and still null if the reply has no body.
     */
    private var updateInfo: FmUpdateInfo.Body? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_version)
        dataBinding.setActivity(this)
        dataBinding.textViewVersion.text = AppUtils.getAppVersionName()
        // The request runs asynchronously. On failure only a toast shows the server's message, and
        // textViewCurrent keeps the text from its layout.
        api.getUpdateInfo().enqueue(object : ApiCallback<FmUpdateInfo>() {
            override fun onSuccess(result: FmUpdateInfo) {
                updateInfo = result.body
                dataBinding.textViewCurrent.text = result.body?.version_name
            }

            override fun onError(error: FmError) {
                Toast.makeText(this@VersionActivity, error.msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun onActionButtonClick() {
        val info = updateInfo ?: return
        val uri = when (info.update_market_code) {
            "google" -> "market://details?id=" + info.strPackage
            "onestore" -> "onestore://common/product/" + info.strPackage
            else -> info.strPackage
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.msg_software_update, Toast.LENGTH_SHORT).show()
        }
    }
}
