/*
 * Keeps the views of a gifticon detail screen as final fields: the close and action buttons, the
 * thumbnail and nine text views. It also holds two bindable objects, a GifticonItemFragment and a
 * GifticonViewModel. A subclass inflates the layout, passes each view to the constructor in a
 * fixed order and implements the two setters, through which layout expressions reach the fragment
 * and the view model. Nothing here reads the views after storing them; callers change them
 * directly through the public fields.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.more.gifticon.GifticonItemFragment;
import com.ixlevex.ui.more.gifticon.GifticonViewModel;

public abstract class GifticonDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView expireView;

  @NonNull
  public final TextView codeView;

  /**
   * Holds a GifticonItemFragment, not a view model; setGifticonModel is the way a value gets here
   * for the layout.
   */
  @Bindable
  protected GifticonItemFragment gifticonModel;

  @Bindable
  protected GifticonViewModel gifticonDetailModel;

  /**
   * The view arguments must come in the same order the subclass passes them. Swapping two TextView
   * arguments still compiles but binds text to the wrong views.
   */
  protected GifticonDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Button actionButton, ImageView thumbnailView, TextView titleView,
      TextView priceView, TextView dateView, TextView nameView, TextView countView,
      TextView statusView, TextView descriptionView, TextView expireView, TextView codeView) {
    // ViewDataBinding keeps the root view and uses _localFieldCount to size its table of observers
    // for observable fields, so the subclass must pass the count that matches its layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.nameView = nameView;
    this.countView = countView;
    this.statusView = statusView;
    this.descriptionView = descriptionView;
    this.expireView = expireView;
    this.codeView = codeView;
  }

  /**
   * Both setters accept null.
   */
  public abstract void setGifticonModel(@Nullable GifticonItemFragment gifticonModel);

  public abstract void setGifticonDetailModel(@Nullable GifticonViewModel gifticonDetailModel);
}
