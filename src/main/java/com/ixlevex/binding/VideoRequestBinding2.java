/*
 * Binds the video request popup's layout to a UserInfo, a VideoRequestViewModel and a
 * VideoRequestActivity through the androidx data binding base class. Setters store their object,
 * set a bit in mDirtyFlags and request a rebind, while two LiveData values taken from the view
 * model are observed and set their own bits through onFieldChange. executeBindings snapshots and
 * clears the bits and rewrites only the views whose inputs changed. Three ClickListener objects
 * are attached on a full pass and route taps through onViewClicked to the activity. Bits: 0x1
 * progress LiveData, 0x2 counter LiveData, 0x4 userInfo, 0x8 activity, 0x10 viewModel, 0x20 full
 * rebind.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

/**
 * Acts as the ClickCallback for its own listeners, so all three taps end in onViewClicked, which
 * picks the activity method by number.
 */
public class VideoRequestBinding2 extends VideoRequestBinding implements ClickListener.ClickCallback {

	/**
	 * No included layouts exist, so mapBindings gets null for them.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

	/**
	 * Views whose ids are listed here are found by id and placed at the given index, slots 12 to
	 * 43, in the array mapBindings returns; the casts in the private constructor depend on these
	 * indexes.
	 */
	@Nullable
	private static final android.util.SparseIntArray VIEW_INDEXES = new android.util.SparseIntArray();
	static {
		VIEW_INDEXES.put(com.ixlevex.web.R.id.llPopup, 12);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.ivLikes, 13);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.ivGift, 14);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvGiftCount, 15);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.llAverageVideoTime, 16);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvAverageVideoTime, 17);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.llAverageReviewPoint, 18);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvAverageReviewPoint, 19);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.llMaxReviewItem, 20);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvMaxReviewItem, 21);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvAverageVideoChatTime, 22);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.glBar1, 23);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvBar1, 24);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvValue1, 25);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.glBar2, 26);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvBar2, 27);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvValue2, 28);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.glBar3, 29);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvBar3, 30);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvValue3, 31);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.glBar4, 32);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvBar4, 33);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvValue4, 34);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvAverageReviewValue, 35);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.srbReviewBar1, 36);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvReviewValue1, 37);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.srbReviewBar2, 38);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvReviewValue2, 39);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.srbReviewBar3, 40);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvReviewValue3, 41);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.srbReviewBar4, 42);
		VIEW_INDEXES.put(com.ixlevex.web.R.id.tvReviewValue4, 43);
	}

	// views
	@NonNull
	private final android.widget.FrameLayout mRootLayout;

	/**
	 * Ids 1, 2 and 3 are the sourceId values onViewClicked switches on.
	 */
	@Nullable
	private final android.view.View.OnClickListener mClickCallback2;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback3;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback1;

	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	/**
	 * 44 is one more than the highest index in VIEW_INDEXES (43), so every listed slot fits in the
	 * array.
	 */
	public VideoRequestBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 44, INCLUDED_LAYOUTS, VIEW_INDEXES));
	}
	private VideoRequestBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// The 2 tells the base that two local fields are observed, matching localFieldId 0 and 1
		// in onFieldChange and the two updateLiveDataRegistration calls in executeBindings.
		super(bindingComponent, root, 2
			, (android.widget.ImageButton) bindings[1]
			, (androidx.constraintlayout.widget.Guideline) bindings[23]
			, (androidx.constraintlayout.widget.Guideline) bindings[26]
			, (androidx.constraintlayout.widget.Guideline) bindings[29]
			, (androidx.constraintlayout.widget.Guideline) bindings[32]
			, (android.widget.ImageView) bindings[14]
			, (android.widget.ImageView) bindings[13]
			, (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.LinearLayout) bindings[18]
			, (android.widget.LinearLayout) bindings[16]
			, (android.widget.LinearLayout) bindings[9]
			, (android.widget.LinearLayout) bindings[20]
			, (android.widget.LinearLayout) bindings[12]
			, (android.widget.LinearLayout) bindings[8]
			, (android.widget.ProgressBar) bindings[10]
			, (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[36]
			, (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[38]
			, (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[40]
			, (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[42]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[35]
			, (android.widget.TextView) bindings[22]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[27]
			, (android.widget.TextView) bindings[30]
			, (android.widget.TextView) bindings[33]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[15]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[21]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[37]
			, (android.widget.TextView) bindings[39]
			, (android.widget.TextView) bindings[41]
			, (android.widget.TextView) bindings[43]
			, (android.widget.TextView) bindings[25]
			, (android.widget.TextView) bindings[28]
			, (android.widget.TextView) bindings[31]
			, (android.widget.TextView) bindings[34]
			);
		// Once each view is held in a field its tag is no longer needed to find it, so clearing it
		// frees View.setTag for other code.
		this.closeButton.setTag(null);
		this.profileImage.setTag(null);
		this.thumbnail.setTag(null);
		this.contentLayout.setTag(null);
		this.actionLayout.setTag(null);
		this.mRootLayout = (android.widget.FrameLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.progressBar.setTag(null);
		this.nameText.setTag(null);
		this.incomeText.setTag(null);
		this.drinkingText.setTag(null);
		this.maritalText.setTag(null);
		this.childrenText.setTag(null);
		// Stores this binding on the root view so it can later be fetched from that view.
		setRootTag(root);
		// listeners
		mClickCallback2 = new ClickListener(this, 2);
		mClickCallback3 = new ClickListener(this, 3);
		mClickCallback1 = new ClickListener(this, 1);
		// The listeners are built before invalidateAll, so the first pass (bit 0x20) attaches
		// non-null listeners. Their ids 1, 2 and 3 must match the cases in
		// onViewClicked.
		invalidateAll();
	}

    /**
     * Assigns 0x20 instead of ORing: it suffices because each block's mask (0x24, 0x31, 0x32 and
     * 0x20) contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // 2: userInfo, 5: activity, 7: viewModel
        if (2 == variableId) {
            setUserInfo((com.ixlevex.model.UserInfo) variable);
        }
        else if (5 == variableId) {
            setActivity((com.ixlevex.ui.video.VideoRequestActivity) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixlevex.ui.video.VideoRequestViewModel) variable);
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
                return onChangeViewModelIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelReviewCounter((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value changed; bit 0x1 is part of mask 0x31, so only the
     * progress bar's visibility is recomputed.
     */
    private boolean onChangeViewModelIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the counter: bit 0x2 is part of mask 0x32, so only incomeText is rewritten.
     */
    private boolean onChangeViewModelReviewCounter(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelReviewCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.ixlevex.ui.video.VideoRequestActivity _androidDatabindingViewDataBindingOpt0 = mActivity;
        // activity != null
        boolean _androidDatabindingViewDataBindingOpt0JavaLangObjectNull = false;
        // activity != null
        _androidDatabindingViewDataBindingOpt0JavaLangObjectNull = (_androidDatabindingViewDataBindingOpt0) != (null);



        switch(sourceId) {
            case 2: {
                if (_androidDatabindingViewDataBindingOpt0JavaLangObjectNull) {
                    // activity.onDetailStatsClick()
                    _androidDatabindingViewDataBindingOpt0.onDetailStatsClick();
                }
                break;
            }
            case 3: {
                if (_androidDatabindingViewDataBindingOpt0JavaLangObjectNull) {
                    // activity.onSimpleStatsClick()
                    _androidDatabindingViewDataBindingOpt0.onSimpleStatsClick();
                }
                break;
            }
            case 1: {
                if (_androidDatabindingViewDataBindingOpt0JavaLangObjectNull) {
                    // activity.onCancel()
                    _androidDatabindingViewDataBindingOpt0.onCancel();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter or LiveData change during
        // this pass sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when userInfo or viewModel is null: null strings and LiveData,
        // counts and age 0, sex 0.
        java.lang.String userInfoImage = null;
        java.lang.String userInfoNickName = null;
        com.ixlevex.model.UserInfo userInfo = mUserInfo;
        int userInfoLikeCnt = 0;
        int userInfoAge = 0;
        java.lang.String year = null;
        int userInfoSex = 0;
        boolean isUserInfoSex0 = false;
        com.ixlevex.ui.video.VideoRequestViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProgressVisible = null;
        android.graphics.drawable.Drawable thumbnailAndroidDrawableTintListMaleColorAndroidDrawableDrawableThumbnailGetResourcesGetDrawableIntDrawableMaleIconGetResourcesGetDrawableIntDrawableFemaleIcon = null;
        int thumbnailAndroidDrawableTintListMaleColorAndroidDrawableDrawableThumbnailGetResourcesGetDrawableIntDrawableMaleIconGetResourcesGetDrawableIntDrawableFemaleIconAndroidDatabindingViewDataBindingInverseGetColorFromResourceProgressBarGetResourcesGetColorIntColorMaleColor = 0;
        java.lang.String userInfoLikeCntInt = null;
        java.lang.String userInfoAgeInt = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelReviewCounter = null;
        java.lang.Integer viewModelReviewCounterValue = null;
        java.lang.String viewModelReviewCounterInt = null;
        int viewModelIsProgressVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelIsProgressVisibleAndroidDatabindingViewDataBindingSafeUnboxViewModelIsProgressVisibleInt = false;

        // 0x24 is 0x4 | 0x20: runs when userInfo was replaced or on a full pass.
        if ((dirtyFlags & 0x24L) != 0) {

                // A null userInfo skips every getter, so the texts are formatted from the 0
                // defaults and sex 0 picks the male drawable and colour.
                if (userInfo != null) {
                    // read userInfo.profileImage
                    userInfoImage = userInfo.getProfileImage();
                    // read userInfo.nickName
                    userInfoNickName = userInfo.getNickName();
                    // read userInfo.likeCnt
                    userInfoLikeCnt = userInfo.getLikeCnt();
                    // read userInfo.age
                    userInfoAge = userInfo.getAge();
                    // read userInfo.motto
                    year = userInfo.getMotto();
                    // read userInfo.sex
                    userInfoSex = userInfo.getSex();
                }


                // read String.format(userInfo.likeCnt)
                userInfoLikeCntInt = drinkingText.getResources().getString(R.string.user_number_format, userInfoLikeCnt);
                // read String.format(userInfo.age)
                userInfoAgeInt = nameText.getResources().getString(R.string.user_age_format, userInfoAge);
                // read userInfo.sex == 0
                isUserInfoSex0 = (userInfoSex) == (0);
            if((dirtyFlags & 0x24L) != 0) {
                if(isUserInfoSex0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // Sex 0 picks male_icon for the thumbnail and male_color for nameText; any other
                // value picks the female pair, so sex 1 gives female_icon with female_color.
                if(isUserInfoSex0) {
                    // read @drawable/male_icon
                    thumbnailAndroidDrawableTintListMaleColorAndroidDrawableDrawableThumbnailGetResourcesGetDrawableIntDrawableMaleIconGetResourcesGetDrawableIntDrawableFemaleIcon = getDrawableFromResource(thumbnail, R.drawable.male_icon);
                    // read @color/male_color
                    thumbnailAndroidDrawableTintListMaleColorAndroidDrawableDrawableThumbnailGetResourcesGetDrawableIntDrawableMaleIconGetResourcesGetDrawableIntDrawableFemaleIconAndroidDatabindingViewDataBindingInverseGetColorFromResourceProgressBarGetResourcesGetColorIntColorMaleColor = getColorFromResource(nameText, R.color.male_color);
                }
                else {
                    // read @drawable/female_icon
                    thumbnailAndroidDrawableTintListMaleColorAndroidDrawableDrawableThumbnailGetResourcesGetDrawableIntDrawableMaleIconGetResourcesGetDrawableIntDrawableFemaleIcon = getDrawableFromResource(thumbnail, R.drawable.female_icon);
                    // read @color/female_color
                    thumbnailAndroidDrawableTintListMaleColorAndroidDrawableDrawableThumbnailGetResourcesGetDrawableIntDrawableMaleIconGetResourcesGetDrawableIntDrawableFemaleIconAndroidDatabindingViewDataBindingInverseGetColorFromResourceProgressBarGetResourcesGetColorIntColorMaleColor = getColorFromResource(nameText, R.color.female_color);
                }
        }

        // 0x31 is 0x1 | 0x10 | 0x20: the progress value changed, the view model was replaced, or a
        // full pass.
        if ((dirtyFlags & 0x31L) != 0) {


                // getDataLoading supplies the LiveData observed as slot 0; with no view model it
                // stays null.
                if (viewModel != null) {
                    // read viewModel.isProgressVisible
                    viewModelIsProgressVisible = viewModel.getDataLoading();
                }
                // Registering on every run of this block keeps slot 0 pointed at the current view
                // model's LiveData, so replacing the view model moves observation to the new one.
                updateLiveDataRegistration(0, viewModelIsProgressVisible);


                // read ViewModel.isProgressVisible.getValue()
                viewModelIsProgressVisibleAndroidDatabindingViewDataBindingSafeUnboxViewModelIsProgressVisibleInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProgressVisible != null ? viewModelIsProgressVisible.getValue() : null);
            // safeUnbox turns a null LiveData or a null value into false, so the bar stays GONE
            // until the value is true.
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsProgressVisibleAndroidDatabindingViewDataBindingSafeUnboxViewModelIsProgressVisibleInt) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ViewModel.isProgressVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelIsProgressVisibleViewGONEViewVISIBLE = viewModelIsProgressVisibleAndroidDatabindingViewDataBindingSafeUnboxViewModelIsProgressVisibleInt ? View.VISIBLE : View.GONE;
        }
        // 0x32 is 0x2 | 0x10 | 0x20: the counter from getCurTime changed, the view model was
        // replaced, or a full pass.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.reviewCounter
                    viewModelReviewCounter = viewModel.getCurTime();
                }
                // Keeps slot 1 pointed at the current view model's counter LiveData, the same way
                // slot 0 is kept above.
                updateLiveDataRegistration(1, viewModelReviewCounter);

                // read ViewModel.reviewCounter.getValue()
                viewModelReviewCounterValue = viewModelReviewCounter != null ? viewModelReviewCounter.getValue() : null;

                // The counter value, which may be null, is passed unchanged as the argument of
                // time_counter_number_format.
                viewModelReviewCounterInt = (incomeText.getResources().getString(R.string.time_counter_number_format, viewModelReviewCounterValue));
        }

        // Only a full pass attaches the listeners; their targets never change afterwards.
        if ((dirtyFlags & 0x20L) != 0) {

            this.closeButton.setOnClickListener(mClickCallback1);
            this.contentLayout.setOnClickListener(mClickCallback3);
            this.actionLayout.setOnClickListener(mClickCallback2);
        }
        // nameText gets both the formatted age and the colour chosen by sex; drinkingText shows
        // the like count through user_number_format, maritalText the motto and childrenText the
        // nickname.
        if ((dirtyFlags & 0x24L) != 0) {

            com.ixlevex.util.BindingAdapters.loadProfileImage(this.profileImage, userInfoImage, userInfoSex);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnail, thumbnailAndroidDrawableTintListMaleColorAndroidDrawableDrawableThumbnailGetResourcesGetDrawableIntDrawableMaleIconGetResourcesGetDrawableIntDrawableFemaleIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoAgeInt);
            this.nameText.setTextColor(thumbnailAndroidDrawableTintListMaleColorAndroidDrawableDrawableThumbnailGetResourcesGetDrawableIntDrawableMaleIconGetResourcesGetDrawableIntDrawableFemaleIconAndroidDatabindingViewDataBindingInverseGetColorFromResourceProgressBarGetResourcesGetColorIntColorMaleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drinkingText, userInfoLikeCntInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maritalText, year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childrenText, userInfoNickName);
        }
        // Only the progress bar depends on the isProgressVisible value.
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressBar.setVisibility(viewModelIsProgressVisibleViewGONEViewVISIBLE);
        }
        // Only incomeText depends on the counter LiveData.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeText, viewModelReviewCounterInt);
        }
    }
    /**
     * Bit 0x4 reaches only the 0x24 block; fields inside userInfo are not observed, so changes to
     * the same object show only after it is set again or the binding is invalidated.
     */
    @Override
    public void setUserInfo(@Nullable com.ixlevex.model.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no block's mask; the activity is used only when onViewClicked reads mActivity.
     */
    @Override
    public void setActivity(@Nullable com.ixlevex.ui.video.VideoRequestActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x10 reruns both LiveData blocks, which move observation to the new view model's
     * LiveData objects; variable id 7 is announced before the rebind is scheduled.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.ui.video.VideoRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
