/*
 * Holds the views of a refreshable list screen (a loading bar, a RecyclerView, three spinners and
 * a SwipeRefreshLayout) and bindable slots for a RankFragment and a ChatState, which subclasses
 * fill through the two abstract setters.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.ui.rank.ChatState;
import com.ixlevex.ui.rank.RankFragment;

public abstract class SwipeListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @Bindable
  protected RankFragment mState;

  @Bindable
  protected ChatState mFilter;

  /**
   * Arguments are stored by position under new names: progressBar becomes pbLoading, sortSpinner
   * becomes spinnerSort, categorySpinner becomes spinner1, regionSpinner becomes spinner2 and
   * refreshLayout becomes srLayout.
   */
  protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgToTop, ProgressBar progressBar, RecyclerView recyclerView, Spinner sortSpinner,
      Spinner categorySpinner, Spinner regionSpinner, SwipeRefreshLayout refreshLayout,
      TextView txtEmptyItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = progressBar;
    this.recyclerView = recyclerView;
    this.spinnerSort = sortSpinner;
    this.spinner1 = categorySpinner;
    this.spinner2 = regionSpinner;
    this.srLayout = refreshLayout;
  }

  public abstract void setState(@Nullable RankFragment state);

  public abstract void setFilter(@Nullable ChatState filter);
}
