/*
 * Defines the abstract data-binding class for a message input bar. The bar has back, send, emoji,
 * image, voice and more buttons, plus the frame that holds the input area. A concrete subclass
 * implements setViewModel and does the binding. This class just stores the view references its
 * constructor receives, after ViewDataBinding's constructor has run.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.message.MessageMenuFragment;

/**
 * Base for the message input bar. The bound MessageMenuFragment is held in viewModel.
 */
public abstract class MessageInputBinding extends ViewDataBinding {
    @Bindable
    protected MessageMenuFragment viewModel;

    @NonNull
    public final Button backButton;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final ImageButton emojiButton;
    @NonNull
    public final Button imageButton;
    @NonNull
    public final Button voiceButton;
    @NonNull
    public final Button moreButton;
    @NonNull
    public final FrameLayout inputLayout;

    protected MessageInputBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button sendButton, ImageButton emojiButton, Button imageButton, Button voiceButton, Button moreButton, FrameLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.sendButton = sendButton;
        this.emojiButton = emojiButton;
        this.imageButton = imageButton;
        this.voiceButton = voiceButton;
        this.moreButton = moreButton;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(@Nullable MessageMenuFragment viewModel);
}
