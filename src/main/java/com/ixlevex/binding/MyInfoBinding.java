/*
 * Holds the views of a personal info layout: edit and settings buttons, avatar, badge and icon
 * images, and name, level and points text. It also declares three bindable variables, UserInfo,
 * MyInfo and a badge count, for a concrete subclass to bind. The constructor stores views that
 * were already located in the inflated tree, and callers supply the info and badge count through
 * the abstract setters.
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

import com.ixlevex.model.MyInfo;
import com.ixlevex.model.UserInfo;

public abstract class MyInfoBinding extends ViewDataBinding {

    //정보 수정
    @NonNull
    public final ImageButton btnEdit;
    //정보 설정
    @NonNull
    public final ImageButton btnSettings;
    //프로필 이미지
    @NonNull
    public final ImageView ivAvatar;
    //좌우명(진로 포포모)
    @NonNull
    public final ImageView ivBadge;
    /**
     * Icon image held alongside the avatar and badge.
     */
    @NonNull
    public final ImageView ivIcon;
    //아이디
    @NonNull
    public final TextView tvName;
    //레벨
    @NonNull
    public final TextView tvLevel;
    //포텐
    @NonNull
    public final TextView tvPoints;

    /**
     * Bindable user variable; being protected leaves its writing to the subclass.
     */
    @Bindable
    protected UserInfo mUserInfo;

    @Bindable
    protected MyInfo mMyInfo;

    @Bindable
    protected Integer mBadgeCount;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
     * come from the subclass in this parameter order.
     */
    protected MyInfoBinding(Object _bindingComponent,
                            View _root,
                            int _localFieldCount,
                            ImageButton btnEdit,
                            ImageButton btnSettings,
                            ImageView firstImageView,
                            ImageView secondImageView,
                            ImageView ivAvatar,
                            ImageView ivBadge,
                            ImageView ivIcon,
                            LinearLayout llStudent,
                            TextView tvName,
                            TextView tvLevel,
                            TextView tvPoints) {
        // The base constructor runs first and ties the binding to _root before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.btnEdit = btnEdit;
        this.btnSettings = btnSettings;
        this.ivAvatar = ivAvatar;
        this.ivBadge = ivBadge;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvLevel = tvLevel;
        this.tvPoints = tvPoints;
    }

    /**
     * 나의 상세 정보
     *
     * @param myInfo MyInfo
     */
    public abstract void setMyInfo(@Nullable MyInfo myInfo);

    /**
     * 뱃지 수
     *
     * @param badgeCount Integer
     */
    public abstract void setBadgeCount(@Nullable Integer badgeCount);

}
