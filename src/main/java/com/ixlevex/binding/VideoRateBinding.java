/*
 * Binds a rating screen's cancel and confirm buttons to a VideoReviewFragment, and its loading bar
 * to a VideoViewModel's isLoading LiveData. Setters and LiveData changes set bits in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears the bits under the lock, re-reads
 * isLoading when bit 0x1, 0x4 or 0x8 is set, and attaches the click listeners only on the
 * full-invalidate bit. Clicks arrive at onViewClicked with source id 1 or 2 and are forwarded to
 * the fragment read at that moment.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

public class VideoRateBinding extends VideoStatusBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids for tvNickname, textView10 and the rating bar fill slots 4 to 6 of the seven-entry
   * bindings array; mapBindings fills slots 0 to 3 from the layout.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvNickname, 4);
    sViewsWithIds.put(R.id.textView10, 5);
    sViewsWithIds.put(R.id.rbRate, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public VideoRateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private VideoRateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared, for videoInfo.isLoading, which is observed in slot 0. The views
    // are cast and passed in the superclass's parameter order.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.RatingBar) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.loadingBar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // mCallback2 carries id 2 and mCallback1 carries id 1. executeBindings puts id 1 on
    // cancelButton and id 2 on confirmButton.
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    // This replaces the all-ones initial value with 0x8, so the first pass binds the loading bar
    // and attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      // Ids 4 and 7 match the ids the setters pass to notifyPropertyChanged; any other id returns
      // false.
      if (4 == variableId) {
        setRatingInfo((com.ixlevex.ui.video.VideoReviewFragment) variable);
    }
        else if (7 == variableId) {
        setVideoInfo((com.ixlevex.ui.video.VideoViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 0x2 is outside both masks used in executeBindings (0xd and 0x8), so a new ratingInfo
   * changes no view; onViewClicked reads mRatingInfo on each click instead.
   */
  @Override
  public void setRatingInfo(@Nullable com.ixlevex.ui.video.VideoReviewFragment RatingInfo) {
    this.mRatingInfo = RatingInfo;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  /**
   * Bit 0x4 is inside 0xd, so the next pass fetches the new view model's isLoading LiveData and
   * moves the slot 0 registration to it.
   */
  @Override
  public void setVideoInfo(@Nullable com.ixlevex.ui.video.VideoViewModel VideoInfo) {
    this.mVideoInfo = VideoInfo;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1 and returns true, which asks the base class for a rebind; other
   * ids are ignored.
   */
  private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoInfoIsLoading, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags while holding the lock lets a setter that runs mid-pass set a new
            // bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int videoInfoIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> videoInfoIsLoading = null;
        java.lang.Boolean videoInfoIsLoadingGet = null;
        com.ixlevex.ui.video.VideoViewModel videoInfo = mVideoInfo;
        boolean androidxDatabindingViewDataBindingSafeUnboxVideoInfoIsLoadingGet = false;

        // 0xd is 0x1 (isLoading changed) plus 0x4 (view model changed) plus 0x8 (full invalidate).
        // For example, after setVideoInfo only 0x4 is set, and since 0x4 & 0xd is non-zero, this
        // block runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (videoInfo != null) {
                    // read videoInfo.isLoading
                    videoInfoIsLoading = videoInfo.isLoading();
                }
                // The registration is updated even with null, so an old LiveData stops being
                // observed when the view model is replaced or cleared.
                updateLiveDataRegistration(0, videoInfoIsLoading);


                // A null view model, a null LiveData or a null value all unbox to false below,
                // which gives GONE.
                if (videoInfoIsLoading != null) {
                    // read videoInfo.isLoading.get()
                    videoInfoIsLoadingGet = videoInfoIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(videoInfo.isLoading.get())
                androidxDatabindingViewDataBindingSafeUnboxVideoInfoIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(videoInfoIsLoadingGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVideoInfoIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(videoInfo.isLoading.get()) ? View.VISIBLE : View.GONE
                videoInfoIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVideoInfoIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listeners are set only on a full invalidate, because they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.loadingBar.setVisibility(videoInfoIsLoadingViewVISIBLEViewGONE);
        }
    }
    /**
     * A null ratingInfo turns both clicks into no-ops. Cancel (id 1) calls onCancel and confirm
     * (id 2) calls onOk.
     */
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.ui.video.VideoReviewFragment ratingInfo = mRatingInfo;
        boolean ratingInfoJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                ratingInfoJavaLangObjectNull = (ratingInfo) != (null);
                if (ratingInfoJavaLangObjectNull) {



                    ratingInfo.onCancel();
                }
                break;
            }
            case 2: {

                ratingInfoJavaLangObjectNull = (ratingInfo) != (null);
                if (ratingInfoJavaLangObjectNull) {



                    ratingInfo.onOk();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: videoInfo.isLoading
        0x2L: ratingInfo
        0x4L: videoInfo
        0x8L: all (click listeners)
        0x10L / 0x20L: videoInfo.isLoading.get() false / true
    */
}
