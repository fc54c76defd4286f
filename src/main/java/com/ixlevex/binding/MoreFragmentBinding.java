/*
 * Binds the profile screen's layout to a MyInfo, a MoreViewModel and a MoreFragment through the
 * androidx data binding base class. Each setter stores its object, ORs one bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * rewrites only the views whose inputs changed. Thirteen ClickListener objects are built once and
 * attached on a full pass, and each click comes back through onViewClicked with its listener's
 * number and is routed to the matching MoreFragment method. The bits are 0x1 fragment, 0x2 myInfo,
 * 0x4 moreViewModel and 0x8 for a full rebind.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

/**
 * Implements ClickCallback so every listener built in the constructor hands its click back to this
 * one object, which picks the handler by number instead of each listener carrying its own code.
 */
public class MoreFragmentBinding extends MoreBinding implements ClickListener.ClickCallback {

	/**
	 * Both lookup tables are null, so mapBindings fills the 21 slots only from views it finds by
	 * their binding tags, not by view id.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

	@Nullable
	private static final android.util.SparseIntArray VIEW_INDEXES = null;

	// views
	@NonNull
	private final android.widget.LinearLayout mRootLayout;
	/**
	 * mTvFirst and mTvSecond are only ever touched to set their visibility from the refund feature
	 * flag.
	 */
	@NonNull
	private final android.widget.TextView mTvFirst;
	@NonNull
	private final android.widget.TextView mTvSecond;
	/**
	 * mTvThird is the one text view given a click listener, the one built with id 2.
	 */
	@NonNull
	private final android.widget.TextView mTvThird;

	/**
	 * Each listener field is final and set in the constructor; the number in its name equals the
	 * id it was built with, and all thirteen ids are distinct so each maps to one case in
	 * onViewClicked.
	 */
	@Nullable
	private final android.view.View.OnClickListener mClickCallback2;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback10;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback6;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback3;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback11;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback7;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback12;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback8;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback4;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback13;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback1;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback9;
	@Nullable
	private final android.view.View.OnClickListener mClickCallback5;

	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	/**
	 * mapBindings walks the root view and returns a 21-element array; the casts in the private
	 * constructor depend on the index each view lands at.
	 */
	public MoreFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDED_LAYOUTS, VIEW_INDEXES));
	}
	/**
	 * Each slot index must hold the type it is cast to here, otherwise a ClassCastException is
	 * thrown when the binding is built.
	 */
	private MoreFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// The 0 tells the base that this binding observes no LiveData or observable fields, which
		// is why onFieldChange can simply return false.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[17]
			, (android.widget.Button) bindings[18]
			, (android.widget.Button) bindings[8]
			, (android.widget.Button) bindings[9]
			, (android.widget.Button) bindings[12]
			, (android.widget.Button) bindings[16]
			, (android.widget.Button) bindings[15]
			, (android.widget.Button) bindings[14]
			, (android.widget.ImageButton) bindings[6]
			, (android.widget.Button) bindings[10]
			, (android.widget.Button) bindings[19]
			, (android.widget.Button) bindings[20]
			, (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[4]
			);
		// Once each view is held in a field its tag is no longer needed to find it, so clearing it
		// frees View.setTag for other code.
		this.editProfileButton.setTag(null);
		this.settingsButton.setTag(null);
		this.noticeButton.setTag(null);
		this.inquiryButton.setTag(null);
		this.reportButton.setTag(null);
		this.termsButton.setTag(null);
		this.privacyButton.setTag(null);
		this.logoutButton.setTag(null);
		this.closeButton.setTag(null);
		this.withdrawButton.setTag(null);
		this.shareButton.setTag(null);
		this.rateButton.setTag(null);
		this.avatarImage.setTag(null);
		this.badgeImage.setTag(null);
		// Slot 0 is the root layout; slots 11, 13 and 7 are the three text views kept only in this
		// class.
		this.mRootLayout = (android.widget.LinearLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mTvFirst = (android.widget.TextView) bindings[11];
		this.mTvFirst.setTag(null);
		this.mTvSecond = (android.widget.TextView) bindings[13];
		this.mTvSecond.setTag(null);
		this.mTvThird = (android.widget.TextView) bindings[7];
		this.mTvThird.setTag(null);
		this.nameText.setTag(null);
		this.levelText.setTag(null);
		this.pointText.setTag(null);
		// Stores this binding on the root view so it can later be fetched from that view.
		setRootTag(root);
		// listeners
		mClickCallback2 = new ClickListener(this, 2);
		mClickCallback10 = new ClickListener(this, 10);
		mClickCallback6 = new ClickListener(this, 6);
		mClickCallback3 = new ClickListener(this, 3);
		mClickCallback11 = new ClickListener(this, 11);
		mClickCallback7 = new ClickListener(this, 7);
		mClickCallback12 = new ClickListener(this, 12);
		mClickCallback8 = new ClickListener(this, 8);
		mClickCallback4 = new ClickListener(this, 4);
		mClickCallback13 = new ClickListener(this, 13);
		mClickCallback1 = new ClickListener(this, 1);
		mClickCallback9 = new ClickListener(this, 9);
		mClickCallback5 = new ClickListener(this, 5);
		// Replaces the all-ones initial flags with 0x8 alone, so the first pass is a full one: the
		// listeners just built are attached, and because masks 0xa and 0xc both contain 0x8, every
		// view is filled from the current, still null, variables.
		invalidateAll();
	}

    /**
     * Assigns instead of ORing: 0x8 on its own covers any pending variable bits, because every
     * block in executeBindings tests a mask that contains 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; executeBindings zeroes the flags at its start, so this turns
        // false once a pass has taken them.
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
        // 4: fragment, 6: myInfo, 7: moreViewModel
        if (4 == variableId) {
            setFragment((com.ixlevex.ui.more.MoreFragment) variable);
        }
        else if (6 == variableId) {
            setMyInfo((com.ixlevex.model.MyInfo) variable);
        }
        else if (7 == variableId) {
            setMoreViewModel((com.ixlevex.ui.more.MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever dirty this binding.
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.ixlevex.ui.more.MoreFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);



        switch(sourceId) {
            // Id 2 comes from mTvThird, the only text view wired for clicks.
            case 2: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onThirdTextClick()
                    fragment.onThirdTextClick();
                }
                break;
            }
            case 10: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onEditProfileClick()
                    fragment.onEditProfileClick();
                }
                break;
            }
            case 6: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onReportClick()
                    fragment.onReportClick();
                }
                break;
            }
            case 3: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onNoticeClick()
                    fragment.onNoticeClick();
                }
                break;
            }
            case 11: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSettingsClick()
                    fragment.onSettingsClick();
                }
                break;
            }
            case 7: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onLogoutClick()
                    fragment.onLogoutClick();
                }
                break;
            }
            case 12: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onShareClick()
                    fragment.onShareClick();
                }
                break;
            }
            case 8: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onPrivacyClick()
                    fragment.onPrivacyClick();
                }
                break;
            }
            case 4: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onInquiryClick()
                    fragment.onInquiryClick();
                }
                break;
            }
            case 13: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onRateClick()
                    fragment.onRateClick();
                }
                break;
            }
            case 1: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onCloseClick()
                    fragment.onCloseClick();
                }
                break;
            }
            case 9: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onTermsClick()
                    fragment.onTermsClick();
                }
                break;
            }
            case 5: {
                if (fragmentJavaLangObjectNull) {
                    // fragment.onWithdrawClick()
                    fragment.onWithdrawClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when myInfo is null: null image and texts, age 0 and sex 0.
        java.lang.String myInfoProfileImage = null;
        java.lang.String myInfoNickName = null;
        com.ixlevex.model.MyInfo myInfo = mMyInfo;
        int myInfoAge = 0;
        java.lang.String myInfoMotto = null;
        com.ixlevex.ui.more.MoreViewModel moreViewModel = mMoreViewModel;
        int myInfoSex = 0;
        boolean isMyInfoSex0 = false;
        java.lang.String moreFragmentViewNameTextGetResourcesGetStringRStringUserAgeFormatMyInfoAgeInt = null;
        android.graphics.drawable.Drawable badgeImageAndroidDrawableTintListMaleColorAndroidDrawableDrawableMaleIconAndroidDrawableTintListFemaleColorAndroidDrawableDrawableFemaleIcon = null;
        boolean moreViewModelRefundGifticonFeatureVisible = false;

        int moreViewModelRefundGifticonFeatureVisibleViewGoneView = 0;


        // 0xa is 0x2 | 0x8: runs when myInfo was replaced or on a full pass.
        if ((dirtyFlags & 0xaL) != 0) {



                // With myInfo null the getters are skipped, yet the age text is still formatted
                // from 0 and sex 0 still picks a badge.
                if (myInfo != null) {
                    // read MyInfo.profileImage
                    myInfoProfileImage = myInfo.getProfileImage();
                    // read MyInfo.age
                    myInfoAge = myInfo.getAge();
                    // read MyInfo.motto
                    myInfoMotto = myInfo.getMotto();
                    // read MyInfo.nickName
                    myInfoNickName = myInfo.getNickName();
                    // read MyInfo.sex
                    myInfoSex = myInfo.getSex();
                }


                // read String.format(MyInfo.age)
                moreFragmentViewNameTextGetResourcesGetStringRStringUserAgeFormatMyInfoAgeInt = (this.nameText.getResources().getString(R.string.user_age_format, myInfoAge));
                // read MyInfo.sex == 0
                isMyInfoSex0 = (myInfoSex) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(isMyInfoSex0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Sex 0 selects male_icon; any other value, such as 1 or 2, selects female_icon.
                if(isMyInfoSex0) {
                    // read @drawable/male_icon
                    badgeImageAndroidDrawableTintListMaleColorAndroidDrawableDrawableMaleIconAndroidDrawableTintListFemaleColorAndroidDrawableDrawableFemaleIcon = getDrawableFromResource(badgeImage, R.drawable.male_icon);
                }
                else {
                    // read @drawable/female_icon
                    badgeImageAndroidDrawableTintListMaleColorAndroidDrawableDrawableMaleIconAndroidDrawableTintListFemaleColorAndroidDrawableDrawableFemaleIcon = getDrawableFromResource(badgeImage, R.drawable.female_icon);
                }
        }
        // 0xc is 0x4 | 0x8: runs when the view model was replaced or on a full pass; a null view
        // model leaves the flag false, so the four views are hidden.
        if ((dirtyFlags & 0xcL) != 0) {


                if (moreViewModel != null) {
                    // read MoreViewModel.refundGifticonFeatureVisible
                    moreViewModelRefundGifticonFeatureVisible = moreViewModel.getRefundGifticonFeatureVisible();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(moreViewModelRefundGifticonFeatureVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read MoreViewModel.refundGifticonFeatureVisible ? View.VISIBLE : View.GONE
                moreViewModelRefundGifticonFeatureVisibleViewGoneView = moreViewModelRefundGifticonFeatureVisible ? View.VISIBLE : View.GONE;
        }
        // Only a full pass reaches here, and the listeners never change afterwards, so partial
        // passes skip reattaching them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.editProfileButton.setOnClickListener(mClickCallback10);
            this.settingsButton.setOnClickListener(mClickCallback11);
            this.noticeButton.setOnClickListener(mClickCallback3);
            this.inquiryButton.setOnClickListener(mClickCallback4);
            this.reportButton.setOnClickListener(mClickCallback6);
            this.termsButton.setOnClickListener(mClickCallback9);
            this.privacyButton.setOnClickListener(mClickCallback8);
            this.logoutButton.setOnClickListener(mClickCallback7);
            this.closeButton.setOnClickListener(mClickCallback1);
            this.withdrawButton.setOnClickListener(mClickCallback5);
            this.shareButton.setOnClickListener(mClickCallback12);
            this.rateButton.setOnClickListener(mClickCallback13);
            this.mTvThird.setOnClickListener(mClickCallback2);
        }
        // One computed value drives all four views together; GONE also removes their space from
        // the layout, unlike INVISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

            this.reportButton.setVisibility(moreViewModelRefundGifticonFeatureVisibleViewGoneView);
            this.withdrawButton.setVisibility(moreViewModelRefundGifticonFeatureVisibleViewGoneView);
            this.mTvFirst.setVisibility(moreViewModelRefundGifticonFeatureVisibleViewGoneView);
            this.mTvSecond.setVisibility(moreViewModelRefundGifticonFeatureVisibleViewGoneView);
        }
        // avatarImage gets both the image string and the sex; nameText shows the formatted age,
        // levelText the motto and pointText the nickname.
        if ((dirtyFlags & 0xaL) != 0) {

            com.ixlevex.util.BindingAdapters.loadProfileImage(this.avatarImage, myInfoProfileImage, myInfoSex);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.badgeImage, badgeImageAndroidDrawableTintListMaleColorAndroidDrawableDrawableMaleIconAndroidDrawableTintListFemaleColorAndroidDrawableDrawableFemaleIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, moreFragmentViewNameTextGetResourcesGetStringRStringUserAgeFormatMyInfoAgeInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, myInfoMotto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointText, myInfoNickName);
        }
    }
    /**
     * The field is written outside the lock and read by the next pass, so that pass uses whatever
     * MyInfo is current when it runs; variable id 6 is announced to listeners before the rebind is
     * scheduled.
     */
    @Override
    public void setMyInfo(@Nullable com.ixlevex.model.MyInfo MyInfo) {
        this.mMyInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x1 appears in no mask in executeBindings; the stored fragment matters only when
     * onViewClicked reads it.
     */
    @Override
    public void setFragment(@Nullable com.ixlevex.ui.more.MoreFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns the visibility block, but the flag is read once per pass and not observed, so
     * a later change inside the same view model shows only after another set or invalidateAll.
     */
    @Override
    public void setMoreViewModel(@Nullable com.ixlevex.ui.more.MoreViewModel MoreViewModel) {
        this.mMoreViewModel = MoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
