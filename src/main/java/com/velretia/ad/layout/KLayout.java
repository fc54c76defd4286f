/*
 * Runs one ad load at a time. load marks the layout as running and calls initialize with itself as
 * the listener; onInitFinish then fetches the config, and subclasses continue from
 * onConfigLoadFinish. Results reach the caller's AdLoadListener through invokeFinish or
 * invokeFail. Both post to the main thread, clear the running flag there and drop the listener, so
 * each load reports once.
 */
package com.velretia.ad.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velretia.ad.net.ApiClient;
import com.velretia.ad.config.ConfigInfo;
import com.velretia.ad.net.error.AdErrorCodes;

public abstract class KLayout extends KLayer implements KLayer.InitListener {
    private static final String TAG = KLayout.class.getSimpleName();

    protected AdLoadListener mLoadListener;
    private boolean mIsRunning = false;
    private Handler mHandler = null;

    /**
     * 加载监听器
     */
    public interface AdLoadListener {
        void onAdsLayoutLoadFinish(KLayout adLayout);
        void onAdsLayoutLoadFail(KLayout adLayout, Exception e);
    }

    /**
     * 获取主线程Handler
     */
    protected Handler getMainHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /**
     * 触发加载失败回调
     */
    protected void invokeFail(final Exception error) {
        // The listener is taken and cleared before posting. A second result in the same load
        // therefore captures null, and its posted task does nothing. Callers must set a listener
        // again before the next load(activity, token).
        final AdLoadListener listener = mLoadListener;
        mLoadListener = null;

        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The flag is reset on the main thread, and only when a listener was captured,
                    // so a new load can start after the callback runs.
                    mIsRunning = false;
                    listener.onAdsLayoutLoadFail(KLayout.this, error);
                }
            }
        });
    }

    /**
     * 触发加载成功回调
     */
    protected void invokeFinish() {
        final AdLoadListener listener = mLoadListener;
        mLoadListener = null;

        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    mIsRunning = false;
                    listener.onAdsLayoutLoadFinish(KLayout.this);
                }
            }
        });
    }

    /**
     * 初始化失败回调
     */
    @Override
    public void onInitFailed(Exception e) {
        invokeFail(e);
    }

    /**
     * 初始化完成回调
     */
    @Override
    public void onInitFinish() {
        requestConfig();
    }

    /**
     * 设置加载监听器
     */
    public void setLoadListener(AdLoadListener listener) {
        this.mLoadListener = listener;
    }

    /**
     * 加载广告
     */
    public void load(Context activity, String token) {
        // Uses the listener set through setLoadListener; without one, the load is dropped.
        load(activity, token, mLoadListener);
    }

    // 私有加载方法
    private void load(Context activity, String token, AdLoadListener l) {
        if (l == null) {
            Log.w(TAG, "load - Error: listener not specified, dropping the call");
            return;
        }

        // Blocks overlapping loads until a posted result clears the flag.
        if (mIsRunning) {
            Log.w(TAG, "load - Error: layout already loading, dropping the call");
            return;
        }

        mIsRunning = true;
        mLoadListener = l;
        initialize(activity, token, this);
    }

    // 请求广告配置
    private void requestConfig() {
        mNet.fetchConfig(mContext, mAppToken, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(ApiClient.ApiResponse response) {
                // Assumes that fetchConfig delivers a ConfigResponse; any other response type
                // throws ClassCastException here.
                ConfigInfo configInfo = ((ApiClient.ConfigResponse) response).config;
                onConfigLoadFinish(configInfo);
            }

            @Override
            public void onFailure(int errorCode) {
                // The numeric error code is not passed on, so every config failure maps to the
                // same error.
                invokeFail(AdErrorCodes.CONFIG_REQUEST_FAILED);
            }
        });
    }

    /**
     * 配置加载完成抽象方法
     */
    protected abstract void onConfigLoadFinish(ConfigInfo info);
}
