/*
 * Binds a two-button message dialog layout, mapping confirm and cancel buttons and a message text
 * view from the root. The buttons pass clicks to the AlertBoxFragment set as dialogData. Nothing
 * is observed, so the dirty bits are only 0x1 for a new dialogData and 0x2 for a full rebind.
 * executeBindings does no more than attach the two click listeners, and clicks read dialogData
 * when they arrive, so it may be set after attachment.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.charge.dialog.AlertBoxFragment;
import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

public class MessageDialogBinding extends DialogButtonsBinding2 implements ClickListener.ClickCallback
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  @NonNull
  private final RelativeLayout rootLayout;

  static
  {
    includedLayouts = null;
    viewIds = new SparseIntArray();

    // The message text is found by its resource id rather than a binding tag and lands in slot 3
    // of the 4-slot bindings array.
    viewIds.put(R.id.tvMessage, 3);
  }

  private final View.OnClickListener firstClickListener;
  private final View.OnClickListener secondClickListener;

  // Dirty bits of the bindings still to be executed
  private long dirtyFlags = -1L;

  public MessageDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }

  private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
      // Zero observed local fields, which is why onFieldChange always returns false.
      super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.Button) bindings[2]
      , (android.widget.TextView) bindings[3]
    );

    this.confirmButton.setTag(null);
    this.cancelButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.firstClickListener = new ClickListener(this, 1);
    this.secondClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // Only id 4 is accepted; any other id returns false and leaves dialogData unchanged.
    if (4 == variableId)
    {
      setDialogData((AlertBoxFragment) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialogData(@Nullable AlertBoxFragment DialogData)
  {
    this.dialogData = DialogData;
    synchronized(this)
    {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only the full-rebind bit is tested, so setting dialogData requests a rebind that changes no
    // view.
    if ((dirtyFlags & 0x2L) != 0)
    {
      this.confirmButton.setOnClickListener(firstClickListener);
      this.cancelButton.setOnClickListener(secondClickListener);
    }
  }

  /**
   * Flag 2 calls onOK and flag 1 calls onCancel. The constructor gave firstClickListener, attached
   * to confirmButton, flag 1, and secondClickListener, attached to cancelButton, flag 2. A null
   * dialogData ignores the click.
   */
  @Override
  public final void onViewClicked(int flag, android.view.View callbackArg_0)
  {
    // dialogData
    AlertBoxFragment callbackPar = dialogData;
    // dialogData != null
    boolean dialogDataJavaLangObjectNullFilter = false;
    switch(flag)
    {
      case 2:
      {
        // dialogData
        dialogDataJavaLangObjectNullFilter = callbackPar != null;
        if (!dialogDataJavaLangObjectNullFilter)
        {
          return;
        }
        callbackPar.onOK();
        break;
      }
      case 1:
      {
        // dialogData
        dialogDataJavaLangObjectNullFilter = callbackPar != null;
        if (!dialogDataJavaLangObjectNullFilter)
        {
          return;
        }
        callbackPar.onCancel();
        break;
      }
    }
  }
}
