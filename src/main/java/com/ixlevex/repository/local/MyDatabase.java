package com.ixlevex.repository.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ixlevex.repository.local.entity.Block;
import com.ixlevex.repository.local.entity.Friend;
import com.ixlevex.repository.local.entity.Message2;
import com.ixlevex.repository.local.entity.Motto;
import com.ixlevex.repository.local.entity.User;

/** The local store: users met, their messages, friends, blocks and the motto list. */
@Database(entities = {User.class, Message2.class, Motto.class, Friend.class, Block.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    public abstract ChatDao getChatDao();
}
