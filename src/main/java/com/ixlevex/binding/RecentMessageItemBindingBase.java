/*
 * Holds the views of one conversation row as final fields: five image views, including a
 * CircleImageView for the profile picture, and six text views. It also holds the row's
 * RecentMessageInfo. The constructor stores every view it receives, so code holding the binding
 * fills the row through the public fields without any lookup.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.RecentMessageInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding of one recent-conversation row (item_message_list).
 */
public abstract class RecentMessageItemBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView countryFlag;
  @NonNull
  public final ImageView ivFriendTag;
  @NonNull
  public final CircleImageView profileImageView;
  @NonNull
  public final ImageView genderIcon;
  @NonNull
  public final ImageView badgeIcon;
  @NonNull
  public final TextView ageText;
  @NonNull
  public final TextView tvBlockTag;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView tvLastMsg;
  @NonNull
  public final TextView nicknameText;
  @NonNull
  public final TextView statusText;

  /**
   * Starts null until a subclass assigns it, so layout expressions that read its members see that
   * null first.
   */
  @Bindable
  protected RecentMessageInfo mMessage;

  /**
   * CircleImageView comes from the circleimageview library, while the other arguments are plain
   * Android widgets, each matched to its field by position.
   */
  protected RecentMessageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView countryFlag, ImageView ivFriendTag, CircleImageView profileImageView
    , ImageView genderIcon, ImageView badgeIcon, TextView ageText, TextView tvBlockTag
    , TextView timeText, TextView tvLastMsg, TextView nicknameText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryFlag = countryFlag;
    this.ivFriendTag = ivFriendTag;
    this.profileImageView = profileImageView;
    this.genderIcon = genderIcon;
    this.badgeIcon = badgeIcon;
    this.ageText = ageText;
    this.tvBlockTag = tvBlockTag;
    this.timeText = timeText;
    this.tvLastMsg = tvLastMsg;
    this.nicknameText = nicknameText;
    this.statusText = statusText;
  }
}
