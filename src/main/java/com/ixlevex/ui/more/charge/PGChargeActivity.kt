package com.ixlevex.ui.more.charge

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.ixlevex.model.FmError
import com.ixlevex.model.FmPgOrder
import com.ixlevex.model.MyInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.repository.remote.Api
import com.ixlevex.ui.common.BaseActivity
import org.koin.android.ext.android.inject

/**
 * PG payment of a charge item (extras "method": phone or card, "index": the item). Opens the order
 * on the server and shows the PG page that takes the payment; the points come later, by push,
 * once the PG reports the order paid.
 */
class PGChargeActivity : BaseActivity() {
    private val me: MyInfo by inject()
    private val api: Api by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)

        val method = intent.getIntExtra("method", payMethodPhone)
        val index = intent.getIntExtra("index", -1)
        api.requestPgCharge(me.userId, method, index).enqueue(object : ApiCallback<FmPgOrder>() {
            override fun onSuccess(result: FmPgOrder) {
                webView.loadUrl(result.body.pay_url)
            }

            override fun onError(error: FmError) {
                Toast.makeText(this@PGChargeActivity, error.msg, Toast.LENGTH_SHORT).show()
                finish()
            }
        })
    }

    companion object {
        val payMethodPhone = 0
        val payMethodCard = 1
    }
}
