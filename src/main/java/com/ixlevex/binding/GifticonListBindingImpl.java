/*
 * Binds a screen with a back button, a swipe-to-refresh layout and a title. The back and refresh
 * gestures call the fragment set through setViewModel, while the refresh spinner and the title
 * follow the object set through setNavigator. Setters and LiveData changes set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. The navigator's loading LiveData is observed through slot 0, so a
 * new value sets bit 0x1 and triggers another pass without the navigator being set again.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class GifticonListBindingImpl extends GifticonListBinding implements com.ixlevex.generated.callback.ClickListener.ClickCallback, com.ixlevex.generated.callback.RefreshListener.RefreshCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rvBrands is placed at index 4 of the array that mapBindings builds, and the four other views
    // arrive at indices 0 to 3.
    sViewsWithIds.put(R.id.rvBrands, 4);
  }
  /**
   * Bits are 0x1 for a loading value change, 0x2 for a new fragment, 0x4 for a new navigator and
   * 0x8 for a full refresh; the field starts with every bit set until invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback2;

  public GifticonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private GifticonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument, 1, reserves one observer slot, which executeBindings uses for
    // navigator.loading.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.backButton.setTag(null);
    this.container.setTag(null);
    this.refreshLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
    mCallback2 = new com.ixlevex.generated.callback.RefreshListener(this, 2);
    // Marks everything dirty so the first pass attaches the listeners and reads the title and
    // loading state.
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
    if (4 == variableId) {
      setViewModel((com.ixlevex.ui.more.gifticon.GifticonBrandsFragment) variable);
    }
    else if (7 == variableId) {
      setNavigator((com.ixlevex.ui.more.gifticon.GifticonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixlevex.ui.more.gifticon.GifticonBrandsFragment ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is not tested in executeBindings; the back and refresh callbacks read mViewModel
      // when they fire, so a new fragment takes effect without touching any view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setNavigator(@Nullable com.ixlevex.ui.more.gifticon.GifticonViewModel Navigator) {
    this.mNavigator = Navigator;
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
        return onChangeNavigatorLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNavigatorLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigatorLoading, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags unchanged and
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlevex.ui.more.gifticon.GifticonViewModel navigator = mNavigator;
    androidx.lifecycle.LiveData<java.lang.Boolean> navigatorLoading = null;
    boolean navigatorLoadingBoolean = false;
    java.lang.String navigatorTitle = null;
    java.lang.Boolean navigatorLoadingGetValue = null;

    // 0xd covers a loading change, a new navigator or a full refresh; in each case the observer
    // moves to the current loading LiveData, or is removed when there is none.
    if ((dirtyFlags & 0xdL) != 0) {
      if(navigator != null) {
        // read navigator.loading
        navigatorLoading = navigator.getLoading();
      }
      updateLiveDataRegistration(0, navigatorLoading);

      if (navigatorLoading != null) {
        // read navigator.loading.getValue()
        navigatorLoadingGetValue = navigatorLoading.getValue();
      }
      // read safeUnbox(navigator.loading.getValue())
      navigatorLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(navigatorLoadingGetValue);
      // 0xc leaves out the loading bit, so a loading change alone does not re-read the title.
      if ((dirtyFlags & 0xcL) != 0) {
        if(navigator != null) {
          // read navigator.title
          navigatorTitle = navigator.getTitle();
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Listeners are attached only on a full refresh because the callback objects are final and
      // never change.
      this.backButton.setOnClickListener(mCallback1);
      this.refreshLayout.setOnRefreshListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // safeUnbox turns a null navigator, LiveData or value into false, which stops the refresh
      // spinner.
      this.refreshLayout.setRefreshing(navigatorLoadingBoolean);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, navigatorTitle);
    }
  }

  @Override
  public final void onRefreshRequested(int sourceId) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.ixlevex.ui.more.gifticon.GifticonBrandsFragment viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no fragment set, a refresh gesture does nothing here.
    if (viewModelJavaLangObjectNull) {
      viewModel.onRefresh();
    }
  }

  @Override
  public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.ixlevex.ui.more.gifticon.GifticonBrandsFragment viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // The back button is the only click source wired to this callback, so sourceId is not checked.
    if (viewModelJavaLangObjectNull) {
      viewModel.onBack();
    }
  }
}
