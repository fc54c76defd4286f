/*
 * Declares the message screen's binding surface: public view references for the action buttons,
 * the other user's profile details, the warning strip, the progress bar, the message list and the
 * input field. It also declares three bindable variables: the UserInfo, the MessageActivity and
 * the MessageViewModel. MessageActivityBindingImpl extends it, passes the views mapped from the
 * inflated layout into the constructor and implements the three setters, which store the variable
 * and schedule a rebind.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.UserInfo;
import com.ixlevex.ui.message.MessageActivity;
import com.ixlevex.ui.message.MessageViewModel;

public abstract class MessageActivityBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageButton backButton;
  @NonNull
  public final android.widget.ImageButton blockButton;
  @NonNull
  public final android.widget.ImageButton callButton;
  @NonNull
  public final android.widget.Button followButton;
  @NonNull
  public final android.widget.ImageButton giftButton;
  @NonNull
  public final android.widget.EditText etMessage;
  @NonNull
  public final android.widget.ImageView countryFlag;
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
  @NonNull
  public final android.widget.ImageView genderIcon;
  @NonNull
  public final android.widget.LinearLayout warningLayout;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMessages;
  @NonNull
  public final android.widget.TextView ageText;
  @NonNull
  public final android.widget.TextView nicknameText;
  @NonNull
  public final android.widget.Button reportButton;
  @NonNull
  public final android.widget.ImageButton videoCallButton;

  /**
   * The subclass reads these protected variables: mUserInfo and mMessageViewModel when views are
   * rebound, and mActivity when a click arrives.
   */
  @Bindable
  protected UserInfo mUserInfo;
  @Bindable
  protected MessageActivity mActivity;
  @Bindable
  protected MessageViewModel mMessageViewModel;

  /**
   * Twenty views arrive by position and sixteen are stored; ivTitleBarBg, llTitleBar, llWarning
   * and rlActionBar are accepted but not kept, so they cannot be reached through this class. Two
   * views are stored under other names: messageInput becomes etMessage and messageList becomes
   * rvMessages.
   */
  protected MessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageButton backButton, android.widget.Button reportButton
    , android.widget.ImageButton videoCallButton, android.widget.ImageButton callButton
    , android.widget.Button followButton, android.widget.ImageButton blockButton
    , android.widget.ImageButton giftButton, android.widget.EditText messageInput
    , android.widget.ImageView countryFlag, de.hdodenhof.circleimageview.CircleImageView avatarImage
    , android.widget.ImageView genderIcon, android.widget.ImageView ivTitleBarBg
    , android.widget.LinearLayout warningLayout, android.widget.LinearLayout llTitleBar
    , android.widget.LinearLayout llWarning, android.widget.ProgressBar progressBar
    , android.widget.RelativeLayout rlActionBar, androidx.recyclerview.widget.RecyclerView messageList
    , android.widget.TextView ageText, android.widget.TextView nicknameText) {
    // Fields are assigned in a different order from the parameters; only the parameter positions
    // matter to callers.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.blockButton = blockButton;
    this.callButton = callButton;
    this.followButton = followButton;
    this.giftButton = giftButton;
    this.etMessage = messageInput;
    this.countryFlag = countryFlag;
    this.avatarImage = avatarImage;
    this.genderIcon = genderIcon;
    this.warningLayout = warningLayout;
    this.progressBar = progressBar;
    this.rvMessages = messageList;
    this.ageText = ageText;
    this.nicknameText = nicknameText;
    this.reportButton = reportButton;
    this.videoCallButton = videoCallButton;
  }
  public abstract void setUserInfo(@Nullable UserInfo userInfo);
  public abstract void setActivity(@Nullable MessageActivity activity);
  public abstract void setMessageViewModel(@Nullable MessageViewModel messageViewModel);
}
