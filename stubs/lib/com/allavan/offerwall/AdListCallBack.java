// Stand-in for the DPAD offerwall SDK's offer-list callback.
package com.allavan.offerwall;

import com.allavan.offerwall.bean.DPAdInfo;

import java.util.List;

public interface AdListCallBack {
    void onComplete();

    void onSuccess(List<DPAdInfo> data);

    void onFailed(int code, String msg);
}
