/*
 * Binds a form layout in which four buttons call methods on the activity set through setActivity.
 * Its text, visibility and progress views follow values read from the object set through
 * setViewModel. Four LiveData values (loading, bonus, requested and real amounts) are observed
 * through slots 0 to 3, and a change to one sets its dirty bit and requests a rebind.
 * executeBindings takes the dirty bits, re-reads only the inputs those bits touch and writes only
 * the matching views, so each view write is guarded by the same mask as its read. Amount text is
 * produced by RefundBindingAdapters and BindingAdapters.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class RefundBindingImpl extends RefundActivityBinding implements com.ixlevex.generated.callback.ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Eleven ids fill indices 13 to 23 of the 24-slot array built by mapBindings, and indices 0 to
    // 12 are located by mapBindings itself.
    sViewsWithIds.put(R.id.ivTitleBarBg, 13);
    sViewsWithIds.put(R.id.tvTitle, 14);
    sViewsWithIds.put(R.id.etAccountHolder, 15);
    sViewsWithIds.put(R.id.etPhoneNumber, 16);
    sViewsWithIds.put(R.id.etResidentNumber, 17);
    sViewsWithIds.put(R.id.etAddress, 18);
    sViewsWithIds.put(R.id.spBank, 19);
    sViewsWithIds.put(R.id.etAccountNumber, 20);
    sViewsWithIds.put(R.id.tvRequestMoneyLabel, 21);
    sViewsWithIds.put(R.id.tvRefundBonusLabel, 22);
    sViewsWithIds.put(R.id.tvRealMoneyLabel, 23);
  }
  /**
   * Bits 0x1 to 0x8 are the four observed LiveData slots, 0x10 is a new activity, 0x20 is a new
   * view model and 0x40 is a full refresh; the field starts with every bit set until
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public RefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private RefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observer slots are reserved, one for each LiveData read in executeBindings; the
    // positional casts must match the parameter order of the base constructor.
    super(bindingComponent, root, 4
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.Button) bindings[11]
        , (android.widget.EditText) bindings[15]
        , (android.widget.EditText) bindings[20]
        , (android.widget.EditText) bindings[18]
        , (android.widget.EditText) bindings[16]
        , (android.widget.EditText) bindings[17]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ProgressBar) bindings[12]
        , (android.widget.Spinner) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[14]
        );
    this.closeButton.setTag(null);
    this.photoButton.setTag(null);
    this.deleteButton.setTag(null);
    this.submitButton.setTag(null);
    this.contentLayout.setTag(null);
    // bindings[0], the root ConstraintLayout, is kept here because the base class takes no
    // parameter for it.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    this.statusText.setTag(null);
    this.amountText.setTag(null);
    this.infoText.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.ixlevex.generated.callback.ClickListener(this, 3);
    mCallback4 = new com.ixlevex.generated.callback.ClickListener(this, 4);
    mCallback1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
    mCallback2 = new com.ixlevex.generated.callback.ClickListener(this, 2);
    // Sets only 0x40, which by itself meets every mask in executeBindings, so the first pass reads
    // all inputs and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 5 routes to setActivity and id 7 to setViewModel; any other id returns false.
    if (5 == variableId) {
      setActivity((com.ixlevex.ui.more.refund.RefundActivity) variable);
    }
    else if (7 == variableId) {
      setViewModel((com.ixlevex.ui.more.refund.RefundViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.ixlevex.ui.more.refund.RefundActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // 0x10 is tested only in the 0x50 mask, so a new activity re-reads bankData; the click
      // callbacks read mActivity directly when pressed.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.ixlevex.ui.more.refund.RefundViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is part of every view-model mask (0x61, 0x60, 0x62, 0x64, 0x68), so a new view model
      // re-reads all its values and moves each observer to the new LiveData.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 carries whatever executeBindings registered there, which is
        // viewModel.dataLoading, and a change to it sets 0x1; slots 1, 2 and 3 follow the same
        // pattern and set 0x2, 0x4 and 0x8.
        return onChangeCanRefund((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeBonusAmount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeRequestAmount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeRealAmount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCanRefund(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanRefund, int fieldId) {
    // Only fieldId 0 marks the slot; any other id returns false and leaves the flags as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBonusAmount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBonusAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRequestAmount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRequestAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRealAmount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRealAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock; changes that arrive mid-pass set new bits and schedule
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlevex.ui.more.refund.RefundActivity activity = mActivity;
    com.ixlevex.ui.more.refund.RefundViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDataLoading = null;
    java.lang.Boolean viewModelDataLoadingGetValue = null;
    boolean viewModelDataLoadingBoolean = false;
    int viewModelDataLoadingVisibility = 0;
    int viewModelRefundBonus = 0;
    boolean viewModelRefundBonus0 = false;
    int viewModelRefundBonusVisibility = 0;
    com.ixlevex.model.MyInfo viewModelMe = null;
    int viewModelMeCash = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelBonusAmount = null;
    java.lang.Integer viewModelBonusAmountGetValue = null;
    int viewModelBonusAmountInt = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelRequestAmount = null;
    java.lang.Integer viewModelRequestAmountGetValue = null;
    int viewModelRequestAmountInt = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelRealAmount = null;
    java.lang.Integer viewModelRealAmountGetValue = null;
    int viewModelRealAmountInt = 0;
    java.lang.String activityBankData = null;

    // bankData comes from a plain getter on the activity, so it is refreshed only when the
    // activity is set again or everything is invalidated.
    if ((dirtyFlags & 0x50L) != 0) {
      if (activity != null) {
        // read activity.bankData
        activityBankData = activity.getBankData();
      }
    }
    // 0x6f is the union of every view-model mask, so all view-model reads are skipped when only
    // the activity changed.
    if ((dirtyFlags & 0x6fL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        if(viewModel != null) {
          // read viewModel.dataLoading
          viewModelDataLoading = viewModel.getDataLoading();
        }
        // Registration runs even when the LiveData is null, so slot 0 stops observing the LiveData
        // of any previous view model.
        updateLiveDataRegistration(0, viewModelDataLoading);

        if (viewModelDataLoading != null) {
          // read viewModel.dataLoading.getValue()
          viewModelDataLoadingGetValue = viewModelDataLoading.getValue();
        }

        // read safeUnbox(viewModel.dataLoading.getValue())
        viewModelDataLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataLoadingGetValue);
        if((dirtyFlags & 0x61L) != 0) {
          if(viewModelDataLoadingBoolean) {
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x80L;
          }
        }

        // read viewModel.dataLoading ? View.VISIBLE : View.GONE
        viewModelDataLoadingVisibility = ((viewModelDataLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }

      // refundBonus and me come from plain getters and are read only when the view model is set or
      // on a full refresh, so a later change to me.cash is not shown until then.
      if ((dirtyFlags & 0x60L) != 0) {
        if(viewModel != null) {
          // read viewModel.refundBonus
          viewModelRefundBonus = viewModel.getRefundBonus();
          // read viewModel.me
          viewModelMe = viewModel.getMe();
        }

        // read viewModel.refundBonus == 0
        viewModelRefundBonus0 = (viewModelRefundBonus) == (0);
        if((dirtyFlags & 0x60L) != 0) {
          if(viewModelRefundBonus0) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
        }

        // With no view model or no me, cash stays 0 and dateText is given 0.
        if (viewModelMe != null) {
          // read viewModel.me.cash
          viewModelMeCash = viewModelMe.getCash();
        }

        // read viewModel.refundBonus == 0 ? View.GONE : View.VISIBLE
        viewModelRefundBonusVisibility = ((viewModelRefundBonus0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }

      // Each amount follows the same steps: fetch the LiveData, register it in its slot, read its
      // value and unbox it so that null becomes 0.
      if ((dirtyFlags & 0x62L) != 0) {
        if(viewModel != null) {
          // read viewModel.bonusAmount
          viewModelBonusAmount = viewModel.getBonusAmount();
        }
        updateLiveDataRegistration(1, viewModelBonusAmount);

        if (viewModelBonusAmount != null) {
          // read viewModel.bonusAmount.getValue()
          viewModelBonusAmountGetValue = viewModelBonusAmount.getValue();
        }
        // read safeUnbox(viewModel.bonusAmount.getValue())
        viewModelBonusAmountInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBonusAmountGetValue);
      }

      if ((dirtyFlags & 0x64L) != 0) {
        if(viewModel != null) {
          // read viewModel.requestAmount
          viewModelRequestAmount = viewModel.getRequestAmount();
        }
        updateLiveDataRegistration(2, viewModelRequestAmount);

        if (viewModelRequestAmount != null) {
          // read viewModel.requestAmount.getValue()
          viewModelRequestAmountGetValue = viewModelRequestAmount.getValue();
        }
        // read safeUnbox(viewModel.requestAmount.getValue())
        viewModelRequestAmountInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRequestAmountGetValue);
      }

      if ((dirtyFlags & 0x68L) != 0) {
        if(viewModel != null) {
          // read viewModel.realAmount
          viewModelRealAmount = viewModel.getRealAmount();
        }
        updateLiveDataRegistration(3, viewModelRealAmount);

        if (viewModelRealAmount != null) {
          // read viewModel.realAmount.getValue()
          viewModelRealAmountGetValue = viewModelRealAmount.getValue();
        }
        // read safeUnbox(viewModel.realAmount.getValue())
        viewModelRealAmountInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRealAmountGetValue);
      }
    }
    // Listeners are attached only on a full refresh; callback ids map close to 1, delete to 2,
    // photo to 3 and submit to 4.
    if ((dirtyFlags & 0x40L) != 0) {
      this.closeButton.setOnClickListener(mCallback1);
      this.photoButton.setOnClickListener(mCallback3);
      this.deleteButton.setOnClickListener(mCallback2);
      this.submitButton.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // For example, refundBonus 0 hides contentLayout with GONE, while refundBonus 300 shows it
      // with VISIBLE.
      this.contentLayout.setVisibility(viewModelRefundBonusVisibility);
      com.ixlevex.util.BindingAdapters.setFormattedValue(this.dateText, viewModelMeCash);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // For example, dataLoading true shows the progress bar, while false, null or a missing view
      // model hide it with GONE.
      this.progressBar.setVisibility(viewModelDataLoadingVisibility);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // titleText and hintText both take realAmount, through setCash and setPrice respectively.
      com.ixlevex.ui.more.refund.RefundBindingAdapters.setCash(this.titleText, viewModelRealAmountInt);
      com.ixlevex.ui.more.refund.RefundBindingAdapters.setPrice(this.hintText, viewModelRealAmountInt);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // statusText shows requestAmount and amountText below shows bonusAmount; a null value
      // arrives as 0 after safeUnbox.
      com.ixlevex.ui.more.refund.RefundBindingAdapters.setPrice(this.statusText, viewModelRequestAmountInt);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      com.ixlevex.ui.more.refund.RefundBindingAdapters.setPrice(this.amountText, viewModelBonusAmountInt);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // bankData stays null when no activity is set, and it is passed to setText as it is.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, activityBankData);
    }
  }

  @Override
  public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
    // activity != null
    boolean activityJavaLangObjectNull = false;
    // activity
    com.ixlevex.ui.more.refund.RefundActivity activity = mActivity;

    // Each case null-checks the activity, so a click before setActivity, or after the activity is
    // cleared, is ignored; an unknown id does nothing.
    switch(sourceId) {
      case 1: {
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          activity.closeActivity();
        }
        break;
      }
      case 2: {
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          activity.onDeleteClick();
        }
        break;
      }
      case 3: {
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          activity.onPhotoClick();
        }
        break;
      }
      case 4: {
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          activity.onSubmitClick();
        }
        break;
      }
    }
  }
}
