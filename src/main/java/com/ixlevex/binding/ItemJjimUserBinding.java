package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.UserInfo;

/**
 * Base for one user row. userInfo is protected and has no setter here, so only this package or a
 * subclass can assign it.
 */
public abstract class ItemJjimUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnAction;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCountryFlag;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final ImageView ivVerified;
    @Bindable
    protected UserInfo userInfo;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvName;

    protected ItemJjimUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnAction, ImageView ivAvatar, ImageView ivCountryFlag, ImageView ivGender, ImageView ivVerified, TextView tvAge, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.ivAvatar = ivAvatar;
        this.ivCountryFlag = ivCountryFlag;
        this.ivGender = ivGender;
        this.ivVerified = ivVerified;
        this.tvAge = tvAge;
        this.tvName = tvName;
    }
}
