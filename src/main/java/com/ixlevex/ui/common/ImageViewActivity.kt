/*
 * An activity that shows one picture full screen, or plays a video with that picture as its
 * poster, chosen by the intent extras read in onCreate. imageUrl is kept in a field because
 * onActionClick downloads it later. The Jzvd player is tied to the activity: back is offered to
 * the player first, and every video is released on pause.
 */
package com.ixlevex.ui.common

import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.databinding.DataBindingUtil

import cn.jzvd.Jzvd
import com.ixlevex.binding.ImageViewBinding
import com.ixlevex.util.FileDownloadTask
import com.ixlevex.util.GlideHelper
import com.ixlevex.web.R

import java.io.File

/**
 * Full-screen viewer of a picture ("ImageUrl") or, with "VideoUrl", a video played with the
 * picture as its poster. With "IsSaveEnable" the action button saves the picture to the app's
 * pictures folder.
 */
class ImageViewActivity : BaseActivity() {
    private lateinit var dataBinding: ImageViewBinding
    private var imageUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_view)
        dataBinding.setActivity(this)
        imageUrl = intent.getStringExtra("ImageUrl") ?: ""
        val videoUrl = intent.getStringExtra("VideoUrl") ?: ""
        // The save button is hidden unless the caller asks for it.
        dataBinding.actionButton.visibility =
            if (intent.getBooleanExtra("IsSaveEnable", false)) View.VISIBLE else View.GONE
        if (videoUrl.isNotEmpty()) {
            dataBinding.photoView.visibility = View.GONE
            dataBinding.videoPlayer.visibility = View.VISIBLE
            dataBinding.videoPlayer.setUp(videoUrl, "")
            // The picture URL is also used as the video's poster before playback starts.
            GlideHelper.getRequestManager(this).load(imageUrl).into(dataBinding.videoPlayer.posterImageView)
            dataBinding.videoPlayer.startVideo()
        } else {
            GlideHelper.getRequestManager(this).load(imageUrl).into(dataBinding.photoView)
        }
    }

    fun onActionClick() {
        // The file keeps the URL's last path segment as its name, so a URL ending in /photos/b.png
        // is saved as b.png. The fallback name covers a URL with no path.
        val name = Uri.parse(imageUrl).lastPathSegment ?: "image.jpg"
        val task = FileDownloadTask(this)
        task.progressDialog = ProgressDialog(this)
        task.outputPath = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).path
        task.execute(imageUrl)
    }

    override fun onBackPressed() {
        // The player gets back first; only when it does not use the press does the activity close.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releasing on pause stops playback as soon as the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }
}
