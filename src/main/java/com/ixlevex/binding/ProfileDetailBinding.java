/*
 * Binds the user-profile layout to three variables: a UserInfo whose fields fill the texts, images
 * and call button, a VideoCallPresenter that receives every click, and a UserProfileViewModel
 * whose dataLoading LiveData toggles the loading view. Each setter sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * recomputes only the views whose mask matches. Clicks reach onViewClicked through nine
 * ClickListener objects, each with its own source id. The constructor runs invalidateAll last, so
 * the first pass also attaches the listeners, which only the 0x10 bit triggers.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.model.UserInfo;
import com.ixlevex.ui.video.UserProfileViewModel;
import com.ixlevex.ui.video.VideoCallPresenter;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileDetailBinding extends VideoProfileBinding implements ClickListener.ClickCallback {

    /**
     * Null tells mapBindings there are no included layouts to map.
     */
    @Nullable
    private static final IncludedLayouts EMPTY_INCLUDES = null;

    /**
     * Maps view ids to slots 18 through 48 of the bindings array; slots 0 through 17 do not appear
     * in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivLikes, 18);
        sViewsWithIds.put(R.id.ivGift, 19);
        sViewsWithIds.put(R.id.tvGiftCount, 20);
        sViewsWithIds.put(R.id.llAverageVideoTime, 21);
        sViewsWithIds.put(R.id.tvAverageVideoTime, 22);
        sViewsWithIds.put(R.id.llAverageReviewPoint, 23);
        sViewsWithIds.put(R.id.tvAverageReviewPoint, 24);
        sViewsWithIds.put(R.id.llMaxReviewItem, 25);
        sViewsWithIds.put(R.id.tvMaxReviewItem, 26);
        sViewsWithIds.put(R.id.tvAverageVideoChatTime, 27);
        sViewsWithIds.put(R.id.glBar1, 28);
        sViewsWithIds.put(R.id.tvBar1, 29);
        sViewsWithIds.put(R.id.tvValue1, 30);
        sViewsWithIds.put(R.id.glBar2, 31);
        sViewsWithIds.put(R.id.tvBar2, 32);
        sViewsWithIds.put(R.id.tvValue2, 33);
        sViewsWithIds.put(R.id.glBar3, 34);
        sViewsWithIds.put(R.id.tvBar3, 35);
        sViewsWithIds.put(R.id.tvValue3, 36);
        sViewsWithIds.put(R.id.glBar4, 37);
        sViewsWithIds.put(R.id.tvBar4, 38);
        sViewsWithIds.put(R.id.tvValue4, 39);
        sViewsWithIds.put(R.id.tvAverageReviewValue, 40);
        sViewsWithIds.put(R.id.srbReviewBar1, 41);
        sViewsWithIds.put(R.id.tvReviewValue1, 42);
        sViewsWithIds.put(R.id.srbReviewBar2, 43);
        sViewsWithIds.put(R.id.tvReviewValue2, 44);
        sViewsWithIds.put(R.id.srbReviewBar3, 45);
        sViewsWithIds.put(R.id.tvReviewValue3, 46);
        sViewsWithIds.put(R.id.srbReviewBar4, 47);
        sViewsWithIds.put(R.id.tvReviewValue4, 48);
    }

    // views for binding
    @NonNull
    private final FrameLayout mRoot;

    /**
     * Each mCallbackN is built with this binding as its callback and the id N, which matches one
     * case in onViewClicked.
     */
    private final View.OnClickListener mCallback8;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback9;

    private final View.OnClickListener mCallback5;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback6;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback7;

    // values
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns a 49-slot array, indices 0 to 48, which the private
     * constructor casts into typed views.
     */
    public ProfileDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, EMPTY_INCLUDES, sViewsWithIds));
    }

    /**
     * Passes 1 as the local field count because exactly one observable is tracked: the view
     * model's dataLoading LiveData in slot 0.
     */
    private ProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageButton) bindings[1]
                , (Button) bindings[10]
                , (Button) bindings[13]
                , (Button) bindings[12]
                , (Button) bindings[11]
                , (Button) bindings[16]
                , (Guideline) bindings[28]
                , (Guideline) bindings[31]
                , (Guideline) bindings[34]
                , (Guideline) bindings[37]
                , (ImageView) bindings[6]
                , (ImageView) bindings[19]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                , (CircleImageView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[9]
                , (ProgressBar) bindings[15]
                , (SimpleRatingBar) bindings[41]
                , (SimpleRatingBar) bindings[43]
                , (SimpleRatingBar) bindings[45]
                , (SimpleRatingBar) bindings[47]
                , (TextView) bindings[4]
                , (TextView) bindings[24]
                , (TextView) bindings[40]
                , (TextView) bindings[27]
                , (TextView) bindings[22]
                , (TextView) bindings[29]
                , (TextView) bindings[32]
                , (TextView) bindings[35]
                , (TextView) bindings[38]
                , (TextView) bindings[20]
                , (TextView) bindings[5]
                , (TextView) bindings[26]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[42]
                , (TextView) bindings[44]
                , (TextView) bindings[46]
                , (TextView) bindings[48]
                , (TextView) bindings[30]
                , (TextView) bindings[33]
                , (TextView) bindings[36]
                , (TextView) bindings[39]
        );
        // Each bound view's tag is cleared once it is mapped into a field, and setRootTag then
        // tags the root with this binding.
        this.backButton.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rejectButton.setTag(null);
        this.acceptButton.setTag(null);
        this.callButton.setTag(null);
        this.coverImage.setTag(null);
        this.genderIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.vipBadge.setTag(null);
        this.infoLayout.setTag(null);
        this.tagsLayout.setTag(null);
        // Slot 0 holds the root FrameLayout, which is kept only in this class.
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.loadingView.setTag(null);
        this.nicknameText.setTag(null);
        this.labelHobby.setTag(null);
        this.valueAge.setTag(null);
        this.valueHeight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickListener(this, 8);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        mCallback5 = new ClickListener(this, 5);
        mCallback4 = new ClickListener(this, 4);
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 7);
        // Must come after the listeners are built, because the rebind it requests attaches them to
        // the views. Until this call mDirtyFlags is -1, so hasPendingBindings already reports
        // true.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set. The initial -1 keeps it true from construction until the
     * first executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 16 (0x10) is the invalidate-all bit. Every mask tested in executeBindings (0x10,
                // 0x14, 0x19) includes it, so the next pass recomputes every view and reattaches
                // the click listeners.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVideoReceiver((VideoCallPresenter) variable);
        }
        else if (2 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (7 == variableId) {
            setVideoPresenter((UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed. It sets bit 0x1, which falls under the 0x19 mask,
     * so only the loading view is refreshed. Returning true tells ViewDataBinding to schedule a
     * rebind.
     */
    private boolean onChangeDataLoading(MutableLiveData<Boolean> dataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVideoReceiver(@Nullable VideoCallPresenter videoReceiver) {
        this.mVideoReceiver = videoReceiver;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setVideoPresenter(@Nullable UserProfileViewModel videoPresenter) {
        // Bit 0x8 falls under the 0x19 mask, so a new presenter causes its dataLoading LiveData to
        // be re-registered and the loading view to be updated.
        this.mVideoPresenter = videoPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // localize variables for thread safety
        VideoCallPresenter videoReceiver = mVideoReceiver;

        // Each id follows from the listener attached in executeBindings: 1 back button closes, 2
        // avatar opens simple stats, 3 tags layout opens detailed stats, 4 confirm button opens
        // the gallery, 5 accept button reports, 6 reject button likes, 7 cancel button adds a
        // friend, 8 info layout handles the profile image, and 9 call button starts a video call.
        switch(sourceId) {
            case 8: {
                if (videoReceiver != null) {
                    videoReceiver.onProfileImageClick();
                }
                break;
            }
            case 3: {
                if (videoReceiver != null) {
                    videoReceiver.onDetailStatsClick();
                }
                break;
            }
            case 1: {
                if (videoReceiver != null) {
                    videoReceiver.onClose();
                }
                break;
            }
            case 9: {
                if (videoReceiver != null) {
                    videoReceiver.onVideoCall();
                }
                break;
            }
            case 5: {
                if (videoReceiver != null) {
                    videoReceiver.onReport();
                }
                break;
            }
            case 4: {
                if (videoReceiver != null) {
                    videoReceiver.onGallery();
                }
                break;
            }
            case 6: {
                if (videoReceiver != null) {
                    videoReceiver.onLike();
                }
                break;
            }
            case 2: {
                if (videoReceiver != null) {
                    videoReceiver.onSimpleStatsClick();
                }
                break;
            }
            case 7: {
                if (videoReceiver != null) {
                    videoReceiver.onAddFriend();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // userInfo.getLineBusy() == 0
        boolean userInfoLineFree = false;
        // user_number_format with userInfo.getLikeCnt()
        String userInfoLikeCntText = null;
        // userInfo.getLineBusy() == 0 ? @string/video_call : @string/video_call_busy
        String videoCallText = null;
        // VideoPresenter.getDataLoading() ? View.VISIBLE : View.GONE
        int dataLoadingVisibility = 0;
        // userInfo.getProfileImage()
        String userInfoProfileImage = null;
        // userInfo.getCountryCode()
        String userInfoCountryCode = null;
        // userInfo.getNickName()
        String userInfoNickName = null;
        // userInfo.getSex()
        int userInfoSex = 0;
        // userInfo.getSex() == 0 ? @drawable/male_icon : @drawable/female_icon
        Drawable genderDrawable = null;
        // userInfo.getMotto()
        String userInfoMotto = null;
        // userInfo.isGlobal() ? View.VISIBLE : View.GONE
        int globalVisibility = 0;
        // userInfo.getSex() == 0 ? @color/male_color : @color/female_color
        int genderColor = 0;
        // user_age_format with userInfo.getAge()
        String userInfoAgeText = null;

        // field userInfo
        UserInfo userInfo = mUserInfo;
        // field videoPresenter
        UserProfileViewModel videoPresenter = mVideoPresenter;

        // 0x14 combines the user-info bit 0x4 with invalidate-all 0x10. With userInfo null, every
        // read keeps its default: sex 0 and lineBusy 0 give male styling and an enabled call
        // button, and age and like count format as 0.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean userInfoIsGlobal = false;
            int userInfoLikeCnt = 0;
            int userInfoLineBusy = 0;
            int userInfoAge = 0;
            if (userInfo != null) {
                userInfoProfileImage = userInfo.getProfileImage();
                userInfoNickName = userInfo.getNickName();
                userInfoIsGlobal = userInfo.isGlobal();
                userInfoLikeCnt = userInfo.getLikeCnt();
                userInfoLineBusy = userInfo.getLineBusy();
                userInfoAge = userInfo.getAge();
                userInfoCountryCode = userInfo.getCountryCode();
                userInfoMotto = userInfo.getMotto();
                userInfoSex = userInfo.getSex();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (userInfoIsGlobal) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            globalVisibility = ((userInfoIsGlobal) ? (View.VISIBLE) : (View.GONE));
            // The like count is formatted with user_number_format and later shown in labelHobby.
            userInfoLikeCntText = labelHobby.getResources().getString(R.string.user_number_format, userInfoLikeCnt);
            // Only a lineBusy of exactly 0 counts as free. For example, lineBusy 2 selects the
            // busy label and leaves the call button disabled.
            userInfoLineFree = userInfoLineBusy == 0;
            // The age string is built here but shown in nicknameText, tinted with the gender
            // color.
            userInfoAgeText = nicknameText.getResources().getString(R.string.user_age_format, userInfoAge);
            // a sex value of 0 is shown as male
            boolean userInfoIsMale = userInfoSex == 0;
            if ((dirtyFlags & 0x14L) != 0) {
                if (userInfoLineFree) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (userInfoIsMale) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // Sex 0 picks male_icon and male_color; any other value, for example 1, picks the
            // female resources. The drawable goes to vipBadge and the color to nicknameText.
            videoCallText = callButton.getResources().getString(userInfoLineFree ? R.string.video_call : R.string.video_call_busy);
            genderDrawable = getDrawableFromResource(vipBadge, userInfoIsMale ? R.drawable.male_icon : R.drawable.female_icon);
            genderColor = getColorFromResource(nicknameText, userInfoIsMale ? R.color.male_color : R.color.female_color);
        }
        // 0x19 covers the dataLoading change bit 0x1, the presenter bit 0x8 and invalidate-all
        // 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            // read VideoPresenter != null ? VideoPresenter.getDataLoading() : null
            LiveData<Boolean> videoPresenterDataLoading = ((videoPresenter != null) ? (videoPresenter.getDataLoading()) : (null));

            // Registering in slot 0 moves the observer to the current LiveData, or drops it when
            // that is null. Later value changes then come back through onFieldChange without any
            // setter call.
            updateLiveDataRegistration(0, videoPresenterDataLoading);

            // safeUnbox turns a null Boolean into false, so a missing presenter, LiveData or value
            // all hide the loading view.
            boolean videoPresenterGetDataLoading = safeUnbox((videoPresenterDataLoading != null) ? (videoPresenterDataLoading.getValue()) : (null));
            if ((dirtyFlags & 0x19L) != 0) {
                if (videoPresenterGetDataLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            dataLoadingVisibility = ((videoPresenterGetDataLoading) ? (View.VISIBLE) : (View.GONE));
        }

        // Listeners are attached only on invalidate-all. They need no update when the receiver
        // changes, because onViewClicked reads mVideoReceiver at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback4);
            this.cancelButton.setOnClickListener(mCallback7);
            this.rejectButton.setOnClickListener(mCallback6);
            this.acceptButton.setOnClickListener(mCallback5);
            this.callButton.setOnClickListener(mCallback9);
            this.avatarImage.setOnClickListener(mCallback2);
            this.infoLayout.setOnClickListener(mCallback8);
            this.tagsLayout.setOnClickListener(mCallback3);
        }

        // The display follows the code rather than the field names: coverImage shows the country
        // flag, genderIcon's visibility follows isGlobal, vipBadge shows the gender icon,
        // nicknameText the age, labelHobby the like count, valueAge the motto and valueHeight the
        // nickname.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.callButton, videoCallText);
            this.callButton.setEnabled(userInfoLineFree);
            BindingAdapters.setCountryFlag(this.coverImage, userInfoCountryCode);
            this.genderIcon.setVisibility(globalVisibility);
            // The sex value is boxed and passed along with the image string, so the adapter
            // receives both for the avatar.
            BindingAdapters.loadProfileImage(this.avatarImage, userInfoProfileImage, Integer.valueOf(userInfoSex));
            ImageViewBindingAdapter.setImageDrawable(this.vipBadge, genderDrawable);
            TextViewBindingAdapter.setText(this.nicknameText, userInfoAgeText);
            this.nicknameText.setTextColor(genderColor);
            TextViewBindingAdapter.setText(this.labelHobby, userInfoLikeCntText);
            TextViewBindingAdapter.setText(this.valueAge, userInfoMotto);
            TextViewBindingAdapter.setText(this.valueHeight, userInfoNickName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingView.setVisibility(dataLoadingVisibility);
        }
    }
}
