/*
 * Maps the MlMember entity to the ML_MEMBER SQLite table for greenDAO, covering the column list,
 * table creation and removal, binding entity fields into statements and reading cursor rows back
 * into entities. Each of the twelve columns has a fixed index, shared by the Properties constants,
 * the CREATE TABLE text, bindValues (as index+1, since statement parameters start at 1) and the
 * cursor reads (offset+index). The text memberId is the primary key, so the SQLite row id is not
 * used as the entity key. Changing a column means changing all of these places in step.
 */
package com.caldazo.pay.android.db.friend;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * String-keyed DAO; greenDAO identifies entities by memberId through getKey and readKey.
 */
public class MlMemberDao extends AbstractDao<MlMember, String> {

    public static final String TABLENAME = "ML_MEMBER";

    /**
     * Properties of entity MlMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each property's ordinal must match its column position used below; MemberId is the only
         * one flagged as primary key, through the true argument.
         */
        public final static Property MemberId = new Property(0, String.class, "memberId", true, "MEMBER_ID");
        public final static Property Avatar = new Property(1, String.class, "avatar", false, "AVATAR");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Signature = new Property(4, String.class, "signature", false, "SIGNATURE");
        public final static Property Nation = new Property(5, String.class, "nation", false, "NATION");
        public final static Property Account = new Property(6, String.class, "account", false, "ACCOUNT");
        public final static Property Nickname = new Property(7, String.class, "nickname", false, "NICKNAME");
        /**
         * Held as a Boolean in the entity but stored as INTEGER 1 or 0.
         */
        public final static Property Friend = new Property(8, Boolean.class, "friend", false, "FRIEND");
        public final static Property Letter = new Property(9, String.class, "letter", false, "LETTER");
        public final static Property MerchantList = new Property(10, String.class, "merchantList", false, "MERCHANT_LIST");
        public final static Property Alias = new Property(11, String.class, "alias", false, "ALIAS");
    }


    public MlMemberDao(DaoConfig config) {
        super(config);
    }

    public MlMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, creation does nothing if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key column is NOT NULL, so an entity with a null memberId cannot be inserted; every
        // other column accepts null.
        db.execSQL("CREATE TABLE " + constraint + "\"ML_MEMBER\" (" + //
                "\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: memberId
                "\"AVATAR\" TEXT," + // 1: avatar
                "\"EMAIL\" TEXT," + // 2: email
                "\"PHONE\" TEXT," + // 3: phone
                "\"SIGNATURE\" TEXT," + // 4: signature
                "\"NATION\" TEXT," + // 5: nation
                "\"ACCOUNT\" TEXT," + // 6: account
                "\"NICKNAME\" TEXT," + // 7: nickname
                "\"FRIEND\" INTEGER," + // 8: friend
                "\"LETTER\" TEXT," + // 9: letter
                "\"MERCHANT_LIST\" TEXT," + // 10: merchantList
                "\"ALIAS\" TEXT);"); // 11: alias
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is true, dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ML_MEMBER\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, MlMember entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without clearing, a field that is null now would keep the previous entity's value.
        stmt.clearBindings();

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(1, memberId);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(5, signature);
        }

        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(6, nation);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(7, account);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(8, nickname);
        }

        Boolean friend = entity.getFriend();
        if (friend != null) {
            // True binds 1 and false binds 0; null leaves the parameter unbound, so the column is
            // stored as NULL.
            stmt.bindLong(9, friend ? 1l : 0l);
        }

        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(10, letter);
        }

        String merchantList = entity.getMerchantList();
        if (merchantList != null) {
            stmt.bindString(11, merchantList);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(12, alias);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, which lets greenDAO read this table's columns
        // when they do not start at cursor position 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MlMember readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow column order 0 to 11; every NULL column becomes a null
        // field.
        MlMember entity = new MlMember(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // memberId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avatar
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // signature
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nation
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // account
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nickname
                cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // friend
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // letter
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // merchantList
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // alias
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MlMember entity, int offset) {
        // Refills an existing entity in place, overwriting every field, including ones that become
        // null.
        entity.setMemberId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSignature(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAccount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNickname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any nonzero stored value reads back as true, and NULL stays null rather than false.
        entity.setFriend(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setLetter(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMerchantList(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAlias(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String updateKeyAfterInsert(MlMember entity, long rowId) {
        // Returns memberId unchanged and ignores rowId, because the key is the text column, not
        // SQLite's row id.
        return entity.getMemberId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(MlMember entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getMemberId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Allows greenDAO to run update operations on entities of this table.
        return true;
    }

}
