/*
 * Declares the data-binding base for a full-screen media viewer layout: a zoomable photo view, a
 * video player, and back and action buttons, with the viewer activity as its one bindable
 * variable. A concrete subclass supplies setActivity and the binding work. The protected
 * constructor only stores the views handed to it, after ViewDataBinding's constructor has set up
 * the root and the local field count.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixlevex.ui.common.ImageViewActivity;

public abstract class ImageViewBinding extends ViewDataBinding {
    @Bindable
    protected ImageViewActivity activity;

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final JzvdStd videoPlayer;

    protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Button actionButton, PhotoView photoView, ImageView loadingIcon, TextView downloadButton, JzvdStd videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.photoView = photoView;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setActivity(@Nullable ImageViewActivity activity);
}
