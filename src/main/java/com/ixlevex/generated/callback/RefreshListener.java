/*
 * Forwards SwipeRefreshLayout refresh events to a callback with the fixed id given at
 * construction, because onRefresh itself carries no argument naming the layout.
 */
package com.ixlevex.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final RefreshCallback callback;

	final int viewId;

	public RefreshListener(RefreshCallback callback, int viewId) {
		this.callback = callback;
		this.viewId = viewId;
	}

	@Override
	public void onRefresh() {
		callback.onRefreshRequested(viewId);
	}

	public interface RefreshCallback {
		void onRefreshRequested(int viewId);
	}
}
