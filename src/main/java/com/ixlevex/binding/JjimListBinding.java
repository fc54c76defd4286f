/*
 * Declares the abstract binding for a list screen: a back button, three action buttons, a
 * select-all check box, a progress bar and a RecyclerView inside a SwipeRefreshLayout. A concrete
 * subclass hands the inflated views to the constructor and implements the two setters, which fill
 * the bindable activity and view-model fields that the layout's expressions read.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.ui.home.JjimActivity;
import com.ixlevex.ui.home.JjimViewModel;

public abstract class JjimListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final Button editButton;

    @NonNull
    public final CheckBox selectAllCheckBox;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    protected JjimActivity mActivity;

    /**
     * Holds the view model the layout reads; like mActivity it is null until the matching setter
     * runs.
     */
    @Bindable
    protected JjimViewModel mViewModel;

    /**
     * The binding component, root view and local field count go straight to ViewDataBinding; the
     * count tells it how many observable slots the subclass will register.
     */
    protected JjimListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageButton backButton,
                              Button leftButton,
                              Button rightButton,
                              Button editButton,
                              CheckBox checkbox,
                              FrameLayout bottomBar,
                              ImageView bottomButton,
                              LinearLayout bottomLayout,
                              ProgressBar progressBar,
                              RecyclerView recyclerView,
                              SwipeRefreshLayout refreshLayout,
                              TextView bottomText,
                              TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.editButton = editButton;
        // The check box argument is published under the name selectAllCheckBox, so callers reach
        // it by that field name.
        this.selectAllCheckBox = checkbox;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Accepts null, which clears the activity the layout expressions see.
     */
    public abstract void setActivity(@Nullable JjimActivity activity);

    public abstract void setViewModel(@Nullable JjimViewModel viewModel);
}
