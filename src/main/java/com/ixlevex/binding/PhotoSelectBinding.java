/*
 * Declares the photo picker's binding surface: a back button, a loading bar, five filter radio
 * buttons, and the photo list with its swipe-refresh container as public views. It also declares a
 * PhotoFragment handler and a PhotoViewModel as bindable variables. A concrete subclass inflates
 * the layout, passes the views by position and implements the two setters.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.photo.PhotoFragment;
import com.ixlevex.ui.photo.PhotoViewModel;

public abstract class PhotoSelectBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageButton backButton;
  @NonNull
  public final android.widget.ProgressBar loadingBar;
  @NonNull
  public final android.widget.RadioButton allRadio;
  @NonNull
  public final android.widget.RadioButton imageRadio;
  @NonNull
  public final android.widget.RadioButton videoRadio;
  @NonNull
  public final android.widget.RadioButton albumRadio;
  @NonNull
  public final android.widget.RadioButton cameraRadio;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView photoList;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /**
   * These variables are protected so the subclass's binding code can read them when it rebinds,
   * and both start as null.
   */
  @Bindable
  protected PhotoFragment photoHandler;
  @Bindable
  protected PhotoViewModel photoViewModel;

  /**
   * Twelve views arrive by position but only nine are stored. ivBackIcon, rgHeader and tvTitle are
   * accepted but not kept, so the radio group itself cannot be reached here, only its buttons.
   */
  protected PhotoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageButton backButton, android.widget.ImageView ivBackIcon
    , android.widget.ProgressBar loadingBar, android.widget.RadioButton allRadio
    , android.widget.RadioButton imageRadio, android.widget.RadioButton videoRadio
    , android.widget.RadioButton albumRadio, android.widget.RadioButton cameraRadio
    , android.widget.RadioGroup rgHeader, androidx.recyclerview.widget.RecyclerView photoList
    , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
    , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingBar = loadingBar;
    this.allRadio = allRadio;
    this.imageRadio = imageRadio;
    this.videoRadio = videoRadio;
    this.albumRadio = albumRadio;
    this.cameraRadio = cameraRadio;
    this.photoList = photoList;
    this.refreshLayout = refreshLayout;
  }
  public abstract void setPhotoHandler(@Nullable PhotoFragment photoHandler);
  public abstract void setPhotoViewModel(@Nullable PhotoViewModel photoViewModel);
}
