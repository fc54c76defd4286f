/*
 * Stores the five image buttons, the content frame and the title text of a home bar layout as
 * final fields. It also holds a HomeActivity and a HomeViewModel, which a subclass accepts through
 * the abstract setters. Layout expressions reach the activity and view model only through those
 * fields, so both must be set before the bound views reflect them.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.home.HomeViewModel;

/**
 * Base of the home tab bar binding: the five tab buttons, their frame and the unread badge.
 */
public abstract class HomeTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton notifyButton;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final ImageButton profileButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setHomeActivity runs, and both bindable fields can be cleared again by passing
   * null.
   */
  @Bindable
  protected HomeActivity homeActivity;

  @Bindable
  protected HomeViewModel homeViewModel;

  /**
   * The five ImageButton arguments share a type, so only their order in the subclass call decides
   * which view becomes searchButton and which profileButton.
   */
  protected HomeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton searchButton, ImageButton menuButton, ImageButton notifyButton,
      ImageButton scanButton, ImageButton profileButton, FrameLayout contentFrame,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.menuButton = menuButton;
    this.notifyButton = notifyButton;
    this.scanButton = scanButton;
    this.profileButton = profileButton;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
  }

  public abstract void setHomeActivity(@Nullable HomeActivity homeActivity);

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);
}
