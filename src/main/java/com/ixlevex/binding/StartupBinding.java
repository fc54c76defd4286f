/*
 * Abstract binding base that holds a startup screen's progress bar and a bindable SplashViewModel,
 * which a subclass stores through setStartupModel.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.startup.SplashViewModel;

public abstract class StartupBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stays null until a subclass's setStartupModel assigns it.
   */
  @Bindable
  protected SplashViewModel startupModel;

  protected StartupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setStartupModel(@Nullable SplashViewModel startupModel);
}
