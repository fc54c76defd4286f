/*
 * Binds the guide screen: a back button, four guide tiles, a menu and three web views whose
 * visibility follows the activity's selected-guide LiveData. Tile clicks call selectGuide with 0
 * to 3 and the back button calls closeActivity, all through onViewClicked keyed by listener id.
 * executeBindings observes that LiveData as local field 0, reads its value and shows at most one
 * of the menu or the three web views. Later value changes reach onFieldChange, which sets dirty
 * bit 1 and triggers another pass. Bit 2 marks a new activity and bit 4 a full rebind.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.ui.more.guide.GuideActivity;
import com.ixlevex.web.R;

public class ActivityGuideBinding extends GuideBindingBase implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 10 to 18 are views found only by id; slots 1 to 9 come from tags in the layout.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivTitleBarBg, 10);
        viewIdMap.put(R.id.tvTitle, 11);
        viewIdMap.put(R.id.ivTermsAgreement, 12);
        viewIdMap.put(R.id.ivLocationService, 13);
        viewIdMap.put(R.id.ivPrivacyPolicy, 14);
        viewIdMap.put(R.id.ivUsageGuideCaret, 15);
        viewIdMap.put(R.id.tvMessagePoint, 16);
        viewIdMap.put(R.id.tvVideoPoint, 17);
        viewIdMap.put(R.id.tvProfileCharge, 18);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener guideTwoClickListener;
    @Nullable
    private final View.OnClickListener guideZeroClickListener;
    @Nullable
    private final View.OnClickListener guideThreeClickListener;
    @Nullable
    private final View.OnClickListener guideOneClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 4
     * alone.
     */
    private long dirtyFlags = -1L;

    public ActivityGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, 0 to 18: slot 0 is the root, and the casts in the private constructor
        // fix the view type of every other slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    private ActivityGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: the zero tile is slot 2, the third web view slot 3,
        // tile one slot 4 and the first web view slot 5. Any change to the layout's slots has to
        // be matched in these casts and in viewIdMap.
        super(bindingComponent, root, 1, (ImageButton) bindings[1], (FrameLayout) bindings[4], (FrameLayout) bindings[6], (FrameLayout) bindings[2], (FrameLayout) bindings[8], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[12], (ImageView) bindings[10], (ImageView) bindings[15], (LinearLayout) bindings[9], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[11], (TextView) bindings[17], (WebView) bindings[5], (WebView) bindings[7], (WebView) bindings[3]);
        this.btnBack.setTag(null);
        this.layoutGuideOne.setTag(null);
        this.layoutGuideTwo.setTag(null);
        this.layoutGuideZero.setTag(null);
        this.layoutGuideThree.setTag(null);
        this.layoutMenu.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webViewFirst.setTag(null);
        this.webViewSecond.setTag(null);
        this.webViewThird.setTag(null);
        this.setRootTag(root);
        // Each listener's id picks its case in onViewClicked: 1 is back, and 2, 3, 4 and 5 are the
        // tiles for guides zero, one, two and three.
        this.guideTwoClickListener = new ClickListener(this, 4);
        this.guideZeroClickListener = new ClickListener(this, 2);
        this.guideThreeClickListener = new ClickListener(this, 5);
        this.guideOneClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        boolean eventAble;
        switch (sourceId) {
            // Case 1 uses the activity through its BaseActivity type to close the screen.
            case 1:
                BaseActivity baseActivity = this.activity;
                eventAble = baseActivity != null;
                if (eventAble) {
                    baseActivity.closeActivity();
                }
                break;
            // Cases 2 to 5 pass a guide index one below the listener id; for example, id 4 from
            // the two tile selects guide 2.
            case 2:
                GuideActivity guideActivity = this.activity;
                eventAble = guideActivity != null;
                if (eventAble) {
                    guideActivity.selectGuide(0);
                }
                break;
            case 3:
                guideActivity = this.activity;
                eventAble = guideActivity != null;
                if (eventAble) {
                    guideActivity.selectGuide(1);
                }
                break;
            case 4:
                guideActivity = this.activity;
                eventAble = guideActivity != null;
                if (eventAble) {
                    guideActivity.selectGuide(2);
                }
                break;
            case 5:
                guideActivity = this.activity;
                eventAble = guideActivity != null;
                if (eventAble) {
                    guideActivity.selectGuide(3);
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean valueId_1;
        boolean valueId_2;
        boolean valueId_3;
        boolean valueId_4;
        int menuVisibility;
        int webViewFirstVisibility;
        int webViewSecondVisibility;
        int webViewThirdVisibility;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The activity is read once, so the LiveData lookup and its registration use the same
        // reference.
        GuideActivity activity = this.activity;
        // Any of bits 1, 2 or 4 means the selected guide may have changed, so the visibilities are
        // recomputed.
        long dirtyFlagsCopy = dirtyFlags & 7L;
        if (dirtyFlagsCopy != 0L) {
            LiveData mode = null;
            if (activity != null) {
                mode = activity.getSelectedGuide();
            }

            // Observes the LiveData as local field 0 and replaces any earlier observation; with a
            // null mode the observation is dropped.
            this.updateLiveDataRegistration(0, mode);
            // A missing activity or a null value unboxes to 0, so before an activity is bound the
            // full rebind shows the third web view.
            int valueId = safeUnbox(mode != null ? (Integer)mode.getValue() : null);
            valueId_1 = valueId == 1;
            valueId_2 = valueId == 3;
            valueId_3 = valueId == 0;
            valueId_4 = valueId == 2;
            if (dirtyFlagsCopy != 0L) {
                dirtyFlags |= valueId_1 ? 64L : 32L;
            }

            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= valueId_2 ? 1024L : 512L;
            }

            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= valueId_3 ? 256L : 128L;
            }

            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= valueId_4 ? 16L : 8L;
            }

            // Modes 0 to 2 each show one web view, mode 3 shows the menu
            webViewFirstVisibility = valueId_1 ? View.VISIBLE : View.GONE;
            menuVisibility = valueId_2 ? View.VISIBLE : View.GONE;
            webViewThirdVisibility = valueId_3 ? View.VISIBLE : View.GONE;
            webViewSecondVisibility = valueId_4 ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied, because the visibility step below runs under the same
            // mask that skipped this branch.
            menuVisibility = 0;
            webViewFirstVisibility = 0;
            webViewSecondVisibility = 0;
            webViewThirdVisibility = 0;
        }

        // The listeners never change after construction and look up the activity when clicked, so
        // only the full rebind attaches them.
        if ((dirtyFlags & 4L) != 0L) {
            this.btnBack.setOnClickListener(this.backClickListener);
            this.layoutGuideOne.setOnClickListener(this.guideOneClickListener);
            this.layoutGuideTwo.setOnClickListener(this.guideTwoClickListener);
            this.layoutGuideZero.setOnClickListener(this.guideZeroClickListener);
            this.layoutGuideThree.setOnClickListener(this.guideThreeClickListener);
        }

        // A value outside 0 to 3, such as 4, leaves all four views gone.
        if ((dirtyFlags & 7L) != 0L) {
            this.layoutMenu.setVisibility(menuVisibility);
            this.webViewFirst.setVisibility(webViewFirstVisibility);
            this.webViewSecond.setVisibility(webViewSecondVisibility);
            this.webViewThird.setVisibility(webViewThirdVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selected-guide LiveData registered in executeBindings; it is the
        // only field this binding observes.
        switch (localFieldId) {
            case 0:
                return this.onLiveDataChanged((MutableLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onLiveDataChanged(MutableLiveData<Integer> selectedGuide, int fieldId) {
        // Only field id 0, a change of the LiveData value, sets bit 1; returning true makes the
        // base class request a rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 5 is accepted, the same id setActivity announces through notifyPropertyChanged.
        boolean variableSet = true;
        if (5 == variableId) {
            this.setActivity((GuideActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setActivity(@Nullable GuideActivity Activity) {
        // Bit 2 makes the next pass read getSelectedGuide from the new activity and move the
        // LiveData observation to it.
        this.activity = Activity;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
}
