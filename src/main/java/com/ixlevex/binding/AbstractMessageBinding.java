/*
 * Declares the views and bound variable of a layout with two buttons, a list and a spinner, and
 * leaves setters for a message fragment and a message handler to a subclass. The constructor
 * forwards the base arguments to ViewDataBinding and keeps the two buttons, the list and the
 * spinner as public final fields.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.ui.message.RecentMessageFragment;
import com.ixlevex.ui.message.RecentMessageViewModel;

public abstract class AbstractMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final Spinner messageSpinner;

  /**
   * Holds the fragment that the subclass calls when a button or spinner event fires; it may be
   * null.
   */
  @Bindable
  protected RecentMessageFragment mMessage;

  protected AbstractMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, Button buttonSecondary, ImageView ivTitle, RecyclerView messageList,
      Spinner messageSpinner, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.messageList = messageList;
    this.messageSpinner = messageSpinner;
  }

  public abstract void setMessage(@Nullable RecentMessageFragment message);

  public abstract void setMessageHandler(@Nullable RecentMessageViewModel messageHandler);
}
