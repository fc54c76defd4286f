/*
 * Binds one point-message row, where the only bound value is the record's timestamp: it is read
 * from a Message2 and handed to the app's time-difference text adapter. setPointRecord marks a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and rewrites timeText. Nothing is observed, so no field change ever triggers a pass.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class PointMessageBinding extends PointMessageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids 2 to 4 fill those slots of the five-entry bindings array; mapBindings fills slots 0
   * and 1 from the layout.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivImage, 2);
    sViewsWithIds.put(R.id.tvPointValue, 3);
    sViewsWithIds.put(R.id.tvMessage, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PointMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PointMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means there are no local fields: this row observes no LiveData or observable, which is
    // why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // This overwrites the all-ones initial flags with 0x2, so the first pass sets the time text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
      // Id 3 matches the id that setPointRecord passes to notifyPropertyChanged; other ids report
      // false.
      if (3 == variableId) {
        setPointRecord((com.ixlevex.repository.local.entity.Message2) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPointRecord(@Nullable com.ixlevex.repository.local.entity.Message2 PointRecord) {
    this.mPointRecord = PointRecord;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long pointRecordGetTime = 0;
        com.ixlevex.repository.local.entity.Message2 pointRecord = mPointRecord;

        // Mask 0x3 covers a new record (0x1) and a full invalidate (0x2). A null record leaves the
        // time at 0, and 0 is then what the adapter receives.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pointRecord != null) {
                    // read pointRecord.getTime()
                    pointRecordGetTime = pointRecord.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlevex.util.BindingAdapters.setDiffTimeTextWithTimeStamp(this.timeText, pointRecordGetTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: pointRecord
        0x2L: all
    */
}
