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

/**
 * Binding for the ask form. It holds the title and content inputs, a category spinner, the image
 * attachment controls and the send, cancel and confirm buttons. All views are final and fixed at
 * construction.
 */
public abstract class AskBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final ImageButton galleryButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout attachLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner categorySpinner;

  @Bindable
  protected AskActivity activity;

  @Bindable
  protected AskViewModel viewModel;

  protected AskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageButton cameraButton, ImageButton galleryButton,
      ImageButton deleteButton, Button cancelButton, Button sendButton, EditText titleInput,
      EditText contentInput, ImageView imagePreview, ImageView btnBack, LinearLayout attachLayout,
      ProgressBar progressBar, Spinner categorySpinner, TextView txtTitleBarCategory,
      TextView txtTitleBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.deleteButton = deleteButton;
    this.cancelButton = cancelButton;
    this.sendButton = sendButton;
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.imagePreview = imagePreview;
    this.attachLayout = attachLayout;
    this.progressBar = progressBar;
    this.categorySpinner = categorySpinner;
  }

  /**
   * activity and viewModel are protected, so callers outside the class hierarchy change them only
   * through these setters. Both accept null.
   */
  public abstract void setActivity(@Nullable AskActivity activity);

  public abstract void setViewModel(@Nullable AskViewModel viewModel);
}
