/*
 * Abstract data-binding base for a list screen with mode buttons, a country picker, list-type and
 * country radio groups, two spinners, a swipe-to-refresh RecyclerView and a loading bar. It hands
 * every view to callers as a public final field. It also keeps two bindable variables, an
 * ItemState and a LiveFragment, whose setters a concrete subclass implements to push values into
 * the views.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hbb20.CountryCodePicker;
import com.ixlevex.live.ItemState;
import com.ixlevex.live.LiveFragment;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button btnGlobal;

    @NonNull
    public final Button btMore;

    @NonNull
    public final Button btnRecommend;

    @NonNull
    public final ImageButton btnRefresh;

    @NonNull
    public final CountryCodePicker ccp;

    @NonNull
    public final LinearLayout localModeView;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final RadioButton rbTrafficCountryAll;

    @NonNull
    public final RadioButton rbTrafficCountry2;

    @NonNull
    public final RadioButton rbTrafficCountry0;

    @NonNull
    public final RadioButton rbSecondListType;

    @NonNull
    public final RadioButton rbRank;

    @NonNull
    public final RadioGroup rgTrafficCountry;

    @NonNull
    public final RadioButton rbTrafficCountry1;

    @NonNull
    public final RadioGroup rgListType;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final Spinner spHotCountry;

    @NonNull
    public final Spinner spSex;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView globalModeView;

    @Bindable
    protected ItemState mItemState;

    /**
     * Written through setItemData, with the same generated-id notification as mItemState.
     */
    @Bindable
    protected LiveFragment mItemData;

    /**
     * Views arrive in a fixed order, and each stored one goes to the field at its position. For
     * example, the ImageButton becomes btnRefresh and the last TextView becomes globalModeView, so
     * a subclass must pass them in exactly this order.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button primaryButton, Button secondaryButton, Button tertiaryButton, ImageButton backButton,
            CountryCodePicker countryPicker, FrameLayout mainFragment, ImageView youtubeFullscreenButton,
            LinearLayout containerLayout, ProgressBar loadingBar, RadioButton firstRadio,
            RadioButton secondRadio, RadioButton thirdRadio, RadioButton fourthRadio, RadioButton fifthRadio,
            RadioGroup firstRadioGroup, RadioButton sixthRadio, RadioGroup secondRadioGroup,
            RecyclerView recyclerList, Spinner firstSpinner, Spinner secondSpinner,
            SwipeRefreshLayout refreshLayout, TextView titleText) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGlobal = primaryButton;
        this.btMore = secondaryButton;
        this.btnRecommend = tertiaryButton;
        this.btnRefresh = backButton;
        this.ccp = countryPicker;
        this.localModeView = containerLayout;
        this.progressLoading = loadingBar;
        this.rbTrafficCountryAll = firstRadio;
        this.rbTrafficCountry2 = secondRadio;
        this.rbTrafficCountry0 = thirdRadio;
        this.rbSecondListType = fourthRadio;
        this.rbRank = fifthRadio;
        this.rgTrafficCountry = firstRadioGroup;
        this.rbTrafficCountry1 = sixthRadio;
        this.rgListType = secondRadioGroup;
        this.recyclerList = recyclerList;
        this.spHotCountry = firstSpinner;
        this.spSex = secondSpinner;
        this.swipeRefresh = refreshLayout;
        this.globalModeView = titleText;
    }

    public abstract void setItemState(@Nullable ItemState itemState);

    public abstract void setItemData(@Nullable LiveFragment itemData);

}
