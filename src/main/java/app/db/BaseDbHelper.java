package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A helper whose database is usable between open() and close(); db is null outside them.
 */
public abstract class BaseDbHelper extends SQLiteOpenHelper
{
    protected SQLiteDatabase db;

    public BaseDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
    }

    public void open()
    {
        db = getWritableDatabase();
    }

    @Override
    public synchronized void close()
    {
        super.close();
        db = null;
    }

    /**
     * Number of rows in the table; 0 while closed.
     */
    protected long getCount(String table)
    {
        return db == null ? 0 : DatabaseUtils.queryNumEntries(db, table);
    }

    /**
     * Every row of the table; null while closed.
     */
    protected Cursor queryAll(String table)
    {
        return db == null ? null : db.query(table, null, null, null, null, null, null);
    }
}
