package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.MyInfo;
import com.ixlevex.model.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of a ranked user row (item_rank_user_2): the views, and the user, the viewer and the
 * rank index it shows.
 */
public abstract class ProfileBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView pointText;

  @Bindable
  protected UserInfo userInfo;

  @Bindable
  protected MyInfo myInfo;

  @Bindable
  protected Integer tabIndex;

  protected ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton settingsButton, CircleImageView avatarView,
      ImageView badgeView, TextView nameText, TextView levelText, TextView pointText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.settingsButton = settingsButton;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.nameText = nameText;
    this.levelText = levelText;
    this.pointText = pointText;
  }

  @Nullable
  public MyInfo getMyInfo() {
    return myInfo;
  }

  public abstract void setMyInfo(@Nullable MyInfo myInfo);

  @Nullable
  public Integer getTabIndex() {
    return tabIndex;
  }

  public abstract void setTabIndex(@Nullable Integer tabIndex);
}
