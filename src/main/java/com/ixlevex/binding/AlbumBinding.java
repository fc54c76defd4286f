/*
 * Declares the album screen's binding. It holds the back button, progress bar, album list,
 * swipe-to-refresh layout and title as public final views, plus two bindable variables, the
 * activity and the view model, whose setters a subclass implements. The subclass passes the views
 * found in the inflated layout into the constructor and fills the protected fields through those
 * setters, and the two getters return whatever those fields hold.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.ui.more.album.AlbumActivity;
import com.ixlevex.ui.more.album.AlbumViewModel;

public abstract class AlbumBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvAlbum;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvTitle;

    protected AlbumBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton btnBack
        , ImageView ivTitleBarBg
        , ProgressBar progressBar
        , RecyclerView rvAlbum
        , SwipeRefreshLayout swipeRefresh
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.progressBar = progressBar;
        this.rvAlbum = rvAlbum;
        this.swipeRefresh = swipeRefresh;
        this.tvTitle = tvTitle;
    }
    public abstract void setActivity(@Nullable AlbumActivity activity);
    public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

    @Nullable
    public AlbumActivity getActivity() {
        return activity;
    }

    @Nullable
    public AlbumViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Written only through the subclass's setActivity and read back by getActivity; it stays null
     * until a setter runs.
     */
    @Bindable
    protected AlbumActivity activity;
    @Bindable
    protected AlbumViewModel viewModel;
}
