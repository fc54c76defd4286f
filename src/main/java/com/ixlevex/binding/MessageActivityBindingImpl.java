/*
 * Binds the message screen's views to a UserInfo, a MessageViewModel and a MessageActivity.
 * Setters and the observed isLoading LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and re-evaluates only the
 * expression groups whose mask they touch: the user's profile views or the progress bar. Click
 * listeners are created once in the constructor, each tagged with a source id, and every click
 * funnels into onViewClicked, which forwards it to the current activity. The activity is never
 * bound into a view, so it is read only at click time.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

public class MessageActivityBindingImpl extends MessageActivityBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that need a field but carry no binding expression are found by id and placed in slots 15
   * to 20 of the bindings array; mapBindings fills the lower slots from the layout itself.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivTitleBarBg, 15);
    sViewsWithIds.put(R.id.llTitleBar, 16);
    sViewsWithIds.put(R.id.rlActionBar, 17);
    sViewsWithIds.put(R.id.llWarning, 18);
    sViewsWithIds.put(R.id.rvMessages, 19);
    sViewsWithIds.put(R.id.etMessage, 20);
  }
  /**
   * The root RelativeLayout is held privately because MessageActivityBinding declares no public
   * field for it.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Each callback is a ClickListener built in the constructor with a fixed source id, and the
   * number in a field's name is not that id: mCallback6, for example, carries id 5.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public MessageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root and returns an array of 21 views, which the private
    // constructor casts and hands to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private MessageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable local fields, and slot 0 holds messageViewModel.isLoading.
    // Each array index is cast to the type its superclass parameter expects, so bindings[1]
    // becomes backButton and bindings[20] becomes the message input.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.Button) bindings[10]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.ImageButton) bindings[12]
        , (android.widget.Button) bindings[9]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.EditText) bindings[20]
        , (android.widget.ImageView) bindings[6]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.ProgressBar) bindings[14]
        , (android.widget.RelativeLayout) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // mapBindings has finished with the layout's binding tags, so each bound view's tag is reset
    // to null; the root instead gets this binding as its tag via setRootTag.
    this.backButton.setTag(null);
    this.blockButton.setTag(null);
    this.callButton.setTag(null);
    this.followButton.setTag(null);
    this.giftButton.setTag(null);
    this.countryFlag.setTag(null);
    this.avatarImage.setTag(null);
    this.genderIcon.setTag(null);
    this.warningLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.ageText.setTag(null);
    this.nicknameText.setTag(null);
    this.reportButton.setTag(null);
    this.videoCallButton.setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
    setRootTag(root);
    // The source ids 1 to 8 are what onViewClicked switches on. The listeners are attached to
    // views only in a pass where the 0x10 bit is set.
    mCallback6 = new ClickListener(this, 5);
    mCallback2 = new ClickListener(this, 1);
    mCallback9 = new ClickListener(this, 6);
    mCallback4 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 7);
    mCallback3 = new ClickListener(this, 3);
    mCallback7 = new ClickListener(this, 8);
    mCallback5 = new ClickListener(this, 4);
    // invalidateAll replaces the all-ones initial flag value with 0x10, so the first pass binds
    // every group and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the catch-all bit: it falls inside both evaluation masks, 0x12 and 0x19, and it
        // is the only bit that reattaches click listeners.
        mDirtyFlags = 0x10L;
    }
    // requestRebind schedules executeBindings rather than running it here, so several setter calls
    // in a row can collapse into one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including 0x4 from setActivity, which no view expression
        // uses.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The variable ids 2, 5 and 7 match the ids the setters pass to notifyPropertyChanged. Any
    // other id returns false, so the caller learns that this layout has no such variable.
    boolean variableSet = true;
      if (2 == variableId) {
        setUserInfo((com.ixlevex.model.UserInfo) variable);
    }
        else if (5 == variableId) {
        setActivity((com.ixlevex.ui.message.MessageActivity) variable);
    }
        else if (7 == variableId) {
        setMessageViewModel((com.ixlevex.ui.message.MessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Setting userInfo marks bit 0x2, which only the 0x12 mask includes, so the next pass refreshes
   * the profile views and leaves the progress bar untouched.
   */
  @Override
  public void setUserInfo(@Nullable com.ixlevex.model.UserInfo UserInfo) {
    this.mUserInfo = UserInfo;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  /**
   * Bit 0x4 is in neither evaluation mask, so executeBindings changes no view for a new activity;
   * onViewClicked picks up mActivity on the next click.
   */
  @Override
  public void setActivity(@Nullable com.ixlevex.ui.message.MessageActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  /**
   * Bit 0x8 is in the 0x19 mask, so after a new view model is set the next pass fetches its
   * isLoading LiveData again and moves the observer registration to it.
   */
  @Override
  public void setMessageViewModel(@Nullable com.ixlevex.ui.message.MessageViewModel MessageViewModel) {
    this.mMessageViewModel = MessageViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the isLoading LiveData registered in executeBindings; it is the only slot,
    // because the constructor declared one local field.
    switch (localFieldId) {
        case 0 :
            return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1 and returns true, which asks the base class for a rebind; any
   * other field id is ignored.
   */
  private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> messageViewModelIsLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a setter that runs during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at defaults that stand in for a missing userInfo or view model, so a
        // null object still yields defined values below.
        java.lang.String userInfoProfileImage = null;
        android.graphics.drawable.Drawable genderIconDrawable = null;
        int userInfoUserId = 0;
        java.lang.String ageTextAndroidStringUserAgeFormatTempTempUserInfoAge = null;
        java.lang.String countryFlagAndroidStringUserNationalityUserInfoCountryCode = null;
        java.lang.String nicknameTextUserInfoNickName = null;
        int messageViewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> messageViewModelIsLoading = null;
        java.lang.Boolean messageViewModelIsLoadingGet = null;
        com.ixlevex.ui.message.MessageViewModel messageViewModel = mMessageViewModel;
        int buttonLayoutVISIBLEViewGONE = 0;
        int userInfoLineBusy = 0;
        int userInfoSex1 = 0;
        int userInfoAge = 0;
        com.ixlevex.model.UserInfo userInfo = mUserInfo;
        boolean userInfoUserIdJavaLangObjectNull = false;
        boolean userInfoLineBusy0 = false;
        boolean userInfoSex0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMessageViewModelIsLoadingGet = false;

        // This block runs when userInfo has changed (0x2) or after a full invalidate (0x10).
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null userInfo every read is skipped and the numbers stay 0. userId 0 then
                // hides the buttons and the warning strip, sex 0 picks the male icon, and the age
                // text is formatted with 0.
                if (userInfo != null) {
                    // read userInfo.profileImage
                    userInfoProfileImage = userInfo.getProfileImage();
                    // read userInfo.userId
                    userInfoUserId = userInfo.getUserId();
                    // read userInfo.nickName
                    nicknameTextUserInfoNickName = userInfo.getNickName();
                    // read userInfo.lineBusy
                    userInfoLineBusy = userInfo.getLineBusy();
                    // read userInfo.age
                    userInfoAge = userInfo.getAge();
                    // read userInfo.countryCode
                    countryFlagAndroidStringUserNationalityUserInfoCountryCode = userInfo.getCountryCode();
                    // read userInfo.sex
                    userInfoSex1 = userInfo.getSex();
                }
                // read userInfo.userId == 0
                userInfoUserIdJavaLangObjectNull = (userInfoUserId == 0);
                // read userInfo.lineBusy == 0
                userInfoLineBusy0 = (userInfoLineBusy == 0);
                // read @string/user_age_format(userInfo.age)
                ageTextAndroidStringUserAgeFormatTempTempUserInfoAge = ageText.getResources().getString(R.string.user_age_format, userInfoAge);
                // read userInfo.sex == 0
                userInfoSex0 = (userInfoSex1 == 0);
            if((dirtyFlags & 0x12L) != 0) {
                if(userInfoUserIdJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(userInfoSex0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read userInfo.userId == 0 ? View.GONE : View.VISIBLE
                buttonLayoutVISIBLEViewGONE = ((userInfoUserIdJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read userInfo.sex == 0 ? @drawable/male_icon : @drawable/female_icon
                genderIconDrawable = androidx.databinding.ViewDataBinding.getDrawableFromResource(this.genderIcon, ((userInfoSex0) ? (R.drawable.male_icon) : (R.drawable.female_icon)));
        }

        // This block runs when isLoading has changed (0x1), the view model has changed (0x8) or
        // after a full invalidate (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                if (messageViewModel != null) {
                    // read messageViewModel.isLoading
                    messageViewModelIsLoading = messageViewModel.isLoading();
                }
                // The registration is updated even with null, so a replaced or removed view model
                // stops being observed and the new LiveData, if there is one, is observed in slot
                // 0.
                updateLiveDataRegistration(0, messageViewModelIsLoading);


                // safeUnbox below turns a missing LiveData or a null value into false, which makes
                // the progress bar GONE.
                if (messageViewModelIsLoading != null) {
                    // read messageViewModel.isLoading.get()
                    messageViewModelIsLoadingGet = messageViewModelIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(messageViewModel.isLoading.get())
                androidxDatabindingViewDataBindingSafeUnboxMessageViewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(messageViewModelIsLoadingGet);
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMessageViewModelIsLoadingGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(messageViewModel.isLoading.get()) ? View.VISIBLE : View.GONE
                messageViewModelIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMessageViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the full-invalidate bit reattaches the listeners; they never change after
        // construction, so later passes skip this step.
        if ((dirtyFlags & 0x10L) != 0) {

            // The source ids per view are: back 1, avatar 2, video call 3, block 4, follow 5,
            // report 6, call 7 and gift 8. onViewClicked maps each id to one activity method.
            this.backButton.setOnClickListener(mCallback2);
            this.reportButton.setOnClickListener(mCallback9);
            this.videoCallButton.setOnClickListener(mCallback3);
            this.callButton.setOnClickListener(mCallback1);
            this.followButton.setOnClickListener(mCallback6);
            this.giftButton.setOnClickListener(mCallback7);
            this.avatarImage.setOnClickListener(mCallback4);
        }
        // This uses the same mask as the block that computed these values, so the values are
        // applied only in a pass where they were computed.
        if ((dirtyFlags & 0x12L) != 0) {

            // The video call, follow and block buttons and the warning strip share one visibility:
            // GONE when userId is 0 and VISIBLE otherwise.
            this.videoCallButton.setVisibility(buttonLayoutVISIBLEViewGONE);
            this.followButton.setVisibility(buttonLayoutVISIBLEViewGONE);
            this.blockButton.setVisibility(buttonLayoutVISIBLEViewGONE);
            // clickable only while the user's line is not busy
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.blockButton, mCallback5, userInfoLineBusy0);
            // The country code and profile image go to the app's BindingAdapters; for a null
            // userInfo they receive null, along with sex 0.
            com.ixlevex.util.BindingAdapters.setCountryFlag(this.countryFlag, countryFlagAndroidStringUserNationalityUserInfoCountryCode);
            com.ixlevex.util.BindingAdapters.loadProfileImage(this.avatarImage, userInfoProfileImage, java.lang.Integer.valueOf(userInfoSex1));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderIconDrawable);
            this.warningLayout.setVisibility(buttonLayoutVISIBLEViewGONE);
            // For example, an age of 25 is passed as the argument of the user_age_format string
            // resource. The nickname is set as it is, which is null when userInfo is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, ageTextAndroidStringUserAgeFormatTempTempUserInfoAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nicknameTextUserInfoNickName);
        }
        // The progress bar is VISIBLE only when isLoading holds true; false, a null value or no
        // view model all give GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setVisibility(messageViewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    /**
     * Each ClickListener reports its source id here. With a null activity every click is a no-op.
     * The ids map to methods as follows: 1 finish, 2 onProfileImageClick, 3 onVideoCall, 4 onMore,
     * 5 onDelete, 6 onReport, 7 onSend and 8 onGift.
     */
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.ui.message.MessageActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.finish();
                }
                break;
            }
            case 2: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onProfileImageClick();
                }
                break;
            }
            case 3: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onVideoCall();
                }
                break;
            }
            case 4: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onMore();
                }
                break;
            }
            case 5: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onDelete();
                }
                break;
            }
            case 6: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onReport();
                }
                break;
            }
            case 7: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onSend();
                }
                break;
            }
            case 8: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onGift();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: messageViewModel.isLoading
        0x2L: userInfo
        0x4L: activity
        0x8L: messageViewModel
        0x10L: all (click listeners)
        0x20L / 0x40L: userInfo.userId == 0 false / true
        0x80L / 0x100L: userInfo.sex == 0 false / true
        0x200L / 0x400L: messageViewModel.isLoading.get() false / true
    */
}
