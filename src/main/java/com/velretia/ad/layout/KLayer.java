/*
 * Holds the state that a load needs. It checks the context and token, then checks connectivity,
 * and only after both pass does it store them and create the network client. The result is
 * reported to the listener.
 */
package com.velretia.ad.layout;

import android.content.Context;
import android.text.TextUtils;

import com.velretia.ad.net.ApiClient;
import com.velretia.ad.net.NetworkUtil;
import com.velretia.ad.net.error.AdErrorCodes;

/**
 * 基础层 - 持有上下文、应用令牌和网络客户端
 */
public abstract class KLayer {
    protected ApiClient mNet;
    protected Context mContext;
    protected String mAppToken;
    protected int mIntervalSec;
    private InitListener mInitListener;

    /**
     * 初始化接口 - 校验参数和网络状态, 结果通过监听器回调
     */
    protected synchronized void initialize(Context activity, String token, InitListener l) {

        mInitListener = l;

        // On either failure, mContext, mAppToken and mNet keep any earlier values. The listener
        // must be non-null, because it is called on every path.
        if (activity == null || TextUtils.isEmpty(token)) {
            mInitListener.onInitFailed(AdErrorCodes.INVALID_PARAMS);
            return;
        }

        if (!NetworkUtil.isNetworkConnected(activity)) {
            mInitListener.onInitFailed(AdErrorCodes.NETWORK_UNAVAILABLE);
            return;
        }

        mContext = activity;
        mAppToken = token;

        mNet = new ApiClient();

        mInitListener.onInitFinish();
    }

    // 初始化接口
    public interface InitListener {
        void onInitFinish();
        void onInitFailed(Exception e);
    }

}
