/*
 * Keeps the back-button view passed in by a subclass constructor, plus a bindable GifticonActivity
 * field that the subclass's setActivity fills.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.more.gifticon.GifticonActivity;

/**
 * Base binding that exposes btnBack and an activity variable, which a subclass sets through
 * setActivity.
 */
public abstract class GifticonActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @Bindable
  protected GifticonActivity activity;

  protected GifticonActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = backButton;
  }

  public abstract void setActivity(@Nullable GifticonActivity activity);
}
