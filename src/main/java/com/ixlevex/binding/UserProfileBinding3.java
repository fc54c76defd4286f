package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the profile header. The view references are fixed when the object is built, and
 * after that only userInfo can change.
 */
public abstract class UserProfileBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView pointsText;

    @Bindable
    protected UserInfo userInfo;

    /**
     * The subclass supplies the views from its own bindings array, in this exact argument order.
     */
    protected UserProfileBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundImage, CircleImageView avatarImage, ImageView badgeImage,
            TextView nameText, TextView pointsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.pointsText = pointsText;
    }

}
