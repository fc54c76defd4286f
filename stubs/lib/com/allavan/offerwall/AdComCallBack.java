// Stand-in for the DPAD offerwall SDK's completion callback.
package com.allavan.offerwall;

public interface AdComCallBack {
    void onComplete();

    void onSuccess(String msg);

    void onFailed(int code, String msg);
}
