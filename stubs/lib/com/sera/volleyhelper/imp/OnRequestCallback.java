// Stand-in for the offerwall SDK's yes/no callback.
package com.sera.volleyhelper.imp;

public interface OnRequestCallback {
    void onResult(boolean result);
}
