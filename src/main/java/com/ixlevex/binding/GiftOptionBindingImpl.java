/*
 * Binds a six-option gift picker to a GiftSendFragment presenter and a GiftSendViewModel. The
 * picker has six option texts, two buttons, a progress bar and a message text. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes a snapshot of those bits and updates just the views whose inputs changed. The view model's
 * loading flag drives the progress bar, and its selected index picks which option shows the
 * selected background. Clicks pass through numbered ClickListener callbacks into onViewClicked,
 * which forwards them to the presenter.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.dialog.GiftSendViewModel;
import com.ixlevex.charge.dialog.GiftSendFragment;
import com.ixlevex.web.R;

public class GiftOptionBindingImpl extends GiftOptionBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the message view by its id into slot 10 of the bindings array so mapBindings can
     * place it there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-work bits: 1 = loading LiveData changed, 2 = selected-index LiveData changed, 4 =
     * presenter set, 8 = view model set, 16 = refresh everything. It starts at -1 (all bits), but
     * the constructor's invalidateAll replaces that with 16.
     */
    private long mDirtyFlags = -1;
    /**
     * Each callback carries its own id back to onViewClicked: ids 1–6 go to the option texts, 7 to
     * leftButton and 8 to rightButton.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tvMessage, 10);
    }

    public GiftOptionBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills an 11-slot array: slot 0 is the root layout, 1–6 the option texts, 7
        // and 8 the buttons, 9 the progress bar and 10 the message text.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private GiftOptionBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes: the loading flag in slot 0
        // and the selected index in slot 1.
        super(component, root, 2, (Button) bindings[7], (Button) bindings[8], (ProgressBar) bindings[9], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[10]);
        // Clears the tags on views that are now held in fields.
        leftButton.setTag(null);
        rightButton.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar.setTag(null);
        this.option1Text.setTag(null);
        this.option2Text.setTag(null);
        option3Text.setTag(null);
        option4Text.setTag(null);
        this.option5Text.setTag(null);
        this.option6Text.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        mCallback4 = new ClickListener(this, 4);
        mCallback8 = new ClickListener(this, 8);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 7);
        mCallback3 = new ClickListener(this, 3);
        // Schedules the first binding pass; flag 16 makes executeBindings read both LiveData
        // values and attach all click listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setPresenter((GiftSendFragment) variable);
        } else if (7 == variableId) {
            setViewModel((GiftSendViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable GiftSendFragment presenter) {
        // Only flag 4 is set, and no branch of executeBindings tests it, so a new presenter
        // refreshes no views; onViewClicked reads the presenter field at click time instead.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GiftSendViewModel viewModel) {
        // Flag 8 falls in both masks 25 and 26, so the next pass re-reads and re-registers both
        // the loading and the selected-index LiveData of the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Handles slot 0, the loading LiveData. Only fieldId 0 marks bit 1 and returns true, which
     * tells the base class to schedule a rebind; any other fieldId is ignored.
     */
    private boolean onEnabledChanged(MutableLiveData<Boolean> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as onEnabledChanged but for slot 1, the selected-index LiveData, marking bit 2.
     */
    private boolean onSelectedChanged(MutableLiveData<Integer> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int implementationId, Object observable, int fieldId) {
        // implementationId is the slot number given to updateLiveDataRegistration; the casts rely
        // on slot 0 holding the Boolean loading LiveData and slot 1 the Integer index LiveData.
        switch (implementationId) {
            case 0:
                return onEnabledChanged((MutableLiveData<Boolean>) observable, fieldId);
            case 1:
                return onSelectedChanged((MutableLiveData<Integer>) observable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftSendViewModel viewModel = this.viewModel;
        int progressVisibility = 0;
        LiveData<Boolean> viewModelDataLoading = null;
        Boolean dataLoadingValue = null;
        LiveData<Integer> viewModelSelectedData = null;
        Integer selectedDataValue = null;
        Drawable option1Background = null;
        Drawable option2Background = null;
        Drawable option3Background = null;
        Drawable option4Background = null;
        Drawable option5Background = null;
        Drawable option6Background = null;

        // Mask 27 = 1|2|8|16, so the view model is read only when a LiveData, the view model or a
        // full refresh is pending. Example: only the index changed (bits = 2), so 2&25 = 0 skips
        // the loading branch, while 2&26 = 2 recomputes just the backgrounds.
        if ((dirtyFlags & 27L) != 0) {
            if ((dirtyFlags & 25L) != 0) {
                if (viewModel != null) {
                    viewModelDataLoading = viewModel.getDataLoading();
                }
                // Re-registering slot 0 with the current LiveData, or with null when there is no
                // view model, keeps observation pointed at whichever view model is bound now.
                updateLiveDataRegistration(0, viewModelDataLoading);

                if (viewModelDataLoading != null) {
                    dataLoadingValue = viewModelDataLoading.getValue();
                }
                // A missing view model or a LiveData holding null unboxes to false, which hides
                // the progress bar.
                boolean dataLoading = ViewDataBinding.safeUnbox(dataLoadingValue);
                if ((dirtyFlags & 25L) != 0) {
                    if (dataLoading) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                progressVisibility = dataLoading ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 26L) != 0) {
                if (viewModel != null) {
                    viewModelSelectedData = viewModel.getSelectedItemIndex();
                }
                updateLiveDataRegistration(1, viewModelSelectedData);

                if (viewModelSelectedData != null) {
                    selectedDataValue = viewModelSelectedData.getValue();
                }
                // safeUnbox turns a missing index into 0, so with no value option 1 is
                // highlighted. An index outside 0–5, such as -1, leaves every option unselected.
                int selected = ViewDataBinding.safeUnbox(selectedDataValue);
                // Example: selected = 3 makes only option4Selected true, so option4Text gets the
                // selected background and the other five get the unselected one.
                boolean option2Selected = selected == 1;
                boolean option6Selected = selected == 5;
                boolean option5Selected = selected == 4;
                boolean option1Selected = selected == 0;
                boolean option4Selected = selected == 3;
                boolean option3Selected = selected == 2;
                if ((dirtyFlags & 26L) != 0) {
                    if (option2Selected) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
                if ((dirtyFlags & 26L) != 0) {
                    if (option6Selected) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                if ((dirtyFlags & 26L) != 0) {
                    if (option5Selected) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                if ((dirtyFlags & 26L) != 0) {
                    if (option1Selected) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
                if ((dirtyFlags & 26L) != 0) {
                    if (option4Selected) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }
                if ((dirtyFlags & 26L) != 0) {
                    if (option3Selected) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }

                // Each drawable is resolved through its own option view, so that view's context
                // supplies the resource.
                option2Background = (option2Selected) ? (ViewDataBinding.getDrawableFromResource(this.option2Text, R.drawable.gift_item_selected_bg)) : (ViewDataBinding.getDrawableFromResource(this.option2Text, R.drawable.gift_item_unselected_bg));

                option6Background = (option6Selected) ? (ViewDataBinding.getDrawableFromResource(this.option6Text, R.drawable.gift_item_selected_bg)) : (ViewDataBinding.getDrawableFromResource(this.option6Text, R.drawable.gift_item_unselected_bg));

                option5Background = (option5Selected) ? (ViewDataBinding.getDrawableFromResource(this.option5Text, R.drawable.gift_item_selected_bg)) : (ViewDataBinding.getDrawableFromResource(this.option5Text, R.drawable.gift_item_unselected_bg));

                option1Background = (option1Selected) ? (ViewDataBinding.getDrawableFromResource(this.option1Text, R.drawable.gift_item_selected_bg)) : (ViewDataBinding.getDrawableFromResource(this.option1Text, R.drawable.gift_item_unselected_bg));

                option4Background = (option4Selected) ? (ViewDataBinding.getDrawableFromResource(option4Text, R.drawable.gift_item_selected_bg)) : (ViewDataBinding.getDrawableFromResource(option4Text, R.drawable.gift_item_unselected_bg));

                option3Background = (option3Selected) ? (ViewDataBinding.getDrawableFromResource(option3Text, R.drawable.gift_item_selected_bg)) : (ViewDataBinding.getDrawableFromResource(option3Text, R.drawable.gift_item_unselected_bg));
            }
        }

        // Bit 16 is set only by invalidateAll, so listeners are attached once per full refresh.
        // They never need re-attaching, because each callback looks up the presenter when clicked.
        if ((dirtyFlags & 16L) != 0) {
            this.leftButton.setOnClickListener(mCallback7);
            this.rightButton.setOnClickListener(mCallback8);
            this.option1Text.setOnClickListener(mCallback1);
            this.option2Text.setOnClickListener(mCallback2);
            this.option3Text.setOnClickListener(mCallback3);
            this.option4Text.setOnClickListener(mCallback4);
            this.option5Text.setOnClickListener(mCallback5);
            this.option6Text.setOnClickListener(mCallback6);
        }
        // Written only under the same mask that computed progressVisibility; otherwise the value
        // would still be its default 0 (View.VISIBLE).
        if ((dirtyFlags & 25L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // Same guard as the branch that computed the drawables; outside it they are all null and
        // would clear the backgrounds.
        if ((dirtyFlags & 26L) != 0) {
            ViewBindingAdapter.setBackground(this.option1Text, option1Background);
            ViewBindingAdapter.setBackground(this.option2Text, option2Background);
            ViewBindingAdapter.setBackground(this.option3Text, option3Background);
            ViewBindingAdapter.setBackground(this.option4Text, option4Background);
            ViewBindingAdapter.setBackground(this.option5Text, option5Background);
            ViewBindingAdapter.setBackground(this.option6Text, option6Background);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 16 alone already satisfies every mask that
            // executeBindings tests.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including right after construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        GiftSendFragment presenter = this.presenter;
        switch(viewId) {
            case 1: {
                if (presenter != null) {
                    presenter.onItemSelect(0);
                }
                break;
            }
            case 2: {
                if (presenter != null) {
                    presenter.onItemSelect(1);
                }
                break;
            }
            case 3: {
                if (presenter != null) {
                    presenter.onItemSelect(2);
                }
                break;
            }
            case 4: {
                if (presenter != null) {
                    presenter.onItemSelect(3);
                }
                break;
            }
            case 5: {
                if (presenter != null) {
                    presenter.onItemSelect(4);
                }
                break;
            }
            case 6: {
                if (presenter != null) {
                    presenter.onItemSelect(5);
                }
                break;
            }
            case 7: {
                if (presenter != null) {
                    presenter.onCancel();
                }
                break;
            }
            case 8: {
                if (presenter != null) {
                    presenter.onSend();
                }
                break;
            }
        }
    }
}
