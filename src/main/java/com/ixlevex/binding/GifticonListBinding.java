/*
 * Base binding for the gifticon list layout. It holds the back button, container, brand
 * RecyclerView, SwipeRefreshLayout and title as public final fields, and declares setters for its
 * two bindable variables, which a subclass implements. mViewModel is typed as
 * GifticonBrandsFragment and mNavigator as GifticonViewModel, matching those setters.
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

import com.ixlevex.ui.more.gifticon.GifticonBrandsFragment;
import com.ixlevex.ui.more.gifticon.GifticonViewModel;

public abstract class GifticonListBinding extends ViewDataBinding {

    @Bindable
    protected GifticonBrandsFragment mViewModel;

    @Bindable
    protected GifticonViewModel mNavigator;
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter names follow the layout ids while the fields use other names: btnBack becomes
     * backButton, flContainer becomes container, rvBrands becomes recyclerView, srLayout becomes
     * refreshLayout and tvTitle becomes titleText.
     */
    protected GifticonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnBack
        , FrameLayout flContainer
        , RecyclerView rvBrands
        , SwipeRefreshLayout srLayout
        , TextView tvTitle
    ) {
        // _localFieldCount is passed to ViewDataBinding, which sizes its observer slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = btnBack;
        this.container = flContainer;
        this.recyclerView = rvBrands;
        this.refreshLayout = srLayout;
        this.titleText = tvTitle;
    }

    public abstract void setViewModel(@Nullable GifticonBrandsFragment ViewModel);
    public abstract void setNavigator(@Nullable GifticonViewModel Navigator);
}
