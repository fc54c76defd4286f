/*
 * Presents a dialog for composing a photo post with a text body and up to five image slots, and
 * keeps each slot's image path in CreatePhotoViewModel.imageFileNames. Tapping a slot goes through
 * pickImage. An empty slot opens ImagePicker, whose result comes back through onImagePicked and is
 * saved by the view model. A filled slot is cleared instead. After each change, showAttachFiles
 * redraws all five slots from that list. submitPost hands the text to the view model, whose
 * createdEvent closes the dialog and notifies the listener. onCreateView must run first, because
 * it builds the binding, the slot arrays and the picker.
 */
package com.ixlevex.ui.photo

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.ixlevex.binding.PhotoBinding as FragmentCreatePhotoBinding
import com.ixlevex.util.GlideHelper
import com.ixlevex.util.ImagePicker
import com.ixlevex.web.R

import org.koin.androidx.viewmodel.ext.android.getViewModel

import pub.devrel.easypermissions.EasyPermissions

/**
 * Receives picked image paths through onImagePicked, because it passes itself to ImagePicker as
 * the listener.
 */
class CreatePhotoFragment : DialogFragment(), ImagePicker.OnImagePickerListener {
    private lateinit var dataBinding: FragmentCreatePhotoBinding

    lateinit var imagePicker: ImagePicker
    /**
     * Index i of this array pairs with index i of m_arrDeleteButtons and of vModel.imageFileNames,
     * so the three must stay the same length and order.
     */
    lateinit var m_arrImageViews:Array<ImageView>
    lateinit var m_arrDeleteButtons:Array<ImageButton>

    private val vModel : CreatePhotoViewModel by lazy { getViewModel<CreatePhotoViewModel>() }

    interface OnCreatePhotoListener {
        fun onPhotoCreated()
    }

    /**
     * Notified only after the view model reports a created post. When it is null, the dialog
     * closes without any callback.
     */
    var m_listener: OnCreatePhotoListener? = null

    companion object Companion {
        fun newInstance(listener: OnCreatePhotoListener): CreatePhotoFragment {
            val ft = CreatePhotoFragment()
            ft.m_listener = listener
            return ft
        }
    }

    // Shows either the picked image with a delete button or an empty slot with an add button
    private fun showAttachFiles() {
        // Walks fixed indices 0 to 4, so imageFileNames and both view arrays must hold at least
        // five entries. An empty string marks a free slot.
        for(i in 0..4) {
            if(vModel.imageFileNames[i].isEmpty()) {
                m_arrImageViews[i].setImageBitmap(null)
                m_arrDeleteButtons[i].setImageResource(R.drawable.ic_add_photo)
                m_arrDeleteButtons[i].setBackgroundResource(0)
            } else {
                // context!! throws if this runs while the fragment is detached.
                GlideHelper.getRequestManager(context!!)
                    .load(vModel.imageFileNames[i])
                    .centerCrop()
                    .into(m_arrImageViews[i])
                m_arrDeleteButtons[i].setImageResource(R.drawable.ic_delete_red)
                m_arrDeleteButtons[i].setBackgroundResource(R.drawable.circle_delete_photo_bg)
            }
        }
    }

    // An empty slot opens the image picker, a filled slot is cleared
    fun pickImage(index:Int) {
        if(vModel.imageFileNames[index].isEmpty()) {
            // The index is stored before the picker opens because onImagePicked receives only a
            // path, not the slot it belongs to.
            vModel.setLastSelectedImageIndex(index)
            imagePicker.showPicker(R.string.msg_camera_permissions_for_photo, R.string.msg_gallery_permissions_for_photo)
        } else {
            vModel.imageFileNames[index] = ""
            showAttachFiles()
        }
    }

    override fun onImagePicked(imageFilePath: String) {
        vModel.saveImage(imageFilePath)
        showAttachFiles()
    }

    fun initDataBinding() {
        // Exposes this fragment as photoModel and the view model as photoPresenter to the layout.
        // The lifecycle owner lets bound LiveData refresh the views.
        dataBinding.setPhotoModel(this)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.setPhotoPresenter(vModel)

        m_arrImageViews = arrayOf(
            dataBinding.ivImage1,
            dataBinding.ivImage2,
            dataBinding.ivImage3,
            dataBinding.ivImage4,
            dataBinding.ivImage5
        )

        // These buttons act as the add or delete control for the image view at the same position.
        // For example, btnRotate belongs to ivImage1.
        m_arrDeleteButtons = arrayOf(
            dataBinding.btnRotate,
            dataBinding.btnCrop,
            dataBinding.btnFilter,
            dataBinding.btnDelete,
            dataBinding.btnMore
        )
    }

    fun initViewModel() {
        vModel.toastMessage.observe(viewLifecycleOwner, Observer { msg:String ->
            Toast.makeText(context!!, msg, Toast.LENGTH_SHORT).show()
        })

        // Closes the dialog first, then calls the listener, then shows a fixed notice about the
        // post.
        vModel.createdEvent.observe(viewLifecycleOwner, Observer {
            dismiss()
            m_listener?.onPhotoCreated()
            Toast.makeText(context!!, "게시물은 검수 승인 후 게시됩니다.", Toast.LENGTH_SHORT).show()
        })
    }

    fun dismissDialog() {
        this.dismiss()
    }

    fun submitPost() {
        // Only a completely empty field is rejected here. Whitespace-only text still reaches
        // register.
        if(dataBinding.etContent.text.isEmpty()) {
            Toast.makeText(context, R.string.msg_input_photo_content, Toast.LENGTH_SHORT).show()
            return
        }
        vModel.register(dataBinding.etContent.text.toString())
    }

    override fun onActivityResult(p_nRequestCode: Int, p_nResultCode: Int, p_data: Intent?) {
        super.onActivityResult(p_nRequestCode, p_nResultCode, p_data)
        // Forwards camera and gallery results so the picker can turn them into a path for
        // onImagePicked.
        imagePicker.onActivityResult(p_nRequestCode, p_nResultCode, p_data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before the dialog's content is set, so this comes
        // before the layout is inflated and returned.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_photo, container, false)

        // Created here, before the view is returned, so that pickImage and the forwarded result
        // callbacks always find it initialised.
        imagePicker = ImagePicker(activity as AppCompatActivity, this, this)
        imagePicker.setSquare(false)
        initDataBinding()
        initViewModel()

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Hands permission results both to EasyPermissions and to the picker, which asked for
        // camera or gallery access in showPicker.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()

        if (dialog != null) {
            val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
            val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
            // Stretches the dialog to full width with content height. The transparent background
            // leaves only the layout's own background visible.
            dialog!!.window!!.attributes.width = width
            dialog!!.window!!.attributes.height = height
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
