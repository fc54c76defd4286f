/*
 * Binds one message row to a Message2 item. executeBindings reads the item's special flag, time,
 * message text and image flag, and sets two icons and two text views from them. setItem stores the
 * item in localItem, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2;
 * either bit makes executeBindings refresh every view. No field is observed, so changes inside an
 * existing Message2 show only after setItem or invalidateAll is called again.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

/**
 * 메시지 아이템
 */
public class MessageItemBindingImpl extends ItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // flMessageContent has an id but no binding expression, so it takes index 5; indexes 0 to
        // 4 come from tagged views.
        sViewsWithIds.put(R.id.flMessageContent, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed here, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.imgIcon1.setTag(null);
        this.imgIcon2.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // Starts a full rebind with bit 0x2, so a fresh row binds even before setItem; with no
        // item, every view gets its default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable. It must hold a Message2 or the cast throws, and any other id
        // returns false.
        if (3 == variableId) {
            setItem((com.ixlevex.repository.local.entity.Message2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixlevex.repository.local.entity.Message2 Item) {
        this.localItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        com.ixlevex.repository.local.entity.Message2 item = localItem;
        // item.isSpecialMessage() ? View.VISIBLE : View.GONE
        int roleIsActionMessgae = 0;
        // item.isSpecialMessage()
        boolean itemIsSpecialMessage = false;
        // item.time
        long itemTime = 0L;
        // item.message
        java.lang.String itemMessage = null;
        // item.getIsImage()
        int itemIsImage = 0;
        // item.getIsImage() == 1
        boolean itemIsTypeImage = false;
        // itemIsTypeImage ? View.VISIBLE : View.GONE
        int itemIsTypeImageViewVisibleViewGone = 0;
        // itemIsTypeImage ? View.GONE : View.VISIBLE
        int itemIsTypeImageViewGoneViewVisible = 0;

        // 0x3 covers the item bit 0x1 and the full-invalidate bit 0x2; both later blocks use the
        // same mask, so all views are set together.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves isImage 0, special false, time 0 and message null, so imgIcon1
            // and imgIcon2 are GONE and tvSubtitle is visible with null text.
            if (item != null) {
                // read item.isSpecialMessage()
                itemIsSpecialMessage = item.isSpecialMessage();
                // read item.time
                itemTime = item.getTime();
                // read item.message
                itemMessage = item.getMessage();
                // read item.getIsImage()
                itemIsImage = item.getIsImage();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSpecialMessage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                    roleIsActionMessgae = ((itemIsSpecialMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.getIsImage() == 1
            itemIsTypeImage = (itemIsImage) == (1);
            // Only an isImage value of exactly 1 counts as an image; 0, 2 or -1 all take the text
            // branch.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsTypeImage) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            // read itemIsTypeImage ? View.GONE : View.VISIBLE
            itemIsTypeImageViewGoneViewVisible = ((itemIsTypeImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read itemIsTypeImage ? View.VISIBLE : View.GONE
            itemIsTypeImageViewVisibleViewGone = ((itemIsTypeImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        java.lang.String javaLangStringItemMessa = null;
        // An image row passes its message to loadImageFromUrl for imgIcon2; any other row passes
        // an empty string.
        if ((dirtyFlags & 0x3L) != 0) {

                // read itemIsTypeImage ? item.message : ""
                javaLangStringItemMessa = ((itemIsTypeImage) ? (itemMessage) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // imgIcon1 follows isSpecialMessage. imgIcon2 and tvSubtitle take opposite
            // visibilities, so exactly one of them shows: image rows show imgIcon2 and text rows
            // show tvSubtitle.
            this.imgIcon1.setVisibility(roleIsActionMessgae);
            this.imgIcon2.setVisibility(itemIsTypeImageViewVisibleViewGone);
            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.imgIcon2, javaLangStringItemMessa);
            // tvTitle receives the item's time, not its message; setDiffTimeTextWithTimeStamp
            // decides the text it shows.
            com.ixlevex.util.BindingAdapters.setDiffTimeTextWithTimeStamp(this.tvTitle, itemTime);
            // The subtitle text is set even for image rows, where tvSubtitle is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemMessage);
            this.tvSubtitle.setVisibility(itemIsTypeImageViewGoneViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
