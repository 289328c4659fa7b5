/*
 * Contract for a badge writer: executeBadge applies a count to a component and may fail with
 * ShortcutBadgeException, and getSupportLaunchers returns a list of launcher names.
 */
package com.caldazo.pay.android.badger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {
    void executeBadge(Context context, ComponentName componentName, int badgeCount)
            throws ShortcutBadgeException;

    List<String> getSupportLaunchers();
}
