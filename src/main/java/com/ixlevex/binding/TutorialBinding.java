/*
 * Declares the tutorial screen's close button, close-for-today button and pager. It also holds the
 * bindable TutorialActivity that ActivityTutorialBinding sets and that its click handler calls.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.ixlevex.ui.home.TutorialActivity;

public abstract class TutorialBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final Button btnTodayClose;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected TutorialActivity activity;

    /**
     * ActivityTutorialBinding passes slot 2 as the close button, slot 1 as the close-for-today
     * button, slot 4 as the indicator and slot 3 as the pager.
     */
    protected TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnClose, Button btnTodayClose, PageIndicatorView pageIndicatorView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnTodayClose = btnTodayClose;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(@Nullable TutorialActivity activity);
}
