/*
 * Badges the launcher icon by broadcasting the count together with this app's launcher activity.
 * The first call looks up that activity and caches it, along with a DefaultBadger, in static
 * fields. Each call then clamps the count, checks that a receiver can take the broadcast, and
 * sends it; applyCount turns any ShortcutBadgeException into false.
 */
package com.caldazo.pay.android.badger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.caldazo.pay.android.badger.util.BroadcastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the unread count on the app's launcher icon, through the badge broadcast that launchers
 * listen for.
 */
public final class ShortcutBadger {
    /**
     * Receivers match these action and extra names exactly, so changing any of them stops the
     * badge from showing.
     */
    private static final String INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final String INTENT_EXTRA_BADGE_COUNT = "badge_count";
    private static final String INTENT_EXTRA_PACKAGENAME = "badge_count_package_name";
    private static final String INTENT_EXTRA_ACTIVITY_NAME = "badge_count_class_name";

    /**
     * Both are set together by initBadger and kept for the life of the process; while they are
     * null, each call tries to initialise again.
     */
    private static Badger sShortcutBadger;
    private static ComponentName sComponentName;

    private ShortcutBadger() {
    }

    /**
     * Shows badgeCount on the icon (0 removes it). False when the launcher takes no badge.
     */
    public static boolean applyCount(Context context, int badgeCount) {
        try {
            applyCountOrThrow(context, badgeCount);
            return true;
        } catch (ShortcutBadgeException e) {
            return false;
        }
    }

    /**
     * Negative counts are clamped to 0, so -3 clears the badge just as 0 does. This throws when
     * the app has no launcher activity or when no receiver takes the broadcast.
     */
    public static void applyCountOrThrow(Context context, int badgeCount) throws ShortcutBadgeException {
        if (sShortcutBadger == null && !initBadger(context)) {
            throw new ShortcutBadgeException("No default launcher available");
        }
        sShortcutBadger.executeBadge(context, sComponentName, Math.max(0, badgeCount));
    }

    private static boolean initBadger(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A missing launch intent, or one without a component, leaves both static fields unset, so
        // the next call retries.
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return false;
        }
        sComponentName = launchIntent.getComponent();
        sShortcutBadger = new DefaultBadger();
        return true;
    }

    /**
     * The launcher badge broadcast most launchers accept.
     */
    private static class DefaultBadger implements Badger {
        @Override
        public void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException {
            Intent intent = new Intent(INTENT_ACTION);
            intent.putExtra(INTENT_EXTRA_BADGE_COUNT, badgeCount);
            intent.putExtra(INTENT_EXTRA_PACKAGENAME, componentName.getPackageName());
            intent.putExtra(INTENT_EXTRA_ACTIVITY_NAME, componentName.getClassName());
            // Checking first turns a launcher that ignores this broadcast into an exception, which
            // applyCount reports as false, instead of sending a broadcast nobody receives.
            if (!BroadcastHelper.canResolveBroadcast(context, intent)) {
                throw new ShortcutBadgeException("unable to resolve intent: " + intent.toString());
            }
            context.sendBroadcast(intent);
        }

        @Override
        public List<String> getSupportLaunchers() {
            return new ArrayList<>();
        }
    }
}
