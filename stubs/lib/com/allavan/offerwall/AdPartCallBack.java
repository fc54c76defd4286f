// Stand-in for the DPAD offerwall SDK's join callback.
package com.allavan.offerwall;

import com.allavan.offerwall.bean.DPAdInfo;

public interface AdPartCallBack {
    void onComplete();

    void onSuccess(DPAdInfo item);

    void onFailed(int code, String msg);
}
