/*
 * Connects a charge screen layout to a DirectChargeViewModel and a DirectChargeActivity through a
 * bitmask of dirty flags. The two setters and the four LiveData change handlers each set one bit
 * and ask for a rebind. executeBindings takes and clears the mask under the lock, re-reads only
 * the LiveData whose bits are set, and updates the radio icons, progress bar, balance text and
 * notice text. Clicks go the other way: each ClickListener reports a fixed source id to
 * onViewClicked, which calls the activity held at that moment.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.more.charge.DirectChargeViewModel;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

/**
 * Binds the direct charge layout to DirectChargeViewModel and DirectChargeActivity. Every
 * ClickListener created here calls back into onViewClicked with its own source
 * id.
 */
public class DirectChargeBinding2 extends DirectChargeBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, each mapped to a fixed slot from 22 to 25 in
     * the bindings array: the title bar, the title and the two edit texts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 22);
        sViewsWithIds.put(com.fpang.R.id.title, 23);
        sViewsWithIds.put(R.id.etName, 24);
        sViewsWithIds.put(R.id.etPhoneNumber, 25);
    }
    /**
     * Root ConstraintLayout taken from slot 0 of the bindings array; only its tag is touched in
     * this class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The listener fields are created once in the constructor and never replaced; executeBindings
     * attaches them only on a full refresh (bit 0x40), since they carry no changing data.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback14;

    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback10;


    public DirectChargeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 26-slot array of the layout's views and passes it to the private constructor;
        // the size must cover the highest slot read below, which is 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DirectChargeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, which are the slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. Each view is cast from its fixed slot, for
        // example slot 1 to btnBack and slot 20 to btnCharge, so these arguments must stay in the
        // order of the superclass constructor's parameters.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[20]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tag of each bound view once the bindings array has been built from the
        // layout.
        this.btnBack.setTag(null);
        this.btnCharge.setTag(null);
        this.ivOption1.setTag(null);
        this.ivOption2.setTag(null);
        this.ivOption3.setTag(null);
        this.ivOption4.setTag(null);
        this.ivOption5.setTag(null);
        this.ivOption6.setTag(null);
        this.ivOption7.setTag(null);
        this.ivOption8.setTag(null);
        this.llOption1.setTag(null);
        this.llOption2.setTag(null);
        this.llOption3.setTag(null);
        this.llOption4.setTag(null);
        this.llOption5.setTag(null);
        this.llOption6.setTag(null);
        this.llOption7.setTag(null);
        this.llOption8.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvBalance.setTag(null);
        this.tvNotice.setTag(null);
        // Links the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback12 = new ClickListener(this, 3);
        // The second argument is the sourceId switched on in onViewClicked, not
        // the field's number. For example, mCallback8 sends 7, which calls selectItem(5), and
        // mCallback9 sends 1, which calls onBackClick.
        mCallback8 = new ClickListener(this, 7);
        mCallback16 = new ClickListener(this, 4);
        mCallback17 = new ClickListener(this, 8);
        mCallback13 = new ClickListener(this, 5);
        mCallback9 = new ClickListener(this, 1);
        mCallback14 = new ClickListener(this, 9);
        mCallback10 = new ClickListener(this, 6);
        mCallback18 = new ClickListener(this, 2);
        mCallback15 = new ClickListener(this, 10);
        // Runs last, so all ten listeners exist before the first binding pass attaches them.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x40 rather than ORing into it. Every mask that executeBindings tests
     * (0x61, 0x62, 0x64, 0x68 and 0x40) contains that bit, so the next pass re-reads all four
     * LiveData and reattaches every click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still set, that is, while a recorded change has not yet been consumed
     * by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the numeric variable id to a setter: 5 goes to setActivity and 7 to setViewModel. Any
     * other id is ignored and returns false. A value of the wrong type for a matched id fails the
     * cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((com.ixlevex.ui.more.charge.DirectChargeActivity) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixlevex.ui.more.charge.DirectChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which no mask in executeBindings includes, so changing the activity updates
     * no views; the activity is read only when a click reaches onViewClicked.
     */
    @Override
    public void setActivity(@Nullable com.ixlevex.ui.more.charge.DirectChargeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20, which is part of the 0x61, 0x62, 0x64 and 0x68 masks. The next pass therefore
     * re-reads and re-registers all four LiveData of the new view model. When the view model is
     * null, each value falls back to 0 or false.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.ui.more.charge.DirectChargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when the LiveData in one of the four observer slots changes; the slot number picks
     * the handler, and an unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModeChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onAmountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (field id 0) marks bit 0x8, which refreshes tvBalance, and returns
     * true to ask for a rebind; any other field id changes nothing and returns false.
     */
    private boolean onAmountChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the progress bar's visibility; field ids other than 0 are ignored.
     */
    private boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 drives only tvNotice; field ids other than 0 are ignored.
     */
    private boolean onModeChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 recomputes all eight radio icons; field ids other than 0 are ignored.
     */
    private boolean onStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the same lock the setters use. A change that
        // arrives while this pass runs then sets a fresh bit and triggers another pass instead of
        // being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with a single view model even if
        // setViewModel runs in the meantime.
        DirectChargeViewModel viewModel = mViewModel;
        int viewModelModeInt = 0;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        int viewModelAmountInt = 0;
        Drawable ivOption1DrawableIcRadioOnIvOption1DrawableIcRadioOff = null;
        Drawable ivOption2DrawableIcRadioOnIvOption2DrawableIcRadioOff = null;
        Drawable ivOption3DrawableIcRadioOnIvOption3DrawableIcRadioOff = null;
        Drawable ivOption4DrawableIcRadioOnIvOption4DrawableIcRadioOff = null;
        Drawable ivOption5DrawableIcRadioOnIvOption5DrawableIcRadioOff = null;
        Drawable ivOption6DrawableIcRadioOnIvOption6DrawableIcRadioOff = null;
        Drawable ivOption7DrawableIcRadioOnIvOption7DrawableIcRadioOff = null;
        Drawable ivOption8DrawableIcRadioOnIvOption8DrawableIcRadioOff = null;

        // 0x6f covers every bit except 0x10 (activity), so a change to the activity alone skips
        // all LiveData reads.
        if ((dirtyFlags & 0x6fL) != 0) {

                // Entered for bit 0x1, 0x20 (new view model) or 0x40 (full refresh); a null view
                // model or a null value gives 0.
                if ((dirtyFlags & 0x61L) != 0) {
                    LiveData<java.lang.Integer> viewModelMode = null;
                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getSelectedItemPoint();
                    }
                    // Moves the slot 0 observer to the LiveData just read, so that later changes
                    // to it arrive in onModeChanged.
                    updateLiveDataRegistration(0, viewModelMode);
                    // read viewModel.mode.getValue()
                    viewModelModeInt = safeUnbox(viewModelMode != null ? viewModelMode.getValue() : null);
                }
                // getDataLoading controls the progress bar. True shows it. False, a null value or
                // a null view model hides it with View.GONE, because safeUnbox turns null into
                // false.
                if ((dirtyFlags & 0x62L) != 0) {
                    LiveData<java.lang.Boolean> viewModelSelected = null;
                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getDataLoading();
                    }
                    // Slot 1 observer; changes arrive in onSelectedChanged.
                    updateLiveDataRegistration(1, viewModelSelected);
                    // read viewModel.selected.getValue()
                    boolean viewModelSelectedGetValue = safeUnbox(viewModelSelected != null ? viewModelSelected.getValue() : null);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelSelectedGetValue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read viewModel.selected.getValue() ? View.VISIBLE : View.GONE
                    viewModelSelectedViewVISIBLEViewGONE = viewModelSelectedGetValue ? View.VISIBLE : View.GONE;
                }
                // Example: if getSelectedItemIndex holds 3, only the fourth test is true and only
                // ivOption4 gets ic_radio_on. A null LiveData or value unboxes to 0 and checks the
                // first option. A value outside 0 to 7 leaves all eight unchecked.
                if ((dirtyFlags & 0x64L) != 0) {
                    LiveData<java.lang.Integer> viewModelStatus = null;
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getSelectedItemIndex();
                    }
                    // Slot 2 observer; changes arrive in onStatusChanged.
                    updateLiveDataRegistration(2, viewModelStatus);
                    // read viewModel.status.getValue()
                    int viewModelStatusInt = safeUnbox(viewModelStatus != null ? viewModelStatus.getValue() : null);
                    // Each flag compares the index with one option position, from 0 for ivOption1
                    // to 7 for ivOption8, so at most one flag is true.
                    boolean viewModelStatusInt0 = viewModelStatusInt == 0;
                    boolean viewModelStatusInt1 = viewModelStatusInt == 1;
                    boolean viewModelStatusInt2 = viewModelStatusInt == 2;
                    boolean viewModelStatusInt3 = viewModelStatusInt == 3;
                    boolean viewModelStatusInt4 = viewModelStatusInt == 4;
                    boolean viewModelStatusInt5 = viewModelStatusInt == 5;
                    boolean viewModelStatusInt6 = viewModelStatusInt == 6;
                    boolean viewModelStatusInt7 = viewModelStatusInt == 7;
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelStatusInt0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelStatusInt1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelStatusInt2) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelStatusInt3) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelStatusInt4) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelStatusInt5) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelStatusInt6) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelStatusInt7) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // the option whose index equals viewModel.status shows the checked radio icon
                    ivOption1DrawableIcRadioOnIvOption1DrawableIcRadioOff = viewModelStatusInt0 ? getDrawableFromResource(ivOption1, R.drawable.ic_radio_on) : getDrawableFromResource(ivOption1, R.drawable.ic_radio_off);
                    ivOption2DrawableIcRadioOnIvOption2DrawableIcRadioOff = viewModelStatusInt1 ? getDrawableFromResource(ivOption2, R.drawable.ic_radio_on) : getDrawableFromResource(ivOption2, R.drawable.ic_radio_off);
                    ivOption3DrawableIcRadioOnIvOption3DrawableIcRadioOff = viewModelStatusInt2 ? getDrawableFromResource(ivOption3, R.drawable.ic_radio_on) : getDrawableFromResource(ivOption3, R.drawable.ic_radio_off);
                    ivOption4DrawableIcRadioOnIvOption4DrawableIcRadioOff = viewModelStatusInt3 ? getDrawableFromResource(ivOption4, R.drawable.ic_radio_on) : getDrawableFromResource(ivOption4, R.drawable.ic_radio_off);
                    ivOption5DrawableIcRadioOnIvOption5DrawableIcRadioOff = viewModelStatusInt4 ? getDrawableFromResource(ivOption5, R.drawable.ic_radio_on) : getDrawableFromResource(ivOption5, R.drawable.ic_radio_off);
                    ivOption6DrawableIcRadioOnIvOption6DrawableIcRadioOff = viewModelStatusInt5 ? getDrawableFromResource(ivOption6, R.drawable.ic_radio_on) : getDrawableFromResource(ivOption6, R.drawable.ic_radio_off);
                    ivOption7DrawableIcRadioOnIvOption7DrawableIcRadioOff = viewModelStatusInt6 ? getDrawableFromResource(ivOption7, R.drawable.ic_radio_on) : getDrawableFromResource(ivOption7, R.drawable.ic_radio_off);
                    ivOption8DrawableIcRadioOnIvOption8DrawableIcRadioOff = viewModelStatusInt7 ? getDrawableFromResource(ivOption8, R.drawable.ic_radio_on) : getDrawableFromResource(ivOption8, R.drawable.ic_radio_off);
                }
                // getSelectedItemMoney feeds tvBalance; a null LiveData or value reads as 0.
                if ((dirtyFlags & 0x68L) != 0) {
                    LiveData<java.lang.Integer> viewModelAmount = null;
                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getSelectedItemMoney();
                    }
                    // Slot 3 observer; changes arrive in onAmountChanged.
                    updateLiveDataRegistration(3, viewModelAmount);
                    // read viewModel.amount.getValue()
                    viewModelAmountInt = safeUnbox(viewModelAmount != null ? viewModelAmount.getValue() : null);
                }
        }

        // The icons are applied only under the same mask that computed them; otherwise the
        // drawable locals would still be null.
        if ((dirtyFlags & 0x64L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.ivOption1, ivOption1DrawableIcRadioOnIvOption1DrawableIcRadioOff);
                ImageViewBindingAdapter.setImageDrawable(this.ivOption2, ivOption2DrawableIcRadioOnIvOption2DrawableIcRadioOff);
                ImageViewBindingAdapter.setImageDrawable(this.ivOption3, ivOption3DrawableIcRadioOnIvOption3DrawableIcRadioOff);
                ImageViewBindingAdapter.setImageDrawable(this.ivOption4, ivOption4DrawableIcRadioOnIvOption4DrawableIcRadioOff);
                ImageViewBindingAdapter.setImageDrawable(this.ivOption5, ivOption5DrawableIcRadioOnIvOption5DrawableIcRadioOff);
                ImageViewBindingAdapter.setImageDrawable(this.ivOption6, ivOption6DrawableIcRadioOnIvOption6DrawableIcRadioOff);
                ImageViewBindingAdapter.setImageDrawable(this.ivOption7, ivOption7DrawableIcRadioOnIvOption7DrawableIcRadioOff);
                ImageViewBindingAdapter.setImageDrawable(this.ivOption8, ivOption8DrawableIcRadioOnIvOption8DrawableIcRadioOff);
        }
        // Option row N gets the listener that calls selectItem(N - 1). For example, llOption1 gets
        // mCallback18 (source 2), which calls selectItem(0). This matches the radio icon that
        // turns on when the index equals N - 1.
        if ((dirtyFlags & 0x40L) != 0) {

                this.btnBack.setOnClickListener(mCallback9);
                this.btnCharge.setOnClickListener(mCallback15);
                this.llOption1.setOnClickListener(mCallback18);
                this.llOption2.setOnClickListener(mCallback12);
                this.llOption3.setOnClickListener(mCallback16);
                this.llOption4.setOnClickListener(mCallback13);
                this.llOption5.setOnClickListener(mCallback10);
                this.llOption6.setOnClickListener(mCallback8);
                this.llOption7.setOnClickListener(mCallback17);
                this.llOption8.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // Uses the VISIBLE or GONE value computed from getDataLoading under the same 0x62
                // mask.
                this.progressBar.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // BindingAdapters.setFormattedValue receives the unboxed amount, which is 0 when
                // the LiveData or its value is null.
                BindingAdapters.setFormattedValue(this.tvBalance, viewModelAmountInt);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // tvNotice shows the value of getSelectedItemPoint, formatted by the same adapter
                // as the balance.
                BindingAdapters.setFormattedValue(this.tvNotice, viewModelModeInt);
        }
    }
    /**
     * Source ids 2 to 9 call selectItem with the id minus 2, so source 4 gives selectItem(2).
     * Source 1 calls onBackClick and source 10 calls onChargeClick. Every case does nothing when
     * no activity is set, and an id outside 1 to 10 matches no case.
     */
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.ixlevex.ui.more.charge.DirectChargeActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        switch(sourceId) {
            // Source 1 comes from btnBack's listener, mCallback9.
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onBackClick();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.selectItem(((int) (0)));
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.selectItem(((int) (1)));
                }
                break;
            }
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.selectItem(((int) (2)));
                }
                break;
            }
            case 5: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.selectItem(((int) (3)));
                }
                break;
            }
            case 6: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.selectItem(((int) (4)));
                }
                break;
            }
            case 7: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.selectItem(((int) (5)));
                }
                break;
            }
            case 8: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.selectItem(((int) (6)));
                }
                break;
            }
            case 9: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.selectItem(((int) (7)));
                }
                break;
            }
            // Source 10 comes from btnCharge's listener, mCallback15.
            case 10: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onChargeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mode
        flag 1 (0x2L): viewModel.selected
        flag 2 (0x4L): viewModel.status
        flag 3 (0x8L): viewModel.amount
        flag 4 (0x10L): activity
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
