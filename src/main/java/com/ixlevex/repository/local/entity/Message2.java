/*
 * Room entity for one chat message row that belongs to the user named by uid, through the foreign
 * key to User.userId. Room uses the six-argument constructor and sets the generated rowId
 * afterwards. The masked constructor fills in defaults, and the no-argument one asks for all of
 * them. Equality and hashing cover the six data fields but not rowId. isSpecialMessage scans the
 * text for two fixed marker strings.
 */
package com.ixlevex.repository.local.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Entity(
        foreignKeys = @ForeignKey(
                entity = User.class,
                parentColumns = "userId",
                childColumns = "uid"
        )
)
public final class Message2 {
    @PrimaryKey(autoGenerate = true)
    private int rowId;
    private int uid;
    private int isSent;
    private String message;
    private int isImage;
    private long time;
    private int status;

    public final int getRowId() {
        return this.rowId;
    }

    public final void setRowId(int rowId) {
        this.rowId = rowId;
    }

    /**
     * Mask 63 sets the six low bits, so every field takes its default: zeros, an empty message and
     * time 0. The null message becomes "" before the null check runs.
     */
    @androidx.room.Ignore
    public Message2() {
        this(0, 0, null, 0, 0L, 0, 63, (DefaultConstructorMarker) null);
    }

    public Message2(int uid, int isSent, String message, int isImage, long time, int status) {
        // message must not be null. A null here throws before any field is assigned.
        Intrinsics.checkParameterIsNotNull(message, "message");

        this.uid = uid;
        this.isSent = isSent;
        this.message = message;
        this.isImage = isImage;
        this.time = time;
        this.status = status;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public Message2(int uid, int isSent, String message, int isImage, long time, int status, int mask, DefaultConstructorMarker marker) {
        // For example, mask 20 (4 + 16) resets only message to "" and time to 0L and keeps the
        // other four arguments.
        this((mask & 1) != 0 ? 0 : uid,
                (mask & 2) != 0 ? 0 : isSent,
                (mask & 4) != 0 ? "" : message,
                (mask & 8) != 0 ? 0 : isImage,
                (mask & 16) != 0 ? 0L : time,
                (mask & 32) != 0 ? 0 : status);
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

    public final long getTime() {
        return this.time;
    }

    public final int getUid() {
        return this.uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Message2) {
                Message2 other = (Message2) o;
                // rowId is excluded, so the same content stored in two rows compares equal.
                if (this.uid == other.uid && this.isSent == other.isSent && Intrinsics.areEqual(this.message, other.message) && this.isImage == other.isImage && this.time == other.time && this.status == other.status) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int getIsImage() {
        return this.isImage;
    }

    public final int getIsSent() {
        return isSent;
    }

    public final boolean isSpecialMessage() {
        // Case-sensitive substring search (ignoreCase false). It returns true if either marker
        // appears anywhere in message.
        return StringsKt.contains(message, "영상채팅요청", false) ||
                StringsKt.contains(message, "영상채팅종료", false);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.uid);
        int sentHash = Integer.hashCode(this.isSent);
        String messageValue = this.message;
        int messageHash;
        // The null branch gives 0, but the constructors never store a null message.
        if (messageValue != null) {
            messageHash = messageValue.hashCode();
        } else {
            messageHash = 0;
        }

        // Folds with a multiplier of 31 in field order: uid, isSent, message, isImage, time, then
        // status. int overflow just wraps, which does not harm hashing and keeps the hash
        // consistent with equals.
        result = (((result * 31 + sentHash) * 31 + messageHash) * 31 + Integer.hashCode(this.isImage)) * 31;
        int timeHash = Long.hashCode(this.time);
        int statusHash = Integer.hashCode(this.status);

        return (result + timeHash) * 31 + statusHash;
    }

    @Override
    public String toString() {
        return "Message(uid=" + this.uid + ", isSent=" + this.isSent + ", message=" + this.message + ", isImage=" + this.isImage + ", time=" + this.time + ", status=" + this.status + ")";
    }
}
