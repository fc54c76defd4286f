/*
 * Declares the view fields of a list item showing one UserInfo: an action button, avatar,
 * availability and busy-line images, a gender icon, age and nickname, plus the bindable userInfo.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.UserInfo;

public abstract class ItemJjimUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnAction;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivAvailable;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final ImageView ivLineBusy;
    @Bindable
    protected UserInfo userInfo;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvNickName;

    /**
     * Parameter order differs from field order: the availability image comes second and the avatar
     * fourth, so callers must follow the parameters, not the fields.
     */
    protected ItemJjimUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnAction, ImageView ivAvailable, ImageView ivLineBusy, ImageView ivAvatar, ImageView ivGender, TextView tvAge, TextView tvNickName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.ivAvatar = ivAvatar;
        this.ivAvailable = ivAvailable;
        this.ivGender = ivGender;
        this.ivLineBusy = ivLineBusy;
        this.tvAge = tvAge;
        this.tvNickName = tvNickName;
    }
}
