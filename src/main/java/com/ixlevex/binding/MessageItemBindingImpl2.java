/*
 * Fills a list row from a Message2 entry. The row shows an icon for special messages and, when the
 * entry is marked as an image, an image loaded from its message string. Otherwise it shows the
 * message text, and in both cases a time text from the stored timestamp. setMessage stores the
 * entry and sets bit 0x1; executeBindings reacts to that bit or to the full-rebind bit 0x4,
 * recomputes every derived value and applies them together. No LiveData is observed, so
 * onFieldChange never adds work.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.web.R;

public class MessageItemBindingImpl2 extends PointItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // flMessageContent has no binding expression, so it is found by id and placed in slot 5.
        sViewsWithIds.put(R.id.flMessageContent, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public MessageItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, 0 to 5; slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MessageItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, because this row watches no LiveData.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.pointIcon.setTag(null);
        this.coinIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pointValueText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 together with the message bit forms mask 0x5, so this forces the whole row
                // to rebind.
                mDirtyFlags = 0x4L;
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
        // Id 3 goes to setMessage and id 2 to setInfo; other ids return false, and a mistyped
        // object fails its cast.
        if (3 == variableId) {
            setMessage((com.ixlevex.repository.local.entity.Message2) variable);
        }
        else if (2 == variableId) {
            setInfo((com.ixlevex.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.ixlevex.repository.local.entity.Message2 Message) {
        // Stores into the inherited pointRecord field, which executeBindings reads.
        this.pointRecord = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setInfo(@Nullable com.ixlevex.model.UserInfo Info) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks a bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped to zero under the lock, so a setMessage during binding
            // schedules a fresh pass.
            mDirtyFlags = 0;
        }
        com.ixlevex.repository.local.entity.Message2 pointRecord = this.pointRecord;
        long pointRecordTime = 0;
        java.lang.String messageMessage = null;
        boolean isSpecialMessage = false;
        java.lang.String stringValueOfMessageGetIsImage = null;
        int messageIsImage = 0;
        int pointIconVisible = 0;
        int wrapStringVisibi = 0;
        int messageIsImageViewVisi = 0;
        boolean isWrapString = false;

        // Mask 0x5 means a new message or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null pointRecord keeps time 0, message null, not special and isImage 0, which
                // renders as a text-only row with no icons.
                if (pointRecord != null) {
                    // read <Message.time>
                    pointRecordTime = pointRecord.getTime();
                    // read <Message.message>
                    messageMessage = pointRecord.getMessage();
                    // read <Message.isSpecialMessage>
                    isSpecialMessage = pointRecord.isSpecialMessage();
                    // read <Message.isImage>
                    messageIsImage = pointRecord.getIsImage();
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if (isSpecialMessage) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // read <Message.isSpecialMessage> ? View.VISIBLE : View.GONE
            pointIconVisible = ((isSpecialMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // read Message.isImage == 1
            isWrapString = (messageIsImage) == (1);


                if ((dirtyFlags & 0x5L) != 0) {
                    if (isWrapString) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
            // Only an isImage of exactly 1 counts as an image. For example, isImage 1 shows
            // coinIcon loading the message string and hides messageText, while 0 or 2 shows
            // messageText and hides coinIcon.
            stringValueOfMessageGetIsImage = messageIsImage == 1 ? messageMessage : "";
            // read Message.isImage == 1 ? View.GONE : View.VISIBLE
            wrapStringVisibi = ((messageIsImage == 1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read Message.isImage == 1 ? View.VISIBLE : View.GONE
            messageIsImageViewVisi = ((messageIsImage == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All view updates share the 0x5 mask used above, so every value applied here was
            // computed in this pass.
            this.pointIcon.setVisibility(pointIconVisible);
            this.coinIcon.setVisibility(messageIsImageViewVisi);
            // loadImageFromUrl runs on each rebind, even when coinIcon has just been set to GONE.
            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.coinIcon, stringValueOfMessageGetIsImage);
            // Receives the raw time value, which is 0 when no message is bound.
            com.ixlevex.util.BindingAdapters.setDiffTimeTextWithTimeStamp(this.pointValueText, pointRecordTime);
            TextViewBindingAdapter.setText(this.messageText, messageMessage);
            this.messageText.setVisibility(wrapStringVisibi);
        }
    }
    // dirty flag: 0x1 message, 0x4 full rebind; higher bits record branch results
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
