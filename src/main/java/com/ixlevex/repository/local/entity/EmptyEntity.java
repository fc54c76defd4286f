package com.ixlevex.repository.local.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;

@Entity(
        foreignKeys = @ForeignKey(
                entity = User.class,
                parentColumns = "userId",
                childColumns = "uid"
        )
)
public final class EmptyEntity {
}
