/*
 * Declares a list item binding that exposes a thumbnail, an icon and four text views as public
 * final views, along with a bindable zzalInfo field that this class declares without a setter or
 * getter.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.ZzalInfo;

public abstract class ZzalItemBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter and field names differ: ivThum becomes ivThumb, tvLink becomes tvCount and tvData
     * becomes tvDate, while imageView and llItem have no field.
     */
    protected ZzalItemBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , ImageView ivThum
        , ImageView ivIcon
        , TextView tvTitle
        , TextView tvLink
        , TextView tvData
        , TextView tvName
        , LinearLayout llItem
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivThumb = ivThum;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvCount = tvLink;
        this.tvDate = tvData;
        this.tvName = tvName;
    }

    @Bindable
    protected ZzalInfo zzalInfo;
}
