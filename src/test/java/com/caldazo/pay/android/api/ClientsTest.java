/*
 * Checks that requests made through the app's client code reach the server StandInServer starts
 * and come back to the screen that made them. The home menu's QR dialog loads the server's image
 * address for the user. A token the server refuses shows the server's message as a toast and
 * leaves no data in the shared handler. Two screens with requests in flight each get their own
 * answer. An upload either yields a /files/ address serving the same bytes, or an empty string
 * when the file is gone. Server and State are shared by the class, while Session.restart runs
 * before each test; each test signs in its own user and polls with Screens.settle until the
 * awaited result shows or the retries run out.
 */
package com.caldazo.pay.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldazo.pay.android.controller.currency.IncomeActivity;
import com.caldazo.pay.android.controller.currency.PaymentActivity;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.service.TaskHttpRequest;
import com.sollazo.beibei.R;
import com.sollazo.beibei.api.ApiExtKt;
import com.sollazo.beibei.ui.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import server.StandInServer;
import server.State;
import testsupport.Screens;
import testsupport.Session;

/** Requests through the app's clients reach the server stand-in and come back decoded; a failed answer reaches the error path. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    /**
     * The server's State, shared by every test here; tests read it (payment codes) and change it
     * (sign-outs) directly.
     */
    private static State state;

    @BeforeClass
    public static void server() {
        state = StandInServer.start().state;
    }

    @Before
    public void newProcess() throws Exception {
        // Runs before each test; every test then signs in its own user, so none depends on
        // another's sign-in.
        Session.restart();
    }

    private static MainActivity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Gives the home screen's first loads 300 ms to come back before the test clicks anything.
        Screens.settle(300);
        return main;
    }

    /** What Glide was asked to load into the view. */
    private static Object glideModel(ImageView view) throws Exception {
        // The code reads the Glide request from the view's tag; a null tag fails the assertion,
        // meaning no load was started.
        Object request = view.getTag();
        assertNotNull("no image requested", request);
        // The model is read by reflection from the request's own class; a class without a field
        // named model makes getDeclaredField throw NoSuchFieldException.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void myQrCodeFromTheHomeMenuComesThroughTheApiService() throws Exception {
        State.User u = Session.signedIn("qr");
        MainActivity main = main();

        main.findViewById(R.id.base_title_bar_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.top_menu_my_qr_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's views come from the com.caldazo.pay.android resources, so their ids are
        // taken from that package's R.
        ImageView qr = (ImageView) dialog.findViewById(com.caldazo.pay.android.R.id.ivQrCode);
        // Polls at most 300 times, 30 ms each (about 9 s), stopping as soon as Glide's request
        // appears in the tag.
        for (int i = 0; i < 300 && qr.getTag() == null; i++) {
            Screens.settle(30);
        }

        assertEquals(u.nickname, ((TextView) dialog.findViewById(com.caldazo.pay.android.R.id.tvUserName)).getText().toString());
        // Expected address: server URL, "/qrcode/GPU", the user's id, ".png"; a user with id 7
        // would give url + "/qrcode/GPU7.png".
        assertEquals(StandInServer.start().url() + "/qrcode/GPU" + u.id + ".png",
                glideModel(qr));
    }

    @Test
    public void aFailedAnswerOfTheServiceLayerShowsTheServersMessage() throws Exception {
        Session.signedIn("stale");
        // Signing the token out on the server after the local sign-in leaves the app holding a
        // token the server no longer accepts.
        state.signOut(LoginPreference.getToken());

        MainActivity main = main();
        main.findViewById(R.id.go_pay_home_pay).performClick();
        // Takes the intent the home screen's Pay click started, so the payment screen is built
        // exactly as the app would open it.
        Intent pay = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(PaymentActivity.class, pay).setup().visible();
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.settle(30);
        }

        // The toast shows the message text the server returned for the refused token.
        assertEquals("token invalid", ShadowToast.getTextOfLatestToast());
        // The failed answer leaves no data in the response that TaskHttpRequest's shared handler
        // holds.
        assertEquals(null, TaskHttpRequest.shareInstance().getHandler().response.data);
    }

    @Test
    public void overlappingRequestsOfTwoScreensEachComeBackToTheScreenThatAsked() throws Exception {
        State.User u = Session.signedIn("overlap");
        // Pay asks for the payment code; before its answer is in, Receive opens and asks for the currencies.
        Intent pay = new Intent().setClassName(RuntimeEnvironment.getApplication(), PaymentActivity.class.getName());
        // Only created, not started; the test expects the payment-code request to be in flight
        // from this step alone.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).create().get();
        Intent receive = new Intent(RuntimeEnvironment.getApplication(), IncomeActivity.class)
                .putExtra("type", IncomeActivity.TYPE_SET_AMOUNT);
        // Created and started, so the currency click below runs while the payment request may
        // still be waiting.
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class, receive).create().start().get();
        income.findViewById(com.caldazo.pay.android.R.id.ll_currency).performClick();
        ImageView qr = (ImageView) payment.findViewById(com.caldazo.pay.android.R.id.iv_qr_code);
        // Waits on the payment screen's QR view, not the income screen, so an answer routed to the
        // wrong screen keeps this tag empty.
        for (int i = 0; i < 300 && qr.getTag() == null; i++) {
            Screens.settle(30);
        }

        String code = null;
        // Looks up the code the server issued to this user; if there are several, the last one the
        // loop visits wins.
        for (java.util.Map.Entry<String, String> e : state.paymentCodes.entrySet()) {
            if (e.getValue().equals(u.id)) {
                code = e.getKey();
            }
        }
        // The payment view must show this user's payment-code image, not anything from the income
        // screen's currency request.
        assertEquals(StandInServer.start().url() + "/qrcode/" + code + ".png", glideModel(qr));
    }

    @Test
    public void anUploadedImageComesBackAsTheAddressOfItsBytes() throws Exception {
        Session.signedIn("upload");
        MainActivity main = main();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // This exact array is what the test later expects to read back from the returned address.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);

        AtomicReference<String> urls = new AtomicReference<>();
        // A Java lambda that stands in for a Kotlin function type must return Unit.INSTANCE, hence
        // the explicit return.
        ApiExtKt.uploadImagesAsync(main, new String[]{photo.getPath()}, got -> {
            urls.set(got);
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 300 && urls.get() == null; i++) {
            Screens.settle(30);
        }

        assertNotNull(urls.get());
        // The URL is also the failure message, so a wrong prefix shows what came back.
        assertTrue(urls.get(), urls.get().startsWith(StandInServer.start().url() + "/files/"));
        // Fetches the address directly through java.net.URL, outside the app's client code, so the
        // check covers what the server stores.
        try (InputStream in = new URL(urls.get()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            int n;
            // read returns -1 at end of stream; the > 0 test also ends the loop on 0, which read
            // gives only for a zero-length buffer.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            org.junit.Assert.assertArrayEquals(bytes, out.toByteArray());
        }
    }

    @Test
    public void anUploadThatFailsStillAnswersWithNoAddress() throws Exception {
        Session.signedIn("upload-gone");
        MainActivity main = main();
        // A picked photo that is no longer there.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg");
        // Deleted first so the path surely points at no file, whatever an earlier run left in the
        // cache directory.
        photo.delete();

        AtomicReference<String> urls = new AtomicReference<>();
        ApiExtKt.uploadImagesAsync(main, new String[]{photo.getPath()}, got -> {
            urls.set(got);
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 300 && urls.get() == null; i++) {
            Screens.settle(30);
        }

        // On failure the callback still runs, with an empty string rather than null, which also
        // ends the poll above early.
        assertEquals("", urls.get());
    }
}
