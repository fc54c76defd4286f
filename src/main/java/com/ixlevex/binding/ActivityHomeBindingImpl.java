/*
 * Fills in the home screen binding by mapping the inflated views and tracking changed inputs in a
 * bit mask. On rebind it reads the view model's selected tab and loading state to choose the
 * header image, and forwards the activity and view model to the nested title bar and bottom
 * navigation bindings. Setters and LiveData callbacks only set dirty bits and request a rebind.
 * executeBindings later clears the mask under the lock and applies just the parts whose bits were
 * set. Nested bindings are invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.navigation.NavigationView;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.home.HomeViewModel;
import com.ixlevex.web.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are seven view slots in all; the view at slot 1 hosts the two included layouts, and
    // slots 5 and 6 hold views that are found only by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"home_title_bar", "home_bottom_navigation_view"}, new int[] {4, 3}, new int[] {R.layout.home_title_bar, R.layout.home_bottom_navigation_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flContent, 5);
    sViewsWithIds.put(R.id.navigation_view, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView1;

  @NonNull
  private final ImageView mboundView2;

  /**
   * Dirty bits: 0x1 selected tab, 0x2 title bar, 0x4 bottom navigation, 0x8 loading flag, 0x10
   * activity, 0x20 view model, 0x40 full invalidate. Bits 0x80 to 0x400 are set only in the local
   * copy inside executeBindings, to record which branch was taken. All bits start set.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local observable slots: 0 selected tab, 1 title bar, 2 bottom navigation and 3 loading
    // flag, matching the cases dispatched in onFieldChange.
    super(bindingComponent, root, 4
        , (HomeBottomNavigationBinding) bindings[4]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[5]
        , (NavigationView) bindings[6]
        , (HomeTitleBarBinding) bindings[3]
        );
    // Clears the tags the layout used to mark bound views once the views have been mapped.
    this.drawerLayout.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces a first full bind once all fields are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-invalidate bit is set; it lies inside the 0x69, 0x50 and 0x60 masks, so the
      // next pass recomputes everything.
      mDirtyFlags = 0x40L;
    }
    titleBar.invalidateAll();
    bottomNavigation.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested binding also counts, because that work is executed from this
    // binding's executeBindings.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    if (bottomNavigation.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // variable ids: 5 = activity, 7 = viewModel
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids other than 5 and 7 return false, so the caller can tell the variable does not belong to
    // this layout.
    boolean variableSet = true;
    if (5 == variableId) {
      setActivity((HomeActivity) variable);
    }
    else if (7 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable HomeActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Listeners are notified with the activity's id before the rebind that pushes the activity
    // into the nested bindings is scheduled.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
    bottomNavigation.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each LiveData or nested binding registered in a slot reports here. When fieldId is 0, the
    // handler sets that slot's dirty bit and returns true so a rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedTab((MutableLiveData<HomeActivity.MainTab>) object, fieldId);
      case 1 :
        return onChangeTitleBar((HomeTitleBarBinding) object, fieldId);
      case 2 :
        return onChangeBottomNavigation((HomeBottomNavigationBinding) object, fieldId);
      case 3 :
        return onChangeViewModelDataLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedTab(MutableLiveData<HomeActivity.MainTab> ViewModelSelectedTab, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBottomNavigation(HomeBottomNavigationBinding BottomNavigation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleBar(HomeTitleBarBinding TitleBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDataLoading(MutableLiveData<Boolean> ViewModelDataLoading, int fieldId) {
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
      // Taking the snapshot and clearing the mask under the lock means changes that arrive during
      // binding set fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeActivity activity = mActivity;
    HomeViewModel viewModel = mViewModel;
    Drawable drawableBackground = null;
    boolean bindingColor = false;
    boolean bindingIsLive;

    // 0x69 covers the selected tab, loading flag, view model and full invalidate, all of which can
    // change the header image.
    if ((dirtyFlags & 0x69L) != 0) {
        LiveData<HomeActivity.MainTab> viewModelSelectedTab;
        if (viewModel != null) {
          viewModelSelectedTab = viewModel.getSelectedTab();
        } else {
          viewModelSelectedTab = null;
        }
        // Re-registers slot 0 on the current view model's tab LiveData, or clears it when the view
        // model is null, so that later tab changes set bit 0x1.
        updateLiveDataRegistration(0, viewModelSelectedTab);

        // Compares by reference with the Live constant; a null view model or a null tab value
        // gives false.
        bindingIsLive = (viewModelSelectedTab != null ? viewModelSelectedTab.getValue() : null) == HomeActivity.MainTab.Live;
        if((dirtyFlags & 0x69L) != 0) {
          if(bindingIsLive) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
    } else {
        bindingIsLive = false;
    }

    // only evaluated while the live tab is selected
    boolean viewModelNotDataLoading;
    // Bit 0x100 is set above only when the Live tab is selected, so the loading flag is read and
    // observed only in that case.
    if ((dirtyFlags & 0x100L) != 0) {
        LiveData<Boolean> viewModelDataLoading;
        if (viewModel != null) {
          viewModelDataLoading = viewModel.getDataLoading();
        } else {
          viewModelDataLoading = null;
        }
        updateLiveDataRegistration(3, viewModelDataLoading);

        // A null LiveData or a null value unboxes to false, which makes "not loading" true.
        viewModelNotDataLoading = !safeUnbox(viewModelDataLoading != null ? viewModelDataLoading.getValue() : null);
    } else {
        viewModelNotDataLoading = false;
    }

    if ((dirtyFlags & 0x69L) != 0) {
        if (bindingIsLive) {
          bindingColor = viewModelNotDataLoading;
        }
        if((dirtyFlags & 0x69L) != 0) {
          if(bindingColor) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
        // Example: with the Live tab selected and not loading, this picks title_bar_bg_global; any
        // other tab, or Live while loading, picks title_bar_bg.
        drawableBackground = getDrawableFromResource(mboundView2, bindingColor ? R.drawable.title_bar_bg_global : R.drawable.title_bar_bg);
    }

    // 0x50 means the activity or a full invalidate; the activity is forwarded to both nested
    // bindings.
    if ((dirtyFlags & 0x50L) != 0) {
      this.bottomNavigation.setActivity(activity);
      this.titleBar.setHomeActivity(activity);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.bottomNavigation.setViewModel(viewModel);
      this.titleBar.setHomeViewModel(viewModel);
    }
    if ((dirtyFlags & 0x69L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.mboundView2, drawableBackground);
    }
    // Runs the nested bindings after this one, so they see the activity and view model that were
    // just set on them.
    executeBindingsOn(titleBar);
    executeBindingsOn(bottomNavigation);
  }
}
