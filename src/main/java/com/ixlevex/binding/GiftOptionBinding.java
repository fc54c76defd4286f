/*
 * Holds the views of a gift-sending layout as final fields, along with two bindable objects: a
 * GiftSendFragment presenter and a GiftSendViewModel. A subclass finds the views in the inflated
 * layout and hands them to the constructor, which stores them once. The subclass also implements
 * the two setters, which feed the layout expressions that read these objects.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.charge.dialog.GiftSendFragment;
import com.ixlevex.ui.dialog.GiftSendViewModel;

/**
 * Base binding of the gift chooser: six point options, cancel and send buttons and a progress
 * bar. The message text view is accepted by the constructor but not kept.
 */
public abstract class GiftOptionBinding extends ViewDataBinding {
    @NonNull public final Button leftButton;
    @NonNull public final Button rightButton;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView option1Text;
    @NonNull public final TextView option2Text;
    @NonNull public final TextView option3Text;
    @NonNull public final TextView option4Text;
    @NonNull public final TextView option5Text;
    @NonNull public final TextView option6Text;

    @Bindable protected GiftSendFragment presenter;
    @Bindable protected GiftSendViewModel viewModel;

    /**
     * Argument order must match the subclass call, and option1Text to option6Text share a type, so
     * swapping two of them still compiles but moves texts between options.
     */
    protected GiftOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button leftButton,
            Button rightButton, ProgressBar progressBar, TextView option1Text, TextView option2Text,
            TextView option3Text, TextView option4Text, TextView option5Text, TextView option6Text,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.progressBar = progressBar;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.option3Text = option3Text;
        this.option4Text = option4Text;
        this.option5Text = option5Text;
        this.option6Text = option6Text;
    }

    public abstract void setPresenter(@Nullable GiftSendFragment presenter);

    public abstract void setViewModel(@Nullable GiftSendViewModel viewModel);
}
