package com.ixlevex.ui.more.refund

import android.os.Bundle
import android.widget.TextView

import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.web.R

/**
 * Explains the refund bonus: the percent added to a refund for each review score tier.
 */
class RefundBonusInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.setPadding(48, 48, 48, 48)
        text.setText(R.string.refund_bonus_info)
        setContentView(text)
    }
}
