/*
 * Declares the binding for a bottom navigation bar with menu and notification image buttons and a
 * title text view. It holds a bindable activity and view model that an implementing class sets
 * through the two abstract setters. The constructor forwards the observer slot count to the
 * data-binding base, then keeps the three views as final public references.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.home.HomeViewModel;

public abstract class HomeBottomNavigationBinding extends ViewDataBinding {

    @Bindable
    protected HomeActivity mActivity;
    @Bindable
    protected HomeViewModel mViewModel;
    @NonNull
    public final ImageButton btnMenu;
    @NonNull
    public final ImageButton btnNotify;
    @NonNull
    public final TextView tvTitle;

    /**
     * Views arrive in the order btnMenu, btnNotify, tvTitle and are fixed for the binding's
     * lifetime.
     */
    protected HomeBottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageButton btnMenu
            , android.widget.ImageButton btnNotify
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
        this.btnNotify = btnNotify;
        this.tvTitle = tvTitle;
    }
    public abstract void setActivity(@Nullable HomeActivity activity);

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

}
