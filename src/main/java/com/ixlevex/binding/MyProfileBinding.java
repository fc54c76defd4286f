/*
 * Declares the profile screen's binding. It exposes four image buttons, a cover image, a circular
 * profile image, a badge and two text views as public final views, and holds bindable userInfo,
 * myInfo and followerCount fields. A subclass implements setMyInfo and setFollowerCount, and
 * getMyInfo and getFollowerCount return whatever the protected fields hold.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixlevex.model.MyInfo;
import com.ixlevex.model.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MyProfileBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton btnEdit;
    @NonNull
    public final ImageButton btnMore;
    @NonNull
    public final ImageButton btnSettings;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvName;

    /**
     * Parameter order differs from field order: btnSettings comes second and ivBadge follows
     * ivProfile, and imageView and llProfile are received without a matching field, so callers
     * must follow this order exactly.
     */
    protected MyProfileBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton btnBack
        , ImageButton btnSettings
        , ImageButton btnEdit
        , ImageButton btnMore
        , ImageView imageView
        , ImageView ivCover
        , CircleImageView ivProfile
        , ImageView ivBadge
        , LinearLayout llProfile
        , TextView tvName
        , TextView tvIntro
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnSettings = btnSettings;
        this.btnEdit = btnEdit;
        this.btnMore = btnMore;
        this.ivCover = ivCover;
        this.ivProfile = ivProfile;
        this.ivBadge = ivBadge;
        this.tvName = tvName;
        this.tvIntro = tvIntro;
    }
    /**
     * This setter takes the LiveData itself rather than a count; the matching getter returns the
     * field of the same type.
     */
    public abstract void setFollowerCount(@Nullable LiveData<Integer> followerCount);
    public abstract void setMyInfo(@Nullable MyInfo myInfo);

    @Nullable
    public MyInfo getMyInfo() {
        return myInfo;
    }

    @Nullable
    public LiveData<Integer> getFollowerCount() {
        return followerCount;
    }

    /**
     * userInfo has no setter or getter in this class, unlike myInfo and followerCount.
     */
    @Bindable
    protected UserInfo userInfo;
    @Bindable
    protected MyInfo myInfo;
    @Bindable
    protected LiveData<Integer> followerCount;
}
