/*
 * Form screen that collects refund details and hands them to RefundViewModel. onCreate sets
 * refundBonus from the extra, which makes the view model compute the amounts shown. It fills the
 * bank spinner and observes toasts and refundedEvent, which shows a notice and closes the screen.
 * The bank book picture is kept as a file path chosen through the picker and cleared by
 * onDeleteClick, and photoButton's selected state shows whether one is attached. onSubmitClick
 * checks the amount first, then the fields, before sending.
 */
package com.ixlevex.ui.more.refund

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.ixlevex.binding.RefundActivityBinding
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.util.UriPathHelper
import com.ixlevex.web.R

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The refund request form: the whole cash balance with the review bonus ("refund_bonus" percent),
 * the bank account it goes to, and an optional bank book picture.
 */
class RefundActivity : BaseActivity() {
    companion object {
        /**
         * Request code that identifies the bank book picker's result in onActivityResult.
         */
        private const val RC_PICK_PHOTO = 1
    }

    private lateinit var dataBinding: RefundActivityBinding
    private lateinit var vModel: RefundViewModel
    /**
     * When this is empty there is no picture, and requestRefund then skips the upload.
     */
    private var photoPath = ""

    val bankData: String
        get() = getString(R.string.refund_bank_notice)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vModel = getViewModel()
        // The refundBonus setter fills requestAmount, bonusAmount and realAmount from the cash
        // balance at this moment. A missing extra gives 0 percent, so realAmount equals the cash
        // balance.
        vModel.refundBonus = intent.getIntExtra("refund_bonus", 0)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_refund)
        dataBinding.setActivity(this)
        dataBinding.setViewModel(vModel)
        dataBinding.lifecycleOwner = this
        val banks = ArrayAdapter(this, R.layout.item_spinner_black_text, resources.getStringArray(R.array.refund_banks))
        banks.setDropDownViewResource(R.layout.item_spinner_dropdown)
        dataBinding.spBank.adapter = banks
        vModel.toastMessage.observe(this, Observer { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        vModel.refundedEvent.observe(this, Observer {
            Toast.makeText(this, R.string.refund_requested, Toast.LENGTH_SHORT).show()
            finish()
        })
    }

    fun onPhotoClick() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, getString(R.string.refund_bank_book)), RC_PICK_PHOTO)
    }

    fun onDeleteClick() {
        photoPath = ""
        // Clearing the path also unselects the button, keeping its state in step with photoPath.
        dataBinding.photoButton.isSelected = false
    }

    fun onSubmitClick() {
        val fields = listOf(dataBinding.etAccountNumber, dataBinding.etAccountHolder, dataBinding.etPhoneNumber,
            dataBinding.etResidentNumber, dataBinding.etAddress)
        // A null or non-positive amount means there is nothing to refund, so the screen stops here
        // before checking the fields.
        if ((vModel.requestAmount.value ?: 0) <= 0) {
            Toast.makeText(this, R.string.refund_no_cash, Toast.LENGTH_SHORT).show()
        } else if (fields.any { it.text.isNullOrBlank() }) {
            Toast.makeText(this, R.string.refund_fill_all, Toast.LENGTH_SHORT).show()
        } else {
            // The bank is the spinner's selected text, and each field is trimmed by text().
            vModel.requestRefund(dataBinding.spBank.selectedItem.toString(), text(dataBinding.etAccountNumber),
                text(dataBinding.etAccountHolder), text(dataBinding.etPhoneNumber),
                text(dataBinding.etResidentNumber), text(dataBinding.etAddress), photoPath)
        }
    }

    private fun text(field: EditText) = field.text.toString().trim()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == RC_PICK_PHOTO && resultCode == Activity.RESULT_OK && uri != null) {
            // A URI the helper cannot resolve leaves the path empty, and the button stays
            // unselected.
            photoPath = UriPathHelper.getPath(this, uri) ?: ""
            dataBinding.photoButton.isSelected = photoPath.isNotEmpty()
        }
    }
}
