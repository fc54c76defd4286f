/*
 * Abstract binding base that keeps four views as public final fields: two buttons, a progress bar
 * and a spinner. It also holds two bindable model fields that subclasses fill through the abstract
 * setters.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.charge.dialog.ReportDialog;
import com.ixlevex.charge.dialog.ReportViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Spinner countrySpinner;

  @Bindable
  protected ReportDialog settingsModel;

  @Bindable
  protected ReportViewModel accountModel;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, ProgressBar loadingBar, Spinner countrySpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.loadingBar = loadingBar;
    this.countrySpinner = countrySpinner;
  }

  public abstract void setSettingsModel(@Nullable ReportDialog settingsModel);

  public abstract void setAccountModel(@Nullable ReportViewModel accountModel);
}
