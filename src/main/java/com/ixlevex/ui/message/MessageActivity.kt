/*
 * Runs a chat screen with one user, whose UserInfo arrives in the launching intent. The layout is
 * bound to a MessageViewModel, and the view model's message list is shown in a RecyclerView.
 * onCreate must call initData, initDataBinding and initViewModel in that order, because userInfo
 * and adapter have to exist before the binding and the observers use them. Layout buttons call the
 * public handlers, which either forward to the view model or open dialogs. Gallery and camera
 * results pass through ImagePicker and come back via onImagePicked, which sends the image.
 */
package com.ixlevex.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevex.binding.MessageActivityBinding as ActivityMessageBinding
import com.ixlevex.charge.dialog.GiftSendFragment
import com.ixlevex.charge.dialog.ReportDialog
import com.ixlevex.model.UserInfo
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.ui.common.ImageViewActivity
import com.ixlevex.ui.video.UserProfileDialog as VideoCallPresenter
import com.ixlevex.util.ImagePicker
import com.ixlevex.web.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageActivity : BaseActivity(), ImagePicker.OnImagePickerListener {

    /**
     * Lazy, so setContentView runs on first access, which is the first line of initDataBinding.
     */
    private val dataBinding by lazy {
        DataBindingUtil.setContentView<ActivityMessageBinding>(this, R.layout.activity_message)
    }
    private val vModel by viewModel<MessageViewModel>()

    private lateinit var userInfo: UserInfo
    private lateinit var adapter: MessageAdapter
    lateinit var imagePicker: ImagePicker

    /**
     * ImagePicker calls this with the chosen file once a gallery or camera pick succeeds.
     */
    override fun onImagePicked(imageFilePath: String) {
        vModel.sendImage(imageFilePath)
    }

    fun initData() {
        // Throws if the extra is missing or is not a UserInfo.
        userInfo = intent.getSerializableExtra("userInfo") as UserInfo
        adapter = MessageAdapter(this)

        // Must be set before onMore, onActivityResult or onRequestPermissionsResult runs, or the
        // lateinit access throws.
        imagePicker = ImagePicker(this,this)
        imagePicker.setSquare(false)
    }

    fun initDataBinding() {
        dataBinding.setActivity(this)
        dataBinding.setMessageViewModel(vModel)
        // Without a lifecycle owner, LiveData used in the layout would not refresh the views.
        dataBinding.lifecycleOwner = this@MessageActivity
        dataBinding.setUserInfo(userInfo)
        dataBinding.rvMessages.adapter = adapter
        dataBinding.rvMessages.layoutManager = LinearLayoutManager(this)
    }

    fun initViewModel() {
        // Set before any observer or send action, so view model calls know the conversation
        // partner.
        vModel.userInfo = userInfo
        vModel.messages.observe(this, Observer {
            adapter.submitList(it)
            // Forces a full redraw even when submitList receives a list it treats as unchanged.
            adapter.notifyDataSetChanged()
            lifecycleScope.launch {
                // give the list time to update before scrolling to the newest message
                delay(100)
                // With an empty list, itemCount - 1 would be -1, so scrolling is skipped.
                if(adapter.itemCount > 0)
                    dataBinding.rvMessages.smoothScrollToPosition(adapter.itemCount -1)                
            }
        })

        vModel.errorMessage.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
    }

    fun onDelete() {
        vModel.deleteAll()
    }

    fun onGift() {
        GiftSendFragment.newInstance(userInfo).show(supportFragmentManager, null)
    }

    fun onHideKeyboard() {
        // If no view has focus, there is no window token and nothing is done.
        this.currentFocus?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun onMore() {
        // Click ids with no matching branch fall through the when and do nothing.
        MessageMenuFragment.Companion.create(View.OnClickListener {
            when (it?.id) {
                R.id.btJjim -> {
                    vModel.favorite() 
                }
                R.id.btBlock -> { 
                    vModel.block()
                }
                R.id.btFriend -> { 
                    vModel.addFriend() 
                }
                R.id.btPhoto -> { 
                    imagePicker.checkGalleryPermissions()
                }
                R.id.btCamera -> { 
                    imagePicker.checkCameraPermissions()
                }
            }
        }).show(supportFragmentManager, null)
    }

    fun onProfileImageClick() {
        val intent = Intent(this, ImageViewActivity::class.java)
        intent.putExtra("ImageUrl", userInfo.profileImage)
        intent.putExtra("VideoUrl", userInfo.profileVideo)
        startActivity(intent)
    }

    fun onReport() {
        ReportDialog.newInstance(userInfo).show(supportFragmentManager, null)
    }

    fun onSend() {
        val msg = dataBinding.etMessage.text.toString()
        // Only an empty string is rejected, so whitespace-only text is still sent.
        if (msg.isEmpty())            
            Toast.makeText(this, "쪽지내용을 입력하세요.", Toast.LENGTH_SHORT).show()
        else {
            vModel.sendMessage(dataBinding.etMessage.text.toString())
            // Cleared after the text has been read for sending, so the field is empty for the next
            // message.
            dataBinding.etMessage.text.clear() 
        }
    }

    fun onVideoCall() {
        VideoCallPresenter.newInstance(userInfo).show(supportFragmentManager, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, and ImagePicker decides which request codes belong to it.
        imagePicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initDataBinding()
        initViewModel()
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {        
        // All permission results go to ImagePicker so it can continue the gallery or camera flow
        // it started.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
