package com.caldazo.pay.android;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.global.pay.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "gopayLiveEnv";
    public static final int VERSION_CODE = 119;
    public static final String VERSION_NAME = "1.1.7";
    public static final String API_SERVER_BASE_API_URL = "https://www.api-host.example/globlepay/data/ws/rest/";
    public static final String API_SERVER_BASE_URL = "https://www.api-host.example/";
    public static final String API_SERVER_DOMAIN = "www.api-host.example";
    public static final String DEFAULT_CURRENCY_CODE = "CNY";
    public static final String DEFAULT_CURRENCY_ID = "3";
    public static final String DEFAULT_SYMBOL_CURRENCY = "RMB\uffe5 CNY";
    public static final String MARKET = "debug";
    public static final String MEDIA_SERVER_BASE_URL = "https://media.api-host.example/";
    public static final String FLAVOR_api_env = "liveEnv";
    public static final String FLAVOR_app = "gopay";
}
