/*
 * Declares a dialog binding that exposes a close button, three buttons and a progress bar as
 * public final views. It also has two bindable variables that a subclass fills through
 * setConfirmModel and setCancelModel.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.talk.CreateTalkFragment;
import com.ixlevex.talk.CreateTalkViewModel;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final Button btFemaleMessage;
    @NonNull
    public final Button btMaleMessage;
    @NonNull
    public final Button btnOption;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Parameter names differ from field names: the btnConfirm argument is stored as
     * btFemaleMessage, so a caller must pass views in this parameter order, not by field name.
     */
    protected DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton btnClose
        , Button btnConfirm
        , Button btnDismiss
        , Button btnOption
        , LinearLayout lLButtons
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btFemaleMessage = btnConfirm;
        // The btnDismiss argument is exposed as btMaleMessage.
        this.btMaleMessage = btnDismiss;
        this.btnOption = btnOption;
        this.progressBar = progressBar;
    }
    /**
     * confirmModel takes a CreateTalkFragment and cancelModel a CreateTalkViewModel; the protected
     * fields they fill have no getters in this class.
     */
    public abstract void setConfirmModel(@Nullable CreateTalkFragment confirmModel);
    public abstract void setCancelModel(@Nullable CreateTalkViewModel cancelModel);

    @Bindable
    protected CreateTalkFragment confirmModel;
    @Bindable
    protected CreateTalkViewModel cancelModel;
}
