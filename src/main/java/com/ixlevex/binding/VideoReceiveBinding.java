/*
 * Declares the abstract data-binding base for an incoming video call screen. The screen has
 * hang-up and answer buttons and a panel showing the caller's avatar, gender icon, age and
 * nickname. It carries two bindable variables, the receiving activity and the caller's
 * ExtUserInfo. A concrete subclass implements their setters along with the actual binding. The
 * protected constructor stores view references after ViewDataBinding's constructor has run.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.ExtUserInfo;
import com.ixlevex.ui.video.VideoReceiveFromOutActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VideoReceiveBinding extends ViewDataBinding {
    @Bindable
    protected VideoReceiveFromOutActivity videoActivity;

    @Bindable
    protected ExtUserInfo userInfo;

    @NonNull
    public final Button hangUpButton;
    @NonNull
    public final Button answerButton;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView nicknameText;

    protected VideoReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount, Button hangUpButton, Button answerButton, ConstraintLayout infoLayout, ImageView levelIcon, ImageView vipIcon, CircleImageView avatarImage, ImageView genderIcon, LinearLayout followingLayout, LinearLayout followerLayout, TextView followingText, TextView ageText, TextView followerText, TextView countryText, TextView nicknameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hangUpButton = hangUpButton;
        this.answerButton = answerButton;
        this.infoLayout = infoLayout;
        this.avatarImage = avatarImage;
        this.genderIcon = genderIcon;
        this.ageText = ageText;
        this.nicknameText = nicknameText;
    }

    public abstract void setVideoActivity(@Nullable VideoReceiveFromOutActivity activity);

    public abstract void setUserInfo(@Nullable ExtUserInfo userInfo);
}
