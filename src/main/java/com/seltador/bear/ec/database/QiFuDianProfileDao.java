/*
 * Maps QiFuDianProfile objects to the qi_fu_dian_profile SQLite table for greenDAO. Properties
 * names each column with its index, createTable and dropTable manage the schema, bindValues writes
 * an entity into a prepared statement, and readEntity builds or refills one from a cursor row. All
 * of these keep the same column order, id at index 0 and then the nine text fields, so statement
 * parameter n holds cursor column n-1. The id is the key: getKey reads it, insert sets it from the
 * new row id, and a null id means the entity has not been stored.
 */
package com.seltador.bear.ec.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QiFuDianProfileDao extends AbstractDao<QiFuDianProfile, Long> {

    public static final String TABLENAME = "qi_fu_dian_profile";

    /**
     * Properties of entity QiFuDianProfile.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index and the fourth marks _id as the primary key;
         * changing an index means changing createTable, both bindValues methods and both
         * readEntity methods to match.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TypeId = new Property(1, String.class, "typeId", false, "TYPE_ID");
        public final static Property STypeId = new Property(2, String.class, "sTypeId", false, "S_TYPE_ID");
        public final static Property ItemName = new Property(3, String.class, "itemName", false, "ITEM_NAME");
        public final static Property ItemTime = new Property(4, String.class, "itemTime", false, "ITEM_TIME");
        public final static Property ItemNum = new Property(5, String.class, "itemNum", false, "ITEM_NUM");
        public final static Property ItemDesc = new Property(6, String.class, "itemDesc", false, "ITEM_DESC");
        public final static Property ItemPic = new Property(7, String.class, "itemPic", false, "ITEM_PIC");
        public final static Property ItemPay = new Property(8, String.class, "itemPay", false, "ITEM_PAY");
        /**
         * The column name has two underscores, ITEM_PAY__VIP, and must match the name used in
         * createTable.
         */
        public final static Property ItemPay_Vip = new Property(9, String.class, "ItemPay_Vip", false, "ITEM_PAY__VIP");


    }

    public QiFuDianProfileDao(DaoConfig config) {
        super(config);
    }

    public QiFuDianProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is the SQLite rowid, so a row inserted without an id gets one
        // assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"qi_fu_dian_profile\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE_ID\" TEXT," + // 1: TypeId
                "\"S_TYPE_ID\" TEXT," + // 2: sTypeId
                "\"ITEM_NAME\" TEXT," + // 3: ItemName
                "\"ITEM_TIME\" TEXT," + // 4: ItemTime
                "\"ITEM_NUM\" TEXT," + // 5: ItemNum
                "\"ITEM_DESC\" TEXT," + // 6: ItemDesc
                "\"ITEM_PIC\" TEXT," + // 7: ItemPic
                "\"ITEM_PAY\" TEXT," + // 8: ItemPay
                "\"ITEM_PAY__VIP\" TEXT);"); // 9: ItemPay_Vip
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; dropping removes all
        // stored rows with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"qi_fu_dian_profile\"";
        db.execSQL(sql);
    }


    /**
     * Parameter numbers start at 1: parameter 1 holds id and 2 to 10 hold the nine strings in
     * property order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QiFuDianProfile entity) {
        // Statements are reused, so old bindings are cleared first; a null field is then left
        // unbound and stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // With a null id, parameter 1 stays NULL and SQLite assigns the next rowid, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String TypeId = entity.getTypeId();
        if (TypeId != null) {
            stmt.bindString(2, TypeId);
        }

        String sTypeId = entity.getSTypeId();
        if (sTypeId != null) {
            stmt.bindString(3, sTypeId);
        }
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(4, ItemName);
        }
        String ItemTime = entity.getItemTime();
        if (ItemTime != null) {
            stmt.bindString(5, ItemTime);
        }
        String ItemNum = entity.getItemNum();
        if (ItemNum != null) {
            stmt.bindString(6, ItemNum);
        }
        String ItemDesc = entity.getItemDesc();
        if (ItemDesc != null) {
            stmt.bindString(7, ItemDesc);
        }
        String ItemPic = entity.getItemPic();
        if (ItemPic != null) {
            stmt.bindString(8, ItemPic);
        }
        String ItemPay = entity.getItemPay();
        if (ItemPay != null) {
            stmt.bindString(9, ItemPay);
        }
        String ItemPay_Vip = entity.getItemPay_Vip();
        if (ItemPay_Vip != null) {
            stmt.bindString(10, ItemPay_Vip);
        }
    }

    /**
     * Same binding for a raw Android SQLiteStatement; both overloads must change together to keep
     * the same columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QiFuDianProfile entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String TypeId = entity.getTypeId();
        if (TypeId != null) {
            stmt.bindString(2, TypeId);
        }
        String sTypeId = entity.getSTypeId();
        if (sTypeId != null) {
            stmt.bindString(3, sTypeId);
        }
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(4, ItemName);
        }
        String ItemTime = entity.getItemTime();
        if (ItemTime != null) {
            stmt.bindString(5, ItemTime);
        }
        String ItemNum = entity.getItemNum();
        if (ItemNum != null) {
            stmt.bindString(6, ItemNum);
        }
        String ItemDesc = entity.getItemDesc();
        if (ItemDesc != null) {
            stmt.bindString(7, ItemDesc);
        }
        String ItemPic = entity.getItemPic();
        if (ItemPic != null) {
            stmt.bindString(8, ItemPic);
        }
        String ItemPay = entity.getItemPay();
        if (ItemPay != null) {
            stmt.bindString(9, ItemPay);
        }
        String ItemPay_Vip = entity.getItemPay_Vip();
        if (ItemPay_Vip != null) {
            stmt.bindString(10, ItemPay_Vip);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; with offset 0 the key is read
        // from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QiFuDianProfile readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps SQL NULL as Java null instead of leaving getLong or getString to
        // decide what NULL turns into.
        QiFuDianProfile entity = new QiFuDianProfile( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TypeId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sTypeId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ItemName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ItemTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ItemNum
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ItemDesc
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ItemPic
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ItemPay
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // ItemPay_Vip
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QiFuDianProfile entity, int offset) {
        // Overwrites every field of an existing instance, id included, from the row starting at
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSTypeId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemPic(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemPay(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemPay_Vip(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(QiFuDianProfile entity, long rowId) {
        // Copying the new rowId into the entity lets a later update or delete of the same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QiFuDianProfile entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QiFuDianProfile entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }
}
