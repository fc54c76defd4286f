package com.ixlevex.charge;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.charge.ChargeNoticeDialog;

import com.ixlevex.AppConfig;
import com.ixlevex.ui.more.charge.PGChargeActivity;
import com.ixlevex.ui.more.charge.SelectPayMethodFragment;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006J\u0010\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\tH&\u00a8\u0006\n", d2 = {"Lcom/ixlevex/ui/BaseChargeActivity;",
        "Lcom/ixlevex/ui/common/BaseActivity;", "()V", "buyPoint", "", "p_nIndex", "", "purchaseItem", "purchaseData",
        "Lcom/onestore/iap/api/PurchaseData;", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public abstract class BaseChargeActivity extends com.ixlevex.ui.common.BaseActivity {
    
    public BaseChargeActivity() {
        super();
    }
    
    public final void requestPurchase(int p_nIndex) {
        ChargeNoticeDialog.NoticeLoader companion = ChargeNoticeDialog.NoticeLoader;
        int chargeNoticeClass = AppConfig.getChargeNoticeClass();
        String packageName = getPackageName();
        // Once the notice is handled, let the user pick a payment method and open the PG charge screen
        companion.load(this, 0, chargeNoticeClass, packageName, new Handler() {
            @Override
            public void handleMessage(Message message) {
                SelectPayMethodFragment.Companion.newInstance(new SelectPayMethodFragment.OnActionListener() {
                    @Override
                    public void onConfirm() {}

                    @Override
                    public void onConfirmPayMethod(int method) {
                        Intent intent = new Intent(BaseChargeActivity.this, PGChargeActivity.class);
                        intent.putExtra("method", method);
                        intent.putExtra("index", p_nIndex);
                        BaseChargeActivity.this.startActivity(intent);
                    }
                }).show(BaseChargeActivity.this.getSupportFragmentManager(), "");
            }
        }, false);
    }
}
