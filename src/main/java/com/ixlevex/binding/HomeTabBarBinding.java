/*
 * Binds the home tab bar layout, which has five image buttons, a content frame and a title text
 * mapped from the root view. The five tab buttons get click callbacks that pass a tab choice to
 * the bound HomeActivity. A HomeViewModel supplies two LiveData values, the selected tab and a
 * count, and each is observed under its own local field id. Any such change, a variable set or a
 * full invalidation sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose inputs changed: tab icons,
 * click listeners and the count text.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.home.HomeViewModel;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

/**
 * Each click listener is a ClickListener built from this object and a small id, and that id comes
 * back in onViewClicked to tell the tabs apart.
 */
public class HomeTabBarBinding extends HomeTitleBarBinding implements ClickListener.ClickCallback
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  static
  {
    // With no included layouts and no id table, mapBindings locates every mapped view by its
    // binding tag alone.
    includedLayouts = null;
    viewIds = null;
  }

  /**
   * Go by the id each listener gets in the constructor, not by its field name: homeTabListener has
   * id 5, which selects the Message tab, and it is attached to menuButton.
   */
  private final View.OnClickListener talkTabListener;
  private final View.OnClickListener liveTabListener;
  private final View.OnClickListener photoTabListener;
  private final View.OnClickListener rankTabListener;
  private final View.OnClickListener homeTabListener;
  // Dirty bits of the bindings still to be executed
  private long dirtyFlags = -1L;

  public HomeTabBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // mapBindings walks the root and fills a 7-slot array indexed by binding tag, and the private
    // constructor casts each slot to its widget type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
  }

  private HomeTabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
      // The 2 given to the superclass is the count of observed local fields, ids 0 and 1, which
      // are the two cases onFieldChange dispatches.
      super(bindingComponent, root, 2
      , (android.widget.ImageButton) bindings[1]
      , (android.widget.ImageButton) bindings[5]
      , (android.widget.ImageButton) bindings[3]
      , (android.widget.ImageButton) bindings[4]
      , (android.widget.ImageButton) bindings[2]
      , (android.widget.FrameLayout) bindings[0]
      , (android.widget.TextView) bindings[6]
    );

    // Clears the tags mapBindings used to locate each view once the views are held in fields.
    this.searchButton.setTag(null);
    this.menuButton.setTag(null);
    this.notifyButton.setTag(null);
    this.scanButton.setTag(null);
    this.profileButton.setTag(null);
    this.contentFrame.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    this.liveTabListener = new ClickListener(this, 1);
    this.talkTabListener = new ClickListener(this, 2);
    this.photoTabListener = new ClickListener(this, 3);
    this.rankTabListener = new ClickListener(this, 4);
    this.homeTabListener = new ClickListener(this, 5);
    // invalidateAll runs after every listener field is assigned, so the first executeBindings sees
    // the 0x10 bit and attaches non-null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      // Bit map: 0x1 selected-tab LiveData, 0x2 count LiveData, 0x4 homeActivity, 0x8
      // homeViewModel, 0x10 full rebind. Setting 0x10 alone is enough, because every mask tested
      // in executeBindings includes it.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      // True from construction until the first executeBindings clears the flags, since dirtyFlags
      // starts at -1 and invalidateAll then sets 0x10.
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // Only ids 5 and 7 are accepted; any other id returns false and changes nothing, and an object
    // of the wrong type fails the cast with ClassCastException.
    if (5 == variableId)
    {
      setHomeActivity((HomeActivity) variable);
    }
    else if (7 == variableId)
    {
      setHomeViewModel((HomeViewModel) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeActivity(@Nullable HomeActivity HomeActivity)
  {
    this.homeActivity = HomeActivity;
    synchronized(this)
    {
      // The 0x4 bit is in none of the masks in executeBindings, so setting the activity updates no
      // view; onViewClicked reads the field when a click arrives.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel)
  {
    this.homeViewModel = HomeViewModel;
    synchronized(this)
    {
      // 0x8 lies inside both 0x19 and 0x1a, so a new view model re-registers both LiveData values
      // and refreshes the icons and the count.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
      case 0 :
        // localFieldId is the id given to updateLiveDataRegistration: 0 for the selected tab, 1
        // for the count.
        return onTabChanged(object, fieldId);
      case 1 :
        return onCountChanged(object, fieldId);
    }
    return false;
  }

  private boolean onTabChanged(Object object, int fieldId)
  {
    // Only fieldId 0 marks the tab bit; returning true makes the base class schedule a rebind,
    // while false leaves the change unhandled.
    if (fieldId != 0)
    {
      return false;
    }
    synchronized(this)
    {
      this.dirtyFlags |= 0x1L;
    }
    return true;
  }

  private boolean onCountChanged(Object object, int fieldId)
  {
    if (fieldId != 0)
    {
      return false;
    }
    synchronized(this)
    {
      this.dirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this)
    {
      // Copying and clearing under the lock means changes that arrive while views are updated set
      // fresh bits and get another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // mainTab == HomeActivity.MainTab.Live
    boolean mainTabHomeActivityMainTabLive = false;
    // mainTab == HomeActivity.MainTab.Rank
    boolean mainTabHomeActivityMainTabRank = false;
    Drawable homeViewModelMainTabAndroidDatabindingDrawable = null;
    // mainTab
    HomeActivity.MainTab mainTab = null;
    // mainTab == HomeActivity.MainTab.Message
    boolean mainTabHomeActivityMainTabMessage = false;
    // mainTab == HomeActivity.MainTab.Photo
    boolean mainTabHomeActivityMainTabPhoto = false;
    Drawable homeViewModelMainTabAndroidDatabindingDrawable1 = null;
    // homeViewModel.unreadCount
    int homeViewModelUnreadCount = 0;
    // mainTab == HomeActivity.MainTab.Talk
    boolean mainTabHomeActivityMainTabTalk = false;
    Drawable homeViewModelMainTabAndroidDatabindingDrawable2 = null;
    Drawable homeViewModelMainTabAndroidDatabindingDrawable3 = null;
    // homeViewModel
    HomeViewModel homeViewModel = this.homeViewModel;
    Drawable homeViewModelMainTabAndroidDatabindingDrawable4 = null;
    // 0x1b covers every input this method reads: both LiveData bits, the view model and the full
    // rebind.
    if ((dirtyFlags & 0x1bL) != 0)
    {
      if ((dirtyFlags & 0x19L) != 0)
      {
          // homeViewModel != null ? homeViewModel.getMainTab() : null
          LiveData<HomeActivity.MainTab> homeViewModelMainTab = null;
          if (homeViewModel != null)
          {
            homeViewModelMainTab = homeViewModel.getSelectedTab();
          }
          // Runs even when the view model is null, passing null, so the earlier LiveData stops
          // being observed under id 0.
          updateLiveDataRegistration(0, homeViewModelMainTab);
          if (homeViewModelMainTab != null)
          {
            mainTab = homeViewModelMainTab.getValue();
          }

          // With no view model or no value, mainTab stays null, all five comparisons are false and
          // every button shows its off icon.
          mainTabHomeActivityMainTabLive = (mainTab) == (HomeActivity.MainTab.Live);
          mainTabHomeActivityMainTabRank = (mainTab) == (HomeActivity.MainTab.Rank);
          mainTabHomeActivityMainTabPhoto = (mainTab) == (HomeActivity.MainTab.Photo);
          mainTabHomeActivityMainTabMessage = (mainTab) == (HomeActivity.MainTab.Message);
          mainTabHomeActivityMainTabTalk = (mainTab) == (HomeActivity.MainTab.Talk);
          if ((dirtyFlags & 0x19L) != 0)
          {
            if(mainTabHomeActivityMainTabLive) {
              dirtyFlags |= 0x40L;
            } else {
              dirtyFlags |= 0x20L;
            }
          }
          if ((dirtyFlags & 0x19L) != 0)
          {
            if(mainTabHomeActivityMainTabRank) {
              dirtyFlags |= 0x100L;
            } else {
              dirtyFlags |= 0x80L;
            }
          }
          if ((dirtyFlags & 0x19L) != 0)
          {
            if(mainTabHomeActivityMainTabPhoto) {
              dirtyFlags |= 0x1000L;
            } else {
              dirtyFlags |= 0x800L;
            }
          }
          if ((dirtyFlags & 0x19L) != 0)
          {
            if(mainTabHomeActivityMainTabMessage) {
              dirtyFlags |= 0x400L;
            } else {
              dirtyFlags |= 0x200L;
            }
          }
          if ((dirtyFlags & 0x19L) != 0)
          {
            if(mainTabHomeActivityMainTabTalk) {
              dirtyFlags |= 0x4000L;
            } else {
              dirtyFlags |= 0x2000L;
            }
          }
          // Example: mainTab is Rank, so only scanButton loads rank_on, and searchButton,
          // notifyButton, menuButton and profileButton load live_off, photo_off, message_off and
          // talk_off.
          homeViewModelMainTabAndroidDatabindingDrawable = mainTabHomeActivityMainTabLive ? ViewDataBinding.getDrawableFromResource(this.searchButton, R.drawable.live_on) : ViewDataBinding.getDrawableFromResource(this.searchButton, R.drawable.live_off);
          homeViewModelMainTabAndroidDatabindingDrawable1 = mainTabHomeActivityMainTabRank ? ViewDataBinding.getDrawableFromResource(this.scanButton, R.drawable.rank_on) : ViewDataBinding.getDrawableFromResource(this.scanButton, R.drawable.rank_off);
          homeViewModelMainTabAndroidDatabindingDrawable2 = mainTabHomeActivityMainTabPhoto ? ViewDataBinding.getDrawableFromResource(this.notifyButton, R.drawable.photo_on) : ViewDataBinding.getDrawableFromResource(this.notifyButton, R.drawable.photo_off);
          homeViewModelMainTabAndroidDatabindingDrawable3 = mainTabHomeActivityMainTabMessage ? ViewDataBinding.getDrawableFromResource(this.menuButton, R.drawable.message_on) : ViewDataBinding.getDrawableFromResource(this.menuButton, R.drawable.message_off);
          homeViewModelMainTabAndroidDatabindingDrawable4 = mainTabHomeActivityMainTabTalk ? ViewDataBinding.getDrawableFromResource(this.profileButton, R.drawable.talk_on) : ViewDataBinding.getDrawableFromResource(this.profileButton, R.drawable.talk_off);
      }
      if ((dirtyFlags & 0x1aL) != 0)
      {
        // homeViewModel != null ? homeViewModel.getUnreadCount() : null
        LiveData<Integer> homeViewModelUnreadCountData = null;
        if (homeViewModel != null)
        {
          homeViewModelUnreadCountData = homeViewModel.getTotalCount();
        }
        updateLiveDataRegistration(1, homeViewModelUnreadCountData);
        // safeUnbox turns a null Integer into 0, so a missing view model or an unset count reaches
        // the title as 0.
        homeViewModelUnreadCount = ViewDataBinding.safeUnbox(homeViewModelUnreadCountData != null ? homeViewModelUnreadCountData.getValue() : null);
      }

      if ((dirtyFlags & 0x19L) != 0)
      {
        // Icons are reapplied only under 0x19, so a count change alone leaves the drawables
        // untouched.
        ImageViewBindingAdapter.setImageDrawable(this.searchButton, homeViewModelMainTabAndroidDatabindingDrawable);
        ImageViewBindingAdapter.setImageDrawable(this.menuButton, homeViewModelMainTabAndroidDatabindingDrawable3);
        ImageViewBindingAdapter.setImageDrawable(this.notifyButton, homeViewModelMainTabAndroidDatabindingDrawable2);
        ImageViewBindingAdapter.setImageDrawable(this.scanButton, homeViewModelMainTabAndroidDatabindingDrawable1);
        ImageViewBindingAdapter.setImageDrawable(this.profileButton, homeViewModelMainTabAndroidDatabindingDrawable4);
      }
      if ((dirtyFlags & 0x10L) != 0)
      {
        // Listeners are attached only on a full rebind because they never change, and each one
        // reads homeActivity at click time.
        this.searchButton.setOnClickListener(liveTabListener);
        this.menuButton.setOnClickListener(homeTabListener);
        this.notifyButton.setOnClickListener(photoTabListener);
        this.scanButton.setOnClickListener(rankTabListener);
        this.profileButton.setOnClickListener(talkTabListener);
      }
      if ((dirtyFlags & 0x1aL) != 0)
      {
        // Runs when the count LiveData, the view model or a full rebind changed, passing the
        // unboxed count computed above.
        BindingAdapters.setUnreadCount(this.titleText, homeViewModelUnreadCount);
      }
    }
  }

  /**
   * Each ClickListener calls this with its id: 1 Live, 2 Talk, 3 Photo, 4 Rank, 5 Message. A null
   * homeActivity makes the click do nothing, and an id outside the switch has no effect.
   */
  @Override
  public final void onViewClicked(int flag, android.view.View callbackArg_0)
  {
    // homeActivity
    HomeActivity homeActivity = this.homeActivity;
    // homeActivity != null
    boolean homeActivityJavaLangObjectNull = false;
    switch(flag)
    {
      case 2:
      {
        homeActivityJavaLangObjectNull = (homeActivity) != (null);
        if (!homeActivityJavaLangObjectNull)
        {
          return;
        }
        homeActivity.selectTab(HomeActivity.MainTab.Talk);
        break;
      }
      case 5:
      {
        homeActivityJavaLangObjectNull = (homeActivity) != (null);
        if (!homeActivityJavaLangObjectNull)
        {
          return;
        }
        homeActivity.selectTab(HomeActivity.MainTab.Message);
        break;
      }
      case 4:
      {
        homeActivityJavaLangObjectNull = (homeActivity) != (null);
        if (!homeActivityJavaLangObjectNull)
        {
          return;
        }
        homeActivity.selectTab(HomeActivity.MainTab.Rank);
        break;
      }
      case 3:
      {
        homeActivityJavaLangObjectNull = (homeActivity) != (null);
        if (!homeActivityJavaLangObjectNull)
        {
          return;
        }
        homeActivity.selectTab(HomeActivity.MainTab.Photo);
        break;
      }
      case 1:
      {
        homeActivityJavaLangObjectNull = (homeActivity) != (null);
        if (!homeActivityJavaLangObjectNull)
        {
          return;
        }
        homeActivity.selectTab(HomeActivity.MainTab.Live);
        break;
      }
    }
  }
}
