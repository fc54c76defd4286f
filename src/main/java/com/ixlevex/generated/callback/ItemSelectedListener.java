/*
 * Forwards AdapterView item selections to a callback together with the fixed id given at
 * construction. It implements the data binding adapter's single-method OnItemSelected interface.
 */
package com.ixlevex.generated.callback;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class ItemSelectedListener implements AdapterViewBindingAdapter.OnItemSelected {

	final ItemSelectedCallback callback;

	final int viewId;

	public ItemSelectedListener(ItemSelectedCallback callback, int viewId) {
		this.callback = callback;
		this.viewId = viewId;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		callback.onItemChosen(viewId, parent, view, position, id);
	}

	public interface ItemSelectedCallback {
		void onItemChosen(int viewId, AdapterView parent, View view, int position, long id);
	}
}
