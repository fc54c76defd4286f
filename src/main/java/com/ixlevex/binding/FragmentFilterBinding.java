/*
 * Declares the filter list screen's binding: a back button, a loading indicator, five sort radio
 * buttons, and the user RecyclerView with its pull-to-refresh container, plus two bindable
 * variables. A subclass maps the views from the layout and implements the setters for sortItem and
 * filterItem.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.talk.TalkFragment;
import com.ixlevex.talk.TalkViewModel;

public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioButton rbNearby;

  @NonNull
  public final RadioButton rbFriends;

  @NonNull
  public final RadioButton rbPopular;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds the TalkViewModel passed to setSortItem, while mFilterItem below holds the TalkFragment
   * passed to setFilterItem; both may be null, as the setters' parameters allow.
   */
  @Bindable
  protected TalkViewModel mSortItem;

  @Bindable
  protected TalkFragment mFilterItem;

  /**
   * ivBack, rgSort and viewBg reach the constructor but are kept in no field, so callers cannot
   * read the radio group or these two views through this binding.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageView ivBack, ProgressBar progressLoading, RadioButton rbAll,
      RadioButton rbOnline, RadioButton rbNearby, RadioButton rbFriends, RadioButton rbPopular,
      RadioGroup rgSort, RecyclerView rvUsers, SwipeRefreshLayout swipeRefresh, TextView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.progressLoading = progressLoading;
    this.rbAll = rbAll;
    this.rbOnline = rbOnline;
    this.rbNearby = rbNearby;
    this.rbFriends = rbFriends;
    this.rbPopular = rbPopular;
    this.rvUsers = rvUsers;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setSortItem(@Nullable TalkViewModel sortItem);

  public abstract void setFilterItem(@Nullable TalkFragment filterItem);
}
