package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.repository.local.entity.Message2;

/**
 * Base binding of a sent message row (item_message_sent_item): marker icon, image, time and text.
 * The message content frame is accepted by the constructor but not kept.
 */
public abstract class ItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView imgIcon1;
  @NonNull
  public final android.widget.ImageView imgIcon2;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvSubtitle;

  @Bindable
  protected Message2 localItem;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.FrameLayout flMessageContent, android.widget.ImageView imgIcon1
    , android.widget.ImageView imgIcon2, android.widget.TextView tvTitle
    , android.widget.TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }
}
