package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.ZzalInfo;
import com.ixlevex.util.SquareImageView;

/**
 * Base of an album picture cell: the square picture and its two counts. The bottom gradient view
 * is accepted by the constructor but not kept.
 */
public abstract class ZzalViewBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView imgPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDesc;

  @Bindable
  protected ZzalInfo mZzalInfo;

  protected ZzalViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBottomGradient, SquareImageView imgPhoto, TextView tvName, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPhoto = imgPhoto;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
  }
}
