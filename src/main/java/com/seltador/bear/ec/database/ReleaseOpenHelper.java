package com.seltador.bear.ec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper for release builds. It only ever creates tables that are missing
 * ("CREATE TABLE IF NOT EXISTS") and never drops one, so saved rows survive upgrades and a
 * copied, pre-filled database such as zhougong.db (whose zgdream table already exists when
 * SQLite reports it as new, user_version 0) keeps its contents.
 */
public class ReleaseOpenHelper extends DaoMaster.OpenHelper {

    public ReleaseOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onCreate(Database db) {
        DaoMaster.createAllTables(db, true);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }

    /**
     * SQLiteOpenHelper throws on a downgrade by default. A copied file may carry a higher
     * user_version than SCHEMA_VERSION, so create missing tables instead of failing.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(wrap(db), true);
    }
}
