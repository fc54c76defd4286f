package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.GifticonBrandInfo;

/**
 * Binding for a brand row's image, name and container. mBrandInfo is bindable but has no setter
 * here, so only a subclass can assign it.
 */
public abstract class BrandInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final TextView brandName;

  @Bindable
  protected GifticonBrandInfo mBrandInfo;

  protected BrandInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandImage, LinearLayout container, TextView brandName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImage = brandImage;
    this.brandLayout = container;
    this.brandName = brandName;
  }
}
