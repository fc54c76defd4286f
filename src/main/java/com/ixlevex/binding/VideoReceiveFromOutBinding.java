/*
 * Binds a layout with accept and refuse buttons to an ExtUserInfo and a
 * VideoReceiveFromOutActivity. The user's nickname, avatar, gender icon and age text color come
 * from the info, and the two buttons call into the activity. setUserInfo and setVideoActivity each
 * store their value, set dirty bit 0x1 or 0x2 and request a rebind, while the constructor's
 * invalidateAll sets 0x4. executeBindings reads and clears the flags under the lock, rebinds the
 * user views when 0x1 or 0x4 is set, and attaches the click listeners only for 0x4. The activity
 * is read when a click happens, so changing only the activity updates no view.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.video.VideoReceiveFromOutActivity;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoReceiveFromOutBinding extends VideoReceiveBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * setUserInfo sets bit 0x1, setVideoActivity sets 0x2 and invalidateAll sets 0x4. Bits 0x8 to
     * 0x40 appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 7 to 14 are found by resource id, while slots 0 to 6 hold the root plus the views
        // this class writes to or attaches listeners to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clPopup, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.llSexAgeLikes, 9);
        sViewsWithIds.put(R.id.ivLikes, 10);
        sViewsWithIds.put(R.id.tvLikeCount, 11);
        sViewsWithIds.put(R.id.llNickname, 12);
        sViewsWithIds.put(R.id.ivFlag, 13);
        sViewsWithIds.put(R.id.tvMotto, 14);
    }

    @SuppressWarnings({"UnusedDeclaration", "deprecation"})
    public VideoReceiveFromOutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VideoReceiveFromOutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[13]
                , (ImageView) bindings[10]
                , (CircleImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
        );
        this.hangUpButton.setTag(null);
        this.answerButton.setTag(null);
        this.avatarImage.setTag(null);
        this.genderIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ageText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixlevex.generated.callback.ClickListener(this, 2);
        mCallback5 = new com.ixlevex.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        // Id 1 (answerButton) calls onAccept, and id 2 (hangUpButton) calls onRefuse. When no
        // activity is set, the click is ignored.
        switch (viewId) {
            case 1: {
                // videoActivity.answer()
                VideoReceiveFromOutActivity videoActivity = this.videoActivity;
                boolean videoActivityJavaLangObjectNull = (videoActivity) != (null);
                // videoActivity != null
                if (videoActivityJavaLangObjectNull) {

                    videoActivity.onAccept();
                }
                break;
            }
            case 2: {
                // videoActivity.hangUp()
                VideoReceiveFromOutActivity videoActivity = this.videoActivity;
                boolean videoActivityJavaLangObjectNull = (videoActivity) != (null);
                // videoActivity != null
                if (videoActivityJavaLangObjectNull) {

                    videoActivity.onRefuse();
                }
                break;
            }
        }
    }

    @Override
    public void setUserInfo(@Nullable com.ixlevex.model.ExtUserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The 2 here, like the 5 in setVideoActivity, matches the id that setVariable dispatches
        // on.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVideoActivity(@Nullable com.ixlevex.ui.video.VideoReceiveFromOutActivity VideoActivity) {
        this.videoActivity = VideoActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at default values, so with a null userInfo the sex reads as 0 and the
        // nickname as null.
        com.ixlevex.model.ExtUserInfo userInfo = this.userInfo;
        int userInfoJavaLangIntegerSexInt = 0;
        android.graphics.drawable.Drawable genderIconAndroidDrawableDrawableFromResourceAgeTextAndroidDimenIc_gender = null;
        java.lang.String userInfoJavaLangStringNickName = null;
        int ageTextAndroidColorMaleColorAgeTextAndroidColorFemaleColor = 0;

        // The 0x5 mask covers both a new userInfo (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (userInfo != null) {
                    // read userInfo.nickName
                    userInfoJavaLangStringNickName = userInfo.getNickName();
                    // read userInfo.sex
                    userInfoJavaLangIntegerSexInt = userInfo.getSex();
                }


                // read userInfo.sex == 0
                boolean userInfoJavaLangIntegerSex0 = (userInfoJavaLangIntegerSexInt) == (0);
                // These bits record which side of the sex test was taken: sex 0 adds 0x10 and
                // 0x40, and any other value adds 0x8 and 0x20. They stay in this local copy.
                if((dirtyFlags & 0x5L) != 0) {
                    if(userInfoJavaLangIntegerSex0) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read userInfo.sex == 0 ? @color/male_color : @color/female_color
                ageTextAndroidColorMaleColorAgeTextAndroidColorFemaleColor = (userInfoJavaLangIntegerSex0) ? (getColorFromResource(ageText, R.color.male_color)) : (getColorFromResource(ageText, R.color.female_color));
                // read userInfo.sex == 0 ? @drawable/male_icon : @drawable/female_icon
                genderIconAndroidDrawableDrawableFromResourceAgeTextAndroidDimenIc_gender = userInfoJavaLangIntegerSex0 ? (getDrawableFromResource(genderIcon, R.drawable.male_icon)) : (getDrawableFromResource(genderIcon, R.drawable.female_icon));
        }
        // Only a full invalidation attaches the listeners; the 0x2 bit from setVideoActivity
        // changes no view.
        if ((dirtyFlags & 0x4L) != 0) {

            this.hangUpButton.setOnClickListener(mCallback6);
            this.answerButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The sex value is boxed to an Integer for the adapter, and the string argument is
            // passed as null.
            BindingAdapters.loadProfileImage(this.avatarImage, (java.lang.String) null, (java.lang.Integer) userInfoJavaLangIntegerSexInt);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderIconAndroidDrawableDrawableFromResourceAgeTextAndroidDimenIc_gender);
            this.ageText.setTextColor(ageTextAndroidColorMaleColorAgeTextAndroidColorFemaleColor);
            // A null nickname is passed to TextViewBindingAdapter.setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoJavaLangStringNickName);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending 0x1 or 0x2 bits, but the user views still rebind
                // because 0x4 lies inside the 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setUserInfo and id 5 to setVideoActivity. Any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setUserInfo((com.ixlevex.model.ExtUserInfo) variable);
        }
        else if (5 == variableId) {
            setVideoActivity((com.ixlevex.ui.video.VideoReceiveFromOutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
