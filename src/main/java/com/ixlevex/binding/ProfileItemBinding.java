/*
 * Fills a profile item from three variables: a UserInfo for the shown user, a MyInfo for the
 * viewer and a LiveData follower count. Each setter records a dirty bit and requests a rebind. The
 * follower count is also observed, so changes to its value come back through onFieldChange as the
 * same bit. executeBindings takes and clears the bits, derives text, colours, drawables and
 * visibility from whichever inputs changed, and writes only the views those inputs feed. Comparing
 * the viewer's and the shown user's ids switches the edit and action buttons between their
 * own-profile and other-profile forms.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixlevex.model.MyInfo;
import com.ixlevex.model.UserInfo;
import com.ixlevex.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileItemBinding extends MyProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ivBottomGradient and llUserProfile carry no bound values, so they are located by id at
        // slots 10 and 11 of the 12-slot bindings array.
        sViewsWithIds.put(R.id.ivBottomGradient, 10);
        sViewsWithIds.put(R.id.llUserProfile, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 means follower count, 0x2 means userInfo, 0x4 means myInfo and 0x8 means a full
     * rebind. Higher bits are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ProfileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the follower-count LiveData.
        super(bindingComponent, root, 1
				, (ImageButton)bindings[8]
				, (ImageButton)bindings[9]
				, (ImageButton)bindings[6]
				, (ImageButton)bindings[7]
				, (ImageView)bindings[10]
				, (ImageView)bindings[1]
				, (CircleImageView)bindings[2]
				, (ImageView)bindings[3]
				, (LinearLayout)bindings[11]
				, (TextView)bindings[4]
				, (TextView)bindings[5]
        );
        this.btnBack.setTag(null);
        this.btnSettings.setTag(null);
        this.btnEdit.setTag(null);
        this.btnMore.setTag(null);
        this.ivCover.setTag(null);
        this.ivProfile.setTag(null);
        this.ivBadge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvIntro.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask tested below (0xe, 0xa, 0x9), so one full pass refreshes all
            // bound views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3, 6 and 9 select userInfo, myInfo and followerCount; an unknown id changes nothing
        // and returns false.
        if (3 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (6 == variableId) {
            setMyInfo((MyInfo) variable);
        } else if (9 == variableId) {
            setFollowerCount((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the follower count, is ever registered, so any other id
                // returns false.
                return onLiveDataChange((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChange(androidx.lifecycle.LiveData<java.lang.Integer> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change in the observed count marks bit 0x1, which the 0x9 mask picks up to
                    // redraw btnBack and btnSettings.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFollowerCount(@Nullable LiveData<Integer> FollowerCount) {
        // Registration comes first, so observation moves from the old LiveData to the new one, or
        // stops when null is passed, before the field is replaced.
        updateLiveDataRegistration(0, FollowerCount);
        this.followerCount = FollowerCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setMyInfo(@Nullable MyInfo MyInfo) {
        this.myInfo = MyInfo;
        synchronized (this) {
            // myInfo feeds only the own-profile check, which sits under the 0xe mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized (this) {
            // userInfo feeds both the 0xa block (text, images, badge) and the own-profile check
            // under 0xe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass instead of losing them.
            mDirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        UserInfo myInfo = this.myInfo;
        LiveData<Integer> followerCount = this.followerCount;
        int userInfoLineBusy;
        String userInfoNickName;
        int userInfoSex;
        String userInfoAgeText;
        Drawable ivBadgeDrawable;
        boolean isMyProfile;
        int btnEditVisibility;
        int textColorTvIntro;
        String userInfoProfileImage;
        boolean userInfoLineBusyZero;

        // Runs when userInfo, myInfo or a full rebind is pending. The id comparison inside treats
        // a null object as id 0, so two null objects count as one's own profile, as do ids 42 and
        // 42, while 42 and 7 do not.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                int userInfoAge;
                if (userInfo != null) {
                    // read userInfo.lineBusy
                    userInfoLineBusy = userInfo.getLineBusy();
                    // read userInfo.nickName
                    userInfoNickName = userInfo.getNickName();
                    // read userInfo.profileImage
                    userInfoProfileImage = userInfo.getProfileImage();
                    // read userInfo.age
                    userInfoAge = userInfo.getAge();
                    // read userInfo.sex
                    userInfoSex = userInfo.getSex();
                } else {
                    // A null userInfo yields sex 0 and lineBusy 0, so the male badge and colour
                    // are shown and the age text is formatted with 0.
                    userInfoLineBusy = 0;
                    userInfoNickName = null;
                    userInfoProfileImage = null;
                    userInfoAge = 0;
                    userInfoSex = 0;
                }
                // read userInfo.lineBusy == 0
                userInfoLineBusyZero = (userInfoLineBusy) == (0);
                // The age formatted by R.string.user_age_format goes to tvName, while the nickname
                // goes to tvIntro.
                userInfoAgeText = tvName.getResources().getString(R.string.user_age_format, Integer.valueOf(userInfoAge));
                // read userInfo.sex == 0
                boolean userInfoSexZero = (userInfoSex) == (0);
                if ((dirtyFlags & 0x400L) != 0) {
                    if (userInfoLineBusyZero) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (userInfoSexZero) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Sex 0 selects the male icon and colour, and any other value the female ones; for
                // example, sex 1 gives female_icon on ivBadge and female_color on tvIntro.
                ivBadgeDrawable = (userInfoSexZero) ? ViewDataBinding.getDrawableFromResource(ivBadge, R.drawable.male_icon) : ViewDataBinding.getDrawableFromResource(ivBadge, R.drawable.female_icon);
                textColorTvIntro = ViewDataBinding.getColorFromResource(tvIntro, (userInfoSexZero) ? R.color.male_color : R.color.female_color);
            } else {
                ivBadgeDrawable = null;
                userInfoLineBusy = 0;
                userInfoNickName = null;
                userInfoAgeText = null;
                textColorTvIntro = 0;
                userInfoProfileImage = null;
                userInfoSex = 0;
                userInfoLineBusyZero = false;
            }
            // read userInfo.userId
            int userInfoUserId = (userInfo != null) ? userInfo.getUserId() : 0;
            // read myInfo.userId == userInfo.userId
            isMyProfile = ((myInfo != null) ? myInfo.getUserId() : 0) == userInfoUserId;
            // For someone else's profile bit 0x400 is set here; that bit enables the
            // lineBusy-based drawable for btnMore further down.
            if ((dirtyFlags & 0xeL) != 0) {
                if (isMyProfile) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            // the edit button is hidden on the own profile
            btnEditVisibility = (isMyProfile) ? View.GONE : View.VISIBLE;
        } else {
            isMyProfile = false;
            ivBadgeDrawable = null;
            userInfoLineBusy = 0;
            userInfoNickName = null;
            userInfoAgeText = null;
            userInfoProfileImage = null;
            textColorTvIntro = 0;
            btnEditVisibility = 0;
            userInfoSex = 0;
            userInfoLineBusyZero = false;
        }
        Drawable btnBackDrawable;
        Drawable btnSettingsDrawable;
        // Runs when the follower count changed or on a full rebind; safeUnbox turns a null
        // LiveData or value into 0.
        if ((dirtyFlags & 0x9L) != 0) {
            // read followerCount.value == 1
            boolean followerCountOne = ViewDataBinding.safeUnbox((followerCount != null) ? followerCount.getValue() : null) == 1;
            if ((dirtyFlags & 0x9L) != 0) {
                if (followerCountOne) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                }
            }
            // A count of exactly 1 shows album_grid_off and album_list_on; any other count, such
            // as 0 or 2, shows album_grid_on and album_list_off.
            btnBackDrawable = (followerCountOne) ? ViewDataBinding.getDrawableFromResource(btnBack, R.drawable.album_grid_off) : ViewDataBinding.getDrawableFromResource(btnBack, R.drawable.album_grid_on);
            btnSettingsDrawable = ViewDataBinding.getDrawableFromResource(btnSettings, (followerCountOne) ? R.drawable.album_list_on : R.drawable.album_list_off);
        } else {
            btnBackDrawable = null;
            btnSettingsDrawable = null;
        }
        Drawable btnMoreDrawable;
        // Because bit 0x400 marks someone else's profile, this picks video_call when lineBusy is 0
        // and video_call_busy otherwise.
        if ((dirtyFlags & 0x400L) != 0) {
            // read userInfo.lineBusy == 0
            userInfoLineBusyZero = ((userInfo != null) ? userInfo.getLineBusy() : userInfoLineBusy) == 0;
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= (userInfoLineBusyZero) ? 0x2000L : 0x1000L;
            }
            btnMoreDrawable = ViewDataBinding.getDrawableFromResource(btnMore, (userInfoLineBusyZero) ? R.drawable.video_call : R.drawable.video_call_busy);
        } else {
            btnMoreDrawable = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // On one's own profile btnMore shows talk_delete instead. When neither user changed,
            // btnMore keeps its image, because its write below is also gated by 0xe.
            if (isMyProfile) {
                btnMoreDrawable = ViewDataBinding.getDrawableFromResource(btnMore, R.drawable.talk_delete);
            }
        } else {
            btnMoreDrawable = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnBack, btnBackDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.btnSettings, btnSettingsDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.btnEdit.setVisibility(btnEditVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.btnMore, btnMoreDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // btnMore accepts clicks only while lineBusy is 0; this runs only when userInfo
            // changed, so a myInfo change alone leaves clickability as it was.
            this.btnMore.setClickable(userInfoLineBusyZero);
            // The cover and the profile image both load the same URL, with the sex value passed to
            // loadProfileImage as well.
            com.ixlevex.util.BindingAdapters.loadProfileImage(this.ivCover, userInfoProfileImage, Integer.valueOf(userInfoSex));
            com.ixlevex.util.BindingAdapters.loadProfileImage(this.ivProfile, userInfoProfileImage, Integer.valueOf(userInfoSex));
            ImageViewBindingAdapter.setImageDrawable(this.ivBadge, ivBadgeDrawable);
            TextViewBindingAdapter.setText(this.tvName, userInfoAgeText);
            TextViewBindingAdapter.setText(this.tvIntro, userInfoNickName);
            this.tvIntro.setTextColor(textColorTvIntro);
        }
    }
}
