// Stand-in for the offerwall SDK's pull-to-refresh layout that can start a refresh itself.
package com.genius.baselib.frame.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {
    private OnRefreshListener listener;

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        this.listener = listener;
    }

    /** Shows the refresh indicator and runs the refresh listener, as a pull would. */
    public void autoRefresh() {
        setRefreshing(true);
        if (listener != null) listener.onRefresh();
    }
}
