/*
 * Binds a dialog with a close button, two message buttons, an option button and a progress bar to
 * two variables. A CreateTalkFragment receives every button click, and a CreateTalkViewModel's
 * dataLoading LiveData shows or hides the progress bar. Setters and LiveData changes record what
 * changed as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits and touches only the views they cover. Clicks go through four ClickListener objects,
 * each carrying a sourceId, back into onViewClicked, which reads the fragment at click time, so
 * replacing the fragment needs no view update.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.talk.CreateTalkFragment;
import com.ixlevex.talk.CreateTalkViewModel;
import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

public class DialogCallBinding extends DialogButtonsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llDialogContent, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback4;
    @Nullable
    private final android.view.View.OnClickListener callback2;

    /**
     * Bits: 0x1 means the dataLoading LiveData changed, 0x2 means confirmModel was set, 0x4 means
     * cancelModel was set and 0x8 means a full rebind. Starting at -1 marks everything dirty until
     * the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public DialogCallBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array, with llDialogContent placed at slot 6
        // as sViewsWithIds asks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the dataLoading LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[5]
        );
        // Each mapped view's tag is reset to null once its slot in bindings has been read.
        this.btnClose.setTag(null);
        this.btFemaleMessage.setTag(null);
        this.btMaleMessage.setTag(null);
        this.btnOption.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new ClickListener(this, 1);
        // Each number given to a listener is the sourceId that onViewClicked switches
        // on. Which button gets which listener is decided in executeBindings, so the two must stay
        // in step.
        callback3 = new ClickListener(this, 3);
        callback4 = new ClickListener(this, 4);
        callback2 = new ClickListener(this, 2);
        // Sets bit 0x8, so the first pass both attaches the listeners and sets the progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x8 makes every block in
            // executeBindings run.
            mDirtyFlags = 8L;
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
        // Ids 4 and 7 select confirmModel and cancelModel; any other id returns false so the
        // caller knows this layout has no such variable.
        if (4 == variableId) {
            setConfirmModel((CreateTalkFragment) variable);
        } else if (7 == variableId) {
            setCancelModel((CreateTalkViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the dataLoading LiveData and no other local field is
                // registered, so every other id yields false and schedules no rebind.
                return onLiveDataChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Returning true asks for a rebind; bit 0x1 alone refreshes the progress bar
                    // because the 0xd mask covers it.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setConfirmModel(@Nullable CreateTalkFragment Model) {
        // Bit 0x2 is tested by no block in executeBindings; the fragment is read when a button is
        // clicked, so the rebind requested here changes no view.
        this.confirmModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCancelModel(@Nullable CreateTalkViewModel Model) {
        // Bit 0x4 falls inside the 0xd mask, so the next pass reads dataLoading from the new model
        // and moves the LiveData observation to it.
        this.cancelModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        CreateTalkViewModel cancelModel = this.cancelModel;
        int viewVisibility = 0;

        if ((dirtyFlags & 0xdL) != 0) {


            androidx.lifecycle.LiveData<java.lang.Boolean> dataLoading = null;
            if (cancelModel != null) {
                // read cancelModel.dataLoading
                dataLoading = cancelModel.getDataLoading();
            }
            // Registering under local field 0 replaces whatever LiveData was observed before, so
            // only the current model's dataLoading calls back into onFieldChange; passing null
            // drops the earlier observation.
            updateLiveDataRegistration(0, dataLoading);


            java.lang.Boolean cancelModelDataLoadingGet = null;
            if (dataLoading != null) {
                // read cancelModel.dataLoading.getValue()
                cancelModelDataLoadingGet = dataLoading.getValue();
            }


            // safeUnbox turns a null value, which also results from a null model, into false, so
            // the bar stays GONE until dataLoading holds true.
            boolean cancelModelDataLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(cancelModelDataLoadingGet);

            if((dirtyFlags & 0xdL) != 0) {
                if(cancelModelDataLoadingBoolean) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read cancelModel.dataLoading.getValue() ? View.VISIBLE : View.GONE
            viewVisibility = (cancelModelDataLoadingBoolean) ? View.VISIBLE : View.GONE;
        }
        // The listeners depend on no variable, so they are attached only on a full rebind (0x8).
        if ((dirtyFlags & 0x8L) != 0) {

            // btnClose gets sourceId 1, btFemaleMessage 3, btMaleMessage 2 and btnOption 4;
            // onViewClicked routes 1 to onClose, 3 to onFemaleMessage, 2 to onMaleMessage and 4 to
            // onRegister.
            this.btnClose.setOnClickListener(callback1);
            this.btFemaleMessage.setOnClickListener(callback3);
            this.btMaleMessage.setOnClickListener(callback2);
            this.btnOption.setOnClickListener(callback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewVisibility is computed only in the earlier block under the same 0xd mask, so
            // this write always uses the value from this pass.
            this.progressBar.setVisibility(viewVisibility);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // In every case, when confirmModel is null the click is ignored instead of calling into a
        // missing fragment.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // confirmModel
                CreateTalkFragment confirmModel = this.confirmModel;
                // confirmModel != null
                boolean confirmModelJavaLangObjectNull = false;



                confirmModelJavaLangObjectNull = (confirmModel) != (null);
                if (confirmModelJavaLangObjectNull) {




                    confirmModel.onClose();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // confirmModel
                CreateTalkFragment confirmModel = this.confirmModel;
                // confirmModel != null
                boolean confirmModelJavaLangObjectNull = false;



                confirmModelJavaLangObjectNull = (confirmModel) != (null);
                if (confirmModelJavaLangObjectNull) {




                    confirmModel.onFemaleMessage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // confirmModel
                CreateTalkFragment confirmModel = this.confirmModel;
                // confirmModel != null
                boolean confirmModelJavaLangObjectNull = false;



                confirmModelJavaLangObjectNull = (confirmModel) != (null);
                if (confirmModelJavaLangObjectNull) {




                    confirmModel.onRegister();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // confirmModel
                CreateTalkFragment confirmModel = this.confirmModel;
                // confirmModel != null
                boolean confirmModelJavaLangObjectNull = false;



                confirmModelJavaLangObjectNull = (confirmModel) != (null);
                if (confirmModelJavaLangObjectNull) {




                    confirmModel.onMaleMessage();
                }
                break;
            }
        }
    }
}
