/*
 * Converts ZhouGongClassProfile objects to and from rows of the zgclass table through the hooks
 * greenDAO's AbstractDao calls. The bindValues overloads fill insert and update statements.
 * readKey and both readEntity methods turn cursor rows back into keys and objects, and
 * updateKeyAfterInsert writes the new row id into the entity. createTable and dropTable are
 * static, so schema code can run them before any dao exists.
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
 * Maps ZhouGongClassProfile to table zgclass, keyed by the Long "_id". A column's Property ordinal, its
 * position in CREATE TABLE, its bind index minus one and its cursor offset must always match.
 */
public class ZhouGongClassProfileDao extends AbstractDao<ZhouGongClassProfile, Long> {

    public static final String TABLENAME = "zgclass";

    /**
     * Properties of entity ZhouGongClassProfile.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property (fourth argument true); its last argument, _id, is
         * the column name used in generated SQL, while "id" is the entity field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fid = new Property(1, String.class, "fid", false, "fid");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
    }

    public ZhouGongClassProfileDao(DaoConfig config) {
        super(config);
    }

    public ZhouGongClassProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "zgclass" (...), so a
        // repeat call does nothing; with false SQLite rejects it when the table exists. Because
        // _id is INTEGER PRIMARY KEY it is the rowid, and SQLite assigns one when NULL is
        // inserted.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"zgclass\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"fid\" TEXT," + // 1: fid
                "\"name\" TEXT);"); // 2: name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, DROP TABLE "zgclass" fails when the table is missing; with true
        // that case is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"zgclass\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZhouGongClassProfile entity) {
        // The statement is reused, so clearing comes first. A null field skips its bind, and only
        // after clearBindings does that parameter fall back to NULL instead of keeping the last
        // entity's value. An entity with a null id therefore inserts _id NULL, and SQLite picks
        // the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(2, fid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /**
     * Same mapping for the plain Android statement; both overloads must bind the same index to the
     * same field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ZhouGongClassProfile entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(2, fid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so offset + 0 is _id; a NULL
        // _id gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ZhouGongClassProfile readEntity(Cursor cursor, int offset) {
        ZhouGongClassProfile entity = new ZhouGongClassProfile( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ZhouGongClassProfile entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ZhouGongClassProfile entity, long rowId) {
        // rowId is what SQLite assigned; since _id is the rowid, writing it back makes hasKey true
        // so later updates hit this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ZhouGongClassProfile entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZhouGongClassProfile entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
