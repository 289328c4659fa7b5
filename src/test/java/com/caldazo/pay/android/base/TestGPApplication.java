package com.caldazo.pay.android.base;

import com.sollazo.beibei.common.pref.AppPref;

/**
 * The application Robolectric starts for every test (it takes "Test" + the manifest's application class): the app
 * as a user left it who picked English on the home tab's language switch earlier, so the tests read the English pack.
 */
public class TestGPApplication extends GPApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPref.INSTANCE.setLanguageId("2");
        AppPref.INSTANCE.setLanguageCode("en");
    }
}
