/*
 * Places a loaded ad view from the inherited small layout into a container the caller supplies,
 * and removes it again; isShown pairs show with hide so that repeated calls are ignored.
 */
package com.velretia.ad.layout;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class KBanner extends KSmallLayout {
    protected static final String TAG = KBanner.class.getSimpleName();

    protected ViewGroup mContainer;
    protected boolean isShown;

    public View getView() {
        return getView(mContext);
    }

    public void show(ViewGroup container) {
        if (isShown) {
            Log.i(TAG, "The banner is already shown, dropping this call");
            return;
        }

        View view = getView(mContext);
        if (view == null) {
            Log.i(TAG, "The banner view is not ready, dropping this call");
            return;
        }

        // The container is kept so that hide knows which container to clear.
        mContainer = container;
        container.addView(view);

        isShown = true;
    }

    public void hide() {
        if (isShown) {
            // This removes every child of the container, not only the banner view.
            mContainer.removeAllViews();

            isShown = false;
        }
    }

    public void destory(){
        onDestroy();
    }
}
