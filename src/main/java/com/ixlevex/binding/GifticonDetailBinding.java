package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.GifticonInfo;

/**
 * Holds the four views of the gifticon detail layout. Each field is assigned once in the
 * constructor, and gifticon is the only bound variable.
 */
public abstract class GifticonDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gifticonImage;

  @NonNull
  public final LinearLayout gifticonLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected GifticonInfo gifticon;

  protected GifticonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gifticonImage, LinearLayout contentLayout, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifticonImage = gifticonImage;
    this.gifticonLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
