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

/**
 * Abstract binding for the list screen layout. The constructor fixes the view references, and a
 * subclass implements the two variable setters.
 */
public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button tertiaryButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CountryCodePicker countryPicker;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioButton thirdRadio;

    @NonNull
    public final RadioButton fourthRadio;

    @NonNull
    public final RadioButton fifthRadio;

    @NonNull
    public final RadioGroup firstRadioGroup;

    @NonNull
    public final RadioButton sixthRadio;

    @NonNull
    public final RadioGroup secondRadioGroup;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final Spinner firstSpinner;

    @NonNull
    public final Spinner secondSpinner;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected ItemState itemState;

    @Bindable
    protected LiveFragment itemData;

    /**
     * Views are passed in the order the subclass reads them from its bindings array, so the
     * argument order must match that array. mainFragment and youtubeFullscreenButton are accepted
     * but not kept in a field.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button primaryButton, Button secondaryButton, Button tertiaryButton, ImageButton backButton,
            CountryCodePicker countryPicker, FrameLayout mainFragment, ImageView youtubeFullscreenButton,
            LinearLayout containerLayout, ProgressBar loadingBar, RadioButton firstRadio,
            RadioButton secondRadio, RadioButton thirdRadio, RadioButton fourthRadio, RadioButton fifthRadio,
            RadioGroup firstRadioGroup, RadioButton sixthRadio, RadioGroup secondRadioGroup,
            RecyclerView recyclerList, Spinner firstSpinner, Spinner secondSpinner,
            SwipeRefreshLayout refreshLayout, TextView titleText) {
        // Must run before the fields are assigned. The local field count tells the base class how
        // many observable slots to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.backButton = backButton;
        this.countryPicker = countryPicker;
        this.containerLayout = containerLayout;
        this.loadingBar = loadingBar;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.fifthRadio = fifthRadio;
        this.firstRadioGroup = firstRadioGroup;
        this.sixthRadio = sixthRadio;
        this.secondRadioGroup = secondRadioGroup;
        this.recyclerList = recyclerList;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    /**
     * Null is allowed. It clears the variable, and the expressions that read it then fall back to
     * their defaults.
     */
    public abstract void setItemState(@Nullable ItemState itemState);

    public abstract void setItemData(@Nullable LiveFragment itemData);

}
