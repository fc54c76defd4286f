/*
 * Binds a profile header from three variables: the viewed user's info (0x1), the signed-in user's
 * info (0x2) and a tab index (0x4). The viewed user's info fills the avatar, the sex badge, the
 * age text and the colored nickname. Comparing the two user ids picks the back button's visibility
 * and the settings button's icon. The tab index builds the rank text. Bit 0x8 is the initial pass
 * and lies in the 0xb, 0x9 and 0xc masks, so the first pass fills every view.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class UserProfileBinding extends ProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public UserProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root at 0 and seven views at 1 to 7, all found by tag because no id
        // map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.backButton.setTag(null);
        this.settingsButton.setTag(null);
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.pointText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 6 and 8 match the notifyPropertyChanged ids in setUserInfo, setMyInfo and
        // setTabIndex, and any other id returns false.
        if (3 == variableId) {
            setUserInfo((com.ixlevex.model.UserInfo) variable);
        }
        else if (6 == variableId) {
            setMyInfo((com.ixlevex.model.MyInfo) variable);
        }
        else if (8 == variableId) {
            setTabIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyInfo(@Nullable com.ixlevex.model.MyInfo MyInfo) {
        this.myInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setUserInfo(@Nullable com.ixlevex.model.UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTabIndex(@Nullable java.lang.Integer TabIndex) {
        this.tabIndex = TabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.model.UserInfo userInfo = this.userInfo;
        com.ixlevex.model.UserInfo myInfo = this.myInfo;
        java.lang.Integer tabIndex = this.tabIndex;
        int userInfoLineBusy = 0;
        int userInfoSex = 0;
        boolean userInfoLineFree = false;
        int levelTextColor = 0;
        android.graphics.drawable.Drawable badgeViewDrawable = null;
        boolean isOwnProfile = false;
        int backButtonVisibility = 0;
        java.lang.String userInfoProfileImage = null;
        java.lang.String userInfoAgeText = null;
        java.lang.String userInfoNickName = null;
        java.lang.String pointTextValue = null;
        android.graphics.drawable.Drawable settingsButtonDrawable = null;

        // 0xb covers the viewed user, the signed-in user and the initial pass, which are the
        // inputs of the own-profile check, while the nested 0x9 block reads only the viewed user's
        // fields.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                int userInfoAge = 0;

                // With a null user, age, lineBusy and sex all stay 0, so the line counts as free
                // and the male color and icon are used.
                if (userInfo != null) {
                    // read userInfo.age, lineBusy, nickName, sex, profileImage
                    userInfoAge = userInfo.getAge();
                    userInfoLineBusy = userInfo.getLineBusy();
                    userInfoNickName = userInfo.getNickName();
                    userInfoSex = userInfo.getSex();
                    userInfoProfileImage = userInfo.getProfileImage();
                }
                // The age is formatted through the user_age_format string resource and ends up in
                // nameText.
                userInfoAgeText = this.nameText.getResources().getString(R.string.user_age_format, java.lang.Integer.valueOf(userInfoAge));
                userInfoLineFree = userInfoLineBusy == 0;
                // Sex 0 selects the male color and badge, and any other value selects the female
                // ones.
                boolean userInfoSexMale = userInfoSex == 0;
            if((dirtyFlags & 0x10L) != 0) {
                if(userInfoLineFree) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(userInfoSexMale) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
                levelTextColor = ((userInfoSexMale) ? (getColorFromResource(levelText, R.color.male_color)) : (getColorFromResource(levelText, R.color.female_color)));
                badgeViewDrawable = getDrawableFromResource(badgeView, userInfoSexMale ? R.drawable.male_icon : R.drawable.female_icon);
            }
            // A null user on either side counts as id 0, so with both null the profile is treated
            // as the user's own and the back button is hidden.
            int userInfoUserId = (userInfo != null) ? userInfo.getUserId() : 0;
            // the viewed profile is the signed-in user's own one
            isOwnProfile = ((myInfo != null) ? myInfo.getUserId() : 0) == userInfoUserId;
            if((dirtyFlags & 0xbL) != 0) {
                if(isOwnProfile) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // The back button is GONE on the user's own profile and VISIBLE on anyone else's.
            backButtonVisibility = ((isOwnProfile) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, tabIndex 2 gives "3" followed by the common_rank string, and a null index
        // unboxes to 0 and gives "1".
        if ((dirtyFlags & 0xcL) != 0) {
            // read safeUnbox(tabIndex) + 1 followed by the rank suffix
            pointTextValue = androidx.databinding.ViewDataBinding.safeUnbox(tabIndex) + 1 + this.pointText.getResources().getString(R.string.common_rank);
        }
        // Within this method, 0x10 is set only when the profile belongs to someone else. The
        // settings button then shows a video call icon that reflects whether that user's line is
        // free.
        if ((dirtyFlags & 0x10L) != 0) {
            userInfoLineFree = ((userInfo != null) ? userInfo.getLineBusy() : userInfoLineBusy) == 0;
            if((dirtyFlags & 0x10L) != 0) {
                if(userInfoLineFree) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // lineBusy 0 shows video_call and keeps the line marked free, while any other value
            // shows video_call_busy.
            settingsButtonDrawable = getDrawableFromResource(settingsButton, userInfoLineFree ? R.drawable.video_call : R.drawable.video_call_busy);
        }
        // On the user's own profile the delete icon replaces any icon chosen earlier. When no 0xb
        // bit is set the drawable is nulled, and it is applied only under 0xb.
        if ((dirtyFlags & 0xbL) != 0) {
            // the own profile shows a delete icon instead of the video call icon
            if (isOwnProfile) {
                settingsButtonDrawable = getDrawableFromResource(settingsButton, R.drawable.talk_delete);
            }
        }
        else {
            settingsButtonDrawable = null;
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.backButton.setVisibility(backButtonVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.settingsButton, settingsButtonDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The settings button is clickable only when the viewed user's lineBusy is 0, and a
            // null user counts as free.
            this.settingsButton.setClickable(userInfoLineFree);
            com.ixlevex.util.BindingAdapters.loadProfileImage(this.avatarView, userInfoProfileImage, java.lang.Integer.valueOf(userInfoSex));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.badgeView, badgeViewDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoAgeText);
            // levelText shows the nickname in the sex-based color, while nameText shows the
            // formatted age.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, userInfoNickName);
            this.levelText.setTextColor(levelTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointText, pointTextValue);
        }
    }

}
