/*
 * Collects an inquiry and hands it to AskViewModel, and lets the user leave the service after a
 * confirmation. onCreate passes the "is_limited" extra to the view model, fills the category
 * spinner and subscribes to the view model's events. Any toast message is shown. askedEvent shows
 * the sent notice and closes the screen. leavedEvent closes the whole task. The optional receipt
 * is kept only as a file path in receiptPath: onActivityResult sets it from the picker,
 * onRemoveReceiptClick clears it, and showReceipt mirrors it in the preview and the remove button.
 */
package com.ixlevex.ui.more.ask

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.ixlevex.binding.AskBinding
import com.ixlevex.charge.dialog.AlertBoxFragment
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.util.UriPathHelper
import com.ixlevex.web.R

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The inquiry form (reply e-mail, category, question, optional receipt picture) and leaving the
 * service. Opened with "is_limited" after a rejected nickname: the category is then fixed and the
 * form is the only way on.
 */
class AskActivity : BaseActivity() {
    companion object {
        /**
         * Request code that identifies the receipt picker's result in onActivityResult.
         */
        private const val RC_PICK_RECEIPT = 1
    }

    private lateinit var dataBinding: AskBinding
    private lateinit var vModel: AskViewModel
    /**
     * File path of the chosen receipt. When it is empty there is no receipt, and that empty path
     * is what ask receives.
     */
    private var receiptPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vModel = getViewModel()
        // Set before the view model is handed to the binding, so the first bound values already
        // reflect the limited status.
        vModel.setLimitedStatus(intent.getBooleanExtra("is_limited", false))
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ask)
        val categories = ArrayAdapter(this, R.layout.item_spinner_black_text, resources.getStringArray(R.array.ask_categories))
        categories.setDropDownViewResource(R.layout.item_spinner_dropdown)
        dataBinding.spinnerCate.adapter = categories
        dataBinding.setActivity(this)
        dataBinding.setViewModel(vModel)
        dataBinding.lifecycleOwner = this
        // Runs with the initial empty path, so the preview starts blank and the remove button
        // starts hidden.
        showReceipt()
        vModel.toastMessage.observe(this, Observer { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        vModel.askedEvent.observe(this, Observer {
            Toast.makeText(this, R.string.ask_sent, Toast.LENGTH_SHORT).show()
            finish()
        })
        // finishAffinity closes this activity and every activity below it in the task, not just
        // this screen.
        vModel.leavedEvent.observe(this, Observer { finishAffinity() })
    }

    fun onSendClick() {
        val content = dataBinding.etQueryContent.text.toString().trim()
        // Only the question text is required here. The reply e-mail is passed trimmed even when it
        // is empty.
        if (content.isEmpty()) {
            Toast.makeText(this, R.string.ask_input_content, Toast.LENGTH_SHORT).show()
            return
        }
        vModel.ask(dataBinding.etReplyEmail.text.toString().trim(), dataBinding.spinnerCate.selectedItem.toString(),
            content, receiptPath)
    }

    /** The send button of the limited form. */
    fun onGiftCartClick() = onSendClick()

    fun onConfirmClick() {
        AlertBoxFragment.newInstance(getString(R.string.ask_leave_confirm), getString(R.string.common_yes),
            getString(R.string.common_no), View.OnClickListener {
                // Only the OK button leads to leave. Any other button of the box does nothing
                // here.
                if (it.id == R.id.btOk) vModel.leave()
            }).show(supportFragmentManager, null)
    }

    fun onAttachReceiptClick() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, getString(R.string.ask_receipt)), RC_PICK_RECEIPT)
    }

    fun onRemoveReceiptClick() {
        receiptPath = ""
        showReceipt()
    }

    private fun showReceipt() {
        dataBinding.ivReceipt.setImageURI(if (receiptPath.isEmpty()) null else Uri.parse(receiptPath))
        dataBinding.btnRemoveReceipt.visibility = if (receiptPath.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == RC_PICK_RECEIPT && resultCode == Activity.RESULT_OK && uri != null) {
            // A URI the helper cannot turn into a path leaves the receipt empty, as if nothing had
            // been picked.
            receiptPath = UriPathHelper.getPath(this, uri) ?: ""
            showReceipt()
        }
    }
}
