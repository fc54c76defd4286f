/*
 * Wires twelve category tiles of a gifticon category layout to a GifticonCategoryFragment through
 * one shared click callback. Construction locates the views with mapBindings, hands thirteen of
 * them to the parent binding, keeps three more privately, and builds twelve ClickListener objects
 * carrying source ids 1 to 12. invalidateAll marks the listener bit dirty and asks for a rebind,
 * and executeBindings then attaches those listeners. A click comes back through onViewClicked,
 * which reads the handler present at that moment and calls onCategoryItem with the source id minus
 * one.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.more.gifticon.GifticonCategoryFragment;
import com.ixlevex.web.R;

public class GifticonBindingImpl extends FragmentGifticonCategoryBinding implements ClickListener.ClickCallback {

    /**
     * Each mCallbackN is a ClickListener built with source id N; the number in the name is the id
     * reported back to onViewClicked, not the position of the view it ends up on (mCallback4 goes
     * to llGift2, for example).
     */
    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback1;

    @Nullable
    private final View.OnClickListener mCallback9;

    @Nullable
    private final View.OnClickListener mCallback6;

    @Nullable
    private final View.OnClickListener mCallback3;

    @Nullable
    private final View.OnClickListener mCallback10;

    @Nullable
    private final View.OnClickListener mCallback7;

    @Nullable
    private final View.OnClickListener mCallback5;

    @Nullable
    private final View.OnClickListener mCallback2;

    @Nullable
    private final View.OnClickListener mCallback8;

    @Nullable
    private final View.OnClickListener mCallback11;

    @Nullable
    private final View.OnClickListener mCallback12;

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Maps view ids to slots of the bindings array for views found by id rather than by tag; these
     * three fill slots 13, 14 and 15.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.llGiftItem4, 13);
        VIEW_IDS.put(R.id.llGiftItem7, 14);
        VIEW_IDS.put(R.id.llGiftItem10, 15);
    }

    /**
     * The three llGift containers are kept only in this subclass; they receive the listeners with
     * source ids 10, 4 and 7.
     */
    @NonNull
    private final LinearLayout llGift1;
    @NonNull
    private final LinearLayout llGift2;
    @NonNull
    private final LinearLayout llGift3;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll; bit 0x1 marks a handler change and bit 0x2 marks that listeners need
     * attaching.
     */
    private long dirtyFlags = -1;

    public GifticonBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 16 is the size of the bindings array, one slot for each index from 0 to 15 read in the
        // private constructor.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 16, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private GifticonBindingImpl(DataBindingComponent _bindingComponent,
                                View _root,
                                Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false; slots are passed in the parent's parameter order, so bindings[15],
        // [13] and [14] sit among the tagged views.
        super(_bindingComponent, _root, 0
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
        );

        // Clearing each tag removes the marker the layout used to find the view during binding
        // lookup.
        this.flRoot.setTag(null);
        this.llItem1.setTag(null);
        this.llItem11.setTag(null);
        this.llItem12.setTag(null);
        this.llItem2.setTag(null);
        this.llItem3.setTag(null);
        this.llItem5.setTag(null);
        this.llItem6.setTag(null);
        this.llItem8.setTag(null);
        this.llItem9.setTag(null);

        final LinearLayout llGift1 = (LinearLayout) bindings[10];
        this.llGift1 = llGift1;
        this.llGift1.setTag(null);

        final LinearLayout llGift2 = (LinearLayout) bindings[4];
        this.llGift2 = llGift2;
        this.llGift2.setTag(null);

        final LinearLayout llGift3 = (LinearLayout) bindings[7];
        this.llGift3 = llGift3;
        this.llGift3.setTag(null);

        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(_root);

        // Source ids here must match the cases in onViewClicked; a listener whose id has no case
        // does nothing when clicked.
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        mCallback6 = new ClickListener(this, 6);
        mCallback3 = new ClickListener(this, 3);
        mCallback10 = new ClickListener(this, 10);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 2);
        mCallback8 = new ClickListener(this, 8);
        mCallback11 = new ClickListener(this, 11);
        mCallback12 = new ClickListener(this, 12);

        // Sets bit 0x2 and schedules executeBindings, so all twelve listeners are attached on the
        // first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2; executeBindings
            // tests only 0x2.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClicked(int _sourceId, View _view) {

        // Reading the field at click time means a handler set after binding, or replaced later, is
        // used without reattaching listeners; with no handler the click is ignored.
        final GifticonCategoryFragment fragment = this.gifticonHandler;

        if ((fragment != null) ? true : false) {

            // 클릭 번호 1~12 는 카테고리 0~11 에 대응
            switch (_sourceId) {

                // Any source id outside 1 to 12 matches no case and the click has no effect.
                case 1: {

                    fragment.onCategoryItem(0);
                    break;
                }

                case 2: {
                    fragment.onCategoryItem(1);
                    break;
                }

                case 3: {

                    fragment.onCategoryItem(2);
                    break;
                }

                case 4: {

                    fragment.onCategoryItem(3);
                    break;
                }

                case 5: {

                    fragment.onCategoryItem(4);
                    break;
                }

                case 6: {

                    fragment.onCategoryItem(5);
                    break;
                }

                case 7: {
                    fragment.onCategoryItem(6);
                    break;
                }

                case 8: {

                    fragment.onCategoryItem(7);
                    break;
                }

                case 9: {

                    fragment.onCategoryItem(8);
                    break;
                }

                // llGift1 carries source id 10, so tapping it ends here with category 9; llGift2
                // and llGift3 reach cases 4 and 7 and give categories 3 and 6.
                case 10: {

                    fragment.onCategoryItem(9);
                    break;
                }

                case 11: {

                    fragment.onCategoryItem(10);
                    break;
                }

                case 12: {

                    fragment.onCategoryItem(11);
                    break;
                }

            }
        }
    }

    @Override
    public void setGifticonHandler(@Nullable GifticonCategoryFragment gifticonHandler) {
        this.gifticonHandler = gifticonHandler;

        synchronized (this) {
            dirtyFlags |= 0x1;
        }

        notifyPropertyChanged(4);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variable) {

        boolean variableSet = true;

        switch (_variableId) {

            case 4: {

                this.setGifticonHandler((GifticonCategoryFragment) _variable);
                break;
            }

            default: {
                variableSet = false;
            }

        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the full-invalidate bit leads here, so listeners are attached on the first pass and
        // after each later invalidateAll, not on handler changes.
        if ((dirtyFlags & 0x2L) != 0) {

            {
                this.llItem1.setOnClickListener(mCallback1);

                this.llItem11.setOnClickListener(mCallback11);
                this.llItem12.setOnClickListener(mCallback12);
                this.llItem2.setOnClickListener(mCallback2);
                this.llItem3.setOnClickListener(mCallback3);
                this.llItem5.setOnClickListener(mCallback5);
                this.llItem6.setOnClickListener(mCallback6);
                this.llItem8.setOnClickListener(mCallback8);
                this.llItem9.setOnClickListener(mCallback9);

                this.llGift1.setOnClickListener(mCallback10);
                this.llGift2.setOnClickListener(mCallback4);
                this.llGift3.setOnClickListener(mCallback7);
            }
        }

    }

}
