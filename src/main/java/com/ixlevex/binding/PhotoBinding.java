/*
 * Keeps the views of a photo-posting layout as final fields: two Buttons, five ImageButtons, the
 * text input, five image views and an upload progress bar. Two bindable objects reach the layout
 * through setters that a subclass implements: a CreatePhotoFragment in mPhotoModel and a
 * CreatePhotoViewModel in mPhotoPresenter. The constructor also receives llImages, tvHint and
 * tvNickname but stores none of them, so those views are reachable only through the root view.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.photo.CreatePhotoFragment;
import com.ixlevex.ui.photo.CreatePhotoViewModel;

/**
 * Base of the new photo post dialog (fragment_create_photo): five image slots, each with its
 * add/remove button, the text, and the confirm and send buttons.
 */
public abstract class PhotoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageButton btnRotate;

    @NonNull
    public final ImageButton btnCrop;

    @NonNull
    public final ImageButton btnFilter;

    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final ImageButton btnMore;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivImage1;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final ImageView ivImage3;

    @NonNull
    public final ImageView ivImage4;

    @NonNull
    public final ImageView ivImage5;

    @NonNull
    public final ProgressBar progressUpload;

    /**
     * setPhotoModel takes the fragment and setPhotoPresenter takes the view model, so passing them
     * the other way round does not compile.
     */
    @Bindable
    protected CreatePhotoFragment mPhotoModel;

    @Bindable
    protected CreatePhotoViewModel mPhotoPresenter;

    /**
     * Order matters most within the five ImageButtons and the five ImageViews, since each group
     * shares a type: swapping two still compiles but wires the wrong view to each field.
     */
    protected PhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnConfirm, ImageButton btnRotate, ImageButton btnCrop, ImageButton btnFilter,
            ImageButton btnDelete, ImageButton btnMore, Button btnSend, EditText etContent,
            ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, ImageView ivImage4,
            ImageView ivImage5, LinearLayout llImages, ProgressBar progressUpload, TextView tvHint,
            TextView tvNickname) {
        // The subclass's root view and observable-field count go straight to ViewDataBinding,
        // which keeps them for later rebinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnRotate = btnRotate;
        this.btnCrop = btnCrop;
        this.btnFilter = btnFilter;
        this.btnDelete = btnDelete;
        this.btnMore = btnMore;
        this.btnSend = btnSend;
        this.etContent = etContent;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivImage5 = ivImage5;
        this.progressUpload = progressUpload;
    }

    public abstract void setPhotoModel(@Nullable CreatePhotoFragment photoModel);

    public abstract void setPhotoPresenter(@Nullable CreatePhotoViewModel photoPresenter);
}
