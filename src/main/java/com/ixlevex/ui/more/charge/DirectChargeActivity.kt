package com.ixlevex.ui.more.charge

import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ixlevex.binding.DirectChargeBinding
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Charge by bank transfer: pick one of the items, enter the depositor's name and phone number and
 * send the request. The server records it unpaid until the transfer is confirmed.
 */
class DirectChargeActivity : BaseActivity() {
    private val vModel: DirectChargeViewModel by viewModel()
    private lateinit var dataBinding: DirectChargeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_direct_charge)
        dataBinding.setActivity(this)
        dataBinding.setViewModel(vModel)
        dataBinding.lifecycleOwner = this

        vModel.toastMessage.observe(this, Observer { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })
        vModel.purchasedEvent.observe(this, Observer { finish() })
    }

    fun onBackClick() {
        finish()
    }

    fun selectItem(index: Int) {
        vModel.selectedItemIndex.value = index
    }

    fun onChargeClick() {
        val name = findViewById<EditText>(R.id.etName).text.toString()
        val phoneNumber = findViewById<EditText>(R.id.etPhoneNumber).text.toString()
        vModel.requestDirectCharge(name, phoneNumber)
    }
}
