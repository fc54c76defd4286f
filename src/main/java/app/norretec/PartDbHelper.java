/*
 * Stores offerwall part records in one SQLite table keyed by campaign id, through the db handle
 * inherited from BaseDbHelper. savePart upserts by calling findPart first and then either
 * inserting or updating. findPart builds a PartInfo from the matching row, deletePart removes a
 * row by campaign id, and getCampaignIds reads the campaign id of every row. Methods that use db
 * directly return null or change nothing when it is null. Schema supplies the table definition for
 * onCreate, and onUpgrade drops and recreates the table, discarding stored rows.
 */
package app.norretec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.allavan.offerwall.bean.PartInfo;

import java.util.ArrayList;
import java.util.List;

import app.db.BaseDbHelper;

public class PartDbHelper extends BaseDbHelper
{

    public PartDbHelper(Context context, SQLiteDatabase.CursorFactory factory)
    {
        super(context, "db_offerwall_part", factory, 10);
    }

    /**
     * Returns an empty list when the table has no rows or the cursor is empty. If a read throws
     * partway, the ids collected so far are still returned.
     */
    public List<String> getCampaignIds(Context context)
    {
        List<String> partInfos = new ArrayList<>();
        if (getCount("db_offerwall_part") > 0)
        {
            Cursor cursor = queryAll("db_offerwall_part");
            if (null != cursor && cursor.moveToFirst())
            {
                try
                {
                    do
                    {
                        // getColumnIndex returns -1 for a missing column, which makes getString
                        // throw, so the loop ends through the catch.
                        String cam_ID = cursor.getString(cursor
                                                                 .getColumnIndex("campaign_id"));

                        partInfos.add(cam_ID);
                    }
                    while (cursor.moveToNext());

                } catch (Exception e)
                {
                    e.printStackTrace();
                } finally
                {
                    cursor.close();
                }
            }
        }
        return partInfos;

    }


    /**
     * Saving campaign "c1" twice leaves one row whose part_id and landurl come from the second
     * call. Nothing is written when db is null.
     */
    public void savePart(PartInfo info)
    {

        ContentValues values = new ContentValues();
        values.put("part_id", info.getPart_id());
        values.put("campaign_id", info.getCampaign_id());
        values.put("landurl", info.getLandingUrl());

        if (db != null)
        {
            // This lookup chooses between insert and update, because campaign_id is the primary
            // key and a second insert for the same id would violate that constraint.
            PartInfo partInfo = findPart(info.getCampaign_id());

            if (partInfo == null)
            {
                db.insert("db_offerwall_part", null, values);
            } else
            {
                db.update("db_offerwall_part", values,
                          "campaign_id=?", new String[]{info.getCampaign_id()});
            }
        }
    }



    /**
     * Only the campaign id of info is used. When no row matches, nothing changes.
     */
    public void deletePart(PartInfo info)
    {
        if (null != db)
        {
            db.delete("db_offerwall_part",
                      "campaign_id=?",
                      new String[]{info.getCampaign_id()});
        }
    }

    /**
     * Returns null when db is null, when no row matches, or when reading the row throws. The
     * primary key allows at most one matching row.
     */
    public PartInfo findPart(String cam_id)
    {
        if (null == db)
        {
            return null;
        }
        PartInfo partInfo = null;
        Cursor cursor = db.query("db_offerwall_part", null,
                                 "campaign_id=?", new String[]{cam_id}, null,
                                 null, null);
        if (cursor != null)
        {
            try
            {
                if (cursor.moveToFirst())
                {
                    String part_ID = cursor.getString(cursor
                                                              .getColumnIndex("part_id"));
                    String campaignId = cursor.getString(cursor
                                                                 .getColumnIndex("campaign_id"));
                    String ladingUrl = cursor.getString(cursor.getColumnIndex("landurl"));
                    partInfo = new PartInfo();
                    partInfo.setPart_id(part_ID);

                    partInfo.setLandingUrl(ladingUrl);
                    partInfo.setCampaign_id(campaignId);

                }
            } catch (Exception e)
            {
                e.printStackTrace();
            } finally
            {
                cursor.close();
            }
        }
        return partInfo;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Schema.createTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // A real upgrade, such as from 9 to the version 10 passed in the constructor, drops the
        // table, so every stored part is lost.
        if (oldVersion >= newVersion)
        {
            return;
        }
        db.execSQL("DROP TABLE IF EXISTS db_offerwall_part");
        onCreate(db);
    }

    private static class Schema
    {
        private static String createTableSql()
        {
            // Returns only the table name and column list, because onCreate prepends the CREATE
            // TABLE IF NOT EXISTS prefix, so the string must begin with the table name.
            return "db_offerwall_part(campaign_id TEXT PRIMARY KEY,part_id TEXT ,landurl" +
                    " TEXT);";
        }
    }
}
