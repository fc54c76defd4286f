/*
 * Screen that buys one gifticon, taken from the intent, through GifticonDetailViewModel. onCreate
 * binds the gifticon, this activity and the view model, and observes the two results. Error
 * messages appear as toasts, and purchasedEvent sets RESULT_OK and finishes, so the caller can
 * tell a completed purchase from a plain back press. onPurchaseClick sends the entered phone
 * number.
 */
package com.ixlevex.ui.more.gifticon

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ixlevex.binding.GifticonPurchaseBinding
import com.ixlevex.model.GifticonInfo
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Buys the gifticon passed as "gifticon_info" with points, for the phone number entered. Ends
 * with RESULT_OK once the server has taken the points.
 */
class PurchaseGifticonActivity : BaseActivity() {
    private val vModel: GifticonDetailViewModel by viewModel()
    private lateinit var dataBinding: GifticonPurchaseBinding
    private lateinit var gifticonInfo: GifticonInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required. Without a GifticonInfo under this key the cast throws and the
        // screen does not open.
        gifticonInfo = intent.getSerializableExtra("gifticon_info") as GifticonInfo
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_gift)
        dataBinding.setGifticonInfo(gifticonInfo)
        dataBinding.setPurchaseActivity(this)
        dataBinding.setViewModel(vModel)
        dataBinding.lifecycleOwner = this

        vModel.toastMessage.observe(this, Observer { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })
        vModel.purchasedEvent.observe(this, Observer {
            // The result is set before finish, so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    fun onPurchaseClick() {
        // The phone number is sent exactly as typed, without trimming or any check here.
        vModel.purchase(gifticonInfo, dataBinding.etRecvPhoneNumber.text.toString())
    }
}
