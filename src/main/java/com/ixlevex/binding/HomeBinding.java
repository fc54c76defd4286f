/*
 * Holds the home screen's five image buttons, fragment container and title text as public final
 * view references. It also holds two bindable variables that layout expressions read: a
 * HomeViewModel and the HomeActivity. A concrete subclass inflates the layout, passes the views to
 * the constructor in the declared parameter order and implements both setters.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.home.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageButton searchButton;
  @NonNull
  public final android.widget.ImageButton menuButton;
  @NonNull
  public final android.widget.ImageButton notifyButton;
  @NonNull
  public final android.widget.ImageButton photoButton;
  @NonNull
  public final android.widget.ImageButton scanButton;
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;
  @NonNull
  public final android.widget.TextView titleText;

  @Bindable
  protected HomeViewModel mHomeViewModel;
  @Bindable
  protected HomeActivity mHomeActivity;

  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageButton searchButton, android.widget.ImageButton menuButton
    , android.widget.ImageButton notifyButton, android.widget.ImageButton photoButton
    , android.widget.ImageButton scanButton, android.widget.FrameLayout fragmentContainer
    , android.widget.TextView titleText) {
    // Every view parameter is stored unchanged, so the subclass must pass each view in its
    // matching position; swapping two ImageButton arguments would still compile and give each
    // field the other view.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.menuButton = menuButton;
    this.notifyButton = notifyButton;
    this.photoButton = photoButton;
    this.scanButton = scanButton;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
  }
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);
  public abstract void setHomeActivity(@Nullable HomeActivity homeActivity);
}
