/*
 * Abstract binding base for a profile screen. Its constructor stores seven views as public final
 * fields. Three bindable fields hold a UserInfo, a MyInfo and a tab index for subclasses to bind.
 * Getters expose the MyInfo and the tab index, while the matching setters are left abstract.
 */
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

public abstract class ProfileBinding extends ViewDataBinding {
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

  /**
   * A boxed Integer, so the tab index can be null until a subclass sets it.
   */
  @Bindable
  protected Integer tabIndex;

  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Returns the MyInfo most recently stored by a subclass, or null if none has been set.
   */
  @Nullable
  public MyInfo getMyInfo() {
    return myInfo;
  }

  public abstract void setMyInfo(@Nullable MyInfo myInfo);

  /**
   * Returns the boxed tab index as stored, which may be null, so callers must check before
   * unboxing.
   */
  @Nullable
  public Integer getTabIndex() {
    return tabIndex;
  }

  public abstract void setTabIndex(@Nullable Integer tabIndex);
}
