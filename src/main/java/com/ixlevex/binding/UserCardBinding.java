/*
 * Binds one user card layout to a UserInfo object, filling seven views from its age, country code,
 * line-busy value, nickname, sex and profile image. setUserInfo stores the object and sets a dirty
 * bit. executeBindings, run later by the framework, reads every field at once and pushes the
 * values into the views. Nothing inside UserInfo is observed, so changes to an object that is
 * already bound appear only after setUserInfo or invalidateAll is called again.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class UserCardBinding extends ItemUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a new UserInfo was set and 0x2 means a full rebind; both fall in the 0x3 mask
     * that executeBindings tests. The value starts at -1 until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // With no views looked up by id, mapBindings finds all eight views through their binding
        // tags: slot 0 is the root ConstraintLayout and slots 1 to 7 are the images and texts.
        sViewsWithIds = null;
    }

    public UserCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        this.ivLevel.setTag(null);
        this.ivVip.setTag(null);
        this.ivOnline.setTag(null);
        this.ivGender.setTag(null);
        this.ivCountry.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // 3 is the generated BR id for userInfo; other ids are reported with false.
        if (3 == variableId) {
            setUserInfo((com.ixlevex.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setUserInfo(@Nullable com.ixlevex.model.UserInfo userInfo) {
        // Only the reference is kept; the object's fields are read later, when executeBindings
        // runs.
        this.mUserInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setUserInfo that arrives
            // mid-bind set bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoNickName = null;
        java.lang.String userInfoGetResourcesGetStringRStringUserAgeFormatUserInfoAge = null;
        int userInfoLineBusy = 0;
        android.graphics.drawable.Drawable userInfoSex0Drawable = null;
        boolean userInfoSex0 = false;
        java.lang.String userInfoProfileImage = null;
        java.lang.String userInfoCountryCode = null;
        int userInfoLineBusyViewVISIBLEViewGONE = 0;
        int userInfoLineBusyViewGONEViewVISIBLE = 0;
        int userInfoAge = 0;
        int userInfoSex = 0;

        com.ixlevex.model.UserInfo userInfo = mUserInfo;
        boolean userInfoLineBusy0 = false;
        // Every bit this class sets lies within 0x3, so any pending pass re-reads the whole
        // object.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null UserInfo the defaults stand: age 0, sex 0, lineBusy 0 and null
                // strings. The card then shows the male icon, a visible ivLevel, a hidden ivVip
                // and the age format filled with 0.
                if (userInfo != null) {
                    // read userInfo.age
                    userInfoAge = userInfo.getAge();
                    // read userInfo.countryCode
                    userInfoCountryCode = userInfo.getCountryCode();
                    // read userInfo.lineBusy
                    userInfoLineBusy = userInfo.getLineBusy();
                    // read userInfo.nickName
                    userInfoNickName = userInfo.getNickName();
                    // read userInfo.sex
                    userInfoSex = userInfo.getSex();
                    // read userInfo.profileImage
                    userInfoProfileImage = userInfo.getProfileImage();
                }


                // read userInfo.sex == 0
                userInfoSex0 = (userInfoSex) == (0);

                // read userInfo.lineBusy == 0
                userInfoLineBusy0 = (userInfoLineBusy) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(userInfoLineBusy0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userInfoSex0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read tvName.getResources()
                userInfoGetResourcesGetStringRStringUserAgeFormatUserInfoAge = tvName.getResources().getString(R.string.user_age_format, userInfoAge);

                // read userInfo.lineBusy == 0 ? View.VISIBLE : View.GONE
                userInfoLineBusyViewVISIBLEViewGONE = ((userInfoLineBusy0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read userInfo.lineBusy == 0 ? View.GONE : View.VISIBLE
                userInfoLineBusyViewGONEViewVISIBLE = ((userInfoLineBusy0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read userInfo.sex == 0 ? @drawable/male_icon : @drawable/female_icon
                userInfoSex0Drawable = ((userInfoSex0) ? (getDrawableFromResource(ivCountry, R.drawable.male_icon)) : (getDrawableFromResource(ivCountry, R.drawable.female_icon)));
        }
        // lineBusy 0 shows ivLevel and hides ivVip, and any other value (say 2) does the reverse,
        // so exactly one of the two is visible. ivOnline gets the country flag and ivGender the
        // profile image together with the sex value. ivCountry gets the sex icon, resolved through
        // ivCountry's resources. tvName gets the age through R.string.user_age_format, and
        // tvStatus gets the nickname.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivLevel.setVisibility(userInfoLineBusyViewVISIBLEViewGONE);
            this.ivVip.setVisibility(userInfoLineBusyViewGONEViewVISIBLE);
            com.ixlevex.util.BindingAdapters.setCountryFlag(this.ivOnline, userInfoCountryCode);
            com.ixlevex.util.BindingAdapters.loadProfileImage(this.ivGender, userInfoProfileImage, userInfoSex);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCountry, userInfoSex0Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoGetResourcesGetStringRStringUserAgeFormatUserInfoAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, userInfoNickName);
        }
    }
}
