/*
 * Rotates banners from a fixed list. request picks a random banner and starts a timer, getView
 * builds one cached view for it, and every retryCount seconds the handler picks another random
 * banner and pushes it into that view. Clicks come back through onClickLink and are reported to
 * the server for the configured ad unit. destroy stops the timer.
 */
package com.velretia.ad.layout.adpter.small;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.velretia.ad.config.AdInfo;
import com.velretia.ad.config.ConfigInfo;
import com.velretia.ad.net.error.AdErrorCodes;
import com.velretia.ad.net.ApiClient;
import com.velretia.ad.layout.KSmallLayoutView;
import com.velretia.ad.layout.adpter.KLayoutFeedAdapter;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class KSmallNetworkAdapter extends KLayoutFeedAdapter
        implements KSmallLayoutRequestView.OnLinkClickListener {


    /**
     * Returns a value in min..max inclusive; for 3 banners, getRandom(0, 2) yields 0, 1 or 2.
     */
    private int getRandom(int min, int max){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ThreadLocalRandom.current().nextInt(min, max + 1);
        } else {
            return new Random().nextInt((max - min) + 1) + min;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try{
                loadNextAd();
                // Clearing pending ticks first keeps a single timer running; an exception skips
                // rescheduling and ends the rotation.
                mHandler.removeMessages(0);
                // retryCount is in seconds; 30 gives a 30000 ms delay.
                mHandler.sendEmptyMessageDelayed(0, mConfigInfo.retryCount * 1000);
            }catch (Exception e){}
        }
    };

    private void loadNextAd(){

        if(mBannerList == null || mBannerList.isEmpty()){
            invokeLoadFail(AdErrorCodes.NO_AD_DATA);
            return;
        }
        int index = getRandom(0, mBannerList.size() - 1);
        mCurrentBanner = mBannerList.get(index);

        // Before getView has built the view, the picked banner only waits in mCurrentBanner.
        if(mCachedView != null) {
            // The banner's code serves as link id and its message as the click URL.
            this.mCachedView.loadNewData(mCurrentBanner.code, mCurrentBanner.url, mCurrentBanner.message);
        }
    }

    protected KSmallLayoutRequestView mCachedView;

    protected ConfigInfo mConfigInfo;

    protected ArrayList<AdInfo> mBannerList;
    private AdInfo mCurrentBanner;
    private ApiClient net;
    public KSmallNetworkAdapter() {
        super();
    }

    @Override
    public void destroy() {
        if(mHandler != null){
            mHandler.removeMessages(0);
        }
    }

    protected void setData(ConfigInfo info, ArrayList<AdInfo> adList){
        this.mConfigInfo = info;
        this.mBannerList = adList;
    }

    @Override
    protected void request(Context context) {
        if(context == null) {
            invokeLoadFail(AdErrorCodes.CONTEXT_NULL);
            return;
        }
        int index = getRandom(0, mBannerList.size() - 1);
        mCurrentBanner = mBannerList.get(index);

        // Starts the rotation; the first tick comes after retryCount seconds.
        mHandler.sendEmptyMessageDelayed(0, mConfigInfo.retryCount * 1000);
        invokeLoadSuccess();
    }


    @Override
    public KSmallLayoutView getView(Context context) {
        // Built once, and only after request chose a banner; before that null is returned. Uses
        // the inherited mContext.
        if(mCachedView == null && mCurrentBanner != null){
            mCachedView = new KSmallLayoutRequestView(mContext, this);
            mCachedView.loadWithAd(mContext, mCurrentBanner.code, mCurrentBanner.url, mCurrentBanner.message);
        }
        return mCachedView;
    }

    @Override
    public void onClickLink(int linkId) {
        if(mContext == null || mConfigInfo == null) {
            return;
        }
        if(net == null){
            net = new ApiClient();
        }
        net.reportLinkClick(mContext, mConfigInfo.adUnitId, linkId);
    }
}
