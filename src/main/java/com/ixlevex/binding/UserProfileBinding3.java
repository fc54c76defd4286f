/*
 * Abstract data-binding base for a user profile layout. It exposes the profile picture, busy and
 * sex images, and age and nickname texts as fields, and holds a bindable UserInfo for a subclass
 * to bind.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserProfileBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView ivBusy;

    @NonNull
    public final CircleImageView ivProfile;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvNickname;

    @Bindable
    protected UserInfo mUserInfo;

    /**
     * Fields take views by position, so the fourth and fifth arguments become tvAge and
     * tvNickname.
     */
    protected UserProfileBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundImage, CircleImageView avatarImage, ImageView badgeImage,
            TextView nameText, TextView pointsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBusy = backgroundImage;
        this.ivProfile = avatarImage;
        this.ivSex = badgeImage;
        this.tvAge = nameText;
        this.tvNickname = pointsText;
    }

}
