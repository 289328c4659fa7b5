package com.sollazo.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.github.mikephil.charting.charts.LineChart;
import com.global.pay.android.R;
import com.sollazo.wallet.modle.Wallet;
import com.sollazo.wallet.modle.WalletAsset;
import com.sollazo.wallet.modle.WalletTransfer;
import com.sollazo.wallet.modle.type.WalletIntentExtra;
import com.sollazo.wallet.ui.*;
import com.sollazo.wallet.ui.adapter.WalletListAdapter;
import com.sollazo.wallet.vm.WalletVM;

import java.math.BigDecimal;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.State;
import server.WalletState;

/** The wallet's jobs, each through its screens, the real view models and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static StandInServer server;
    private static WalletState state;
    private static String CUSTOMER;
    private static String token;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        state = server.state.wallet;
        // The nanoTime suffix gives each run of the class its own account name.
        State.User u = server.state.addUser("wallet-test-" + System.nanoTime(), "pw");
        CUSTOMER = u.id;
        // The token and CUSTOMER are written into the login preferences before each test by
        // signIn.
        token = server.state.signIn(u);
    }

    @Before
    public void signIn() {
        // Mode 0 is Context.MODE_PRIVATE; commit writes synchronously, so the preferences are in
        // place before any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("customerId", CUSTOMER).putString("token", token).commit();
        // Clears the view model's companion-held current wallet, which outlives a single test, so
        // one test's selection cannot carry into the next.
        WalletVM.Companion.setCurrentWallet(null);
    }

    // ---- helpers

    private static void waitFor(BooleanSupplier done) {
        // The deadline is checked only after the condition, so the condition always gets at least
        // one check after the looper has been idled.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            // Runs the callbacks that answers from background threads have posted to the main
            // looper; without this, a condition that depends on the UI would never become true.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // BooleanSupplier cannot throw checked exceptions, and neither does this helper,
                // so an interrupt is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    private static WalletState.Account account(String name, String pwd) {
        return state.create(CUSTOMER, WalletState.newPrivateKey(), name, pwd, "");
    }

    private static Wallet wallet(WalletState.Account a) {
        // Wraps the account's id, address and name in the serializable model that screens receive
        // as an intent extra.
        return new Wallet(a.id, a.address, a.name, 0f);
    }

    private static WalletAsset eth() {
        return new WalletAsset("ETH", "", 1, WalletState.ETH, "ether");
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked at once.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** Types the password into the open password dialog and confirms. */
    private static void enterPassword(String pwd) {
        // Takes the most recently shown dialog, so the caller must just have clicked whatever
        // opens the password dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.wallet_dialog_password_text)).setText(pwd);
        d.findViewById(R.id.wallet_dialog_password_confirm).performClick();
    }

    private static int count(Activity a, int rvId) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(rvId)).getAdapter();
        // Returns 0 while no adapter is attached yet, so waitFor can poll a list before its data
        // arrives.
        return ad == null ? 0 : ad.getItemCount();
    }

    private static Intent next(Activity a) {
        // Robolectric removes the returned intent from the queue, so each started activity is seen
        // once, and the result is null when nothing new was started.
        return shadowOf(a).getNextStartedActivity();
    }

    // ---- jobs

    @Test
    public void walletListShowsTheCustomersWallets() {
        account("list-a", "pw");
        account("list-b", "pw");
        WalletListActivity a = start(WalletListActivity.class, intent(WalletListActivity.class));
        // Compares with the full count for the customer instead of 2, because wallets seeded by
        // other tests also belong to CUSTOMER; for the same reason the names are checked with
        // containsAll.
        waitFor(() -> count(a, R.id.wallet_list_rv) == state.of(CUSTOMER).size());
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Wallet w : ((WalletListAdapter) ((RecyclerView) a.findViewById(R.id.wallet_list_rv)).getAdapter()).getData()) {
            names.add(w.getName());
        }
        assertTrue(names.containsAll(java.util.Arrays.asList("list-a", "list-b")));
    }

    @Test
    public void createWalletThenSuccessScreenOpensDetail() {
        WalletCreateActivity a = start(WalletCreateActivity.class, intent(WalletCreateActivity.class));
        // The submit button stays disabled until the form is filled in and the agreement is
        // ticked.
        assertFalse(a.findViewById(R.id.wallet_create_submit).isEnabled());
        type(a, R.id.wallet_create_name, "created");
        type(a, R.id.wallet_create_password, "secret1");
        type(a, R.id.wallet_create_confirm_password, "secret1");
        a.findViewById(R.id.wallet_create_agree).performClick();
        a.findViewById(R.id.wallet_create_submit).performClick();
        // The screen finishing is the sign that the create request has answered.
        waitFor(() -> a.isFinishing());
        WalletState.Account made = null;
        // Scans every account of the customer for the name; if it occurred twice, the last match
        // would be kept.
        for (WalletState.Account x : state.of(CUSTOMER)) {
            if (x.name.equals("created")) {
                made = x;
            }
        }
        assertNotNull(made);
        assertEquals("secret1", made.pwd);
        // The success screen's intent is read only after finishing, when the create flow has
        // started it.
        Intent success = next(a);
        assertEquals(WalletCreateSuccessActivity.class.getName(), success.getComponent().getClassName());
        Wallet w = (Wallet) success.getSerializableExtra("wallet");
        assertEquals(made.address, w.getAddress());

        WalletCreateSuccessActivity s = start(WalletCreateSuccessActivity.class, success);
        s.findViewById(R.id.wallet_create_success_back_up).performClick();
        assertEquals(WalletDetailActivity.class.getName(), next(s).getComponent().getClassName());
    }

    @Test
    public void createWithMismatchedPasswordsMakesNoWallet() {
        // Counts the accounts of every customer, so an unchanged size means no account was created
        // anywhere.
        int before = state.accounts.size();
        WalletCreateActivity a = start(WalletCreateActivity.class, intent(WalletCreateActivity.class));
        type(a, R.id.wallet_create_name, "mismatch");
        type(a, R.id.wallet_create_password, "one");
        type(a, R.id.wallet_create_confirm_password, "two");
        a.findViewById(R.id.wallet_create_agree).performClick();
        a.findViewById(R.id.wallet_create_submit).performClick();
        // A single idle and no wait, because the mismatch is expected to be refused at once, with
        // the screen still open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertEquals(before, state.accounts.size());
    }

    @Test
    public void importByPrivateKeyAndKeystore() throws Exception {
        // private key
        java.math.BigInteger key = WalletState.newPrivateKey();
        String address = WalletState.addressOf(key);
        WalletImportActivity a = start(WalletImportActivity.class,
                intent(WalletImportActivity.class).putExtra("selectPrivateKey", true));
        // The "selectPrivateKey" extra picks the private-key page; the test waits until that
        // page's views exist before typing.
        waitFor(() -> a.findViewById(R.id.wallet_import_private_key_text) != null);
        type(a, R.id.wallet_import_private_key_text, WalletState.privateKeyHex(key));
        type(a, R.id.wallet_import_private_key_name, "by-key");
        type(a, R.id.wallet_import_private_key_password, "kpw");
        type(a, R.id.wallet_import_private_key_confirm_password, "kpw");
        a.findViewById(R.id.wallet_import_private_key_agree).performClick();
        a.findViewById(R.id.wallet_import_private_key_submit).performClick();
        waitFor(a::isFinishing);
        // Looks the account up by the address derived from the same key, which shows the import
        // stored that key.
        WalletState.Account imported = state.byAddress(address);
        assertEquals("by-key", imported.name);

        // its keystore, exported through the view model, imported again: a wrong password is refused
        String[] keystore = new String[1];
        // The Kotlin callback's function type returns Unit, so the Java lambda must return
        // Unit.INSTANCE; the one-element array lets the lambda hand back the keystore.
        new WalletVM().getWalletKeystore(address, "kpw", ks -> {
            keystore[0] = ks;
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> keystore[0] != null);
        // Removing the imported account makes the null check after the wrong password meaningful,
        // since the address is absent until a keystore import succeeds.
        state.accounts.remove(imported.id);

        // Without the extra the import screen is expected to open on the keystore page, whose
        // views the test then waits for.
        WalletImportActivity b = start(WalletImportActivity.class, intent(WalletImportActivity.class));
        waitFor(() -> b.findViewById(R.id.import_keystore_text) != null);
        type(b, R.id.import_keystore_text, keystore[0]);
        type(b, R.id.import_keystore_password, "wrong");
        type(b, R.id.import_keystore_wallet_name, "by-keystore");
        b.findViewById(R.id.wallet_import_eth_agree).performClick();
        b.findViewById(R.id.wallet_import_eth_submit).performClick();
        // A fixed sleep and then idle instead of waitFor, because the expected outcome is that
        // nothing changes, so there is no condition to poll for.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(state.byAddress(address));
        assertFalse(b.isFinishing());

        // Only the password is retyped; the keystore text and name keep their earlier values.
        type(b, R.id.import_keystore_password, "kpw");
        b.findViewById(R.id.wallet_import_eth_submit).performClick();
        waitFor(b::isFinishing);
        assertEquals("by-keystore", state.byAddress(address).name);
    }

    @Test
    public void detailRenamesExportsAndDeletesWithPassword() {
        WalletState.Account acc = account("old-name", "dpw");
        Intent i = intent(WalletDetailActivity.class).putExtra("wallet", wallet(acc));
        WalletDetailActivity a = start(WalletDetailActivity.class, i);

        // rename
        type(a, R.id.wallet_detail_name, "new-name");
        // The title bar's right-hand action saves the typed name; the screen finishes once the
        // rename has answered.
        a.findViewById(R.id.base_title_bar_right_title).performClick();
        waitFor(a::isFinishing);
        assertEquals("new-name", acc.name);

        // export the private key
        WalletDetailActivity b = start(WalletDetailActivity.class, i);
        b.findViewById(R.id.wallet_detail_export_private_key).performClick();
        enterPassword("dpw");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wallet_dialog_export_private_key_text) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wallet_dialog_export_private_key_text)).length() > 0);
        assertEquals(WalletState.privateKeyHex(acc.privateKey),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wallet_dialog_export_private_key_text)).getText().toString());

        // export the keystore: the export screen shows it as text
        b.findViewById(R.id.wallet_detail_export_keystore).performClick();
        enterPassword("dpw");
        Intent[] export = new Intent[1];
        // The assignment inside the lambda keeps the polled intent, because next consumes it and a
        // second call would return null.
        waitFor(() -> (export[0] = next(b)) != null);
        // substring(2) drops the "0x" prefix; the test expects the keystore text to contain the
        // bare address.
        assertTrue(export[0].getStringExtra("keystore").contains(acc.address.substring(2)));
        WalletExportKeystoreActivity e = start(WalletExportKeystoreActivity.class, export[0]);
        waitFor(() -> e.findViewById(R.id.wallet_export_keystore_text) != null);
        assertEquals(export[0].getStringExtra("keystore"),
                ((TextView) e.findViewById(R.id.wallet_export_keystore_text)).getText().toString());
        // The QR image is set after the text, so the test waits separately for its drawable.
        waitFor(() -> e.findViewById(R.id.export_keystore_qr_code) != null
                && ((ImageView) e.findViewById(R.id.export_keystore_qr_code)).getDrawable() != null);

        // delete: a wrong password keeps the wallet
        b.findViewById(R.id.wallet_detail_delete).performClick();
        // Idle, sleep, idle: the first idle runs the confirm click's work, the pause gives the
        // request time to answer, and the second idle delivers that answer.
        enterPassword("bad");
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(300);
        } catch (InterruptedException ignored) {
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The account must still exist after the refused delete.
        assertNotNull(state.accounts.get(acc.id));
        b.findViewById(R.id.wallet_detail_delete).performClick();
        enterPassword("dpw");
        waitFor(b::isFinishing);
        assertNull(state.accounts.get(acc.id));
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        WalletState.Account acc = account("pw-change", "old");
        WalletChangePasswordActivity a = start(WalletChangePasswordActivity.class,
                intent(WalletChangePasswordActivity.class).putExtra("wallet", wallet(acc)));
        type(a, R.id.wallet_change_password_old, "not-old");
        type(a, R.id.wallet_change_password_new, "new");
        type(a, R.id.wallet_change_password_confirm, "new");
        a.findViewById(R.id.base_title_bar_right_title).performClick();
        // The same fixed pause as elsewhere, because a wrong old password is expected to leave the
        // password unchanged.
        try {
            Thread.sleep(300);
        } catch (InterruptedException ignored) {
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("old", acc.pwd);
        type(a, R.id.wallet_change_password_old, "old");
        a.findViewById(R.id.base_title_bar_right_title).performClick();
        waitFor(a::isFinishing);
        assertEquals("new", acc.pwd);
    }

    @Test
    public void addAssetTogglesAToken() {
        WalletState.Account acc = account("assets", "pw");
        WalletAddAssetActivity a = start(WalletAddAssetActivity.class,
                intent(WalletAddAssetActivity.class).putExtra(WalletIntentExtra.Companion.getWALLET(), wallet(acc)));
        waitFor(() -> count(a, R.id.wallet_add_asset_rv) == state.tokens.size());
        RecyclerView rv = a.findViewById(R.id.wallet_add_asset_rv);
        // Measuring and laying out the list to a fixed 1080 by 1920 makes it bind its rows as
        // child views; without a layout pass getChildAt has no row to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Row 1 is clicked on the assumption that rows appear in the order of state.tokens, so its
        // contract address is the one expected in the account's assets.
        String usdt = state.tokens.get(1).contractAddress;
        rv.getChildAt(1).findViewById(R.id.asset_list_item_select).performClick();
        // Toggling the row is expected to store the token's contract address in the account's
        // assets.
        waitFor(() -> acc.assets.contains(usdt));
    }

    @Test
    public void selectAssetOffersOwnedTokensAndSendsTheChoice() {
        WalletState.Account acc = account("select", "pw");
        String usdt = state.tokens.get(1).contractAddress;
        acc.assets.add(usdt);
        Object[] chosen = new Object[1];
        // Captures the data that the screen sends with WALLET_SELECT_ASSET_CURRENCY; other
        // commands are ignored.
        com.sollazo.base.command.ICommandExecutor executor = (command, data) -> {
            if (command == com.sollazo.base.command.Command.WALLET_SELECT_ASSET_CURRENCY) {
                chosen[0] = data;
            }
        };
        // The executor is registered on a process-wide singleton, hence the removal in finally, so
        // it cannot outlive this test.
        com.sollazo.base.command.CommandClient.INSTANCE.addCommandExecutor(executor);
        try {
            WalletAddAssetActivity a = start(WalletAddAssetActivity.class, intent(WalletAddAssetActivity.class)
                    .putExtra(WalletIntentExtra.Companion.getWALLET(), wallet(acc))
                    .putExtra(WalletIntentExtra.Companion.getCONTRACT_ADDRESS(), WalletState.ETH)
                    .putExtra("isSelectAssetCurrency", true));
            // ETH and the one added token; GIM is not offered
            waitFor(() -> count(a, R.id.wallet_add_asset_rv) == 2);
            RecyclerView rv = a.findViewById(R.id.wallet_add_asset_rv);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            // Row 0 is ETH, so row 1 is the single token added to the account.
            rv.getChildAt(1).performClick();
            // Checked without waiting, so the choice is expected to be sent and the screen
            // finished within the click itself.
            assertTrue(a.isFinishing());
            assertEquals(usdt, ((WalletAsset) chosen[0]).getContractAddress());
        } finally {
            com.sollazo.base.command.CommandClient.INSTANCE.removeCommandExecutor(executor);
        }
    }

    @Test
    public void assetDetailShowsBalanceTrendAndTransfers() {
        WalletState.Account acc = account("detail", "pw");
        // Credits the account with 2.5 ETH from a fixed sender before the screen loads.
        state.receive("0x1111111111111111111111111111111111111111", acc.address, WalletState.ETH, new BigDecimal("2.5"));
        WalletAssetDetailActivity a = start(WalletAssetDetailActivity.class, intent(WalletAssetDetailActivity.class)
                .putExtra(WalletIntentExtra.Companion.getWALLET(), wallet(acc))
                .putExtra(WalletIntentExtra.Companion.getWALLET_ASSET(), eth()));
        LineChart chart = a.findViewById(R.id.wallet_asset_detail_chart);
        // Three things load independently: chart data, exactly one transfer row for the single
        // receipt, and the balance text "2.5".
        waitFor(() -> chart.getData() != null && count(a, R.id.wallet_asset_detail_rv) == 1
                && "2.5".equals(((TextView) a.findViewById(R.id.wallet_asset_detail_balance)).getText().toString()));
        // The chart is expected to carry two data sets; the first holds seven points, and its last
        // point, index 6, equals the 2.5 received.
        assertEquals(2, chart.getData().getDataSetCount());
        assertEquals(7, chart.getData().getDataSets().get(0).getEntryCount());
        assertEquals(2.5f, chart.getData().getDataSets().get(0).getEntryForIndex(6).getY(), 1e-6);
        // The transfer button must open the transfer screen.
        a.findViewById(R.id.wallet_asset_detail_transfer).performClick();
        assertEquals(WalletTransferActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void transferConfirmsAndRefusesAWrongPassword() {
        WalletState.Account acc = account("payer", "tpw");
        state.receive("0x2222222222222222222222222222222222222222", acc.address, WalletState.ETH, new BigDecimal("1"));
        String to = "0x3333333333333333333333333333333333333333";
        Intent i = intent(WalletTransferActivity.class)
                .putExtra(WalletIntentExtra.Companion.getWALLET_ADDRESS(), acc.address)
                .putExtra(WalletIntentExtra.Companion.getWALLET_ASSET(), eth());
        WalletTransferActivity a = start(WalletTransferActivity.class, i);
        type(a, R.id.wallet_transfer_target_address, to);
        type(a, R.id.wallet_transfer_money, "0.25");
        a.findViewById(R.id.wallet_transfer_submit).performClick();
        // Submit opens a confirmation dialog, and its confirm button opens the password dialog
        // that enterPassword then fills.
        ShadowDialog.getLatestDialog().findViewById(R.id.wallet_transfer_confirm_submit).performClick();
        enterPassword("wrong");
        try {
            Thread.sleep(300);
        } catch (InterruptedException ignored) {
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        // signum is used rather than equals because BigDecimal.equals also compares scale; zero
        // means nothing reached the target.
        assertEquals(0, state.balance(to, WalletState.ETH).signum());

        // The form keeps the typed address and amount, so a second submit runs the same
        // confirmation with the correct password.
        a.findViewById(R.id.wallet_transfer_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wallet_transfer_confirm_submit).performClick();
        enterPassword("tpw");
        waitFor(a::isFinishing);
        // compareTo ignores scale, so for example "0.25" and "0.2500" count as equal.
        assertEquals(0, new BigDecimal("0.25").compareTo(state.balance(to, WalletState.ETH)));
        // 1 - 0.25 - the default miner fee of 0.0001 ether
        assertEquals(0, new BigDecimal("0.7499").compareTo(state.balance(acc.address, WalletState.ETH)));
    }

    @Test
    public void transferDetailShowsTheTransfer() {
        WalletTransfer t = new WalletTransfer(5, "0xfrom", "0xto", "0.0001", "1.5", "0xhash", 42,
                "2026-01-02 03:04:05", "0xto", 2, "01-02 03:04");
        WalletTransferDetailActivity a = start(WalletTransferDetailActivity.class,
                intent(WalletTransferDetailActivity.class).putExtra("transfer", t));
        assertEquals("1.5", ((TextView) a.findViewById(R.id.wallet_transfer_detail_amount)).getText().toString());
        assertEquals("0xhash", ((TextView) a.findViewById(R.id.wallet_transfer_order_no)).getText().toString());
        // The numeric block is expected to be shown as its decimal text.
        assertEquals("42", ((TextView) a.findViewById(R.id.wallet_transfer_block)).getText().toString());
    }

    @Test
    public void contactsHandBackAFriendsAddress() {
        // The friend is a separate user with one wallet, linked to CUSTOMER through the contacts
        // map.
        State.User friend = server.state.addUser("wallet-friend-" + System.nanoTime(), "pw");
        WalletState.Account friendWallet = state.create(friend.id, WalletState.newPrivateKey(), "f", "pw", "");
        // computeIfAbsent creates the customer's contact list the first time a friend is added.
        state.contacts.computeIfAbsent(CUSTOMER, k -> new java.util.ArrayList<>()).add(friend.id);
        WalletContactsActivity a = start(WalletContactsActivity.class, intent(WalletContactsActivity.class));
        // At least one row, because the friend added here must be listed.
        waitFor(() -> count(a, R.id.wallet_contacts_rv) >= 1);
        RecyclerView rv = a.findViewById(R.id.wallet_contacts_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Each contact row holds its own nested list of addresses, which needs its own layout pass
        // before its first row can be clicked.
        RecyclerView inner = rv.getChildAt(0).findViewById(R.id.wallet_contact_list_item_address_list);
        inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        inner.layout(0, 0, 1080, 1920);
        inner.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        // The chosen address comes back to the caller in the result intent, under the
        // WALLET_ADDRESS extra.
        assertEquals(friendWallet.address, shadowOf(a).getResultIntent()
                .getStringExtra(WalletIntentExtra.Companion.getWALLET_ADDRESS()));
    }

    @Test
    public void receiveQrCodeIsDrawn() {
        WalletState.Account acc = account("receiver", "pw");
        WalletQRCodeActivity a = start(WalletQRCodeActivity.class, intent(WalletQRCodeActivity.class)
                .putExtra(WalletIntentExtra.Companion.getWALLET_ADDRESS(), acc.address)
                .putExtra(WalletIntentExtra.Companion.getWALLET_ASSET(), eth()));
        // The address text is set when the screen is built, while the QR image appears later, so
        // only the image is waited for.
        assertEquals(acc.address, ((TextView) a.findViewById(R.id.wallet_qr_code_address)).getText().toString());
        waitFor(() -> ((ImageView) a.findViewById(R.id.wallet_qr_code_image)).getDrawable() != null);
    }

    @Test
    public void scanToPayOpensTheTransferWithTheCodesPayee() {
        WalletState.Account acc = account("scanner", "pw");
        WalletScanActivity a = start(WalletScanActivity.class, intent(WalletScanActivity.class)
                .putExtra(WalletIntentExtra.Companion.getWALLET_ADDRESS(), acc.address)
                .putExtra(WalletIntentExtra.Companion.getWALLET_ASSET(), eth()));
        ((ZXingView) a.findViewById(R.id.wallet_scan_view)).onScanResult(
                "{\"address\":\"0x4444444444444444444444444444444444444444\",\"money\":\"3\",\"token\":\"ETH\",\"contractAddress\":\"eth\"}");
        // Runs whatever the scan result posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent t = next(a);
        assertEquals(WalletTransferActivity.class.getName(), t.getComponent().getClassName());
        // The "address" and "money" fields of the scanned JSON become the transfer screen's
        // "targetAddress" and "amount" extras.
        assertEquals("0x4444444444444444444444444444444444444444", t.getStringExtra("targetAddress"));
        assertEquals("3", t.getStringExtra("amount"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void helpPageOpensTheLocalisedDocument() {
        WalletTransferActivity a = start(WalletTransferActivity.class, intent(WalletTransferActivity.class)
                .putExtra(WalletIntentExtra.Companion.getWALLET_ADDRESS(), "0x5555555555555555555555555555555555555555")
                .putExtra(WalletIntentExtra.Companion.getWALLET_ASSET(), eth()));
        // The gas description link is expected to open the web screen.
        a.findViewById(R.id.wallet_transfer_to_gas_des).performClick();
        Intent i = next(a);
        assertEquals(WalletWebActivity.class.getName(), i.getComponent().getClassName());
        // Only the end of the url is checked, so any base path in front of the document is
        // accepted.
        assertTrue(i.getStringExtra("url").endsWith("/gas.html"));
        // Starting the web screen with that intent checks that it builds without throwing.
        start(WalletWebActivity.class, i);
    }

    @Test
    public void gitiumExportIsListedAndDetailed() {
        // new char[90] is all '\0', so the replace yields a string of 90 'A' characters.
        String address = new String(new char[90]).replace('\0', 'A');
        WalletGimExportActivity a = start(WalletGimExportActivity.class, intent(WalletGimExportActivity.class));
        View submit = a.findViewById(R.id.submit);
        type(a, R.id.amount, "12");
        // Submit must stay disabled with an amount alone and become enabled once the address is
        // typed as well.
        assertFalse(submit.isEnabled());
        type(a, R.id.address, address);
        assertTrue(submit.isEnabled());
        submit.performClick();
        // getOrDefault with an empty list covers the time before the customer's first export is
        // recorded.
        waitFor(() -> !state.gimExports.getOrDefault(CUSTOMER, java.util.Collections.emptyList()).isEmpty());

        WalletGimExportListActivity l = start(WalletGimExportListActivity.class, intent(WalletGimExportListActivity.class));
        // Exactly one row is expected, the export just submitted for this customer.
        waitFor(() -> count(l, R.id.recycler_view) == 1);
        RecyclerView rv = l.findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Clicking the row starts the detail screen, whose intent is then built and checked for
        // the same amount and address.
        rv.getChildAt(0).performClick();
        Intent d = next(l);
        WalletGimExportDetailActivity detail = start(WalletGimExportDetailActivity.class, d);
        assertEquals("12", ((TextView) detail.findViewById(R.id.value_text)).getText().toString());
        assertEquals(address, ((TextView) detail.findViewById(R.id.address_text)).getText().toString());
    }
}
