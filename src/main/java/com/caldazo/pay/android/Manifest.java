package com.caldazo.pay.android;

public final class Manifest {
    public static final class permission {
        /**
         * The prefix is the application id com.global.pay.android, not this Java package
         * com.caldazo.pay.android.
         */
        public static final String JPUSH_MESSAGE = "com.global.pay.android.permission.JPUSH_MESSAGE";
    }
}
