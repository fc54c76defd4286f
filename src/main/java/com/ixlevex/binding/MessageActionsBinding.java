/*
 * Binds a layout of six buttons inside a FrameLayout to a MessageMenuFragment, sending each click
 * to one of that fragment's methods. The constructor maps the seven views, creates one numbered
 * click listener per view and calls invalidateAll, which sets dirty bit 0x2 and requests a rebind.
 * The next executeBindings attaches the listeners. onViewClicked reads viewModel when a click
 * happens, so replacing the fragment through setViewModel or setVariable needs no listener
 * rebinding. mDirtyFlags is the state shared between the setters and executeBindings, and each
 * method reads or writes it under the instance lock.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.message.MessageMenuFragment;

public class MessageActionsBinding extends MessageInputBinding implements ClickListener.ClickCallback {
    /**
     * Both tables are null because this layout has no included layouts and no views looked up by
     * id, so mapBindings fills all seven slots without them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * There is one listener per clickable view, each numbered 1 to 7 by its constructor argument.
     * Each field's suffix matches the case onViewClicked switches on for it.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2, and 0x2 is the only bit
     * executeBindings tests. The field starts at -1 (all bits set), but the constructor's
     * invalidateAll replaces that with 0x2 before any binding runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @SuppressWarnings({"UnusedDeclaration", "deprecation"})
    public MessageActionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a seven-element array indexed by binding slot, and the private
        // constructor casts each slot to the view type its superclass expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[4]
                , (ImageButton) bindings[6]
                , (Button) bindings[1]
                , (Button) bindings[5]
                , (Button) bindings[3]
                , (FrameLayout) bindings[0]
        );
        // Once the views have been mapped into fields, their tags are reset to null.
        this.backButton.setTag(null);
        this.sendButton.setTag(null);
        this.emojiButton.setTag(null);
        this.imageButton.setTag(null);
        this.voiceButton.setTag(null);
        this.moreButton.setTag(null);
        this.inputLayout.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixlevex.generated.callback.ClickListener(this, 6);
        mCallback7 = new com.ixlevex.generated.callback.ClickListener(this, 7);
        mCallback4 = new com.ixlevex.generated.callback.ClickListener(this, 4);
        mCallback5 = new com.ixlevex.generated.callback.ClickListener(this, 5);
        mCallback2 = new com.ixlevex.generated.callback.ClickListener(this, 2);
        mCallback3 = new com.ixlevex.generated.callback.ClickListener(this, 3);
        mCallback1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
        // Setting 0x2 here means the first executeBindings attaches all seven listeners; without
        // this call the views would get no click listeners.
        invalidateAll();
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        // viewId is the number given to the ClickListener. Each case copies viewModel into a
        // local, checks it for null and does nothing when no fragment is set. Ids 1 and 7 both end
        // in dismiss.
        switch (viewId) {
            case 1: {
                // viewModel.dismiss()
                MessageMenuFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // viewModel.onFriend()
                MessageMenuFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFriend();
                }
                break;
            }
            case 3: {
                // viewModel.onBlock()
                MessageMenuFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBlock();
                }
                break;
            }
            case 4: {
                // viewModel.onPhoto()
                MessageMenuFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPhoto();
                }
                break;
            }
            case 5: {
                // viewModel.onCamera()
                MessageMenuFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNum = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNum) {

                    viewModel.onCamera();
                }
                break;
            }
            case 6: {
                // viewModel.onJjim()
                MessageMenuFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onJjim();
                }
                break;
            }
            case 7: {
                // viewModel.dismiss()
                MessageMenuFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.ui.message.MessageMenuFragment ViewModel) {
        // The field is assigned before the flag and the notice, so a click after this call already
        // reaches the new fragment. executeBindings does not test 0x1, so the requested rebind
        // changes no views.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The 4 here is the same id that setVariable maps to this variable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the read and the clear happen together under the lock, a bit set by another
        // caller after this point is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // This block runs only after invalidateAll. Tracing the pairs: backButton gets id 3
        // (onBlock), sendButton 5 (onCamera), emojiButton 7 (dismiss), imageButton 2 (onFriend),
        // voiceButton 6 (onJjim), moreButton 4 (onPhoto) and inputLayout 1 (dismiss).
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback3);
            this.sendButton.setOnClickListener(mCallback5);
            this.emojiButton.setOnClickListener(mCallback7);
            this.imageButton.setOnClickListener(mCallback2);
            this.voiceButton.setOnClickListener(mCallback6);
            this.moreButton.setOnClickListener(mCallback4);
            this.inputLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, including a 0x1 left by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped; executeBindings
                // acts only on 0x2 anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field change is reported as not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted. A null value is allowed and clears the fragment, while a value of
        // another type throws ClassCastException at the cast. Any other id returns false and
        // changes nothing.
        if (4 == variableId) {
            setViewModel((com.ixlevex.ui.message.MessageMenuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
