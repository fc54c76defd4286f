/*
 * Holds one row's data binding and pushes an item into it.
 */
package com.ixlevex.util;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder<T> extends RecyclerView.ViewHolder {
  private final ViewDataBinding binding;

  public final ViewDataBinding getBinding() {
    return this.binding;
  }

  public final void bind(T data) {
    // 3 is the generated BR id of the layout's item variable
    this.binding.setVariable(3, data);
    // Evaluates the binding now rather than on the next frame, so the row shows the new item's
    // values before it is drawn.
    this.binding.executePendingBindings();
  }

  public BindingViewHolder(ViewDataBinding binding) {
    super(binding.getRoot());

    this.binding = binding;
  }
}
