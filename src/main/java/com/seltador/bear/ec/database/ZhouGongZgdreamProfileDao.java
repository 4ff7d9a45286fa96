/*
 * Converts ZhouGongZgdreamProfile objects to and from rows of the zgdream table for greenDAO's
 * AbstractDao. Its five columns, _id, groups, subcat, title and context, keep the same order in
 * the Properties ordinals, the CREATE TABLE text, the bind indexes and the cursor offsets. On
 * writes, bindValues fills the statement and updateKeyAfterInsert stores the row id SQLite
 * returns. On reads, readKey takes only the key, and readEntity either builds a new entity or
 * refills one given to it.
 */
package com.seltador.bear.ec.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ZhouGongZgdreamProfile to table zgdream, keyed by the Long "_id". A column's Property ordinal, its
 * position in CREATE TABLE, its bind index minus one and its cursor offset must always match.
 */
public class ZhouGongZgdreamProfileDao extends AbstractDao<ZhouGongZgdreamProfile, Long> {

    public static final String TABLENAME = "zgdream";

    /**
     * Properties of entity ZhouGongZgdreamProfile.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key; it maps the entity field id to the
         * column _id, while the other four keep the same name on both sides.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Groups = new Property(1, String.class, "groups", false, "groups");
        public final static Property Subcat = new Property(2, String.class, "subcat", false, "subcat");
        public final static Property Title = new Property(3, String.class, "title", false, "title");
        /**
         * Context has ordinal 4, so bindValues binds it at index 5 and both readEntity methods
         * read it at offset + 4; changing one of these alone shifts it onto another column.
         */
        public final static Property Context = new Property(4, String.class, "context", false, "context");
    }

    public ZhouGongZgdreamProfileDao(DaoConfig config) {
        super(config);
    }

    public ZhouGongZgdreamProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS "zgdream" (...), safe to repeat; false
        // makes SQLite reject a second call. _id as INTEGER PRIMARY KEY is the rowid, so a NULL
        // there gets a value from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"zgdream\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"groups\" TEXT," + // 1: groups
                "\"subcat\" TEXT," + // 2: subcat
                "\"title\" TEXT," + // 3: title
                "\"context\" TEXT);"); // 4: context
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is no error; with false the DROP fails on it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"zgdream\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZhouGongZgdreamProfile entity) {
        // clearBindings resets every parameter to NULL first; fields that are null skip their
        // bind, so without the reset a reused statement would still carry the previous entity's
        // value for them.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(2, groups);
        }

        String subcat = entity.getSubcat();
        if (subcat != null) {
            stmt.bindString(3, subcat);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(5, context);
        }
    }

    /**
     * Same bindings for the plain Android statement; keep both overloads in step when a column
     * changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ZhouGongZgdreamProfile entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(2, groups);
        }

        String subcat = entity.getSubcat();
        if (subcat != null) {
            stmt.bindString(3, subcat);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(5, context);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, at offset + 0, where offset is the first column of this
        // entity in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ZhouGongZgdreamProfile readEntity(Cursor cursor, int offset) {
        // Argument order must match the five-argument constructor, which takes id, groups, subcat,
        // title, context.
        ZhouGongZgdreamProfile entity = new ZhouGongZgdreamProfile( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groups
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subcat
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // context
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ZhouGongZgdreamProfile entity, int offset) {
        // Refills an existing object in place with the same offsets, so every field, including id,
        // is overwritten, NULL columns becoming null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroups(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubcat(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContext(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ZhouGongZgdreamProfile entity, long rowId) {
        // Writing the assigned rowid back makes hasKey return true, so later updates target the
        // inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ZhouGongZgdreamProfile entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZhouGongZgdreamProfile entity) {
        // Dereferences entity directly, so it must not be null, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
