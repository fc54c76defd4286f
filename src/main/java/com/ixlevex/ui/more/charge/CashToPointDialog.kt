/*
 * Dialog that lets the user pick a cash-to-point amount and start the change through
 * CashToPointViewModel. The binding receives this dialog as presenter, the view model and the view
 * model's user info. Layout clicks come back through selectItem, onPayClick and onHistoryClick.
 * Toast messages come from the view model, and transferedEvent closes the dialog once a change
 * succeeds.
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
import com.ixlevex.binding.ChargeBinding4
import com.ixlevex.ui.more.history.HistoryActivity
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Turns cash into points: pick an amount, then change it; history shows past changes. */
class CashToPointDialog : DialogFragment() {
    private val vModel: CashToPointViewModel by viewModel()
    private lateinit var dataBinding: ChargeBinding4

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cash_to_point, container, false)
        dataBinding.setPresenter(this)
        dataBinding.setViewModel(vModel)
        dataBinding.setMyInfo(vModel.me)
        // Bound to the view lifecycle, so binding updates and the observers below stop when the
        // dialog's view is destroyed, even if the fragment lives on.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        vModel.toastMessage.observe(viewLifecycleOwner, Observer { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        })
        vModel.transferedEvent.observe(viewLifecycleOwner, Observer { dismiss() })
        return dataBinding.root
    }

    fun selectItem(index: Int) {
        // Stored in the view model rather than in the dialog, so the pick survives the view being
        // recreated.
        vModel.selectedItemIndex.value = index
    }

    fun onPayClick() {
        vModel.transferCashToPoint()
    }

    fun onHistoryClick() {
        startActivity(Intent(activity, HistoryActivity::class.java))
    }
}
