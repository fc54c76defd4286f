/*
 * Declares the public view handles and bindable state for the home screen layout: a drawer layout,
 * a navigation view, and two nested bindings for the title bar and bottom navigation. A concrete
 * subclass supplies the views found in the inflated tree and implements the two setters that push
 * the activity and view model into the layout.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.home.HomeViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final HomeBottomNavigationBinding bottomNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final HomeTitleBarBinding titleBar;

  @Bindable
  protected HomeActivity mActivity;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The FrameLayout argument is accepted but kept in no field. Both nested bindings are passed to
   * setContainedBinding so this binding is recorded as their container.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeBottomNavigationBinding bottomNavigation, DrawerLayout drawerLayout, FrameLayout flContent,
      NavigationView navigationView, HomeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    setContainedBinding(this.bottomNavigation);
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }

  public abstract void setActivity(@Nullable HomeActivity activity);

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
