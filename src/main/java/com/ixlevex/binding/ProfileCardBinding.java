/*
 * Fills a profile card from three inputs: a UserInfo, a MyInfo for the viewer and an Integer badge
 * count. Each setter stores its input and sets one dirty bit (0x1, 0x4, 0x2), and invalidateAll
 * sets 0x8. executeBindings snapshots those bits and derives everything in one pass. Fields of
 * userInfo drive the avatar, sex icon, age text, like count and nickname, comparing the two user
 * ids picks the edit button's visibility and the settings icon, and the badge count picks one of
 * three rank drawables. Bits 0x10 to 0x8000 are set only inside executeBindings and record which
 * branch each condition took.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class ProfileCardBinding extends MyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBottomGradient, 9);
        sViewsWithIds.put(R.id.llSexAgeLikes, 10);
        // These ids find slots 9, 10 and 11, which the superclass receives but no expression here
        // writes to.
        sViewsWithIds.put(R.id.ivLikes, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twelve slots: 0 is the root ConstraintLayout, 1 to 8 are the views
        // executeBindings writes, and 9 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.btnEdit.setTag(null);
        this.btnSettings.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivBadge.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvLevel.setTag(null);
        this.tvPoints.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; bits that setters add during the pass stay
            // pending for the next one.
            mDirtyFlags = 0;
        }
        com.ixlevex.model.UserInfo userInfo = mUserInfo;
        java.lang.Integer badgeCount = mBadgeCount;
        com.ixlevex.model.MyInfo myInfo = mMyInfo;
        boolean badgeCountEq1 = false;
        int userInfoLineBusy;
        int userInfoLikeCnt;
        int userInfoSex;
        android.graphics.drawable.Drawable sexIconDrawable;
        java.lang.String userAgeText;
        java.lang.String userInfoNickName;
        boolean isOwnProfile;
        int btnEditVisibility;
        java.lang.String userInfoProfileImage;
        boolean userInfoLineBusyEq0;

        // 0xd means userInfo, myInfo or a full invalidate changed, which are the inputs of
        // isOwnProfile; the nested 0x9 test narrows this to the values read from userInfo alone.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                int userInfoAge;
                if (userInfo != null) {
                    userInfoLineBusy = userInfo.getLineBusy();
                    userInfoLikeCnt = userInfo.getLikeCnt();
                    userInfoNickName = userInfo.getNickName();
                    userInfoProfileImage = userInfo.getProfileImage();
                    userInfoAge = userInfo.getAge();
                    userInfoSex = userInfo.getSex();
                }
                else {
                    userInfoLineBusy = 0;
                    userInfoLikeCnt = 0;
                    userInfoNickName = null;
                    userInfoProfileImage = null;
                    userInfoAge = 0;
                    userInfoSex = 0;
                }

                // read userInfo.lineBusy == 0
                userInfoLineBusyEq0 = (userInfoLineBusy) == (0);
                userAgeText = tvName.getResources().getString(R.string.user_age_format, userInfoAge);
                // read userInfo.sex == 0
                boolean userInfoSexEq0 = (userInfoSex) == (0);
                // Bit 0x100 is only set further down, in the isOwnProfile branch, so the line-busy
                // drawable itself is chosen in the later 0x100 block.
                if ((dirtyFlags & 0x100L) != 0) {
                    if (userInfoLineBusyEq0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (userInfoSexEq0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read userInfo.sex == 0 ? @drawable/male_icon_white : @drawable/female_icon_white
                sexIconDrawable = userInfoSexEq0 ? androidx.databinding.ViewDataBinding.getDrawableFromResource(ivIcon, R.drawable.male_icon_white) : androidx.databinding.ViewDataBinding.getDrawableFromResource(ivIcon, R.drawable.female_icon_white);
            }
            else {
                // This is reached when myInfo changed but neither userInfo nor invalidateAll did;
                // the userInfo views sit behind the same 0x9 test, so these defaults never reach
                // them.
                userInfoNickName = null;
                userInfoLineBusy = 0;
                userInfoLikeCnt = 0;
                userAgeText = null;
                sexIconDrawable = null;
                userInfoProfileImage = null;
                userInfoSex = 0;
                userInfoLineBusyEq0 = false;
            }

            // read (myInfo == null ? 0 : myInfo.userId) == (userInfo == null ? 0 : userInfo.userId)
            int userInfoUserId = userInfo != null ? userInfo.getUserId() : 0;
            // A null on either side counts as id 0, so two nulls give true. A myInfo id of 5
            // against a userInfo id of 7 gives false, which shows btnEdit and lets lineBusy choose
            // the settings icon.
            isOwnProfile = (myInfo != null ? myInfo.getUserId() : 0) == userInfoUserId;
            if ((dirtyFlags & 0xdL) != 0) {
                // 0x200 marks the own-profile branch and 0x100 the other branch; 0x100 is what
                // enables the line-busy icon choice below.
                if (isOwnProfile) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            // the edit button is hidden on the viewer's own profile
            btnEditVisibility = isOwnProfile ? View.GONE : View.VISIBLE;
        }
        else {
            isOwnProfile = false;
            userInfoProfileImage = null;
            userInfoNickName = null;
            userInfoLineBusy = 0;
            userInfoLikeCnt = 0;
            userAgeText = null;
            sexIconDrawable = null;
            userInfoSex = 0;
            userInfoLineBusyEq0 = false;
            btnEditVisibility = 0;
        }

        int badgeCountValue;
        boolean badgeCountEq0;
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null badgeCount into 0, so an unset count shows rank_1_tag.
            badgeCountValue = androidx.databinding.ViewDataBinding.safeUnbox(badgeCount);
            // read badgeCount == 0
            badgeCountEq0 = (badgeCountValue) == (0);
            if ((dirtyFlags & 0xaL) != 0) {
                if (badgeCountEq0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
            badgeCountValue = 0;
            badgeCountEq0 = false;
        }

        android.graphics.drawable.Drawable btnSettingsDrawable;
        // This applies only to another user's profile: lineBusy 0 picks video_call and any other
        // value picks video_call_busy. The value is reread from userInfo because the 0x9 block is
        // skipped when only myInfo changed.
        if ((dirtyFlags & 0x100L) != 0) {
            // read userInfo.lineBusy == 0
            userInfoLineBusyEq0 = (userInfo != null ? userInfo.getLineBusy() : userInfoLineBusy) == (0);
            if ((dirtyFlags & 0x100L) != 0) {
                if (userInfoLineBusyEq0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            btnSettingsDrawable = userInfoLineBusyEq0 ? androidx.databinding.ViewDataBinding.getDrawableFromResource(btnSettings, R.drawable.video_call) : androidx.databinding.ViewDataBinding.getDrawableFromResource(btnSettings, R.drawable.video_call_busy);
        }
        else {
            btnSettingsDrawable = null;
        }

        android.graphics.drawable.Drawable ivBadgeDrawable;
        // 0x4000 means the count was not 0. A count of 1 picks rank_2_tag, and every other value,
        // negatives included, picks rank_3_tag; for example, a count of 3 gives rank_3_tag.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read badgeCount == 1
            badgeCountEq1 = (badgeCountValue) == (1);
            if ((dirtyFlags & 0x4000L) != 0) {
                if (badgeCountEq1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read badgeCount == 1 ? @drawable/rank_2_tag : @drawable/rank_3_tag
            ivBadgeDrawable = badgeCountEq1 ? androidx.databinding.ViewDataBinding.getDrawableFromResource(ivBadge, R.drawable.rank_2_tag) : androidx.databinding.ViewDataBinding.getDrawableFromResource(ivBadge, R.drawable.rank_3_tag);
        }
        else {
            ivBadgeDrawable = null;
        }

        // On the viewer's own profile talk_delete replaces the busy-state icon; otherwise the
        // drawable from the 0x100 block stands.
        if ((dirtyFlags & 0xdL) != 0) {
            if (isOwnProfile) {
                btnSettingsDrawable = androidx.databinding.ViewDataBinding.getDrawableFromResource(btnSettings, R.drawable.talk_delete);
            }
        }
        else {
            btnSettingsDrawable = null;
        }
        // A count of 0 overrides with rank_1_tag, which completes the mapping: 0, 1, any other
        // value.
        if ((dirtyFlags & 0xaL) != 0) {
            if (badgeCountEq0) {
                ivBadgeDrawable = androidx.databinding.ViewDataBinding.getDrawableFromResource(ivBadge, R.drawable.rank_1_tag);
            }
        }
        else {
            ivBadgeDrawable = null;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnEdit.setVisibility(btnEditVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSettings, btnSettingsDrawable);
        }
        // Clickability follows lineBusy whichever profile is shown. For example, lineBusy 2 leaves
        // the settings button unclickable even while it shows talk_delete.
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnSettings.setClickable(userInfoLineBusyEq0);
            // loadProfileImage gets the sex as well as the image string. tvName gets the age text,
            // tvLevel the like count and tvPoints the nickname.
            com.ixlevex.util.BindingAdapters.loadProfileImage(this.ivAvatar, userInfoProfileImage, userInfoSex);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, sexIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userAgeText);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.tvLevel, userInfoLikeCnt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoints, userInfoNickName);
        }
        // This runs when the count changed or on invalidateAll; a change to myInfo or userInfo
        // alone leaves the badge as it was.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBadge, ivBadgeDrawable);
        }
    }
    /**
     * The field starts as all ones, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): badgeCount
        flag 2 (0x4L): myInfo
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void setMyInfo(@Nullable com.ixlevex.model.MyInfo MyInfo) {
        this.mMyInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The ids 6, 3 and 8 passed by the setters are the ones setVariable maps to myInfo,
        // userInfo and badgeCount.
        notifyPropertyChanged(6);
        super.requestRebind();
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
    public void setBadgeCount(@Nullable java.lang.Integer BadgeCount) {
        this.mBadgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setUserInfo((com.ixlevex.model.UserInfo) variable);
        }
        else if (8 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setMyInfo((com.ixlevex.model.MyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
                // 0x8 alone passes the 0xd, 0x9 and 0xa tests, so a full pass rereads all three
                // inputs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers are registered, so a change made inside a model object shows only after its
        // setter or invalidateAll runs again.
        return false;
    }

}
