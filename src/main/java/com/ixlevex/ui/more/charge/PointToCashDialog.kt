/*
 * Dialog that lets the user pick a point-to-cash tier and start the change through
 * PointToCashViewModel. The binding receives this dialog, the view model and the view model's user
 * info. The layout calls selectItem, onPayAClick and onPayBClick. Toast messages come from the
 * view model, and transferedEvent dismisses the dialog after a successful change.
 */
package com.ixlevex.ui.more.charge

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.ixlevex.binding.ChargeBinding
import com.ixlevex.ui.more.history.HistoryActivity
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Turns points into cash in four tiers: pick a tier, then change it (A); B shows the history. */
class PointToCashDialog : DialogFragment() {
    private val vModel: PointToCashViewModel by viewModel()
    private lateinit var dataBinding: ChargeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_point_to_cash, container, false)
        // The dialog itself is bound under the chargeViewModel variable and the view model under
        // chargeProduct, so layout expressions use those names.
        dataBinding.setChargeViewModel(this)
        dataBinding.setChargeProduct(vModel)
        dataBinding.setMyInfo(vModel.me)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        vModel.toastMessage.observe(viewLifecycleOwner, Observer { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        })
        // Dismisses only on success. On failure a toast appears and the dialog stays open for
        // another try.
        vModel.transferedEvent.observe(viewLifecycleOwner, Observer { dismiss() })
        return dataBinding.root
    }

    fun selectItem(index: Int) {
        vModel.selectedItemIndex.value = index
    }

    fun onPayAClick() {
        vModel.transferPointToCash()
    }

    fun onPayBClick() {
        startActivity(Intent(activity, HistoryActivity::class.java))
    }
}
