package com.global.pay.android;

/**
 * The build's constants under the application id's package, as the launch code reads them; the
 * values are those of {@link com.caldazo.pay.android.BuildConfig}.
 */
public final class BuildConfig {
    public static final String FLAVOR = com.caldazo.pay.android.BuildConfig.FLAVOR;
}
