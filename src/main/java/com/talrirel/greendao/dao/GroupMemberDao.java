/*
 * Maps GroupMember objects to rows of GROUP_MEMBER and back, using column positions fixed by the
 * Properties ordinals. DaoMaster calls createTable and dropTable. greenDAO's AbstractDao calls
 * bindValues, readKey, readEntity and updateKeyAfterInsert during inserts, updates and queries.
 * For that reason the column order in CREATE TABLE, the bind indexes and the cursor offsets must
 * all agree. Every column is nullable TEXT except the INTEGER key.
 */
package com.talrirel.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.talrirel.greendao.bean.GroupMember;

// In the form that greenDAO 2 generates for its entities and DAOs.
/**
 * DAO for table "GROUP_MEMBER".
 * The key is primaryId, the SQLite rowid, which insert assigns when it is null.
 */
public class GroupMemberDao extends AbstractDao<GroupMember, Long> {

    public static final String TABLENAME = "GROUP_MEMBER";

    /**
     * Properties of entity GroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's position: bindValues binds at ordinal plus one, and
         * readEntity reads at offset plus ordinal. Only PrimaryId is flagged as the key, and it
         * maps to _id.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property GroupId = new Property(2, String.class, "groupId", false, "GROUP_ID");
        public final static Property CustomerId = new Property(3, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
    };


    public GroupMemberDao(DaoConfig config) {
        super(config);
    }

    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid, and AUTOINCREMENT keeps the ids of
        // deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryId
                "\"ID\" TEXT," + // 1: id
                "\"GROUP_ID\" TEXT," + // 2: groupId
                "\"CUSTOMER_ID\" TEXT," + // 3: customerId
                "\"NICKNAME\" TEXT," + // 4: nickname
                "\"AVATAR\" TEXT);"); // 5: avatar
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, GroupMember entity) {
        // The statement is reused, and a null field skips its bind. Without this clear, the
        // previous entity's value would stay bound; after it, unbound parameters are NULL.
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            // With a null primaryId nothing is bound at index 1, so _id is NULL and SQLite assigns
            // the next rowid.
            stmt.bindLong(1, primaryId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(4, customerId);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code works when
        // other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's order, which is the column order; a NULL column
        // gives a null field.
        GroupMember entity = new GroupMember( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customerId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // avatar
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        // Refreshes an existing object in place, with the same column mapping as the constructor
        // form above.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GroupMember entity, long rowId) {
        // Receives the rowid that SQLite assigned on insert, so the inserted object now carries
        // its key. For example, the first insert into a fresh table sets primaryId to 1.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupMember entity) {
        // A null entity, or one that was never inserted, gives a null key.
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true permits update calls for this entity, which locate their row through getKey.
        return true;
    }
    
}
