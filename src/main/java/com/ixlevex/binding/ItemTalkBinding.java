/*
 * Declares the view fields of a talk list item: options and video-call buttons, a gender icon, and
 * age, registration-time, nickname and text views. It also holds bindable MyInfo and TopicInfo
 * values, and only MyInfo has an abstract setter here.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.MyInfo;
import com.ixlevex.model.TopicInfo;

public abstract class ItemTalkBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnOptions;
    @NonNull
    public final ImageButton btnVideoCall;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvRegtime;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvText;
    @Bindable
    protected MyInfo myInfo;
    @Bindable
    protected TopicInfo topicInfo;

    /**
     * Fields are filled by position, not by parameter name. The first button becomes btnOptions,
     * the image becomes ivGender, and the four text views become tvAge, tvRegtime, tvNickName and
     * tvText in that order.
     */
    protected ItemTalkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnLike, ImageButton btnMore, ImageView ivThumbnail, TextView tvContent, TextView tvCount, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOptions = btnLike;
        this.btnVideoCall = btnMore;
        this.ivGender = ivThumbnail;
        this.tvAge = tvContent;
        this.tvRegtime = tvCount;
        this.tvNickName = tvTime;
        this.tvText = tvTitle;
    }

    public abstract void setMyInfo(@Nullable MyInfo info);
}
