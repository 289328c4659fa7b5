/*
 * Runs one store-payment path end to end with two users on the same State. The owner signs in,
 * goes from PaymentActivity to StoreQrcodeCreateActivity, picks a language and creates a code; the
 * code text is pulled out of the image link in the Intent that StoreQrCodeDetailActivity is opened
 * with. The test then signs in as a payer, hands that text to QrCodeHandler, and on
 * ScanPayGlobleActivity pays a typed amount with the pay password. The check is on the server
 * balances of both users and on the quoted price.
 */
package com.caldazo.pay.android.controller.currency;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.qrcode.QrCodeHandler;
import com.caldazo.pay.android.controller.scan.StoreQrCodeDetailActivity;
import com.caldazo.pay.android.controller.scan.StoreQrcodeCreateActivity;
import com.caldazo.pay.android.preference.CommonPreference;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.State;

/** A store's pay QR: the owner creates it from the payment screen, a payer scans it and pays the store. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayGlobleTest {

    /**
     * Shared server state for the class; the test adds a store to its region and reads balances
     * from it.
     */
    private static State state;

    @BeforeClass
    public static void startServer() {
        state = StandInServer.start().state;
    }

    /**
     * Signs a user in through LoginPreference only, with the pay password marked as set;
     * UserCenter's info is set to null rather than built, so none of the owner's info stays there
     * when the test switches to the payer.
     */
    private static void signIn(State.User u) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("customerId", u.id).putString("token", state.signIn(u)).putString("payPassword", "set").commit();
        UserCenter.shareInstance().setUserInfo(null);
    }

    @Test
    public void aStorePayCodeIsScannedAndPaidFromTheBalance() throws Exception {
        State.User owner = state.addUser("owner-" + System.nanoTime(), "pw");
        // A store record owned by the owner; its id is a fresh State id and goes into the merchant
        // name too, so the name check at the end can only match this store.
        Map<String, Object> store = new ConcurrentHashMap<>();
        String storeId = state.nextId();
        store.put("id", storeId);
        store.put("customerId", owner.id);
        store.put("merchantName", "Corner Cafe " + storeId);
        store.put("merchantImage", "/files/cafe.png");
        state.region.stores.put(storeId, store);

        // The owner: payment screen -> receive -> create the code of the store.
        signIn(owner);
        // Started with no Intent; the receivables button's start is read without waiting because
        // it is expected to happen during the click.
        Activity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        payment.findViewById(R.id.receivables_bt).performClick();
        Intent create = shadowOf(payment).getNextStartedActivity();
        assertEquals(StoreQrcodeCreateActivity.class.getName(), create.getComponent().getClassName());
        Activity creator = Robolectric.buildActivity(StoreQrcodeCreateActivity.class, create).setup().get();
        TextView storeRow = (TextView) creator.findViewById(R.id.store_tv);
        // The store row fills in once the store list comes back from the server.
        waitFor(() -> storeRow.getText().toString().contains("Corner Cafe"));
        // The chosen language shows up in the created code as languageId=1, checked below.
        ExchangeTest.pick(creator, R.id.language_tv, "zh-cn");
        creator.findViewById(R.id.create_btn).performClick();
        Intent[] detail = new Intent[1];
        waitFor(() -> (detail[0] = shadowOf(creator).getNextStartedActivity()) != null);
        assertEquals(StoreQrCodeDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        String image = detail[0].getStringExtra("qrcodeUrl");
        // The code text is the part of the image link after the last "/qrcode/" (8 characters)
        // with the last four characters dropped, then URL-decoded; the assert prints it as its
        // message if the check fails.
        String code = URLDecoder.decode(image.substring(image.lastIndexOf("/qrcode/") + 8, image.length() - 4), "UTF-8");
        assertTrue(code, code.startsWith("http") && code.contains(storeId) && code.contains("languageId=1&"));

        // The payer scans it: the store's page opens, a typed amount is paid with the pay password.
        State.User payer = state.addUser("payer-" + System.nanoTime(), "pw");
        payer.payPassword = "123456";
        // The payer is funded in the app's current currency, which is also what the store's code
        // asks for.
        String from = CommonPreference.getCurrencyCode();
        payer.balances.put(from, new BigDecimal("50"));
        signIn(payer);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Scanning is synchronous enough here that the next started activity is read at once.
        QrCodeHandler.getInstance().scan(host, code);
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals(ScanPayGlobleActivity.class.getName(), pay.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(ScanPayGlobleActivity.class, pay).setup().get();
        TextView name = (TextView) a.findViewById(R.id.text_name);
        // The merchant name is loaded from the server after the screen opens.
        waitFor(() -> name.getText().toString().equals(store.get("merchantName")));
        // The code asks for the store's currency (here the owner's default one); the balance pays in it.
        assertEquals(from, ((TextView) a.findViewById(R.id.to_currency_tv)).getText().toString());

        ((EditText) a.findViewById(R.id.from_amt_et)).setText("10");
        TextView quote = (TextView) a.findViewById(R.id.pay_amt);
        // The quote is filled in only after the amount is typed and a price comes back, so the
        // test waits for non-empty text.
        waitFor(() -> quote.getText().length() > 0);
        BigDecimal price = new BigDecimal(quote.getText().toString().trim());
        a.findViewById(R.id.payment_bt).performClick();
        // The password dialog may not be the latest dialog at first, so the wait also requires
        // password_et in it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password_et)).setText("123456");

        // The paid answer closes the screen and takes the app back to its main screen.
        waitFor(a::isFinishing);
        // compareTo is used instead of equals so that 10 and 10.00 count as the same; the store
        // owner gets 10, the quote is 10 because both sides use one currency, and the payer keeps
        // 50 - 10 = 40.
        assertEquals(0, new BigDecimal("10").compareTo(owner.balance(from)));
        assertEquals(0, new BigDecimal("10").compareTo(price));
        assertEquals(0, new BigDecimal("40").compareTo(payer.balance(from)));
    }
}
