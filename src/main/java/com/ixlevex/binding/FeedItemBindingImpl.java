/*
 * Fills one feed row from a ZzalInfo and a MyInfo. The ZzalInfo supplies six thumbnails, the
 * author's avatar, the content, the relative time, the description and formatted recommend and
 * comment counts. Comparing its userId with the viewer's decides which action buttons show.
 * Setters mark bit 0x1 for the item or 0x2 for the viewer and request a rebind. executeBindings
 * takes and clears the bits under the lock, refreshes button visibility on any change, and reloads
 * content only when the item changed or everything was invalidated. No observable fields are
 * registered, so edits inside either object appear only after a setter or invalidateAll runs
 * again.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.web.R;

public class FeedItemBindingImpl extends FeedItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by id alone go to slots 18 to 22; none of them is updated in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llImages, 18);
        sViewsWithIds.put(R.id.llLikeComments, 19);
        sViewsWithIds.put(R.id.llLike, 20);
        sViewsWithIds.put(R.id.llReply, 21);
        sViewsWithIds.put(R.id.llUserProfile, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings returns 23 slots, indices 0 through 22, which the private constructor casts.
     */
    public FeedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, matching onFieldChange, which always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag each bound view carried so mapBindings could find it.
        this.btnDelete.setTag(null);
        this.btnEdit.setTag(null);
        this.btnLike.setTag(null);
        this.btnReport.setTag(null);
        this.btnShare.setTag(null);
        this.thumbnail0.setTag(null);
        this.thumbnail1.setTag(null);
        this.thumbnail2.setTag(null);
        this.thumbnail3.setTag(null);
        this.thumbnail4.setTag(null);
        this.thumbnail5.setTag(null);
        this.avatarView.setTag(null);
        // Slot 0 is the root ConstraintLayout, held only by this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        this.recommendCountView.setTag(null);
        this.descriptionView.setTag(null);
        this.commentCountView.setTag(null);
        setRootTag(root);
        // Called after every view field is set, since the pass it schedules writes to all of them.
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows the View to
     * re-execute pending bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which lies inside both 0x7 and 0x5, so the
                // next pass fills every view.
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
        // Ids 3 and 6 select the item and the viewer. Other ids change nothing and return false,
        // and a value of the wrong type fails its cast.
        if (3 == variableId) {
            setZzalInfo((com.ixlevex.model.ZzalInfo) variable);
        }
        else if (6 == variableId) {
            setMyInfo((com.ixlevex.model.MyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setZzalInfo(@Nullable com.ixlevex.model.ZzalInfo ZzalInfo) {
        // Bit 0x1 reaches both blocks: button visibility through mask 0x7 and content through mask
        // 0x5.
        this.zzalInfo = ZzalInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMyInfo(@Nullable com.ixlevex.model.MyInfo MyInfo) {
        // Bit 0x2 is in 0x7 but not in 0x5. A viewer change alone recomputes only which buttons
        // show and leaves thumbnails and texts as they are.
        this.myInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set by a setter during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String zzalProfileImage = null;
        // If either object is null, its userId stays at the default 0.
        com.ixlevex.model.ZzalInfo zzal = this.zzalInfo;
        int zzalSex = 0;
        java.lang.String zzalThumbImageI1 = null;
        int zzalRecommends = 0;
        java.lang.String zzalRegtime = null;
        int myInfoUserId = 0;
        java.lang.String zzalThumbImageI0 = null;
        java.lang.String zzalUserDescription = null;
        int zzalUserId = 0;
        java.lang.String zzalThumbImageI2 = null;
        com.ixlevex.model.UserInfo myInfo = this.myInfo;
        java.lang.String zzalContent = null;
        java.lang.String zzalThumbImageI3 = null;
        java.lang.String zzalThumbImageI4 = null;
        int zzalComments = 0;
        java.lang.String zzalThumbImageI5 = null;
        boolean myInfoUserIdEqJavaLangIntegerZzalUserId = false;
        int myInfoUserIdEqJavaLangIntegerZzalUserIdViewVISIBLEViewGONE = 0;
        int myInfoUserIdEqJavaLangIntegerZzalUserIdViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // Item fields are read only when the content block will apply them. On a viewer-only
            // change they stay null but are never written to views.
            if (((dirtyFlags & 0x5L) != 0) && (zzal != null)) {
                // read zzal.profileImage
                zzalProfileImage = zzal.getProfileImage();
                // read zzal.sex
                zzalSex = zzal.getSex();
                // read zzal.thumbImage[1]
                zzalThumbImageI1 = zzal.getThumbImage(1);
                // read zzal.recommends
                zzalRecommends = zzal.getRecommends();
                // read zzal.regtime
                zzalRegtime = zzal.getRegtime();
                // read zzal.thumbImage[0]
                zzalThumbImageI0 = zzal.getThumbImage(0);
                // read zzal.userDescription
                zzalUserDescription = zzal.getUserDescription();
                // read zzal.thumbImage[2]
                zzalThumbImageI2 = zzal.getThumbImage(2);
                // read zzal.content
                zzalContent = zzal.getContent();
                // read zzal.thumbImage[3]
                zzalThumbImageI3 = zzal.getThumbImage(3);
                // read zzal.thumbImage[4]
                zzalThumbImageI4 = zzal.getThumbImage(4);
                // read zzal.comments
                zzalComments = zzal.getComments();
                // read zzal.thumbImage[5]
                zzalThumbImageI5 = zzal.getThumbImage(5);
            }

            // userId is read on every change, because the ownership check needs it even when only
            // myInfo changed.
            if (zzal != null) {
                // read zzal.userId
                zzalUserId = zzal.getUserId();
            }
            if (myInfo != null) {
                // read myInfo.userId
                myInfoUserId = myInfo.getUserId();
            }

            // read zzal.userId == myInfo.userId
            myInfoUserIdEqJavaLangIntegerZzalUserId = (zzalUserId) == (myInfoUserId);
            // Example: item userId 42 with viewer userId 42 makes btnDelete VISIBLE and edit,
            // like, report and share GONE. 42 with 7 gives the reverse. With both objects null
            // both ids are 0, so they compare equal and the row is shown as owned.
            if(myInfoUserIdEqJavaLangIntegerZzalUserId) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            // own posts show the owner button and hide the others
            myInfoUserIdEqJavaLangIntegerZzalUserIdViewVISIBLEViewGONE = ((myInfoUserIdEqJavaLangIntegerZzalUserId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            myInfoUserIdEqJavaLangIntegerZzalUserIdViewGONEViewVISIBLE = ((myInfoUserIdEqJavaLangIntegerZzalUserId) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // btnDelete takes the VISIBLE-when-equal value, and the other four buttons take its
            // inverse.
            this.btnDelete.setVisibility(myInfoUserIdEqJavaLangIntegerZzalUserIdViewVISIBLEViewGONE);
            this.btnEdit.setVisibility(myInfoUserIdEqJavaLangIntegerZzalUserIdViewGONEViewVISIBLE);
            this.btnLike.setVisibility(myInfoUserIdEqJavaLangIntegerZzalUserIdViewGONEViewVISIBLE);
            this.btnReport.setVisibility(myInfoUserIdEqJavaLangIntegerZzalUserIdViewGONEViewVISIBLE);
            this.btnShare.setVisibility(myInfoUserIdEqJavaLangIntegerZzalUserIdViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each of the six thumbnail views gets getThumbImage for its own fixed index, 0
            // through 5.
            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.thumbnail0, zzalThumbImageI0);
            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.thumbnail1, zzalThumbImageI1);
            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.thumbnail2, zzalThumbImageI2);
            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.thumbnail3, zzalThumbImageI3);
            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.thumbnail4, zzalThumbImageI4);
            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.thumbnail5, zzalThumbImageI5);
            // loadProfileImage receives the author's sex together with the image URL.
            com.ixlevex.util.BindingAdapters.loadProfileImage(this.avatarView, zzalProfileImage, zzalSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, zzalContent);
            com.ixlevex.util.BindingAdapters.setDiffTimeText(this.timeView, zzalRegtime);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.recommendCountView, zzalRecommends);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, zzalUserDescription);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.commentCountView, zzalComments);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
