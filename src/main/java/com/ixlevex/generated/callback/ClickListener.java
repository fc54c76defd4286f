/*
 * Adapts View.OnClickListener to a single callback method and tags each click with the fixed id
 * given at construction, so one owner can tell its views apart.
 */
package com.ixlevex.generated.callback;

import android.view.View;

public final class ClickListener implements android.view.View.OnClickListener {

	final ClickCallback callback;

	final int viewId;

	public ClickListener(ClickCallback callback, int viewId) {
		this.callback = callback;
		this.viewId = viewId;
	}

	@Override
	public void onClick(View v) {
		callback.onViewClicked(viewId, v);
	}

	public interface ClickCallback {
		void onViewClicked(int viewId, View v);
	}
}
