/*
 * Declares the binding for a list screen with a retry button, a RecyclerView and one bindable
 * LiveRecommendFragment variable set through setViewState; a subclass maps the views and
 * implements the setter.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.live.LiveRecommendFragment;

public abstract class FragmentUserListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final RecyclerView rvList;

  /**
   * May be null, as the setter's parameter allows.
   */
  @Bindable
  protected LiveRecommendFragment mViewState;

  protected FragmentUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.rvList = rvList;
  }

  public abstract void setViewState(@Nullable LiveRecommendFragment viewState);
}
