/*
 * Declares the binding for one user row: images for level, VIP, online state, gender and country,
 * name and status text, and a bindable UserInfo, all filled in by a subclass.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.UserInfo;

public abstract class ItemUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * This class declares no setter for this field; it is protected so a subclass can store and read
   * it.
   */
  @Bindable
  protected UserInfo mUserInfo;

  protected ItemUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLevel, ImageView ivVip, ImageView ivOnline, ImageView ivGender,
      ImageView ivCountry, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevel = ivLevel;
    this.ivVip = ivVip;
    this.ivOnline = ivOnline;
    this.ivGender = ivGender;
    this.ivCountry = ivCountry;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }
}
