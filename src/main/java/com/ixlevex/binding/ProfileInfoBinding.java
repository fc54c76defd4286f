/*
 * Binds a profile screen layout to three variables (a ProfileActivity, a MyInfo record and a
 * ProfileViewModel) and keeps its views in step with them through a bit set of dirty flags. Each
 * setter and each LiveData change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those flags under the object lock, and recomputes and
 * writes only the views whose masks intersect them. Nine click listeners, created once in the
 * constructor, route taps through onViewClicked to whatever activity is held at tap time. The five
 * view-model LiveData values are observed under local ids 0 to 4, which onFieldChange maps back to
 * their flag bits.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.model.MyInfo;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.ui.more.profile.ProfileActivity;
import com.ixlevex.ui.more.profile.ProfileViewModel;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the click callback so each ClickListener created here reports its numeric source id
 * back to onViewClicked.
 */
public class ProfileInfoBinding extends ActivityProfileBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts are mapped, so mapBindings is passed null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to fixed slots 22 to 57 in the bindings
     * array; slots 0 to 21 hold the tagged views. The private constructor reads views by these
     * slot numbers, so a slot here must match the cast at the same index there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMyPoint, 22);
        sViewsWithIds.put(R.id.llMyCash, 23);
        sViewsWithIds.put(R.id.flMyInfo, 24);
        sViewsWithIds.put(R.id.clProfileInfo, 25);
        sViewsWithIds.put(R.id.tvProfile, 26);
        sViewsWithIds.put(R.id.llNickname, 27);
        sViewsWithIds.put(R.id.tvNicknameCharge, 28);
        sViewsWithIds.put(R.id.llAge, 29);
        sViewsWithIds.put(R.id.spAge, 30);
        sViewsWithIds.put(R.id.llSex, 31);
        sViewsWithIds.put(R.id.llMotto, 32);
        sViewsWithIds.put(R.id.spMotto, 33);
        sViewsWithIds.put(R.id.llDetailStats, 34);
        sViewsWithIds.put(R.id.tvAverageVideoChatTime, 35);
        sViewsWithIds.put(R.id.glBar1, 36);
        sViewsWithIds.put(R.id.tvBar1, 37);
        sViewsWithIds.put(R.id.tvValue1, 38);
        sViewsWithIds.put(R.id.glBar2, 39);
        sViewsWithIds.put(R.id.tvBar2, 40);
        sViewsWithIds.put(R.id.tvValue2, 41);
        sViewsWithIds.put(R.id.glBar3, 42);
        sViewsWithIds.put(R.id.tvBar3, 43);
        sViewsWithIds.put(R.id.tvValue3, 44);
        sViewsWithIds.put(R.id.glBar4, 45);
        sViewsWithIds.put(R.id.tvBar4, 46);
        sViewsWithIds.put(R.id.tvValue4, 47);
        sViewsWithIds.put(R.id.tvAverageReviewValue, 48);
        sViewsWithIds.put(R.id.srbReviewBar1, 49);
        sViewsWithIds.put(R.id.tvReviewValue1, 50);
        sViewsWithIds.put(R.id.srbReviewBar2, 51);
        sViewsWithIds.put(R.id.tvReviewValue2, 52);
        sViewsWithIds.put(R.id.srbReviewBar3, 53);
        sViewsWithIds.put(R.id.tvReviewValue3, 54);
        sViewsWithIds.put(R.id.srbReviewBar4, 55);
        sViewsWithIds.put(R.id.tvReviewValue4, 56);
        sViewsWithIds.put(R.id.tvTitle, 57);
    }

    /**
     * Each listener wraps this binding with one source id from 1 to 9. The id decides which
     * activity method onViewClicked calls, and the listeners are attached to views only when the
     * full-rebind bit 0x100 is set.
     */
    @Nullable
    private final View.OnClickListener mClickListener4;
    @Nullable
    private final View.OnClickListener mClickListener5;
    @Nullable
    private final View.OnClickListener mClickListener2;
    @Nullable
    private final View.OnClickListener mClickListener3;
    @Nullable
    private final View.OnClickListener mClickListener8;
    @Nullable
    private final View.OnClickListener mClickListener1;
    @Nullable
    private final View.OnClickListener mClickListener6;
    @Nullable
    private final View.OnClickListener mClickListener9;
    @Nullable
    private final View.OnClickListener mClickListener7;
    /**
     * View at slot 0, kept in this class rather than in the superclass; its tag is cleared in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Slot 19 view; tapping it calls onSave on the activity through listener id 8.
     */
    @NonNull
    private final Button actionButton;

    /**
     * Pending changes as bits: 0x1 vibration, 0x2 sound, 0x4 data loading, 0x8 global video notify
     * and 0x10 video notify (the LiveData with local ids 0 to 4), then 0x20 activity, 0x40 MyInfo,
     * 0x80 view model and 0x100 full rebind. Every write holds the object lock, because setters
     * and LiveData callbacks can run apart from executeBindings. The -1 start value is replaced by
     * 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;


    /**
     * Asks the data binding library to walk the view tree into a 58-slot array. Slots 0 to 21 are
     * filled from binding tags and slots 22 to 57 from the id table above, and the array is then
     * handed to the private constructor.
     */
    public ProfileInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 58, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 5 as the count of observable local fields, matching the five LiveData registrations
     * with ids 0 to 4. Every slot except 0 and 19 goes to the superclass as a typed view, so the
     * casts must agree with the layout; a slot holding another view type throws ClassCastException
     * here.
     */
    private ProfileInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 5,
                (ImageButton) bindings[20],
                (Button) bindings[7],
                (Button) bindings[10],
                (ImageButton) bindings[4],
                (ConstraintLayout) bindings[25],
                (EditText) bindings[8],
                (FrameLayout) bindings[24],
                (FrameLayout) bindings[17],
                (FrameLayout) bindings[15],
                (FrameLayout) bindings[13],
                (FrameLayout) bindings[11],
                (Guideline) bindings[36],
                (Guideline) bindings[39],
                (Guideline) bindings[42],
                (Guideline) bindings[45],
                (CircleImageView) bindings[3],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[29],
                (LinearLayout) bindings[34],
                (LinearLayout) bindings[32],
                (LinearLayout) bindings[23],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[27],
                (LinearLayout) bindings[31],
                (ProgressBar) bindings[21],
                (Spinner) bindings[30],
                (Spinner) bindings[33],
                (SimpleRatingBar) bindings[49],
                (SimpleRatingBar) bindings[51],
                (SimpleRatingBar) bindings[53],
                (SimpleRatingBar) bindings[55],
                (TextView) bindings[48],
                (TextView) bindings[35],
                (TextView) bindings[37],
                (TextView) bindings[40],
                (TextView) bindings[43],
                (TextView) bindings[46],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[28],
                (TextView) bindings[26],
                (TextView) bindings[50],
                (TextView) bindings[52],
                (TextView) bindings[54],
                (TextView) bindings[56],
                (TextView) bindings[9],
                (TextView) bindings[18],
                (TextView) bindings[57],
                (TextView) bindings[38],
                (TextView) bindings[41],
                (TextView) bindings[44],
                (TextView) bindings[47],
                (TextView) bindings[16],
                (TextView) bindings[14],
                (TextView) bindings[12]);

        // Clears the binding tags that mapBindings used to find these views, once mapping is done.
        this.btnBack.setTag(null);
        this.btnSave.setTag(null);
        this.btnLogout.setTag(null);
        this.btnEditAvatar.setTag(null);
        this.etNickname.setTag(null);
        this.frameAvatar.setTag(null);
        this.frameBadge.setTag(null);
        this.frameTop.setTag(null);
        this.frameBottom.setTag(null);
        this.imgAvatar.setTag(null);
        this.imgVip.setTag(null);
        this.imgGender.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[19];
        this.actionButton.setTag(null);
        this.progressLoading.setTag(null);
        this.tvPoints.setTag(null);
        this.tvCoins.setTag(null);
        this.tvEmail.setTag(null);
        this.tvReviewState.setTag(null);
        this.tvTag.setTag(null);
        this.tvCity.setTag(null);
        this.tvScore.setTag(null);
        // Lets the library find this binding again from its root view.
        setRootTag(view);
        // listeners
        mClickListener4 = new ClickListener(this, 4);
        // The listeners are built after the views exist but before invalidateAll, so the first
        // executeBindings pass can attach them.
        mClickListener5 = new ClickListener(this, 5);
        mClickListener2 = new ClickListener(this, 2);
        mClickListener3 = new ClickListener(this, 3);
        mClickListener8 = new ClickListener(this, 8);
        mClickListener1 = new ClickListener(this, 1);
        mClickListener6 = new ClickListener(this, 6);
        mClickListener9 = new ClickListener(this, 9);
        mClickListener7 = new ClickListener(this, 7);
        // Sets only the full-rebind bit 0x100 and schedules the first executeBindings. Every mask
        // tested there includes 0x100, so every bound view gets its initial value.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local id 2, the data-loading LiveData. Field id 0 is the
     * LiveData change signal, so only that id sets bit 0x4 and returns true to ask for a rebind;
     * any other id returns false and leaves the flags as they are.
     */
    private boolean onChangeViewModelItem2(MutableLiveData<Boolean> viewModelItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Same pattern for local id 1, the sound LiveData, setting bit 0x2.
     */
    private boolean onChangeViewModelItem1(MutableLiveData<Boolean> viewModelItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Same pattern for local id 0, the vibration LiveData, setting bit 0x1.
     */
    private boolean onChangeViewModelItem0(MutableLiveData<Boolean> viewModelItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Same pattern for local id 4, the video-notify LiveData, setting bit 0x10.
     */
    private boolean onChangeViewModelItem4(MutableLiveData<Boolean> viewModelItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Same pattern for local id 3, the global video-notify LiveData, setting bit 0x8.
     */
    private boolean onChangeViewModelItem3(MutableLiveData<Boolean> viewModelItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Reads this.activity at tap time instead of capturing it, so a setActivity call takes effect
     * on the next tap with no rebind; while it is null, taps do nothing. By the wiring in
     * executeBindings, btnEditAvatar calls onPictureSelect, btnSave onShowDetailStats, btnLogout
     * onShowMyInfo, frameBottom onVideoNotifyGlobal, frameTop onVideoNotify, frameBadge
     * onVibration, frameAvatar onSound, the slot 19 button onSave, and btnBack closeActivity. An
     * id outside 1 to 9 matches no case and has no effect.
     */
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        boolean activityJavaLangObjectNull = false;
        switch (sourceId) {
            case 1: {
                ProfileActivity profile = this.activity;
                activityJavaLangObjectNull = (profile) != (null);
                if (activityJavaLangObjectNull) {
                    profile.onPictureSelect();
                }
                break;
            }
            case 2: {
                ProfileActivity profile = this.activity;
                activityJavaLangObjectNull = (profile) != (null);
                if (activityJavaLangObjectNull) {
                    profile.onShowDetailStats();
                }
                break;
            }
            case 3: {
                ProfileActivity profile = this.activity;
                activityJavaLangObjectNull = (profile) != (null);
                if (activityJavaLangObjectNull) {
                    profile.onShowMyInfo();
                }
                break;
            }
            case 4: {
                ProfileActivity profile = this.activity;
                activityJavaLangObjectNull = (profile) != (null);
                if (activityJavaLangObjectNull) {
                    profile.onVideoNotifyGlobal();
                }
                break;
            }
            case 5: {
                ProfileActivity profile = this.activity;
                activityJavaLangObjectNull = (profile) != (null);
                if (activityJavaLangObjectNull) {
                    profile.onVideoNotify();
                }
                break;
            }
            case 6: {
                ProfileActivity profile = this.activity;
                activityJavaLangObjectNull = (profile) != (null);
                if (activityJavaLangObjectNull) {
                    profile.onVibration();
                }
                break;
            }
            case 7: {
                ProfileActivity profile = this.activity;
                activityJavaLangObjectNull = (profile) != (null);
                if (activityJavaLangObjectNull) {
                    profile.onSound();
                }
                break;
            }
            case 8: {
                ProfileActivity profile = this.activity;
                activityJavaLangObjectNull = (profile) != (null);
                if (activityJavaLangObjectNull) {
                    profile.onSave();
                }
                break;
            }
            case 9: {
                // Id 9 holds the activity as its BaseActivity type and calls closeActivity on it.
                BaseActivity baseActivity = this.activity;
                activityJavaLangObjectNull = (baseActivity) != (null);
                if (activityJavaLangObjectNull) {
                    baseActivity.closeActivity();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x40 falls in mask 320 (0x140) but not in mask 415, so only the MyInfo-driven views are
     * recomputed. For example, a record with isVip 1 and sex 1 gives the VIP title background, a
     * visible imgGender and the female string.
     */
    @Override
    public void setMyInfo(@Nullable MyInfo MyInfo) {
        this.myInfo = MyInfo;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Ids 5, 6 and 7 are the same variable ids that setVariable dispatches on.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x20 appears in no mask in executeBindings, so no view is rewritten; the new activity is
     * used because onViewClicked reads the field at tap time.
     */
    @Override
    public void setActivity(@Nullable ProfileActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is part of masks 385, 386, 388, 392 and 400, so the next pass re-fetches all five
     * LiveData from the new view model and moves the observers at local ids 0 to 4 onto them. It
     * is not in mask 320, so the MyInfo views stay as they are.
     */
    @Override
    public void setProfileViewModel(@Nullable ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Computes every needed value first and writes views last. Each block is guarded by a mask of
     * the bits it depends on, so views whose inputs did not change are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyInfo myInfo = this.myInfo;
        ProfileViewModel viewModel = this.viewModel;
        String myInfoNickName = null;
        String myInfoProfileImage = null;
        int myInfoSex = 0;
        int myInfoPoints = 0;
        int myInfoCash = 0;
        Drawable titleBarDrawable = null;
        int vipVisibility = 0;
        String sexText = null;
        String vibrationText = null;
        int vibrationColor = 0;
        String soundText = null;
        int soundColor = 0;
        int loadingVisibility = 0;
        String videoNotifyGlobalText = null;
        int videoNotifyGlobalColor = 0;
        String videoNotifyText = null;
        int videoNotifyColor = 0;

        // Mask 320 is 0x140: MyInfo changed, or a full rebind. A null MyInfo keeps the defaults,
        // so isVip and sex read as 0. That gives the standard background, a hidden imgGender, the
        // male string, a null nickname and image, and 0 points and cash.
        if ((dirtyFlags & 320L) != 0) {
            int myInfoIsVip = 0;
            if (myInfo != null) {
                myInfoIsVip = myInfo.getIsVip();
                myInfoProfileImage = myInfo.getProfileImage();
                myInfoNickName = myInfo.getNickName();
                myInfoPoints = myInfo.getPoints();
                myInfoSex = myInfo.getSex();
                myInfoCash = myInfo.getCash();
            }

            // Any isVip other than 0 counts as VIP, and any sex other than 0 selects the female
            // string.
            boolean notVip = myInfoIsVip == 0;
            boolean male = myInfoSex == 0;

            if ((dirtyFlags & 320L) != 0) {
                if (notVip) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 320L) != 0) {
                if (male) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // Both drawables are loaded through imgVip's resources; the VIP variant is used when
            // isVip is nonzero.
            titleBarDrawable = notVip
                    ? ViewDataBinding.getDrawableFromResource(this.imgVip, R.drawable.profile_title_bar_bg)
                    : ViewDataBinding.getDrawableFromResource(this.imgVip, R.drawable.profile_title_bar_bg_vip);
            // only shown for VIP users
            vipVisibility = notVip ? View.GONE : View.VISIBLE;
            // The sex label is resolved through tvEmail's resources and later written into
            // tvEmail.
            sexText = male ? tvEmail.getResources().getString(R.string.common_male)
                    : tvEmail.getResources().getString(R.string.common_female);
        }

        // Mask 415 is 0x19F, the union of the five LiveData masks below, so this outer test skips
        // all of them when only MyInfo or the activity changed.
        if ((dirtyFlags & 415L) != 0) {
            if ((dirtyFlags & 385L) != 0) {
                LiveData<Boolean> vibration = null;
                if (viewModel != null) {
                    vibration = viewModel.getVibration();
                }
                // Re-registers local id 0 each time this block runs, so the LiveData of a replaced
                // view model is observed instead of the old one. Passing null removes the
                // observer.
                updateLiveDataRegistration(0, vibration);
                // safeUnbox turns a null Boolean into false, so a missing view model or a LiveData
                // with no value yet shows the off text in switch_off_color.
                boolean vibrationOn = ViewDataBinding.safeUnbox(vibration != null ? vibration.getValue() : null);

                if ((dirtyFlags & 385L) != 0) {
                    if (vibrationOn) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                vibrationText = vibrationOn ? tvTag.getResources().getString(R.string.common_on)
                        : tvTag.getResources().getString(R.string.common_off);
                vibrationColor = vibrationOn
                        ? ViewDataBinding.getColorFromResource(tvTag, R.color.switch_on_color)
                        : ViewDataBinding.getColorFromResource(tvTag, R.color.switch_off_color);
            }

            // Mask 386 (0x182) covers a sound change, a new view model or a full rebind; the
            // result goes to tvReviewState as on/off text and color.
            if ((dirtyFlags & 386L) != 0) {
                LiveData<Boolean> sound = null;
                if (viewModel != null) {
                    sound = viewModel.getSound();
                }
                updateLiveDataRegistration(1, sound);
                boolean soundOn = ViewDataBinding.safeUnbox(sound != null ? sound.getValue() : null);

                if ((dirtyFlags & 386L) != 0) {
                    if (soundOn) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                soundColor = soundOn
                        ? ViewDataBinding.getColorFromResource(tvReviewState, R.color.switch_on_color)
                        : ViewDataBinding.getColorFromResource(tvReviewState, R.color.switch_off_color);
                soundText = soundOn ? tvReviewState.getResources().getString(R.string.common_on)
                        : tvReviewState.getResources().getString(R.string.common_off);
            }

            // Mask 388 (0x184): true shows progressLoading, and false or a missing value sets it
            // GONE.
            if ((dirtyFlags & 388L) != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel != null) {
                    loading = viewModel.getDataLoading();
                }
                updateLiveDataRegistration(2, loading);
                boolean loadingOn = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);

                if ((dirtyFlags & 388L) != 0) {
                    if (loadingOn) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                loadingVisibility = loadingOn ? View.VISIBLE : View.GONE;
            }

            // Mask 392 (0x188): global video notify at local id 3, shown in tvScore.
            if ((dirtyFlags & 392L) != 0) {
                LiveData<Boolean> videoNotifyGlobal = null;
                if (viewModel != null) {
                    videoNotifyGlobal = viewModel.getVideoNotifyGlobal();
                }
                updateLiveDataRegistration(3, videoNotifyGlobal);
                boolean videoNotifyGlobalOn = ViewDataBinding.safeUnbox(
                        videoNotifyGlobal != null ? videoNotifyGlobal.getValue() : null);

                if ((dirtyFlags & 392L) != 0) {
                    if (videoNotifyGlobalOn) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                    }
                }
                videoNotifyGlobalText = tvScore.getResources()
                        .getString(videoNotifyGlobalOn ? R.string.common_on : R.string.common_off);
                videoNotifyGlobalColor = ViewDataBinding.getColorFromResource(tvScore,
                        videoNotifyGlobalOn ? R.color.switch_on_color : R.color.switch_off_color);
            }

            // Mask 400 (0x190): video notify at local id 4, shown in tvCity.
            if ((dirtyFlags & 400L) != 0) {
                LiveData<Boolean> videoNotify = null;
                if (viewModel != null) {
                    videoNotify = viewModel.getVideoNotify();
                }
                updateLiveDataRegistration(4, videoNotify);
                boolean videoNotifyOn = ViewDataBinding.safeUnbox(videoNotify != null ? videoNotify.getValue() : null);

                if ((dirtyFlags & 400L) != 0) {
                    if (videoNotifyOn) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                videoNotifyText = tvCity.getResources()
                        .getString(videoNotifyOn ? R.string.common_on : R.string.common_off);
                videoNotifyColor = ViewDataBinding.getColorFromResource(tvCity,
                        videoNotifyOn ? R.color.switch_on_color : R.color.switch_off_color);
            }
        }

        // Listeners are attached only on a full rebind, because they are final and never change;
        // later passes leave them in place.
        if ((dirtyFlags & 256L) != 0) {
            this.btnBack.setOnClickListener(mClickListener9);
            this.btnSave.setOnClickListener(mClickListener2);
            this.btnLogout.setOnClickListener(mClickListener3);
            this.btnEditAvatar.setOnClickListener(mClickListener1);
            this.frameAvatar.setOnClickListener(mClickListener7);
            this.frameBadge.setOnClickListener(mClickListener6);
            this.frameTop.setOnClickListener(mClickListener5);
            this.frameBottom.setOnClickListener(mClickListener4);
            this.actionButton.setOnClickListener(mClickListener8);
        }
        // The MyInfo values are written together: the nickname goes into the edit text, and the
        // avatar goes through a loader that also receives the sex value. Points and cash go
        // through the same formatter, and vipVisibility is applied to imgGender.
        if ((dirtyFlags & 320L) != 0) {
            TextViewBindingAdapter.setText(this.etNickname, myInfoNickName);
            BindingAdapters.loadProfileImage(this.imgAvatar, myInfoProfileImage, myInfoSex);
            ImageViewBindingAdapter.setImageDrawable(this.imgVip, titleBarDrawable);
            this.imgGender.setVisibility(vipVisibility);
            BindingAdapters.setFormattedValue(this.tvPoints, myInfoPoints);
            BindingAdapters.setFormattedValue(this.tvCoins, myInfoCash);
            TextViewBindingAdapter.setText(this.tvEmail, sexText);
        }
        // Each write block reuses its compute mask, so a view is set only in a pass that also
        // computed its value. For example, a vibration change (0x1) passes mask 385 but fails 386,
        // 388, 392 and 400, so only tvTag is rewritten.
        if ((dirtyFlags & 388L) != 0) {
            this.progressLoading.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 386L) != 0) {
            TextViewBindingAdapter.setText(this.tvReviewState, soundText);
            this.tvReviewState.setTextColor(soundColor);
        }
        if ((dirtyFlags & 385L) != 0) {
            TextViewBindingAdapter.setText(this.tvTag, vibrationText);
            this.tvTag.setTextColor(vibrationColor);
        }
        if ((dirtyFlags & 400L) != 0) {
            TextViewBindingAdapter.setText(this.tvCity, videoNotifyText);
            this.tvCity.setTextColor(videoNotifyColor);
        }
        if ((dirtyFlags & 392L) != 0) {
            TextViewBindingAdapter.setText(this.tvScore, videoNotifyGlobalText);
            this.tvScore.setTextColor(videoNotifyGlobalColor);
        }
    }

    /**
     * Any nonzero bit counts as pending, including 0x20 from setActivity.
     */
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x100 rather than ORing it in, since that bit alone selects
            // every block in executeBindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Called by the library when an observed LiveData at local id 0 to 4 changes. It routes to the
     * handler for that id, and the returned boolean tells the library whether to schedule a
     * rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItem0((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelItem1((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelItem2((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelItem3((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelItem4((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }


    /**
     * Generic entry point: ids 5, 6 and 7 go to setActivity, setMyInfo and setProfileViewModel.
     * Any other id returns false, telling the caller this layout has no such variable, and a value
     * of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((ProfileActivity) variable);
        } else if (6 == variableId) {
            setMyInfo((MyInfo) variable);
        } else if (7 == variableId) {
            setProfileViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
