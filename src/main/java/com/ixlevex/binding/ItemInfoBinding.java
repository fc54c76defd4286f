/*
 * Abstract base for an item binding that holds a bindable Message2 item and final references to
 * the item's title and value text views, all assigned once when the binding is constructed.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.repository.local.entity.Message2;

public abstract class ItemInfoBinding extends ViewDataBinding {
    /**
     * This class declares no setter, so only subclasses or same-package code can assign item.
     */
    @Bindable protected Message2 item;

    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText, TextView time, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
