/*
 * Binds one recent-message row to a RecentMessageInfo. The partner's flag, avatar, gender icon,
 * age, nickname and colors come from its User, the time text from its Message2, and the read or
 * unread look from its unread count. setMessage marks bit 0x1 and requests a rebind.
 * executeBindings clears the flags under the lock and, when bit 0x1 or the invalidate-all bit 0x2
 * is set, recomputes and writes every view at once. No observable fields are registered, so
 * changes inside a message that is already set show only after setMessage or invalidateAll runs
 * again.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixlevex.model.RecentMessageInfo;
import com.ixlevex.repository.local.entity.Message2;
import com.ixlevex.repository.local.entity.User;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecentMessageItemBinding extends RecentMessageItemBindingBase  {

    @Nullable
    private static final IncludedLayouts EMPTY_INCLUDES = null;

    /**
     * Maps three view ids to slots 10 through 12 of the 13-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvLastMsg, 10);
        sViewsWithIds.put(R.id.ivFriendTag, 11);
        sViewsWithIds.put(R.id.tvBlockTag, 12);
    }

    // views for binding
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Slot 2 holds the row container, whose background switches between the read and unread
     * drawables.
     */
    @NonNull
    private final ConstraintLayout mContainer;

    // values
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns a 13-slot array, indices 0 to 12, which the private constructor casts
     * into typed views.
     */
    public RecentMessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, EMPTY_INCLUDES, sViewsWithIds));
    }

    private RecentMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding registers no LiveData or
        // observable fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (ImageView) bindings[11]
                , (CircleImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.countryFlag.setTag(null);
        this.profileImageView.setTag(null);
        this.genderIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[2];
        this.mContainer.setTag(null);
        this.ageText.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because the rebind it requests writes to them. Until
        // then mDirtyFlags is -1, so hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the invalidate-all bit. The only mask executeBindings tests, 0x3,
                // includes it, so the next pass rewrites the whole row.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setMessage((RecentMessageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the message, sets bit 0x1 under the lock, notifies property 3, then requests a
     * rebind. Passing null resets the row to default values on the next pass.
     */
    public void setMessage(@Nullable RecentMessageInfo message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field was registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so a setMessage during the pass
        // marks the row for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // message.getUser().getSex() == 0 ? @color/male_color : @color/female_color
        int messageUserGetSexMaleColorFemaleColor = 0;
        // user_age_format with message.getUser().getAge()
        String messageUserAgeText = null;
        // message.getUser().getSex() == 0 ? @drawable/male_icon : @drawable/female_icon
        Drawable messageUserGetSexMaleIconFemaleIcon = null;
        // message.getUser().getSex()
        int messageUserSex = 0;
        // message.getUser().getCountryCode()
        String messageUserCountryCode = null;
        // message.getUnreadNumber() > 0 ? @string/unread : @string/read
        String messageReadStatusText = null;
        // message.getUnreadNumber() > 0 ? @color/unread_color : @color/read_color
        int messageReadStatusColor = 0;
        // message.getUnreadNumber() > 0 ? @drawable/recent_message_unread_bg : @drawable/recent_message_read_bg
        Drawable messageBackground = null;
        // message.getUnreadNumber() > 0 ? @drawable/message_unread_badge : @drawable/message_read_badge
        Drawable messageBadge = null;
        // message.getUser().getProfileImage()
        String messageUserProfileImage = null;
        // message.getUser().getNickname()
        String messageUserNickname = null;
        // message.getMessage() != null ? message.getMessage().getTime() : 0
        long messageMessageTime = 0;
        RecentMessageInfo message = mMessage;

        if ((dirtyFlags & 0x3L) != 0) {
            User messageUser = null;
            int messageUnreadNumber = 0;
            Message2 messageMessage = null;
            int messageUserAge = 0;
            // A null message leaves the user, unread count and message at their defaults. A null
            // user then leaves nickname, image and country code null and sex and age 0, so the row
            // shows male styling, read styling and an age of 0.
            if (message != null) {
                // read message.getUser()
                messageUser = message.getUser();
                // read message.getUnreadNumber()
                messageUnreadNumber = message.getUnreadNumber();
                // read message.getMessage()
                messageMessage = message.getMessage();
            }
            if (messageUser != null) {
                messageUserNickname = messageUser.getNickname();
                messageUserSex = messageUser.getSex();
                messageUserProfileImage = messageUser.getProfileImage();
                messageUserCountryCode = messageUser.getCountryCode();
                messageUserAge = messageUser.getAge();
            }

                // read message.getUnreadNumber() > 0
                boolean messageGetUnreadNumber0 = ((messageUnreadNumber) > (0));
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageGetUnreadNumber0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read message.getMessage() != null ? message.getMessage().getTime() : 0
            messageMessageTime = ((messageMessage != null) ? (messageMessage.getTime()) : (0L));
            // a sex value of 0 is shown as male
            boolean messageUserGetSexMale = (messageUserSex) == (0);
            // The age is formatted with user_age_format using ageText's resources.
            messageUserAgeText = ageText.getResources().getString(R.string.user_age_format, messageUserAge);
            // Any unread count above 0 selects all four unread resources: background, status
            // string, badge and status color. A count of 0 or below selects the read ones; for
            // example, 3 unread gives the unread background and the unread label.
            messageBackground = getDrawableFromResource(mContainer, messageGetUnreadNumber0 ? R.drawable.recent_message_unread_bg : R.drawable.recent_message_read_bg);
            messageReadStatusText = statusText.getResources().getString(messageGetUnreadNumber0 ? R.string.unread : R.string.read);
            messageBadge = getDrawableFromResource(badgeIcon, messageGetUnreadNumber0 ? R.drawable.message_unread_badge : R.drawable.message_read_badge);
            messageReadStatusColor = getColorFromResource(statusText, messageGetUnreadNumber0 ? R.color.unread_color : R.color.read_color);
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageUserGetSexMale) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // read message.getUser().getSex() == 0 ? @color/male_color : @color/female_color
            messageUserGetSexMaleColorFemaleColor = ((messageUserGetSexMale) ? (getColorFromResource(nicknameText, R.color.male_color)) : (getColorFromResource(nicknameText, R.color.female_color)));
            // read message.getUser().getSex() == 0 ? @drawable/male_icon : @drawable/female_icon
            messageUserGetSexMaleIconFemaleIcon = getDrawableFromResource(genderIcon, messageUserGetSexMale ? R.drawable.male_icon : R.drawable.female_icon);
        }

        // Every view is written together whenever bit 0x1 or 0x2 is set. There is no finer mask,
        // so setting one new message rewrites the whole row.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setCountryFlag(this.countryFlag, messageUserCountryCode);
            BindingAdapters.loadProfileImage(this.profileImageView, messageUserProfileImage, Integer.valueOf(messageUserSex));
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, messageUserGetSexMaleIconFemaleIcon);
            ImageViewBindingAdapter.setImageDrawable(this.badgeIcon, messageBadge);
            ViewBindingAdapter.setBackground(this.mContainer, messageBackground);
            TextViewBindingAdapter.setText(this.ageText, messageUserAgeText);
            // The message's time, or 0 when there is no Message2, is passed to
            // setDiffTimeTextWithTimeStamp to fill timeText.
            BindingAdapters.setDiffTimeTextWithTimeStamp(this.timeText, messageMessageTime);
            TextViewBindingAdapter.setText(this.nicknameText, messageUserNickname);
            // Sex 0 tints the nickname with male_color and any other value with female_color,
            // matching the gender icon chosen above.
            this.nicknameText.setTextColor(messageUserGetSexMaleColorFemaleColor);
            TextViewBindingAdapter.setText(this.statusText, messageReadStatusText);
            this.statusText.setTextColor(messageReadStatusColor);
        }
    }
}
