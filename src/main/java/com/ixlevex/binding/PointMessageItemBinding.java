package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.repository.local.entity.Message2;

/**
 * Base binding of a received point-gift row (item_message_received_gift_item); the adapter writes
 * the gift amount into valueText. The image and message views are accepted by the constructor but
 * not kept.
 */
public abstract class PointMessageItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView timeText;
  @NonNull
  public final android.widget.TextView valueText;

  @Bindable
  protected Message2 mPointRecord;

  protected PointMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView ivImage, android.widget.TextView timeText
    , android.widget.TextView tvMessage, android.widget.TextView tvPointValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.valueText = tvPointValue;
  }
}
