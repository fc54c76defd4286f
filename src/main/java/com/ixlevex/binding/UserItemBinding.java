/*
 * Binds one user's row to a UserInfo: profile image, sex icon, nickname and age, with text colours
 * and icon chosen by the sex value and a busy marker shown from the line state. There is no
 * LiveData, so only setUserInfo (bit 0x1) and invalidateAll (bit 0x2) schedule work.
 * executeBindings recomputes and rewrites every bound property whenever either bit is set.
 */
package com.ixlevex.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.model.UserInfo;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

public class UserItemBinding extends UserProfileBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed: all six slots are bound views, filled by mapBindings directly.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 LiveData registration slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.ivBusy.setTag(null);
        this.ivProfile.setTag(null);
        this.ivSex.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAge.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers a full pass because the only mask used is 0x3.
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
        // Variable id 3 is the only one accepted; any other id returns false.
        if (3 == variableId) {
            setUserInfo((com.ixlevex.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.ixlevex.model.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Snapshot and clear under the lock, so a setUserInfo during this pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = mUserInfo;
        String userInfoNickName = null;
        Drawable sexIcon = null;
        int busyVisibility = 0;
        int userInfoSex;
        String userInfoProfileImage;
        String ageText;
        int nickNameTextColor;
        int ageTextColor;

        if ((dirtyFlags & 0x3L) != 0) {
            int userInfoAge;
            int userInfoLineBusy;
            if (userInfo != null) {
                // read userInfo.age
                userInfoAge = userInfo.getAge();
                // read userInfo.lineBusy
                userInfoLineBusy = userInfo.getLineBusy();
                // read userInfo.nickName
                userInfoNickName = userInfo.getNickName();
                // read userInfo.sex
                userInfoSex = userInfo.getSex();
                // read userInfo.profileImage
                userInfoProfileImage = userInfo.getProfileImage();
            } else {
                // With a null UserInfo the row still binds: age 0 is formatted into the age text,
                // sex 0 counts as male, line state 0 hides ivBusy, and a null nickname and image
                // are passed on.
                userInfoProfileImage = null;
                userInfoAge = 0;
                userInfoLineBusy = 0;
                userInfoSex = 0;
            }
            Resources resources = this.tvAge.getResources();
            // The age is the single format argument of user_age_format, looked up through tvAge's
            // resources.
            ageText = resources.getString(R.string.user_age_format, userInfoAge);
            // read (userInfo.lineBusy)==(0)
            boolean lineFree = userInfoLineBusy == 0;
            // read (userInfo.sex)==(0)
            boolean male = userInfoSex == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (lineFree) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (male) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if (lineFree) {
                // busyVisibility starts at 0 (View.VISIBLE), so ivBusy shows for any nonzero
                // lineBusy and is GONE only for 0.
                busyVisibility = View.GONE;
            }
            // Example: sex 0 gives male_color for both texts and male_icon; any other value, such
            // as 1 or 2, gives the female colour and icon.
            nickNameTextColor = male ? getColorFromResource(this.tvNickname, R.color.male_color)
                    : getColorFromResource(this.tvNickname, R.color.female_color);
            sexIcon = getDrawableFromResource(this.ivSex, male ? R.drawable.male_icon : R.drawable.female_icon);
            ageTextColor = male ? getColorFromResource(this.tvAge, R.color.male_color)
                    : getColorFromResource(this.tvAge, R.color.female_color);
        } else {
            // Placeholders; the single apply block uses the same 0x3 mask, so they are never
            // written.
            userInfoProfileImage = null;
            ageText = null;
            userInfoNickName = null;
            ageTextColor = 0;
            nickNameTextColor = 0;
            userInfoSex = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBusy.setVisibility(busyVisibility);
            // loadProfileImage receives the raw sex value, not the male flag, together with the
            // image path.
            BindingAdapters.loadProfileImage(this.ivProfile, userInfoProfileImage, userInfoSex);
            ImageViewBindingAdapter.setImageDrawable(this.ivSex, sexIcon);
            TextViewBindingAdapter.setText(this.tvAge, ageText);
            this.tvAge.setTextColor(ageTextColor);
            TextViewBindingAdapter.setText(this.tvNickname, userInfoNickName);
            this.tvNickname.setTextColor(nickNameTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
