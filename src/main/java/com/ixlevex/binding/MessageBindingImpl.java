/*
 * Wires two buttons and a spinner to the fragment set through setMessage. The layout observes no
 * LiveData, so executeBindings only attaches the three listeners on a full refresh. The fragment
 * is read at event time and is never copied into views. Callback ids tie each listener to its
 * handler: 1 calls onDeleteAll, 2 calls onReadAll and 3 calls onTypeChanged.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class MessageBindingImpl extends AbstractMessageBinding implements com.ixlevex.generated.callback.ItemSelectedListener.ItemSelectedCallback, com.ixlevex.generated.callback.ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivTitle, 4);
    sViewsWithIds.put(R.id.tvHint, 5);
    // These three ids fill indices 4 to 6 of the seven-slot array that mapBindings builds, and
    // indices 0 to 3 hold the other views.
    sViewsWithIds.put(R.id.rvMessages, 6);
  }
  /**
   * Bits are 0x1 for a new message fragment and 0x4 for a full refresh; the initial -1 is replaced
   * by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Nullable
  private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mItemSelectedListener;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public MessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observer slots are reserved, which is why onFieldChange returns false for every input.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.Spinner) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.buttonPrimary.setTag(null);
    this.buttonSecondary.setTag(null);
    // The root ConstraintLayout is not passed to the base class, so it is kept in a private field
    // here.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageSpinner.setTag(null);
    setRootTag(root);
    // listeners
    mItemSelectedListener = new com.ixlevex.generated.callback.ItemSelectedListener(this, 3);
    mCallback1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
    mCallback2 = new com.ixlevex.generated.callback.ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (4 == variableId) {
      setMessage((com.ixlevex.ui.message.RecentMessageFragment) variable);
    }
    else if (7 == variableId) {
      setMessageHandler((com.ixlevex.ui.message.RecentMessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable com.ixlevex.ui.message.RecentMessageFragment Message) {
    this.mMessage = Message;
    synchronized(this) {
      // Bit 0x1 triggers a pass that changes no view, since executeBindings tests only 0x4; the
      // callbacks pick up the new fragment on their next event.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setMessageHandler(@Nullable com.ixlevex.ui.message.RecentMessageViewModel MessageHandler) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock so that changes raised during binding are kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.buttonPrimary.setOnClickListener(mCallback1);
      this.buttonSecondary.setOnClickListener(mCallback2);
      // Only the item-selected handler is installed; the nothing-selected handler and the inverse
      // listener are passed as null.
      androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.messageSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)mItemSelectedListener, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
    }
  }

  @Override
  public final void onItemChosen(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1,
      int callbackArg_2, long callbackArg_3) {
    // message != null
    boolean messageJavaLangObjectNull = false;
    // message
    com.ixlevex.ui.message.RecentMessageFragment message = mMessage;

    // A selection made before a fragment is set, or after it is cleared, is dropped.
    messageJavaLangObjectNull = (message) != (null);
    if (messageJavaLangObjectNull) {
      message.onTypeChanged();
    }
  }

  @Override
  public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
    // message != null
    boolean messageJavaLangObjectNull = false;
    // message
    com.ixlevex.ui.message.RecentMessageFragment message = mMessage;

    // sourceId picks the button: 1 is buttonPrimary and 2 is buttonSecondary, as wired in
    // executeBindings; any other id does nothing.
    switch(sourceId) {
      case 1: {
        // message != null
        messageJavaLangObjectNull = (message) != (null);
        if (messageJavaLangObjectNull) {
          message.onDeleteAll();
        }
        break;
      }
      case 2: {
        // message != null
        messageJavaLangObjectNull = (message) != (null);
        if (messageJavaLangObjectNull) {
          message.onReadAll();
        }
        break;
      }
    }
  }
}
