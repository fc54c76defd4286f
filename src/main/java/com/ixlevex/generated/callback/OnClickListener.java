package com.ixlevex.generated.callback;

/**
 * ClickListener under the name some bindings use: their Listener is a ClickCallback.
 */
public final class OnClickListener extends ClickListener {

	public OnClickListener(Listener listener, int viewId) {
		super(listener, viewId);
	}

	public interface Listener extends ClickCallback {
	}
}
