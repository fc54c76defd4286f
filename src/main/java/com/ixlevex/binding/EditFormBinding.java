/*
 * Abstract data-binding base for a message-input form layout. It exposes the form's send and close
 * buttons, message field, progress bar and two text views as public final fields. It also declares
 * two bindable variables whose setters a concrete subclass supplies.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.charge.dialog.MessageInputDialogFragment;
import com.ixlevex.charge.dialog.MessageInputViewModel;

public abstract class EditFormBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSend;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final ProgressBar progressDataLoading;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPoint;

    @Bindable
    protected MessageInputDialogFragment mFormState;

    @Bindable
    protected MessageInputViewModel mStatusState;

    /**
     * Each view argument is stored in the field at the same position, so the fifth and sixth
     * arguments become tvNickname and tvPoint. Callers must pass the views in exactly this order.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, Button cancelButton, EditText inputField,
            ProgressBar progressBar, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = submitButton;
        this.btnClose = cancelButton;
        this.etMessage = inputField;
        this.progressDataLoading = progressBar;
        this.tvNickname = messageText;
        this.tvPoint = titleText;
    }

    public abstract void setFormState(@Nullable MessageInputDialogFragment formState);

    public abstract void setStatusState(@Nullable MessageInputViewModel statusState);

}
