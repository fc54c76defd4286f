/*
 * Declares a point-record row's two icons and two text views as public fields, plus a bindable
 * Message2 that a subclass binds into them.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.repository.local.entity.Message2;

/**
 * Base row binding for point records. No setter for pointRecord is declared here.
 */
public abstract class PointItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView pointIcon;
  @NonNull
  public final android.widget.ImageView coinIcon;
  @NonNull
  public final android.widget.TextView pointValueText;
  @NonNull
  public final android.widget.TextView messageText;

  @Bindable
  protected Message2 pointRecord;

  /**
   * Five views arrive by position and four are kept, under new names: ivImage becomes pointIcon,
   * ivPaymentType becomes coinIcon, tvPointValue becomes pointValueText and tvMessage becomes
   * messageText. flPointPayment is not stored.
   */
  protected PointItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.FrameLayout flPointPayment, android.widget.ImageView ivImage
    , android.widget.ImageView ivPaymentType, android.widget.TextView tvPointValue
    , android.widget.TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointIcon = ivImage;
    this.coinIcon = ivPaymentType;
    this.pointValueText = tvPointValue;
    this.messageText = tvMessage;
  }
}
