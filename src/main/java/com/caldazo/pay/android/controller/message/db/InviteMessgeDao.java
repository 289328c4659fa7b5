package com.caldazo.pay.android.controller.message.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The friend invitations kept with the chats, one row per invitation, by the account that sent
 * it. Deleting a conversation deletes its account's invitations.
 */
public class InviteMessgeDao {
    static final String TABLE_NAME = "new_friends_msgs";
    static final String COLUMN_NAME_FROM = "username";

    private final SQLiteOpenHelper mHelper;

    public InviteMessgeDao(Context context) {
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), "invite_messages.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_NAME_FROM + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void deleteMessage(String from) {
        mHelper.getWritableDatabase().delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[]{from});
    }
}
