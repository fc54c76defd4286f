/*
 * Binds a list screen's 23-view layout to two variables. A LiveFragment (itemData) handles every
 * click, spinner selection, radio change and swipe refresh, and an ItemState (itemState) supplies
 * the loading, list type and global mode LiveData that drive what is shown. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings snapshots and
 * clears them, and each apply block runs only when its mask overlaps the snapshot. The low bits
 * are 0x1 loading, 0x2 selected traffic-country id, 0x4 list type, 0x8 global mode, 0x10 itemData
 * set, 0x20 itemState set and 0x40 full invalidation.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.live.ItemState;
import com.ixlevex.live.LiveFragment;
import com.ixlevex.web.R;

public class LiveFragmentBinding extends ListScreenBinding implements com.ixlevex.generated.callback.ClickListener.ClickCallback, com.ixlevex.generated.callback.ItemSelectedListener.ItemSelectedCallback, com.ixlevex.generated.callback.RadioCheckListener.RadioCheckCallback, com.ixlevex.generated.callback.RefreshListener.RefreshCallback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTitle, 18);
        sViewsWithIds.put(R.id.ccp, 19);
        sViewsWithIds.put(R.id.spHotCountry, 20);
        sViewsWithIds.put(R.id.rvUsers, 21);
        sViewsWithIds.put(R.id.flContent, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback9;

    public LiveFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LiveFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData registration slots: 0 loading, 1 selected traffic country, 2
        // list type and 3 global mode; onFieldChange switches on the same numbers.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageButton) bindings[1]
            , (com.hbb20.CountryCodePicker) bindings[19]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.Spinner) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.btnGlobal.setTag(null);
        this.btMore.setTag(null);
        this.btnRecommend.setTag(null);
        this.btnRefresh.setTag(null);
        this.localModeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressLoading.setTag(null);
        this.rbTrafficCountryAll.setTag(null);
        this.rbTrafficCountry2.setTag(null);
        this.rbTrafficCountry0.setTag(null);
        this.rbSecondListType.setTag(null);
        this.rbRank.setTag(null);
        this.rgTrafficCountry.setTag(null);
        this.rbTrafficCountry1.setTag(null);
        this.rgListType.setTag(null);
        this.spSex.setTag(null);
        this.swipeRefresh.setTag(null);
        this.globalModeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixlevex.generated.callback.ClickListener(this, 6);
        mCallback2 = new com.ixlevex.generated.callback.ItemSelectedListener(this, 2);
        mCallback10 = new com.ixlevex.generated.callback.ClickListener(this, 10);
        mCallback7 = new com.ixlevex.generated.callback.ClickListener(this, 7);
        mCallback3 = new com.ixlevex.generated.callback.RadioCheckListener(this, 3);
        mCallback11 = new com.ixlevex.generated.callback.ClickListener(this, 11);
        mCallback4 = new com.ixlevex.generated.callback.ClickListener(this, 4);
        mCallback8 = new com.ixlevex.generated.callback.ClickListener(this, 8);
        mCallback5 = new com.ixlevex.generated.callback.ClickListener(this, 5);
        mCallback1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
        mCallback9 = new com.ixlevex.generated.callback.RefreshListener(this, 9);
        // The initial full invalidation attaches every listener and computes all four
        // LiveData-driven groups on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x40L;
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
        // Ids 4 and 7 are the only accepted variables; any other id returns false.
        if (4 == variableId) {
            setItemData((com.ixlevex.live.LiveFragment) variable);
        }
        else if (7 == variableId) {
            setItemState((com.ixlevex.live.ItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.ixlevex.live.LiveFragment ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x10 appears only in the 0x52 mask, so a new LiveFragment re-reads just the
            // selected traffic country; the callbacks read mItemData at event time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable com.ixlevex.live.ItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0x20 is in the 0x61, 0x64 and 0x68 masks, so a new ItemState re-reads and
            // re-observes all three of its LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so each case's
        // cast must match the LiveData type registered in that slot: Boolean for 0 and 3, Integer
        // for 1 and 2.
        switch (localFieldId) {
            case 0 :
                return onChangeItemStateLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemDataSelectedTrafficCountryBtnId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemStateListType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeItemStateGlobalMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDataSelectedTrafficCountryBtnId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemDataSelectedTrafficCountryBtnId, int fieldId) {
        // Each of these handlers accepts only fieldId 0, sets its own bit and returns true to
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStateLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemStateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStateGlobalMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemStateGlobalMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStateListType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemStateListType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive mid-pass set new bits for
            // a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveFragment itemData = mItemData;
        ItemState itemState = mItemState;
        boolean firstListTypeChecked = true;
        int selectedTrafficCountryBtnId;
        // 0x52 is full invalidation, a new itemData or a changed selected-id value.
        if ((dirtyFlags & 0x52L) != 0) {
            MutableLiveData<Integer> itemDataSelectedTrafficCountryBtnId = null;
            if (itemData != null) {
                // read itemData.selectedTrafficCountryBtnId
                itemDataSelectedTrafficCountryBtnId = itemData.getSelectedTrafficCountryBtnId();
            }
            // Observation slot 1 follows the current itemData's LiveData; a null itemData, null
            // LiveData or null value yields 0 as the id to check.
            updateLiveDataRegistration(1, itemDataSelectedTrafficCountryBtnId);
            selectedTrafficCountryBtnId = safeUnbox(itemDataSelectedTrafficCountryBtnId != null ? itemDataSelectedTrafficCountryBtnId.getValue() : null);
        } else {
            // Placeholder only: the rgTrafficCountry apply block uses the same 0x52 mask, so this
            // value is never written.
            selectedTrafficCountryBtnId = 0;
        }
        String globalText;
        Drawable globalBackground;
        int globalTextColor;
        boolean secondListTypeChecked;
        boolean loading;
        int progressVisibility;
        int globalModeVisibility;
        int localModeVisibility;
        int recommendVisibility;
        // 0x6d is the union of the loading, list-type and global-mode masks below, so this block
        // runs when any of those three groups has work.
        if ((dirtyFlags & 0x6dL) != 0) {
            globalModeVisibility = View.GONE;
            // 0x61 is full invalidation, a new itemState or a loading change.
            long loadingDirtyFlags = dirtyFlags & 0x61L;
            if (loadingDirtyFlags != 0) {
                MutableLiveData<Boolean> itemStateLoading = null;
                if (itemState != null) {
                    // read itemState.loading
                    itemStateLoading = itemState.getDataLoading();
                }
                updateLiveDataRegistration(0, itemStateLoading);
                loading = safeUnbox(itemStateLoading != null ? itemStateLoading.getValue() : null);
                if (loadingDirtyFlags != 0) {
                    // Example: loading true gives a VISIBLE progress bar and setRefreshing(true);
                    // a null ItemState, null LiveData or null value gives false, GONE and no
                    // refresh indicator.
                    dirtyFlags |= loading ? 0x10000L : 0x8000L;
                }
                if (!loading) {
                    progressVisibility = View.GONE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                // Placeholders for when only other groups changed; the 0x61 apply block is skipped
                // in that case.
                loading = false;
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<Integer> itemStateListType = null;
                if (itemState != null) {
                    // read itemState.listType
                    itemStateListType = itemState.getRank();
                }
                updateLiveDataRegistration(2, itemStateListType);
                int listType = safeUnbox(itemStateListType != null ? itemStateListType.getValue() : null);
                // Example: listType 0 checks rbRank, 1 checks rbSecondListType, and any other
                // value, such as 2, leaves both unchecked; firstListTypeChecked starts true and is
                // cleared for any nonzero value.
                secondListTypeChecked = listType == 1;
                if (listType != 0) {
                    firstListTypeChecked = false;
                }
            } else {
                // Placeholders; 0x64 is clear here, so both radio buttons keep their current
                // state.
                firstListTypeChecked = false;
                secondListTypeChecked = false;
            }
            // 0x68 is full invalidation, a new itemState or a global mode change.
            long globalModeDirtyFlags = dirtyFlags & 0x68L;
            if (globalModeDirtyFlags != 0) {
                MutableLiveData<Boolean> itemStateGlobalMode = null;
                if (itemState != null) {
                    // read itemState.globalMode
                    itemStateGlobalMode = itemState.getGlobalMode();
                }
                updateLiveDataRegistration(3, itemStateGlobalMode);
                boolean globalMode = safeUnbox(itemStateGlobalMode != null ? itemStateGlobalMode.getValue() : null);
                if (globalModeDirtyFlags != 0) {
                    if (globalMode) {
                        dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x4000L | 0x40000L | 0x100000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x2000L | 0x20000L | 0x80000L;
                    }
                }
                // Global mode true gives turn_on_global text, the on background and colour, the
                // local view GONE, the global view VISIBLE and btnRecommend VISIBLE. False gives
                // the turn_off variants, the local view VISIBLE, the global view GONE and
                // btnRecommend INVISIBLE, which keeps its layout space.
                globalText = this.btnGlobal.getResources().getString(globalMode ? R.string.turn_on_global : R.string.turn_off_global);
                localModeVisibility = globalMode ? View.GONE : View.VISIBLE;
                recommendVisibility = globalMode ? View.VISIBLE : View.INVISIBLE;
                globalBackground = getDrawableFromResource(this.btnGlobal,
                        globalMode ? R.drawable.live_turn_on_global_btn_bg : R.drawable.live_turn_off_global_btn_bg);
                if (globalMode) {
                    globalModeVisibility = View.VISIBLE;
                }
                globalTextColor = getColorFromResource(this.btnGlobal,
                        globalMode ? R.color.live_turn_on_global_color : R.color.live_turn_off_global_color);
            } else {
                // Placeholders; the 0x68 apply block is skipped whenever this branch is taken.
                globalTextColor = 0;
                globalText = null;
                recommendVisibility = 0;
                globalBackground = null;
                localModeVisibility = 0;
                globalModeVisibility = 0;
            }
        } else {
            // Reached only when just 0x10 or 0x2 changed; none of the itemState apply blocks or
            // the listener block run then.
            globalTextColor = 0;
            globalText = null;
            recommendVisibility = 0;
            localModeVisibility = 0;
            globalModeVisibility = 0;
            progressVisibility = 0;
            loading = false;
            globalBackground = null;
            secondListTypeChecked = false;
            firstListTypeChecked = false;
        }
        // The six global-mode properties are written together, so text, colour, background and the
        // three visibilities always come from one globalMode value.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.btnGlobal, globalText);
            this.btnGlobal.setTextColor(globalTextColor);
            ViewBindingAdapter.setBackground(this.btnGlobal, globalBackground);
            this.btnRecommend.setVisibility(recommendVisibility);
            this.localModeView.setVisibility(localModeVisibility);
            this.globalModeView.setVisibility(globalModeVisibility);
        }
        // Listeners are attached only on full invalidation and are never replaced afterwards.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnGlobal.setOnClickListener(mCallback11);
            this.btMore.setOnClickListener(mCallback4);
            this.btnRecommend.setOnClickListener(mCallback10);
            this.btnRefresh.setOnClickListener(mCallback1);
            this.rbTrafficCountryAll.setOnClickListener(mCallback5);
            this.rbTrafficCountry2.setOnClickListener(mCallback8);
            this.rbTrafficCountry0.setOnClickListener(mCallback6);
            this.rbTrafficCountry1.setOnClickListener(mCallback7);
            // rgListType reports check changes through mCallback3; no attribute-change listener is
            // given.
            RadioGroupBindingAdapter.setListeners(this.rgListType, mCallback3, null);
            // spSex reports selections through mCallback2; nothing is given for the
            // nothing-selected or attribute-change cases.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spSex, mCallback2, null, null);
            this.swipeRefresh.setOnRefreshListener(mCallback9);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The progress bar and the swipe indicator both follow the single loading value.
            this.progressLoading.setVisibility(progressVisibility);
            this.swipeRefresh.setRefreshing(loading);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbSecondListType, secondListTypeChecked);
            CompoundButtonBindingAdapter.setChecked(this.rbRank, firstListTypeChecked);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The unboxed LiveData value is used as the id of the button to check in
            // rgTrafficCountry.
            RadioGroupBindingAdapter.setCheckedButton(this.rgTrafficCountry, selectedTrafficCountryBtnId);
        }
    }
    /**
     * Source ids are 1 btnRefresh, 4 btMore, 5 to 8 the traffic-country buttons (All, 0, 1, 2),
     * 10 btnRecommend and 11 btnGlobal. Every case does nothing while itemData is null.
     */
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.live.LiveFragment itemData = mItemData;
        boolean itemDataJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                itemDataJavaLangObjectNull = (itemData) != (null);
                if (itemDataJavaLangObjectNull) {
                    // btnRefresh passes true, the same as a swipe refresh; spinner and list-type
                    // changes pass false.
                    itemData.onRefresh(true);
                }
                break;
            }
            case 4: {
                itemDataJavaLangObjectNull = (itemData) != (null);
                if (itemDataJavaLangObjectNull) {
                    itemData.onMore();
                }
                break;
            }
            case 5: {
                itemDataJavaLangObjectNull = (itemData) != (null);
                if (itemDataJavaLangObjectNull) {
                    // The arguments run -1 for All, then 0, 1 and 2, so changing a listener's
                    // source id changes which index its button sends.
                    itemData.selectTrafficCountry(-1);
                }
                break;
            }
            case 6: {
                itemDataJavaLangObjectNull = (itemData) != (null);
                if (itemDataJavaLangObjectNull) {
                    itemData.selectTrafficCountry(0);
                }
                break;
            }
            case 7: {
                itemDataJavaLangObjectNull = (itemData) != (null);
                if (itemDataJavaLangObjectNull) {
                    itemData.selectTrafficCountry(1);
                }
                break;
            }
            case 8: {
                itemDataJavaLangObjectNull = (itemData) != (null);
                if (itemDataJavaLangObjectNull) {
                    itemData.selectTrafficCountry(2);
                }
                break;
            }
            case 10: {
                itemDataJavaLangObjectNull = (itemData) != (null);
                if (itemDataJavaLangObjectNull) {
                    itemData.onRecommendOpen();
                }
                break;
            }
            case 11: {
                itemDataJavaLangObjectNull = (itemData) != (null);
                if (itemDataJavaLangObjectNull) {
                    itemData.onLocalModeChange();
                }
                break;
            }
        }
    }
    /**
     * Fires for spSex (source 2) whatever the position, and any selection reloads with
     * refresh(false).
     */
    @Override
    public final void onItemChosen(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        com.ixlevex.live.LiveFragment itemData = mItemData;
        boolean itemDataJavaLangObjectNull = false;

        itemDataJavaLangObjectNull = (itemData) != (null);
        if (itemDataJavaLangObjectNull) {
            itemData.onRefresh(false);
        }
    }
    @Override
    public final void onRadioChecked(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        com.ixlevex.live.LiveFragment itemData = mItemData;
        boolean itemDataJavaLangObjectNull = false;

        // The checked id is ignored; any check change in rgListType reloads with onRefresh(false).
        itemDataJavaLangObjectNull = (itemData) != (null);
        if (itemDataJavaLangObjectNull) {
            itemData.onRefresh(false);
        }
    }
    @Override
    public final void onRefreshRequested(int sourceId ) {
        // localize variables for thread safety
        com.ixlevex.live.LiveFragment itemData = mItemData;
        boolean itemDataJavaLangObjectNull = false;

        itemDataJavaLangObjectNull = (itemData) != (null);
        if (itemDataJavaLangObjectNull) {
            // A swipe on swipeRefresh (source 9) makes the same onRefresh(true) call that
            // btnRefresh makes.
            itemData.onRefresh(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
