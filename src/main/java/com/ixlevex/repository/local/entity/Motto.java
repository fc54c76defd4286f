/*
 * Room entity that stores one name string per row under a generated rowId. It has no foreign key,
 * so rows stand alone. Room uses the one-argument constructor. The masked and no-argument
 * constructors fall back to an empty name. Equality, hashing and text depend only on name.
 */
package com.ixlevex.repository.local.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 모토
 */
@Entity
public final class Motto {
    @PrimaryKey(autoGenerate = true)
    private int rowId;

    private String name;

    public final int getRowId() {
        return this.rowId;
    }

    public final void setRowId(int rowId) {
        this.rowId = rowId;
    }

    /**
     * Room ignores this constructor. Mask 1 turns the null argument into "", so the null check in
     * Motto(String) passes.
     */
    @androidx.room.Ignore
    public Motto() {
        this(null, 1, (DefaultConstructorMarker) null);
    }

    public Motto(String name) {
        // A null name throws here, so a stored Motto always has a name.
        Intrinsics.checkParameterIsNotNull(name, "name");

        this.name = name;
    }

    // Bit 0 of mask selects the default name.
    public Motto(String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Motto) {
                Motto other = (Motto) o;
                // Compares only name, not rowId. Two rows holding the same text are equal objects.
                if (Intrinsics.areEqual(this.name, other.name)) {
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
        String value = this.name;
        // The null branch gives 0, matching equals, which treats two null names as equal.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Motto(name=" + this.name + ")";
    }
}
