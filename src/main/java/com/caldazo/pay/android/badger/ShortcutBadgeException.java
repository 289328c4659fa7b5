/*
 * Checked exception for badge failures, carrying a message and optionally the exception that
 * caused it.
 */
package com.caldazo.pay.android.badger;

public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception e){
        super(message, e);
    }
}
