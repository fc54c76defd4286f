/*
 * Declares the views of the gifticon item list layout: a back button, a container, a RecyclerView
 * and a SwipeRefreshLayout. It also holds two bindable variables, the fragment and the view model,
 * which subclasses set through setActions and setViewModel.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.ui.more.gifticon.GifticonItemsFragment;
import com.ixlevex.ui.more.gifticon.GifticonViewModel;

public abstract class FragmentGifticonItemsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected GifticonItemsFragment fragment;
    @Bindable
    protected GifticonViewModel viewModel;

    /**
     * Each view kept here becomes a public final field, so code holding the binding reaches the
     * list and the refresh layout directly, without looking them up.
     */
    protected FragmentGifticonItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, FrameLayout container, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = backButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.swipeRefresh = refreshLayout;
    }

    public abstract void setActions(@Nullable GifticonItemsFragment fragment);

    public abstract void setViewModel(@Nullable GifticonViewModel viewModel);
}
