/*
 * Room entity that holds one user ID per row, linked to User.userId by the foreign key on uid.
 * Room creates instances through Friend(int) and assigns the generated rowId by setter afterwards.
 * equals, hashCode and toString depend on uid only.
 */
package com.ixlevex.repository.local.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity(
        foreignKeys = @ForeignKey(
                entity = User.class,
                parentColumns = "userId",
                childColumns = "uid"
        )
)
public final class Friend {
    @PrimaryKey(autoGenerate = true)
    private int rowId;
    private int uid;

    /**
     * Hidden from Room. Mask 1 swaps the 0 argument for the default, which is also 0.
     */
    @androidx.room.Ignore
    public Friend() {
        this(0, 1, null);
    }

    public Friend(int uid) {
        this.uid = uid;
    }

    // Bit 0 of mask selects the default uid.
    public Friend(int uid, int mask, DefaultConstructorMarker marker) {
        // With mask 0 the argument is kept, so Friend(7, 0, null) gives uid 7.
        this((mask & 1) != 0 ? 0 : uid);
    }

    public final int getRowId() {
        return this.rowId;
    }

    public final void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public final int getUid() {
        return this.uid;
    }

    @Override
    public boolean equals(Object o) {
        // rowId plays no part, so two saved rows with the same uid are equal.
        if (this != o) {
            if (o instanceof Friend) {
                Friend other = (Friend) o;
                if (this.uid == other.uid) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.uid);
    }

    @Override
    public String toString() {
        return "Friend(uid=" + this.uid + ")";
    }
}
