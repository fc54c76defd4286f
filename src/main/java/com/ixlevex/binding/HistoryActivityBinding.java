/*
 * Declares the view fields and bindable variables shared by bindings of the history screen layout.
 * These are a back button, two radio buttons, a pull-to-refresh list and two text views, plus a
 * HistoryActivity and a HistoryViewModel. A concrete subclass hands the views from the inflated
 * layout to the constructor and implements the two setters. Those setters are the way callers
 * change the protected variables.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.ui.more.history.HistoryActivity;
import com.ixlevex.ui.more.history.HistoryViewModel;

public abstract class HistoryActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton buttonBack;
    @NonNull
    public final RadioButton radioButtonFirst;
    @NonNull
    public final RadioButton radioButtonSecond;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;

    // variables
    @Bindable
    protected HistoryActivity activity;
    @Bindable
    protected HistoryViewModel viewModel;

    // variable setters

    public abstract void setActivity(@Nullable HistoryActivity Activity);

    public abstract void setViewModel(@Nullable HistoryViewModel ViewModel);

    /**
     * The base class receives the root and localFieldCount, the number of observable slots the
     * subclass uses. Of the twelve views passed in, only the seven declared as fields are kept.
     */
    protected HistoryActivityBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton buttonBack
            , ImageView imageViewEmpty
            , LinearLayout linearLayoutFirst
            , LinearLayout linearLayoutSecondary
            , RadioButton radioButtonFirst
            , RadioButton radioButtonSecond
            , RadioGroup radioGroup
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh
            , TextView textViewFirst
            , TextView textViewSecond
            , TextView textViewThird
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBack = buttonBack;
        this.radioButtonFirst = radioButtonFirst;
        this.radioButtonSecond = radioButtonSecond;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
    }
}
