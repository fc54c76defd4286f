/*
 * Binds a post-writing layout to a CreatePhotoFragment that handles every click and a
 * CreatePhotoViewModel whose loading LiveData shows or hides the upload progress bar. Setters and
 * the LiveData callback only set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings snapshots and clears those bits, attaches the seven listeners on a full
 * invalidate and updates the visibility of progressUpload. Clicks arrive in onViewClicked by
 * source id and go to whichever fragment is set at that moment. Bit 0x8 is a full invalidate, 0x4
 * the presenter, 0x2 the model and 0x1 the loading value.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class PostWriteBinding extends PhotoBinding implements com.ixlevex.generated.callback.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id and fill slots 9 to 17 of the 18-slot bindings array;
     * slots 0 to 8 come from mapping, and those that are fields here have their tags cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNickname, 9);
        sViewsWithIds.put(R.id.etContent, 10);
        sViewsWithIds.put(R.id.llImages, 11);
        sViewsWithIds.put(R.id.ivImage1, 12);
        sViewsWithIds.put(R.id.ivImage2, 13);
        sViewsWithIds.put(R.id.ivImage3, 14);
        sViewsWithIds.put(R.id.ivImage4, 15);
        sViewsWithIds.put(R.id.ivImage5, 16);
        sViewsWithIds.put(R.id.tvHint, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    /**
     * Seven listeners, one per button, each carrying a source id from 1 to 7 for onViewClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener7;
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;

    public PostWriteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array (indices 0 to 17) from the root view, and the private
        // constructor casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PostWriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the single observable slot, id 0, used for the loading
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared on the views in slots 0 to 8; the id-mapped slots 9 to 17 are left as
        // they are.
        this.btnConfirm.setTag(null);
        this.btnRotate.setTag(null);
        this.btnCrop.setTag(null);
        this.btnFilter.setTag(null);
        this.btnDelete.setTag(null);
        this.btnMore.setTag(null);
        this.btnSend.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressUpload.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener5 = new com.ixlevex.generated.callback.ClickListener(this, 5);
        mClickListener3 = new com.ixlevex.generated.callback.ClickListener(this, 3);
        mClickListener1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
        mClickListener7 = new com.ixlevex.generated.callback.ClickListener(this, 7);
        mClickListener4 = new com.ixlevex.generated.callback.ClickListener(this, 4);
        mClickListener2 = new com.ixlevex.generated.callback.ClickListener(this, 2);
        mClickListener6 = new com.ixlevex.generated.callback.ClickListener(this, 6);
        // Runs after the listeners are built so the first pass, flagged 0x8, can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both masks in executeBindings, so this one bit refreshes
                // everything.
                mDirtyFlags = 0x8L;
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
        // Accepts only ids 4 and 7; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (4 == variableId) {
            setPhotoModel((com.ixlevex.ui.photo.CreatePhotoFragment) variable);
        }
        else if (7 == variableId) {
            setPhotoPresenter((com.ixlevex.ui.photo.CreatePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in no executeBindings mask, so no view changes; the fragment is read in
     * onViewClicked, so the next click reaches the new one.
     */
    @Override
    public void setPhotoModel(@Nullable com.ixlevex.ui.photo.CreatePhotoFragment PhotoModel) {
        this.mPhotoModel = PhotoModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in the 0xd mask, so the next pass re-reads the new presenter's loading LiveData
     * and re-registers slot 0 on it.
     */
    @Override
    public void setPhotoPresenter(@Nullable com.ixlevex.ui.photo.CreatePhotoViewModel PhotoPresenter) {
        this.mPhotoPresenter = PhotoPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Only slot 0 is ever registered, so every other localFieldId returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1 and asks for a rebind.
     */
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: the loading LiveData changes to true, giving 0x1; 0x1 & 0xd is nonzero, so the
     * value is read and progressUpload becomes VISIBLE, while 0x1 & 0x8 is zero, so the listeners
     * are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterData = null;
        java.lang.Boolean dataGetValue = null;
        boolean dataGetValue1 = false;
        int photoPresenterDataViewVISIBLEViewGONE = 0;
        com.ixlevex.ui.photo.CreatePhotoViewModel photoPresenter = mPhotoPresenter;

        // 0xd is the full invalidate (0x8), a new presenter (0x4) or a loading change (0x1). A
        // null presenter gives a null LiveData and value, which unbox to false and hide the bar.
        if ((dirtyFlags & 0xdL) != 0) {



                if (photoPresenter != null) {
                    // read photoPresenter.Data
                    presenterData = photoPresenter.getDataLoading();
                }
                // Passing null here detaches slot 0 from any earlier LiveData.
                updateLiveDataRegistration(0, presenterData);


                if (presenterData != null) {
                    // read photoPresenter.Data.getValue()
                    dataGetValue = presenterData.getValue();
                }


                // read safeUnbox(photoPresenter.Data.getValue())
                dataGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(dataGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(dataGetValue1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(photoPresenter.Data.getValue()) ? View.VISIBLE : View.GONE
                photoPresenterDataViewVISIBLEViewGONE = ((dataGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // btnRotate, btnCrop, btnFilter, btnDelete and btnMore get ids 1 to 5, btnConfirm gets 6
        // and btnSend gets 7.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnConfirm.setOnClickListener(mClickListener6);
            this.btnRotate.setOnClickListener(mClickListener1);
            this.btnCrop.setOnClickListener(mClickListener2);
            this.btnFilter.setOnClickListener(mClickListener3);
            this.btnDelete.setOnClickListener(mClickListener4);
            this.btnMore.setOnClickListener(mClickListener5);
            this.btnSend.setOnClickListener(mClickListener7);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressUpload.setVisibility(photoPresenterDataViewVISIBLEViewGONE);
        }
    }
    /**
     * Ids 1 to 5 call pickImage(id − 1), so btnRotate passes 0 and btnMore passes 4. Id 6 calls
     * dismissDialog and id 7 calls submitPost. Nothing happens when no fragment is set.
     */
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // photoModel
        com.ixlevex.ui.photo.CreatePhotoFragment photoModel = mPhotoModel;
        // photoModel != null
        boolean photoPresenterJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // photoModel != null
                photoPresenterJavaLangObjectNull = (photoModel) != (null);
                if (photoPresenterJavaLangObjectNull) {




                    photoModel.pickImage(0);
                }
                break;
            }
            case 5: {
                // photoModel != null
                photoPresenterJavaLangObjectNull = (photoModel) != (null);
                if (photoPresenterJavaLangObjectNull) {




                    photoModel.pickImage(4);
                }
                break;
            }
            case 3: {
                // photoModel != null
                photoPresenterJavaLangObjectNull = (photoModel) != (null);
                if (photoPresenterJavaLangObjectNull) {




                    photoModel.pickImage(2);
                }
                break;
            }
            case 2: {
                // photoModel != null
                photoPresenterJavaLangObjectNull = (photoModel) != (null);
                if (photoPresenterJavaLangObjectNull) {




                    photoModel.pickImage(1);
                }
                break;
            }
            case 7: {
                // photoModel != null
                photoPresenterJavaLangObjectNull = (photoModel) != (null);
                if (photoPresenterJavaLangObjectNull) {




                    photoModel.submitPost();
                }
                break;
            }
            case 4: {
                // photoModel != null
                photoPresenterJavaLangObjectNull = (photoModel) != (null);
                if (photoPresenterJavaLangObjectNull) {




                    photoModel.pickImage(3);
                }
                break;
            }
            case 6: {
                // photoModel != null
                photoPresenterJavaLangObjectNull = (photoModel) != (null);
                if (photoPresenterJavaLangObjectNull) {




                    photoModel.dismissDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
