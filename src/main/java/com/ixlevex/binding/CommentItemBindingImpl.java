/*
 * Binds one comment row. A ZzalbeCommentInfo fills the avatar, nickname, comment text and relative
 * time, and comparing its user id with the current user's id picks the menu button icon.
 * setComment and setMyInfo set dirty bits and request a rebind; executeBindings reads and clears
 * the bits and updates only the views that depend on what changed. No fields are observed, so a
 * change inside an already-set comment appears only after it is set again or invalidateAll is
 * called.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.model.UserInfo;
import com.ixlevex.web.R;

public class CommentItemBindingImpl extends CommentItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0: comment, bit 1: myInfo, bit 2: rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views; with sViewsWithIds null, every slot is a bound view, and
        // slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.menuButton.setTag(null);
        this.profileImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickname.setTag(null);
        this.tvComment.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the rebind-all bit 0x4, which lies in both masks 0x7 and 0x5, so the next pass
     * redraws every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 3 is the comment and id 6 the current user's info; any other id returns false without
     * changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setComment((com.ixlevex.model.ZzalbeCommentInfo) variable);
        }
        else if (6 == variableId) {
            setMyInfo((com.ixlevex.model.MyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls only in mask 0x7, so a new user info refreshes just the menu icon, not the
     * comment texts or avatar.
     */
    @Override
    public void setMyInfo(@Nullable com.ixlevex.model.MyInfo MyInfo) {
        this.mMyInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x1 falls in both masks 0x7 and 0x5, so a new comment refreshes the texts, avatar and
     * menu icon.
     */
    @Override
    public void setComment(@Nullable com.ixlevex.model.ZzalbeCommentInfo Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Local field count is 0, so no observed field exists and no change is ever consumed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so setter calls made during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.model.ZzalbeCommentInfo comment = mComment;
        java.lang.String commentRegtime = null;
        java.lang.String commentUserDescription = null;
        int commentSex = 0;
        java.lang.String commentComment = null;
        java.lang.String commentProfileImage = null;
        int commentUserId = 0;
        UserInfo myInfo = mMyInfo;
        int myInfoUserId = 0;
        boolean myInfoUserIdEqualsCommentUserId = false;
        int menuButtonDrawableRes = 0;
        android.graphics.drawable.Drawable menuButtonDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Only a new comment or a rebind-all re-reads the display fields; with a null comment
            // they stay null and sex stays 0.
            if ((dirtyFlags & 0x5L) != 0) {
                if (comment != null) {
                    // read comment.regtime
                    commentRegtime = comment.getRegtime();
                    // read comment.userDescription
                    commentUserDescription = comment.getUserDescription();
                    // read comment.sex
                    commentSex = comment.getSex();
                    // read comment.comment
                    commentComment = comment.getComment();
                    // read comment.profileImage
                    commentProfileImage = comment.getProfileImage();
                }
            }


                // Both user ids are read on every pass under mask 0x7 because the icon depends on
                // both objects.
                if (comment != null) {
                    // read comment.userId
                    commentUserId = comment.getUserId();
                }
                if (myInfo != null) {
                    // read myInfo.userId
                    myInfoUserId = myInfo.getUserId();
                }


                // read myInfo.userId == comment.userId
                myInfoUserIdEqualsCommentUserId = ((myInfoUserId) == (commentUserId));
            // Example: myInfo id 42 and comment id 42 give talk_delete, while comment id 7 gives
            // send_message. If both objects are null, both ids stay 0 and compare equal, so the
            // delete icon is shown.
            if((dirtyFlags & 0x7L) != 0) {
                if(myInfoUserIdEqualsCommentUserId) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // own comment shows the delete icon, others the message icon
                menuButtonDrawableRes = ((myInfoUserIdEqualsCommentUserId) ? (R.drawable.talk_delete) : (R.drawable.send_message));

            // The resource id is turned into a Drawable using the menu button's own context.
            menuButtonDrawable = androidx.databinding.ViewDataBinding.getDrawableFromResource(menuButton, menuButtonDrawableRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.menuButton, menuButtonDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Avatar and date go through the app's BindingAdapters helpers, which receive the raw
            // profile image URL with the sex value, and the raw regtime string.
            com.ixlevex.util.BindingAdapters.loadProfileImage(this.profileImage, commentProfileImage, commentSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, commentUserDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, commentComment);
            com.ixlevex.util.BindingAdapters.setDiffTimeText(this.dateText, commentRegtime);
        }
    }
}
