/*
 * Declares the binding for a photo detail screen: previous and next buttons, a comment input, a
 * progress bar and a photo list, plus a bindable activity and view model. PhotoDetailBindingImpl
 * pulls the views from its bindings array and implements the setters. It uses the activity for
 * button clicks and the view model's loading LiveData for progress visibility.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.ui.photo.PhotoDetailActivity;
import com.ixlevex.ui.photo.PhotoDetailViewModel;

public abstract class PhotoDetailBinding extends ViewDataBinding {

    @Bindable
    protected PhotoDetailActivity mActivity;
    @Bindable
    protected PhotoDetailViewModel mViewModel;
    @NonNull
    public final ImageButton btnPrevious;
    @NonNull
    public final ImageButton btnNext;
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView photoList;

    /**
     * Parameter order must match the casts in PhotoDetailBindingImpl, which takes each view from a
     * fixed slot; the references are final, so they never change afterwards.
     */
    protected PhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageButton btnPrevious, ImageButton btnNext, EditText commentInput, ProgressBar progress,
                                 RecyclerView photoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrevious = btnPrevious;
        this.btnNext = btnNext;
        this.commentInput = commentInput;
        this.progress = progress;
        this.photoList = photoList;
    }

    public abstract void setActivity(@Nullable PhotoDetailActivity activity);

    public abstract void setViewModel(@Nullable PhotoDetailViewModel viewModel);

}
