/*
 * Declares the view handles and one bindable variable for a dialog layout with a confirm button, a
 * cancel button and a title. A concrete subclass passes in the inflated views and implements
 * setDialogData. dialogData is protected so the subclass's binding code can read it, and it starts
 * as null.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.charge.dialog.AlertBoxFragment;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {

  @NonNull
  public final android.widget.Button confirmButton;
  @NonNull
  public final android.widget.Button cancelButton;
  @NonNull
  public final android.widget.TextView titleText;

  @Bindable
  protected AlertBoxFragment dialogData;

  protected DialogButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.Button confirmButton, android.widget.Button cancelButton
    , android.widget.TextView titleText) {
    // The view references are final and assigned once here, after the base class has received the
    // root view and its count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
  }
  public abstract void setDialogData(@Nullable AlertBoxFragment dialogData);
}
