package com.ixlevex.ui.photo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevex.AppConfig
import com.ixlevex.binding.PhotoDetailBinding
import com.ixlevex.charge.dialog.AlertBoxFragment
import com.ixlevex.charge.dialog.GiftSendFragment
import com.ixlevex.charge.dialog.MessageInputDialogFragment
import com.ixlevex.charge.dialog.ReportDialog
import com.ixlevex.model.UserInfo
import com.ixlevex.model.ZzalInfo
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.ui.common.ImageViewActivity
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One photo post (extra "photoInfo") with its comments: view its images, recommend, comment,
 * gift, report or message its writer; the writer deletes it and their own comments.
 */
class PhotoDetailActivity : BaseActivity() {

    private lateinit var dataBinding: PhotoDetailBinding
    private val vModel by viewModel<PhotoDetailViewModel>()
    private val adapter = PhotoDetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo)
        vModel.setPhotoInfo(intent.getSerializableExtra("photoInfo") as ZzalInfo)
        initDataBinding()
        initViewModel()
        vModel.loadComments(0, 50)
    }

    private fun sendMessage(userInfo: UserInfo) {
        MessageInputDialogFragment().show(userInfo, supportFragmentManager, AppConfig.pageSize)
    }

    fun initDataBinding() {
        dataBinding.setActivity(this)
        dataBinding.setViewModel(vModel)
        dataBinding.lifecycleOwner = this

        adapter.photoImageClickListener = {
            val imageUrl = vModel.photoInfo.getThumbImage(it)
            if (imageUrl.isNotEmpty()) {
                startActivity(Intent(this, ImageViewActivity::class.java).putExtra("ImageUrl", imageUrl))
            }
        }
        adapter.photoDeleteClickListener = {
            AlertBoxFragment.Companion.newInstance("게시물을 삭제하시겠습니까?", View.OnClickListener { view ->
                if (view != null && view.id == R.id.btOk) {
                    vModel.deletePhoto()
                }
            }).show(supportFragmentManager, null)
        }
        adapter.photoGiftClickListener = {
            GiftSendFragment.Companion.newInstance(vModel.photoInfo, vModel.photoInfo.zzalbe_id, null)
                .show(supportFragmentManager, null)
        }
        adapter.photoLikeClickListener = { vModel.recommend() }
        adapter.photoReportClickListener = {
            ReportDialog.Companion.newInstance(vModel.photoInfo).show(supportFragmentManager, null)
        }
        adapter.photoMessageClickListener = { sendMessage(vModel.photoInfo) }
        adapter.commentDeleteClickListener = { vModel.deleteComment(it) }
        adapter.commentMessageClickListener = { sendMessage(it) }

        dataBinding.photoList.layoutManager = LinearLayoutManager(this)
        dataBinding.photoList.adapter = adapter
    }

    fun initViewModel() {
        vModel.toastMessage.observe(this, Observer<String> {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        vModel.photoUsers.observe(this, Observer<ArrayList<UserInfo>> {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        })
        vModel.refreshEvent.observe(this, Observer<Any> {
            adapter.notifyDataSetChanged()
        })
        vModel.deletedEvent.observe(this, Observer<Any> {
            finish()
        })
    }

    fun onPreviousClick() {
        finish()
    }

    /** Sends the written comment; an empty one is refused. */
    fun onNextClick() {
        val comment = dataBinding.commentInput.text.toString()
        if (comment.isEmpty()) {
            Toast.makeText(this, "댓글을 입력하세요.", Toast.LENGTH_SHORT).show()
            return
        }
        vModel.writeComment(comment)
        dataBinding.commentInput.setText("")
    }
}
