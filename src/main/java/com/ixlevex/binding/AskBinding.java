/*
 * Holds typed references to the views of a form screen: a category spinner, a query field and a
 * reply-email field, receipt image controls with attach and remove buttons, send, confirm and gift
 * buttons, and a loading bar. It also holds bindable slots for the screen's AskActivity and
 * AskViewModel. Subclasses supply the views through the constructor and implement the two setters
 * that fill those slots.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.more.ask.AskActivity;
import com.ixlevex.ui.more.ask.AskViewModel;

public abstract class AskBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnRemoveReceipt;

  @NonNull
  public final ImageButton btnAttachReceipt;

  @NonNull
  public final Button giftCartButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EditText etQueryContent;

  @NonNull
  public final EditText etReplyEmail;

  @NonNull
  public final ImageView ivReceipt;

  @NonNull
  public final LinearLayout llAttachReceipt;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Spinner spinnerCate;

  @Bindable
  protected AskActivity mActivity;

  @Bindable
  protected AskViewModel mViewModel;

  /**
   * Views are matched by position, not by name, so a subclass must pass them in exactly this
   * order. _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
   * may register.
   */
  protected AskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageButton btnClose, ImageButton btnRemoveReceipt,
      ImageButton btnAttachReceipt, Button giftCartButton, Button sendButton, EditText etQueryContent,
      EditText etReplyEmail, ImageView ivReceipt, ImageView btnBack, LinearLayout llAttachReceipt,
      ProgressBar pbLoading, Spinner spinnerCate, TextView txtTitleBarCategory,
      TextView txtTitleBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.btnClose = btnClose;
    this.btnRemoveReceipt = btnRemoveReceipt;
    this.btnAttachReceipt = btnAttachReceipt;
    this.giftCartButton = giftCartButton;
    this.sendButton = sendButton;
    this.etQueryContent = etQueryContent;
    this.etReplyEmail = etReplyEmail;
    this.ivReceipt = ivReceipt;
    this.llAttachReceipt = llAttachReceipt;
    this.pbLoading = pbLoading;
    this.spinnerCate = spinnerCate;
  }

  /**
   * Abstract so the implementing subclass decides which views to refresh when the activity
   * changes; the annotation allows null.
   */
  public abstract void setActivity(@Nullable AskActivity activity);

  public abstract void setViewModel(@Nullable AskViewModel viewModel);
}
