/*
 * Adapter base whose subclasses supply a view and release resources.
 */
package com.velretia.ad.layout.adpter;

import android.content.Context;
import android.view.View;

public abstract class KLayoutFeedAdapter extends KLayoutAdapter {
    public abstract View getView(Context context);
    public abstract void destroy();
}
