package com.caldazo.pay.android.base;

import android.support.v4.content.FileProvider;

import com.sollazo.beibei.common.pref.AppPref;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application Robolectric starts for every test (it takes "Test" + the manifest's application class): the app
 * as a user left it who picked English on the home tab's language switch earlier, so the tests read the English pack.
 */
public class TestGPApplication extends GPApplication {

    /**
     * FileProvider keeps each authority's roots in a static cache, while every test has its own directories: the last
     * test's roots are dropped before this test's provider is set up. Rx timers that earlier tests' screens left
     * running (a live room's heartbeat) are stopped too, so their answers don't reach this test.
     */
    public TestGPApplication() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        rx.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppPref.INSTANCE.setLanguageId("2");
        AppPref.INSTANCE.setLanguageCode("en");
    }
}
