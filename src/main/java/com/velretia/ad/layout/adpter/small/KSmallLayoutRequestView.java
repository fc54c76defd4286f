/*
 * Shows a banner image that can be swapped without losing its click target. The owner first calls
 * loadWithAd to inflate the layout, set the image and wire the click handler, then calls
 * loadNewData for each later banner. Both download the image asynchronously and switch the URL
 * that clicks open only once the image is shown. A click reports the current link id to the
 * listener, when both are set, then opens the active URL in a browser.
 */
package com.velretia.ad.layout.adpter.small;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velretia.ad.R;
import com.velretia.ad.net.ImageDownloader;
import com.velretia.ad.layout.KSmallLayoutView;

public class KSmallLayoutRequestView extends KSmallLayoutView {

    public interface OnLinkClickListener {
        void onClickLink(int linkId);
    }

    protected Direction mDirection = Direction.LEFT;

    protected ImageView mImage;
    /**
     * URL a click opens; replaced after a banner image downloads, or set directly while still
     * null.
     */
    protected String mActiveClickUrl;
    /**
     * Click URL of the latest requested banner, promoted to mActiveClickUrl when its image
     * arrives.
     */
    protected String mNewClickUrl;
    protected RelativeLayout mRootView;
    /**
     * -1 means no link id yet, so clicks are not reported.
     */
    protected int mLinkId = -1;
    protected OnLinkClickListener mListener = null;

    public KSmallLayoutRequestView(Context context, OnLinkClickListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Keeps the old click URL and link id until the new image arrives, so a click opens and reports
     * the banner on screen; on failure the old ones stay.
     */
    public void loadNewData(final int linkId, String bannerUrl, String clickUrl) {
        if(this.mActiveClickUrl == null) {
            this.mActiveClickUrl = clickUrl;
        }
        this.mNewClickUrl = clickUrl;
        new ImageDownloader().download(bannerUrl, new ImageDownloader.DownloadCallback() {
            @Override
            public void onDownloadFinish(String url, Bitmap resultImage) {
                if(mImage != null){
                    mImage.setImageBitmap(resultImage);
                }
                mActiveClickUrl = mNewClickUrl;
                mLinkId = linkId;
            }

            @Override
            public void onDownloadFailed(String url, Exception e) {

            }
        });
    }

    public void loadWithAd(final Context context, int linkId, String bannerUrl, String clickUrl ) {

        //直接加载panel
        if(mRootView == null){
            mRootView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.banner_group_1, this, true);
        }
        mImage = (ImageView) mRootView.findViewById(R.id.native_icon);
        if(mActiveClickUrl == null) {
            mActiveClickUrl = clickUrl;
        }

        this.mNewClickUrl = clickUrl;
        // Unlike loadNewData, the link id is taken at once, before the image arrives.
        this.mLinkId = linkId;

        new ImageDownloader().download(bannerUrl, new ImageDownloader.DownloadCallback() {
            @Override
            public void onDownloadFinish(String url, Bitmap resultImage) {
                mImage.setImageBitmap(resultImage);
                mActiveClickUrl = mNewClickUrl;
            }

            @Override
            public void onDownloadFailed(String url, Exception e) {

            }
        });

        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    // Example: before any load mLinkId is -1, so the browser opens but nothing is
                    // reported.
                    if(mLinkId > -1){
                        mListener.onClickLink(mLinkId);
                    }
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mActiveClickUrl));
                getContext().startActivity(browserIntent);
            }
        });
    }

}
