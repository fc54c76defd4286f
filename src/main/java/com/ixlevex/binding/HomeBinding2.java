package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.home.HomeViewModel;

/**
 * Base of the home title bar binding (menu and favourites buttons, points title). It is the
 * home layout's HomeBottomNavigationBinding slot, which receives setActivity and setViewModel.
 */
public abstract class HomeBinding2 extends HomeBottomNavigationBinding {
  @Bindable
  protected HomeActivity activity;

  @Bindable
  protected HomeViewModel viewModel;

  protected HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnMenu, ImageButton btnNotify, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount, btnMenu, btnNotify, tvTitle);
  }
}
