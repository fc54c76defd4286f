/*
 * Declares a binding with name and time text views and a bindable Message2 field. The constructor
 * forwards the observer slot count to the data-binding base and keeps tvName and tvTime as final
 * public references.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.repository.local.entity.Message2;

public abstract class UserStatusBinding extends ViewDataBinding {

    @Bindable
    protected Message2 message;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    /**
     * Views must be passed in the order icon, tvName, tvMessage, tvTime; tvName and tvTime are
     * matched by position.
     */
    protected UserStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView icon
            , android.widget.TextView tvName
            , android.widget.TextView tvMessage
            , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
}
