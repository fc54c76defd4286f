/*
 * Declares the views and bindable activity for bindings of the version screen layout: a back
 * button, an action button and two text views. A VersionActivity is supplied through the abstract
 * setActivity, which a concrete subclass implements. That subclass also passes all seven views
 * from the inflated layout to the constructor.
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

import com.ixlevex.ui.more.version.VersionActivity;

public abstract class VersionActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton buttonBack;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textViewVersion;
    @NonNull
    public final TextView textViewCurrent;

    // variables
    @Bindable
    protected VersionActivity activity;

    // variable setters

    public abstract void setActivity(@Nullable VersionActivity Activity);

    /**
     * The base class receives the root and the observable slot count. Of the seven views passed,
     * the two logo images and textViewLatest are not stored as fields.
     */
    protected VersionActivityBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton buttonBack
            , Button button
            , ImageView imageViewLeftLogo
            , ImageView imageViewRightLogo
            , TextView textViewVersion
            , TextView textViewCurrent
            , TextView textViewLatest
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBack = buttonBack;
        this.button = button;
        this.textViewVersion = textViewVersion;
        this.textViewCurrent = textViewCurrent;
    }
}
