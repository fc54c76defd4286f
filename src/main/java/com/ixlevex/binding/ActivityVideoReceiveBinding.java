/*
 * Declares the incoming video call screen's binding: public handles to the accept and reject
 * buttons, the root container, and the image and text views that show the caller's profile, plus
 * the bindable caller info and screen activity. A subclass maps the views and implements the two
 * setters, which are how data enters the layout.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.UserInfo;
import com.ixlevex.ui.video.VideoReceiveActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityVideoReceiveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAverageReviewPoint;

  @NonNull
  public final TextView tvAverageVideoTime;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvMaxReviewItem;

  @NonNull
  public final TextView tvMotto;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvGlobal;

  /**
   * The caller shown on screen; it is protected so the subclass's setter can store it and its
   * rebind can read it.
   */
  @Bindable
  protected UserInfo mUserInfo;

  /**
   * The screen that receives the accept and reject clicks; it may be null, as the setter allows.
   */
  @Bindable
  protected VideoReceiveActivity mActivity;

  /**
   * The likes icon and the seven LinearLayout containers are accepted for the layout's view
   * mapping but kept in no field, so outside code cannot reach them through this binding.
   */
  protected ActivityVideoReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnReject, ConstraintLayout rootLayout, ImageView ivFlag,
      ImageView ivLikes, CircleImageView ivAvatar, ImageView ivGender,
      LinearLayout llAverageReviewPoint, LinearLayout llAverageVideoTime,
      LinearLayout llMaxReviewItem, LinearLayout llNickname, LinearLayout llSexAgeLikes,
      LinearLayout llStats, TextView tvLocation, TextView tvAge, TextView tvAverageReviewPoint,
      TextView tvAverageVideoTime, TextView tvLikes, TextView tvMaxReviewItem, TextView tvMotto,
      TextView tvNickname, TextView tvGlobal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.rootLayout = rootLayout;
    this.ivFlag = ivFlag;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.tvLocation = tvLocation;
    this.tvAge = tvAge;
    this.tvAverageReviewPoint = tvAverageReviewPoint;
    this.tvAverageVideoTime = tvAverageVideoTime;
    this.tvLikes = tvLikes;
    this.tvMaxReviewItem = tvMaxReviewItem;
    this.tvMotto = tvMotto;
    this.tvNickname = tvNickname;
    this.tvGlobal = tvGlobal;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  public abstract void setActivity(@Nullable VideoReceiveActivity activity);
}
