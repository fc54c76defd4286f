package com.ixlevex.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.more.gifticon.GifticonCategoryFragment;

/**
 * Base for the gifticon category grid: the root and the category items, with the fragment as the
 * click handler. Items 4, 7 and 10 are kept by the subclass itself (llGift2, llGift3, llGift1).
 */
public abstract class FragmentGifticonCategoryBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final LinearLayout llItem1;
    @NonNull
    public final LinearLayout llItem2;
    @NonNull
    public final LinearLayout llItem3;
    @NonNull
    public final LinearLayout llItem5;
    @NonNull
    public final LinearLayout llItem6;
    @NonNull
    public final LinearLayout llItem8;
    @NonNull
    public final LinearLayout llItem9;
    @NonNull
    public final LinearLayout llItem11;
    @NonNull
    public final LinearLayout llItem12;

    @Bindable
    protected GifticonCategoryFragment gifticonHandler;

    /**
     * Views come in the order of the subclass's casts; the three row layouts llGiftItem4,
     * llGiftItem7 and llGiftItem10 are accepted but not kept.
     */
    protected FragmentGifticonCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              FrameLayout flRoot, LinearLayout llItem1, LinearLayout llGiftItem10,
                                              LinearLayout llItem11, LinearLayout llItem12, LinearLayout llItem2,
                                              LinearLayout llItem3, LinearLayout llGiftItem4, LinearLayout llItem5,
                                              LinearLayout llItem6, LinearLayout llGiftItem7, LinearLayout llItem8,
                                              LinearLayout llItem9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoot = flRoot;
        this.llItem1 = llItem1;
        this.llItem2 = llItem2;
        this.llItem3 = llItem3;
        this.llItem5 = llItem5;
        this.llItem6 = llItem6;
        this.llItem8 = llItem8;
        this.llItem9 = llItem9;
        this.llItem11 = llItem11;
        this.llItem12 = llItem12;
    }

    public abstract void setGifticonHandler(@Nullable GifticonCategoryFragment gifticonHandler);
}
