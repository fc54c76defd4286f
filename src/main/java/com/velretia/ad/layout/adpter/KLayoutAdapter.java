/*
 * Base for ad loaders: execute keeps the context in mContext and calls the subclass's request,
 * which later reports through invokeLoadSuccess or invokeLoadFail to the single registered
 * listener.
 */
package com.velretia.ad.layout.adpter;

import android.content.Context;

/**
 * 广告适配器 - execute 保存上下文并发起请求, 结果通过 LoadListener 回调
 */
public abstract class KLayoutAdapter {

    public interface LoadListener {
        void onAdapterLoadFinished(KLayoutAdapter adapter);
        void onAdapterLoadFail(KLayoutAdapter adapter, Exception e);
    }

    protected Context mContext;
    private LoadListener mLoadListener;

    public void setLoadListener(LoadListener listener) {
        mLoadListener = listener;
    }

    public void execute(Context context) {
        mContext = context;
        request(context);
    }

    protected abstract void request(Context context);

    /**
     * With no listener set, the result is dropped; a listener set after a result was reported does
     * not receive it.
     */
    protected void invokeLoadFail(Exception e) {
        if (mLoadListener != null) {
            mLoadListener.onAdapterLoadFail(this, e);
        }
    }

    protected void invokeLoadSuccess() {
        if (mLoadListener != null) {
            mLoadListener.onAdapterLoadFinished(this);
        }
    }
}
