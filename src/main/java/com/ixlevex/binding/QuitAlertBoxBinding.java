/*
 * Gives the quit dialog code direct, final access to its buttons, rows and labels. It also holds
 * one bindable QuitAlertBoxFragment, which a subclass stores through setActions so that layout
 * expressions can reach it.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.charge.dialog.QuitAlertBoxFragment;

/**
 * Base of the quit dialog binding: the alarm and sound rows, their labels and the two buttons.
 * llSwitchOptions and tvMessage are accepted by the constructor but not kept.
 */
public abstract class QuitAlertBoxBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout layoutAlarm;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvMode;

  /**
   * Stays null until setActions runs, and passing null clears it again.
   */
  @Bindable
  protected QuitAlertBoxFragment actions;

  /**
   * The three LinearLayout arguments and the three TextView arguments are matched by position, so
   * reordering them in the subclass call still compiles but swaps rows or labels.
   */
  protected QuitAlertBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, LinearLayout layoutAlarm, LinearLayout layoutSound,
      LinearLayout llSwitchOptions, TextView tvAlarm, TextView tvMessage, TextView tvMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutAlarm = layoutAlarm;
    this.layoutSound = layoutSound;
    this.tvAlarm = tvAlarm;
    this.tvMode = tvMode;
  }

  public abstract void setActions(@Nullable QuitAlertBoxFragment actions);
}
