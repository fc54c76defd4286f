/*
 * Declares a binding that exposes five buttons as final public views and holds one bindable
 * ActionHandler, which is set through the abstract setItem. The constructor first forwards the
 * observer slot count to the data-binding base. It then keeps the five button references in order
 * from first to fifth, so they stay fixed for the binding's lifetime.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.charge.dialog.ActionHandler;

public abstract class OptionButtonsBinding extends ViewDataBinding {

    @Bindable
    protected ActionHandler item;
    @NonNull
    public final Button btnFirst;
    @NonNull
    public final Button btnSecond;
    @NonNull
    public final Button btnThird;
    @NonNull
    public final Button btnFourth;
    @NonNull
    public final Button btnFifth;

    /**
     * Callers must pass the buttons in order from first to fifth; each is stored in the field of
     * the same name.
     */
    protected OptionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnFirst
            , android.widget.Button btnSecond
            , android.widget.Button btnThird
            , android.widget.Button btnFourth
            , android.widget.Button btnFifth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.btnFourth = btnFourth;
        this.btnFifth = btnFifth;
    }
    public abstract void setItem(@Nullable ActionHandler item);

}
