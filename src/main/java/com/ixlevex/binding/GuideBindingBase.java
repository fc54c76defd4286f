/*
 * Declares the guide screen's view fields and its bindable GuideActivity. ActivityGuideBinding
 * fills these fields from its binding slots and sets the activity through setActivity. It drives
 * the listeners and visibility of the back button, the four guide tiles, the menu and the three
 * web views. The three text views are exposed for direct use.
 */
package com.ixlevex.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.more.guide.GuideActivity;

public abstract class GuideBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final FrameLayout layoutGuideOne;
    @NonNull
    public final FrameLayout layoutGuideTwo;
    @NonNull
    public final FrameLayout layoutGuideZero;
    @NonNull
    public final FrameLayout layoutGuideThree;
    @NonNull
    public final LinearLayout layoutMenu;
    @NonNull
    public final TextView tvMessagePoint;
    @NonNull
    public final TextView tvProfileCharge;
    @NonNull
    public final TextView tvVideoPoint;
    @NonNull
    public final WebView webViewFirst;
    @NonNull
    public final WebView webViewSecond;
    @NonNull
    public final WebView webViewThird;
    /**
     * Read by ActivityGuideBinding's click handler and by executeBindings; while it is null,
     * clicks do nothing and the selected guide counts as 0.
     */
    @Bindable
    protected GuideActivity activity;

    /**
     * Each field is assigned from the parameter of the same name. ActivityGuideBinding's slot
     * casts follow this parameter order, so adding a view means changing both together.
     */
    protected GuideBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, FrameLayout layoutGuideOne, FrameLayout layoutGuideTwo, FrameLayout layoutGuideZero, FrameLayout layoutGuideThree, ImageView ivLocationService, ImageView ivPrivacyPolicy, ImageView ivTermsAgreement, ImageView ivTitleBarBg, ImageView ivUsageGuideCaret, LinearLayout layoutMenu, TextView tvMessagePoint, TextView tvProfileCharge, TextView tvTitle, TextView tvVideoPoint, WebView webViewFirst, WebView webViewSecond, WebView webViewThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.layoutGuideOne = layoutGuideOne;
        this.layoutGuideTwo = layoutGuideTwo;
        this.layoutGuideZero = layoutGuideZero;
        this.layoutGuideThree = layoutGuideThree;
        this.layoutMenu = layoutMenu;
        this.tvMessagePoint = tvMessagePoint;
        this.tvProfileCharge = tvProfileCharge;
        this.tvVideoPoint = tvVideoPoint;
        this.webViewFirst = webViewFirst;
        this.webViewSecond = webViewSecond;
        this.webViewThird = webViewThird;
    }

    /**
     * ActivityGuideBinding's implementation also makes the next pass read the selected guide from
     * the new activity.
     */
    public abstract void setActivity(@Nullable GuideActivity activity);
}
