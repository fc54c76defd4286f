package com.ixlevex.generated.callback;

/**
 * RefreshListener under the name some bindings use: their Listener is a RefreshCallback.
 */
public final class OnRefreshListener extends RefreshListener {

	public OnRefreshListener(Listener listener, int viewId) {
		super(listener, viewId);
	}

	public interface Listener extends RefreshCallback {
	}
}
