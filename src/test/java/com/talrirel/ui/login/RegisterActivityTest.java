/*
 * Tests the RegisterActivity screen, loaded by name so each test is skipped through Assume when
 * that class is absent. The server is started once per class after the BouncyCastle provider is
 * registered, and a GPS fix is simulated before each test. Each test fills the form, submits,
 * settles for a fixed time, then checks the server's account records and the screen's result and
 * finishing.
 */
package com.talrirel.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.caldazo.pay.android.preference.LoginPreference;
import com.global.pay.android.R;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Registration by mobile (with the code the server sent) and by email. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Server state from the started server; tests plant and read verification codes and look
     * accounts up here.
     */
    private static State state;

    @BeforeClass
    public static void server() {
        // The check keeps a second BC provider from being added when another class in the same JVM
        // has registered it.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        // The started server's state is kept for the tests; no stop is called here.
        state = StandInServer.start().state;
    }

    /** The device knows where it is: registration sends the place with the account. */
    @Before
    public void located() {
        // A GPS location with the current time is fed to the platform's LocationManager, so the
        // screen finds a fix when it asks.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.68);
        here.setLongitude(139.76);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }

    @Test
    public void aMobileNumberWithItsCodeRegisters() throws Exception {
        // A unique number per run: a nanoTime ending in 12345678 gives "13712345678"; smaller
        // remainders give shorter numbers.
        String mobile = "137" + (System.nanoTime() % 100000000L);
        Activity activity = Robolectric.buildActivity(screen("com.talrirel.ui.login.RegisterActivity")).setup().get();

        ((EditText) activity.findViewById(R.id.register_mobile_text)).setText(mobile);
        // Requests a code before submitting; the server files it in state.codes under the mobile
        // number.
        activity.findViewById(R.id.register_verify_code_submit).performClick();
        Screens.settle(1500);
        String code = state.codes.get(mobile);
        assertNotNull("a code was issued", code);

        ((EditText) activity.findViewById(R.id.register_verify_code)).setText(code);
        ((EditText) activity.findViewById(R.id.register_password)).setText("secret1");
        ((EditText) activity.findViewById(R.id.register_confirm_password)).setText("secret1");
        activity.findViewById(R.id.register_submit).performClick();
        Screens.settle(3000);

        // The account is looked up by the mobile, the same key the code was filed under.
        State.User u = state.findAccount(mobile);
        assertNotNull(u);
        assertEquals("secret1", u.password);
        assertEquals(mobile, u.mobile);
        assertEquals(mobile, LoginPreference.getUserName());
        // A successful registration returns RESULT_OK and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmailRegistersWithoutACode() throws Exception {
        // nanoTime keeps each run's address distinct from accounts already registered on the
        // shared server.
        String email = "reg-" + System.nanoTime() + "@mail.test";
        Activity activity = Robolectric.buildActivity(screen("com.talrirel.ui.login.RegisterActivity")).setup().get();

        // Switching to email type: no code is requested or typed on this path.
        activity.findViewById(R.id.register_type_email).performClick();
        ((EditText) activity.findViewById(R.id.register_email)).setText(email);
        ((EditText) activity.findViewById(R.id.register_password)).setText("secret2");
        ((EditText) activity.findViewById(R.id.register_confirm_password)).setText("secret2");
        activity.findViewById(R.id.register_submit).performClick();
        Screens.settle(3000);

        State.User u = state.findAccount(email);
        assertNotNull(u);
        assertEquals(email, u.email);
    }

    @Test
    public void aWrongCodeRegistersNobody() throws Exception {
        String mobile = "136" + (System.nanoTime() % 100000000L);
        // The server holds "654321" for this number, so the typed "111111" below is a mismatch; no
        // code request is clicked.
        state.codes.put(mobile, "654321");
        Activity activity = Robolectric.buildActivity(screen("com.talrirel.ui.login.RegisterActivity")).setup().get();

        ((EditText) activity.findViewById(R.id.register_mobile_text)).setText(mobile);
        ((EditText) activity.findViewById(R.id.register_verify_code)).setText("111111");
        ((EditText) activity.findViewById(R.id.register_password)).setText("secret1");
        ((EditText) activity.findViewById(R.id.register_confirm_password)).setText("secret1");
        activity.findViewById(R.id.register_submit).performClick();
        Screens.settle(3000);

        assertNull(state.findAccount(mobile));
        // The screen stays open after the refusal.
        assertTrue(!activity.isFinishing());
    }

    /** The screen's class; the test is skipped while the screen is left out of the build. */
    private static Class<? extends Activity> screen(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // assumeNoException throws, marking the test skipped rather than failed, so the return
            // below is never reached.
            Assume.assumeNoException("not in the build yet: " + name, e);
            return null;
        }
    }
}
