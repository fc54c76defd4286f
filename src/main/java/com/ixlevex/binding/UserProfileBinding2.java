/*
 * Fills one saved-user row from a single UserInfo: avatar, nickname, age text, gender icon and one
 * of two line-state indicators. setUserInfo marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings runs its one update block when either bit is set, so every bound view is
 * rewritten together. The delete button is only located by id; nothing here binds it or gives it a
 * listener.
 */
package com.ixlevex.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.model.UserInfo;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

public class UserProfileBinding2 extends ItemJjimUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // btDelete is the only view found by id, in slot 7. Slots 0 to 6 are the root and the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btDelete, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits start set, so the first pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public UserProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageButton) bindings[7],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[4]
        );
        this.ivAvailable.setTag(null);
        this.ivLineBusy.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivGender.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAge.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only accepted variable; any other id returns false.
        if (3 == variableId) {
            setUserInfo((UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        String infoGetNickName = null;
        // Stays VISIBLE unless the line is busy. The else branch does not reset it, because views
        // are written only when 0x3 is dirty, and in that case the if branch ran.
        int availableVisibility = View.VISIBLE;
        long userInfoDirty = dirtyFlags & 0x3L;
        int infoGetSex;
        String infoGetProfileImage;
        String tvAgeAndroidStringUserAgeFormatInfoGetAge;
        int lineBusyVisibility;
        Drawable genderDrawable;

        if (userInfoDirty != 0) {
            int infoGetAge;
            int infoGetLineBusy;
            // A null UserInfo gives age 0, line busy 0 and sex 0 with a null nickname and image.
            // The row then shows age 0 formatted, the available indicator and male styling.
            if (userInfo != null) {
                infoGetAge = userInfo.getAge();
                infoGetLineBusy = userInfo.getLineBusy();
                infoGetNickName = userInfo.getNickName();
                infoGetSex = userInfo.getSex();
                infoGetProfileImage = userInfo.getProfileImage();
            } else {
                infoGetProfileImage = null;
                infoGetAge = 0;
                infoGetLineBusy = 0;
                infoGetSex = 0;
            }
            Resources resources = tvAge.getResources();
            // Example: an age of 30 is passed as the format argument of user_age_format.
            tvAgeAndroidStringUserAgeFormatInfoGetAge = resources.getString(R.string.user_age_format, infoGetAge);
            // lineBusy == 0 means the user is free to take a call
            boolean lineFree = infoGetLineBusy == 0;
            // Sex 0 is male; any other value selects the female icon.
            boolean male = infoGetSex == 0;

            if (userInfoDirty != 0) {
                if (lineFree) {
                    // These bits are set only on the local copy, so they do not carry over to the
                    // next pass.
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= male ? 0x8L : 0x4L;
            }

            // The two indicators exclude each other. lineBusy 0 makes the busy indicator GONE and
            // the available one VISIBLE; lineBusy 1 makes the busy one VISIBLE and the available
            // one GONE.
            lineBusyVisibility = lineFree ? View.GONE : View.VISIBLE;
            if (!lineFree) {
                availableVisibility = View.GONE;
            }
            genderDrawable = getDrawableFromResource(this.ivGender,
                    male ? R.drawable.male_icon : R.drawable.female_icon);
        } else {
            infoGetProfileImage = null;
            genderDrawable = null;
            tvAgeAndroidStringUserAgeFormatInfoGetAge = null;
            lineBusyVisibility = View.VISIBLE;
            infoGetSex = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAvailable.setVisibility(availableVisibility);
            this.ivLineBusy.setVisibility(lineBusyVisibility);
            // The sex value is handed to the loader together with the image string, including when
            // the image is null.
            BindingAdapters.loadProfileImage(this.ivAvatar, infoGetProfileImage, infoGetSex);
            ImageViewBindingAdapter.setImageDrawable(this.ivGender, genderDrawable);
            TextViewBindingAdapter.setText(this.tvAge, tvAgeAndroidStringUserAgeFormatInfoGetAge);
            TextViewBindingAdapter.setText(this.tvNickName, infoGetNickName);
        }
    }
}
