/*
 * Connects the charge screen's layout to three bound values: a ChargeActivity, a MyInfo and a
 * ChargeViewModel. It also routes each of fifteen click listeners to a method on the activity.
 * Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings
 * later copies and clears those bits under the object lock and updates only the views whose inputs
 * changed. MyInfo drives the VIP-dependent colours and backgrounds and the formatted point and
 * cash counts, while the view model's dataLoading LiveData, observed as local field 0, drives the
 * progress bar. Listeners are attached only on passes that follow invalidateAll, and the activity
 * is looked up when a click arrives.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.ui.more.charge.ChargeActivity;
import com.ixlevex.web.R;

/**
 * Binds ChargeActivity, MyInfo and ChargeViewModel into the charge screen. Clicks reach the
 * activity through onViewClicked.
 */
public class ChargeActivityBindingImpl extends AbstractChargeBinding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by id alone are placed at the slot index given here, and the constructor reads
     * slots 25 to 35 from it. For example, R.id.ivTitleBarBg lands in slot 25 and is cast to
     * ImageView. None of these views is updated in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBarBg, 25);
        sViewsWithIds.put(R.id.tvTitle, 26);
        sViewsWithIds.put(R.id.llMyPoint, 27);
        sViewsWithIds.put(R.id.llMyCash, 28);
        sViewsWithIds.put(R.id.tvLine1, 29);
        sViewsWithIds.put(R.id.tvChargeHint, 30);
        sViewsWithIds.put(R.id.tvLine3, 31);
        sViewsWithIds.put(R.id.tvIapPoint4, 32);
        sViewsWithIds.put(R.id.tvIapPoint5, 33);
        sViewsWithIds.put(R.id.tvIapPoint6, 34);
        sViewsWithIds.put(R.id.tvLine2, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views held only by this class: the root plus two RelativeLayouts and two TextViews. The
     * RelativeLayouts' backgrounds and the TextViews' text colours follow myInfo.isVip.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener is a ClickListener tagged with a source id, and the number in the field name
     * equals that id. The id selects the case in onViewClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * mapBindings walks the view tree under root and returns 36 slots, indices 0 through 35. The
     * private constructor casts them into typed views.
     */
    public ChargeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ChargeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is viewModel.dataLoading,
        // registered under id 0. Each slot index is cast to the view type the parent binding
        // expects at that position.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag each bound view carried so mapBindings could find it, which leaves the
        // tag free for use at run time.
        this.btnClose.setTag(null);
        this.btDirectCharge.setTag(null);
        this.btnWithdraw.setTag(null);
        this.btnLogin.setTag(null);
        this.btnWithdrawHint1.setTag(null);
        this.btnWithdrawHint2.setTag(null);
        this.btnWithdrawHint3.setTag(null);
        // The privately held views come from the same array, with slot 0 being the root
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.cashRow.setTag(null);
        this.phoneBill2.setTag(null);
        this.phoneBill5.setTag(null);
        this.phoneBill10.setTag(null);
        this.phoneBill20.setTag(null);
        this.layoutPreLogin.setTag(null);
        this.btnSignup.setTag(null);
        this.pointText.setTag(null);
        this.cashText.setTag(null);
        this.myPointText.setTag(null);
        this.totalCoin.setTag(null);
        this.balanceText.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 5);
        // Each listener holds this object and its id; onViewClicked switches on the id, not on the
        // field name.
        mCallback1 = new ClickListener(this, 1);
        mCallback13 = new ClickListener(this, 13);
        mCallback9 = new ClickListener(this, 9);
        mCallback6 = new ClickListener(this, 6);
        mCallback14 = new ClickListener(this, 14);
        mCallback2 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 10);
        mCallback3 = new ClickListener(this, 3);
        mCallback15 = new ClickListener(this, 15);
        mCallback11 = new ClickListener(this, 11);
        mCallback7 = new ClickListener(this, 7);
        mCallback4 = new ClickListener(this, 4);
        mCallback12 = new ClickListener(this, 12);
        mCallback8 = new ClickListener(this, 8);
        // Runs after every listener exists. It sets bit 0x10, and the first executeBindings pass
        // then attaches these listeners to their views.
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows the View to
     * re-execute pending bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x10 remains. 0x10 lies inside every mask
                // executeBindings tests (0x14, 0x19 and 0x10), so one pass refreshes every view
                // and re-attaches every listener.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings; the flags set above are read and cleared there.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 for the activity, which executeBindings
            // does not test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 6 and 7 select the activity, myInfo and viewModel. Any other id changes nothing
        // and returns false. A value of the wrong type fails the cast with ClassCastException,
        // while null is stored as is.
        if (5 == variableId) {
            setActivity((com.ixlevex.ui.more.charge.ChargeActivity) variable);
        }
        else if (6 == variableId) {
            setMyInfo((com.ixlevex.model.MyInfo) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixlevex.ui.more.charge.ChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyInfo(@Nullable com.ixlevex.model.MyInfo MyInfo) {
        // Bit 0x4 makes the next pass recompute every myInfo-derived colour, background and count.
        // notifyPropertyChanged(6) informs observers of this binding before the rebind is
        // requested.
        this.myInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.ixlevex.ui.more.charge.ChargeActivity Activity) {
        // Bit 0x2 is in no mask tested by executeBindings, so a new activity redraws nothing. It
        // still takes effect, because onViewClicked reads this.activity at the moment of each
        // click.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixlevex.ui.more.charge.ChargeViewModel ViewModel) {
        // Bit 0x8 falls inside mask 0x19, so the next pass registers the observer on the new view
        // model's dataLoading and recomputes progress bar visibility.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, set up through updateLiveDataRegistration(0,
        // ...) in executeBindings. Any other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDataLoading, int fieldId) {
        // Only fieldId 0 is acted on. Setting 0x1 and returning true lets the base class schedule
        // a pass that re-reads dataLoading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg) {
        // Each case copies this.activity to a local and skips the call when it is null, so clicks
        // before setActivity do nothing. For example, btnSignup holds mCallback3, so a tap arrives
        // as sourceId 3 and calls onVipItem1.
        switch (sourceId) {
            case 1: {
                // closeActivity is called through the BaseActivity type, to which the
                // ChargeActivity field is assignable.
                BaseActivity activity = this.activity;
                if (activity != null) {
                    activity.closeActivity();
                }
                break;
            }
            case 2: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onDirectCharge();
                }
                break;
            }
            // Ids 3 and 4 come from btnSignup and pointText, as wired in executeBindings.
            case 3: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onVipItem1();
                }
                break;
            }
            case 4: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onVipItem2();
                }
                break;
            }
            // Ids 5 through 10 come from cashRow, phoneBill2, phoneBill5, phoneBill10, phoneBill20
            // and layoutPreLogin, in that order. They map to onIapItem1 through onIapItem6.
            case 5: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onIapItem1();
                }
                break;
            }
            case 6: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onIapItem2();
                }
                break;
            }
            case 7: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onIapItem3();
                }
                break;
            }
            case 8: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onIapItem4();
                }
                break;
            }
            case 9: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onIapItem5();
                }
                break;
            }
            case 10: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onIapItem6();
                }
                break;
            }
            // Id 11 is mCallback11, attached to btnLogin, so that button calls onCashToPoint.
            case 11: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onCashToPoint();
                }
                break;
            }
            // Ids 12, 13 and 15 come from btnWithdrawHint1, btnWithdrawHint2 and btnWithdrawHint3.
            case 12: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onFreeCharge1();
                }
                break;
            }
            case 13: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onFreeCharge2();
                }
                break;
            }
            // Id 14 is attached to btnWithdraw.
            case 14: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onPointToCash();
                }
                break;
            }
            case 15: {
                ChargeActivity activity = this.activity;
                if (activity != null) {
                    activity.onFreeCharge3();
                }
                break;
            }
            // Ids not wired to any view are ignored.
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs while views are being
        // updated therefore sets fresh bits and triggers another pass, rather than having its
        // change erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound fields are read once into locals, so every view in this pass is computed from
        // the same objects.
        com.ixlevex.model.MyInfo myInfo = this.myInfo;
        com.ixlevex.ui.more.charge.ChargeViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDataLoading = null;
        java.lang.Boolean viewModelDataLoadingGet = null;
        int viewModelDataLoadingViewVISIBLEViewGONE = 0;

        // These defaults apply when myInfo is null: isVip 0 makes the user non-VIP, and points and
        // cash show as 0.
        int myInfoPoints = 0;
        android.graphics.drawable.Drawable cashLayoutAndroidAttrDrawableWidgetButtonGrayOutlineAndroidAttrDrawableSelectableItemBackground = null;
        boolean myInfoIsVipInt0 = false;
        android.graphics.drawable.Drawable pointLayoutAndroidAttrDrawableWidgetButtonGrayOutlineAndroidAttrDrawableSelectableItemBackground = null;
        int myInfoCash = 0;
        int myInfoIsVip = 0;
        int balanceTextColor = 0;
        int totalCoinColor = 0;
        int mboundView12TextColor = 0;
        int mboundView8TextColor = 0;

        // Runs when myInfo changed (0x4) or everything was invalidated (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

            if (myInfo != null) {
                // read myInfo.isVip
                myInfoIsVip = myInfo.getIsVip();
                // read myInfo.points
                myInfoPoints = myInfo.getPoints();
                // read myInfo.cash
                myInfoCash = myInfo.getCash();
            }

            // read myInfo.isVip == 0
            myInfoIsVipInt0 = (myInfoIsVip) == (0);
            // Any nonzero isVip counts as VIP. For example, isVip 1 gives the normal title
            // backgrounds, colorPrimary for totalCoin and balanceText, and black for mboundView8
            // and mboundView12. isVip 0 gives the disabled backgrounds and gray for all four. The
            // bits set in either branch go only to the local copy, never to mDirtyFlags.
            if(myInfoIsVipInt0) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            }
            // read myInfo.isVip == 0 ? @drawable/charge_vip_item_title_bg_disabled : @drawable/charge_vip_item_title_bg
            pointLayoutAndroidAttrDrawableWidgetButtonGrayOutlineAndroidAttrDrawableSelectableItemBackground = ((myInfoIsVipInt0) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView6, R.drawable.charge_vip_item_title_bg_disabled)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView6, R.drawable.charge_vip_item_title_bg)));
            // read myInfo.isVip == 0 ? @color/gray : @color/colorPrimary
            balanceTextColor = ((myInfoIsVipInt0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(balanceText, R.color.gray)) : (androidx.databinding.ViewDataBinding.getColorFromResource(balanceText,  com.fpang.R.color.colorPrimary)));

            // read myInfo.isVip == 0 ? @drawable/charge_vip_item_title_bg_disabled : @drawable/charge_vip_item_title_bg
            cashLayoutAndroidAttrDrawableWidgetButtonGrayOutlineAndroidAttrDrawableSelectableItemBackground = ((myInfoIsVipInt0) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView10, R.drawable.charge_vip_item_title_bg_disabled)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView10, R.drawable.charge_vip_item_title_bg)));
            // read myInfo.isVip == 0 ? @color/gray : @color/colorPrimary
            totalCoinColor = ((myInfoIsVipInt0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(totalCoin, R.color.gray)) : (androidx.databinding.ViewDataBinding.getColorFromResource(totalCoin,  com.fpang.R.color.colorPrimary)));
            // read myInfo.isVip == 0 ? @color/gray : @android:color/black
            mboundView12TextColor = ((myInfoIsVipInt0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView12, R.color.gray)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView12,  android.R.color.black)));
            // read myInfo.isVip == 0 ? @color/gray : @android:color/black
            mboundView8TextColor = ((myInfoIsVipInt0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView8, R.color.gray)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView8,  android.R.color.black)));
        }
        // Runs when dataLoading fired (0x1), the view model changed (0x8) or everything was
        // invalidated (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataLoading
                    viewModelDataLoading = viewModel.getDataLoading();
                }
                // Runs even when viewModelDataLoading is null, which removes any earlier
                // registration under id 0. A replaced view model's LiveData therefore stops
                // triggering rebinds.
                updateLiveDataRegistration(0, viewModelDataLoading);

                if (viewModelDataLoading != null) {
                    // read viewModel.dataLoading.getValue()
                    viewModelDataLoadingGet = viewModelDataLoading.getValue();
                }

                // safeUnbox turns a null Boolean into false. An unset value or a missing view
                // model hides the progress bar (GONE), and only TRUE shows it.
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataLoadingGet)) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // read viewModel.dataLoading ? View.VISIBLE : View.GONE
                viewModelDataLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Listeners are attached only after invalidateAll; setter calls alone never re-attach
        // them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnClose.setOnClickListener(mCallback1);
            this.btDirectCharge.setOnClickListener(mCallback2);
            this.btnWithdraw.setOnClickListener(mCallback14);
            this.btnLogin.setOnClickListener(mCallback11);
            this.btnWithdrawHint1.setOnClickListener(mCallback12);
            this.btnWithdrawHint2.setOnClickListener(mCallback13);
            this.btnWithdrawHint3.setOnClickListener(mCallback15);
            this.cashRow.setOnClickListener(mCallback5);
            this.phoneBill2.setOnClickListener(mCallback6);
            this.phoneBill5.setOnClickListener(mCallback7);
            this.phoneBill10.setOnClickListener(mCallback8);
            this.phoneBill20.setOnClickListener(mCallback9);
            this.layoutPreLogin.setOnClickListener(mCallback10);
            this.btnSignup.setOnClickListener(mCallback3);
            this.pointText.setOnClickListener(mCallback4);
        }
        // Uses the same mask as the read block, so these views receive exactly the values computed
        // there. With myInfo null, cashText and myPointText show the formatted 0.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, cashLayoutAndroidAttrDrawableWidgetButtonGrayOutlineAndroidAttrDrawableSelectableItemBackground);
            this.mboundView12.setTextColor(mboundView12TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, pointLayoutAndroidAttrDrawableWidgetButtonGrayOutlineAndroidAttrDrawableSelectableItemBackground);
            this.mboundView8.setTextColor(mboundView8TextColor);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.cashText, myInfoCash);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.myPointText, myInfoPoints);
            this.totalCoin.setTextColor(totalCoinColor);
            this.balanceText.setTextColor(balanceTextColor);
        }
        // Applies the visibility computed in the 0x19 block to the progress bar.
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setVisibility(viewModelDataLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
