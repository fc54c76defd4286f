/*
 * Base RecyclerView list adapter whose rows are data-bound layouts: items come from ListAdapter's
 * diffed list, and each item is handed to a BindingViewHolder.
 */
package com.ixlevex.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public abstract class BindingListAdapter<T> extends ListAdapter<T, BindingViewHolder<T>> {
  public BindingListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    super(diffCallback);
  }

  @Override
  public void onBindViewHolder(BindingViewHolder<T> holder, int position) {
    holder.bind(this.getItem(position));
  }

  @Override
  public BindingViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is inflated as a layout resource id, so subclasses must return a layout id from
    // getItemViewType.
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        viewType, parent, false);
    return new BindingViewHolder<>(binding);
  }
}
