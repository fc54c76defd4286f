/*
 * Second stage of the load, after the config arrives. A disabled config fails at once; otherwise
 * the banner list is fetched and an adapter is chosen from the config and the list. When that
 * adapter completes, it is stored as the current adapter and success is reported. getView then
 * builds the ad view from that adapter.
 */
package com.velretia.ad.layout;

import android.content.Context;
import android.util.Log;

import com.velretia.ad.layout.adpter.KLayoutAdapter;
import com.velretia.ad.layout.adpter.KLayoutFeedAdapter;
import com.velretia.ad.layout.adpter.small.KSmallLayoutAdapterFactory;
import com.velretia.ad.net.ApiClient;
import com.velretia.ad.config.ConfigInfo;
import com.velretia.ad.net.error.AdErrorCodes;

public class KSmallLayout extends KLayout implements KLayoutAdapter.LoadListener {
    private static final String TAG = KSmallLayout.class.getSimpleName();
    private KLayoutFeedAdapter mAdapter;

    /**
     * 获取广告视图
     */
    public KSmallLayoutView getView(Context context) {
        if (mAdapter == null) {
            Log.w(TAG, "Error: Ad not loaded, or failed during load, please reload it again");
            return null;
        }

        return (KSmallLayoutView) mAdapter.getView(context);
    }

    /**
     * 适配器加载完成回调
     */
    @Override
    public void onAdapterLoadFinished(KLayoutAdapter adapter) {
        // An earlier adapter is destroyed when a different one replaces it, but not when the same
        // adapter reports again.
        if (mAdapter != null && mAdapter != adapter) {
            mAdapter.destroy();
        }
        mAdapter = (KLayoutFeedAdapter) adapter;
        invokeFinish();
    }

    /**
     * 适配器加载失败回调
     */
    @Override
    public void onAdapterLoadFail(KLayoutAdapter adapter, Exception e) {
    }

    /**
     * 配置加载完成回调
     */
    @Override
    protected void onConfigLoadFinish(final ConfigInfo configInfo) {
        // An enabled value of 0 means ads are off, so no list is requested.
        if (configInfo.enabled == 0) {
            invokeFail(AdErrorCodes.AD_DISABLED);
            return;
        }

        // 获取广告列表
        mNet.fetchBannerAdList(mContext, mAppToken, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(ApiClient.ApiResponse response) {
                ApiClient.BannerResponse bannerResponse = (ApiClient.BannerResponse) response;

                KLayoutAdapter adapter = KSmallLayoutAdapterFactory.getAdapter(configInfo, bannerResponse.banners);
                adapter.setLoadListener(KSmallLayout.this);
                // The adapter reports back to this layout through onAdapterLoadFinished or
                // onAdapterLoadFail.
                adapter.execute(mContext);
            }

            @Override
            public void onFailure(int errorCode) {
                // An error code of -2 from the list request is reported as no fill; any other code
                // becomes a list request failure.
                if (errorCode == -2) {
                    invokeFail(AdErrorCodes.NO_FILL);
                } else {
                    invokeFail(AdErrorCodes.AD_LIST_REQUEST_FAILED);
                }
            }
        });
    }


    /**
     * 销毁当前广告
     */
    void onDestroy() {
        if (mAdapter != null) {
            mAdapter.destroy();
        }
    }
}
