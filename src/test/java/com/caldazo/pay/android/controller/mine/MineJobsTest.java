/*
 * Exercises the account screens reached from the shell: monthly bills and a month's orders,
 * balances and the balance menu, purchases, delivery addresses, the invite code, recharge cards,
 * the daily check-in dialogs, notices and the message centre. Each test seeds the shared server
 * State, mostly for a new user, and signs in. It opens the screen the way the app does, through a
 * tab click on MainActivity or an entry on the Me tab. It then polls with Screens.settle until
 * data arrives and checks both the views and what the server stored. Tests that add to the global
 * notices list remove their notice in a finally block.
 */
package com.caldazo.pay.android.controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.caldazo.pay.android.controller.main.type.MyBalanceMenu;
import com.global.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import server.State;
import testsupport.AccountSupport;
import testsupport.RealTabHost;
import testsupport.Screens;

/** Bills, card recharge and the message centre, each opened as the program opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class MineJobsTest {

    // Server state shared by all tests in the class and set once. Most data hangs off a user, but
    // the notices list and the rechargeCards map are shared by every test.
    private static State state;

    @BeforeClass
    public static void server() {
        state = AccountSupport.state();
    }

    @Test
    public void theMonthlyBillShowsThisMonthsOrders() throws Exception {
        State.User u = AccountSupport.newUser("bills", "secret1");
        // Seeds one bill for this user; the checks below expect it as the only group, with a
        // single child.
        state.addBill(u, 2, new BigDecimal("12.50"), "USD", "lunch with Ann");
        AccountSupport.signIn(u);
        // Opens MainActivity, switches to the mine tab and settles. Clearing the started
        // activities first makes the next one read the bills screen.
        Activity main = Robolectric.buildActivity(com.sollazo.beibei.ui.main.MainActivity.class).setup().visible().get();
        ((RadioButton) main.findViewById(R.id.main_tab_mine)).performClick();
        Screens.settle(300);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.my_order_manager).performClick();
        Intent bills = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), bills.getComponent().getClassName());

        Activity account = AccountSupport.start(bills);
        ExpandableListView list = (ExpandableListView) account.findViewById(R.id.listview);
        // Polls up to 100 times at 50 ms until the list has an adapter, which marks the bills as
        // loaded.
        for (int i = 0; i < 100 && list.getExpandableListAdapter() == null; i++) {
            Screens.settle(50);
        }

        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("lunch with Ann", ((TextView) row.findViewById(R.id.item_remark_tv)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.item_amount_tv)).getText().toString().endsWith("USD"));
    }

    @Test
    public void aMonthsHeaderOpensThatMonthsOrders() throws Exception {
        State.User u = AccountSupport.newUser("month", "secret1");
        // Two bills for the same user, so the month opened from the first header is expected to
        // list both.
        state.addBill(u, 2, new BigDecimal("3.20"), "USD", "coffee");
        state.addBill(u, 2, new BigDecimal("4.80"), "USD", "tea");
        AccountSupport.signIn(u);
        Activity main = Robolectric.buildActivity(com.sollazo.beibei.ui.main.MainActivity.class).setup().visible().get();
        ((RadioButton) main.findViewById(R.id.main_tab_mine)).performClick();
        Screens.settle(300);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.my_order_manager).performClick();
        Activity account = AccountSupport.start(shadowOf(main).getNextStartedActivity());
        ExpandableListView list = (ExpandableListView) account.findViewById(R.id.listview);
        for (int i = 0; i < 100 && list.getExpandableListAdapter() == null; i++) {
            Screens.settle(50);
        }

        // Builds the first group's header from the adapter and clicks it through the list, which
        // starts MonthOrdersActivity.
        View header = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        list.performItemClick(header, 0, 0);
        Intent month = shadowOf(account).getNextStartedActivity();
        assertEquals(MonthOrdersActivity.class.getName(), month.getComponent().getClassName());
        Activity orders = AccountSupport.start(month);
        android.widget.ListView rows = (android.widget.ListView) orders.findViewById(R.id.month_listview);
        // Waits for the month's rows; the count must be the two bills seeded above.
        for (int i = 0; i < 100 && rows.getAdapter() == null; i++) {
            Screens.settle(50);
        }

        assertEquals(2, rows.getAdapter().getCount());
    }

    @Test
    public void theBalanceScreenListsEachCurrency() throws Exception {
        State.User u = AccountSupport.newUser("balance", "secret1");
        // Sets a USD balance directly on the user, so exactly one currency row is expected.
        u.balances.put("USD", new BigDecimal("75"));
        AccountSupport.signIn(u);
        Activity main = Robolectric.buildActivity(com.sollazo.beibei.ui.main.MainActivity.class).setup().visible().get();
        ((RadioButton) main.findViewById(R.id.main_tab_mine)).performClick();
        Screens.settle(300);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.mine_home_my_balance).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BalanceActivity.class.getName(), intent.getComponent().getClassName());
        Activity balance = AccountSupport.start(intent);
        RecyclerView rows = (RecyclerView) balance.findViewById(R.id.balance_view);
        // Waits for an adapter with at least one row, as the balances arrive after the screen
        // starts.
        for (int i = 0; i < 60 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0); i++) {
            Screens.settle(50);
        }

        assertEquals(1, rows.getAdapter().getItemCount());
        // Binds row 0 by hand and reads it through AccountSupport.bound before checking the
        // currency text.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(holder, 0);
        View row = AccountSupport.bound(holder.itemView);
        assertTrue(((TextView) row.findViewById(R.id.currency_tv)).getText().toString().contains("USD"));
    }

    @Test
    public void theBalanceMenuOpensTransferAndExchange() throws Exception {
        AccountSupport.signIn(AccountSupport.newUser("balance-menu", "secret1"));
        Activity main = Robolectric.buildActivity(com.sollazo.beibei.ui.main.MainActivity.class).setup().visible().get();
        ((RadioButton) main.findViewById(R.id.main_tab_mine)).performClick();
        Screens.settle(300);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.mine_home_my_balance).performClick();
        Activity balance = AccountSupport.start(shadowOf(main).getNextStartedActivity());
        RecyclerView menu = (RecyclerView) balance.findViewById(R.id.recycler_view);

        // The menu has one row per MyBalanceMenu value in declaration order, so a value's ordinal
        // is its row position. The destinations are compared as class name strings.
        assertEquals(MyBalanceMenu.values().length, menu.getAdapter().getItemCount());
        assertEquals("com.caldazo.pay.android.controller.currency.TransferAccountActivity",
                clickRow(balance, menu, MyBalanceMenu.TRANSFER_ACCOUNTS.ordinal()).getComponent().getClassName());
        assertEquals("com.caldazo.pay.android.controller.currency.ConvertCurrencyActivity",
                clickRow(balance, menu, MyBalanceMenu.CURRENCY_EXCHANGE.ordinal()).getComponent().getClassName());
    }

    // Creates and binds the row at position outside any layout and clicks it. Started activities
    // are cleared first, so the intent returned is the one this click started rather than an
    // earlier one; it is null if the click starts nothing.
    private static Intent clickRow(Activity screen, RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        shadowOf(screen).clearNextStartedActivities();
        holder.itemView.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void thePurchasesListShowsWhatWasBought() throws Exception {
        State.User u = AccountSupport.newUser("purchases", "secret1");
        // A purchase record in the shape the server stores, dated now; its reason is the text the
        // row must show.
        Map<String, Object> purchase = new HashMap<>();
        purchase.put("amount", "20");
        purchase.put("currencyCode", "USD");
        purchase.put("payType", "balance");
        purchase.put("purchasesDate", System.currentTimeMillis());
        purchase.put("reason", "coffee beans");
        state.accountData(u).purchases.add(purchase);
        AccountSupport.signIn(u);
        Activity main = Robolectric.buildActivity(com.sollazo.beibei.ui.main.MainActivity.class).setup().visible().get();
        ((RadioButton) main.findViewById(R.id.main_tab_mine)).performClick();
        Screens.settle(300);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.my_consuming_records).performClick();
        Intent records = shadowOf(main).getNextStartedActivity();
        assertEquals(ConsumptionActivity.class.getName(), records.getComponent().getClassName());

        Activity list = AccountSupport.start(records);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        // Polls until the purchase is listed; here the adapter already exists and only its count
        // is awaited.
        for (int i = 0; i < 60 && rows.getAdapter().getItemCount() == 0; i++) {
            Screens.settle(50);
        }

        assertEquals(1, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(holder, 0);
        assertEquals("coffee beans", ((TextView) AccountSupport.bound(holder.itemView).findViewById(R.id.item_reason_tv)).getText().toString());
    }

    @Test
    public void aDeliveryAddressIsAdded() throws Exception {
        State.User u = AccountSupport.newUser("address", "secret1");
        AccountSupport.signIn(u);
        Activity list = AccountSupport.start(AccountSupport.openFromMe(AccountSupport.shell(), R.string.account_me_addresses));
        // The address_tv click opens an empty add-address form.
        list.findViewById(R.id.address_tv).performClick();
        Activity form = AccountSupport.start(shadowOf(list).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.et_address)).setText("12 Harbour Road");
        ((EditText) form.findViewById(R.id.et_zip_code)).setText("350001");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13500001111");
        ((EditText) form.findViewById(R.id.et_addressee)).setText("Ann Lee");
        form.findViewById(R.id.address_save_bt).performClick();
        // Polls up to 60 rounds of 50 ms (3 s) for the form to finish after the save.
        for (int i = 0; i < 60 && !form.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(form.isFinishing());
        State.Address saved = state.shop.customer(u.id).addresses.get(0);
        assertEquals("12 Harbour Road", saved.address);
        assertEquals("Ann Lee", saved.receivedPeople);
        // The only address saved for this customer is stored as the default, with 1.
        assertEquals(1, saved.defaultAddress);
        // The list reloads once the address is saved and shows it.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < 60 && rows.getAdapter().getItemCount() == 0; i++) {
            Screens.settle(50);
        }
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void anAddressEditedWithoutPickingTheTypeAgainKeepsItsIdentityType() throws Exception {
        State.User u = AccountSupport.newUser("address-edit", "secret1");
        AccountSupport.signIn(u);
        // An address with identity type "2" and a number, placed straight into the customer's list
        // with an id from the shop's counter.
        State.Address home = new State.Address();
        home.id = state.shop.nextId();
        home.address = "3 Pier Lane";
        home.zipCode = "350002";
        home.phone = "13500002222";
        home.receivedPeople = "Ann Lee";
        home.identityType = "2";
        home.identityNo = "P7654321";
        state.shop.customer(u.id).addresses.add(home);
        Activity list = AccountSupport.start(AccountSupport.openFromMe(AccountSupport.shell(), R.string.account_me_addresses));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < 60 && rows.getAdapter().getItemCount() == 0; i++) {
            Screens.settle(50);
        }
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(row, 0);
        // Binds row 0 by hand and clicks its edit icon, which opens the form filled with this
        // address.
        row.itemView.findViewById(R.id.edit_iv).performClick();
        Activity form = AccountSupport.start(shadowOf(list).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.et_address)).setText("4 Pier Lane");
        // Only the street changes; the identity type is never picked again in the form.
        form.findViewById(R.id.address_save_bt).performClick();
        for (int i = 0; i < 60 && !form.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(form.isFinishing());
        // The checks read the very object placed in the customer's list, so the save must update
        // that stored instance, and its identity type must still be "2".
        assertEquals("4 Pier Lane", home.address);
        assertEquals("2", home.identityType);
    }

    @Test
    public void theInviteCodeIsShownAndOfferedForSharing() throws Exception {
        State.User u = AccountSupport.newUser("invite", "secret1");
        AccountSupport.signIn(u);
        Activity main = Robolectric.buildActivity(com.sollazo.beibei.ui.main.MainActivity.class).setup().visible().get();
        ((RadioButton) main.findViewById(R.id.main_tab_mine)).performClick();
        Screens.settle(300);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.settings_share).performClick();
        Activity share = AccountSupport.start(shadowOf(main).getNextStartedActivity());
        TextView code = (TextView) share.findViewById(R.id.inviting_code_tv);
        // Waits until the invite code is filled in; it must equal the user's id.
        for (int i = 0; i < 60 && code.getText().length() == 0; i++) {
            Screens.settle(50);
        }

        assertEquals(u.id, code.getText().toString());
        share.findViewById(R.id.inviting_code_bt).performClick();
        // The share button shows a ShareUI sheet, which shown finds among the dialogs shown so
        // far.
        com.sollazo.beibei.ui.share.ShareUI sheet = (com.sollazo.beibei.ui.share.ShareUI) shown(com.sollazo.beibei.ui.share.ShareUI.class);
        assertTrue(sheet.isShowing());
        // The link shared is the registration with the member's invitation code.
        assertTrue(sheet.getUrl().endsWith("/register?code=" + u.id));
    }

    // Signs in and opens the card recharge screen from the Me tab of a fresh shell.
    private static Activity cardRecharge(State.User u) throws Exception {
        AccountSupport.signIn(u);
        Intent recharge = AccountSupport.openFromMe(AccountSupport.shell(), R.string.account_me_card_recharge);
        return AccountSupport.start(recharge);
    }

    // Enters the card number and password, presses recharge and waits up to 40 rounds of 50 ms (2
    // s) for the screen to finish. It returns either way, and the callers assert whether it
    // finished.
    private static void redeem(Activity screen, String cardNo, String pwd) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.card_number_et)).setText(cardNo);
        ((EditText) screen.findViewById(R.id.card_password_et)).setText(pwd);
        screen.findViewById(R.id.recharge_bt).performClick();
        for (int i = 0; i < 40 && !screen.isFinishing(); i++) {
            Screens.settle(50);
        }
    }

    // Adds a USD recharge card to the shared map under "C" plus System.nanoTime(), holding the
    // given password and amount, and returns that number.
    private static String newCard(String pwd, String amount) {
        String no = "C" + System.nanoTime();
        Map<String, String> card = new HashMap<>();
        card.put("pwd", pwd);
        card.put("amount", amount);
        card.put("currencyCode", "USD");
        state.rechargeCards.put(no, card);
        return no;
    }

    @Test
    public void aRechargeCardCreditsTheBalanceOnce() throws Exception {
        State.User u = AccountSupport.newUser("card", "secret1");
        String card = newCard("9876", "50");
        Activity screen = cardRecharge(u);

        redeem(screen, card, "9876");

        assertTrue(screen.isFinishing());
        // compareTo is used so that 50 matches the stored balance whatever its scale, for example
        // 50.00.
        assertEquals(0, new BigDecimal("50").compareTo(u.balances.get("USD")));
        // The redeemed card is removed from the shared map, so it cannot credit a second time, and
        // no purchase is recorded for it.
        assertFalse(state.rechargeCards.containsKey(card));
        assertEquals(0, state.accountData(u).purchases.size());

        // The bills list it as a credit.
        Activity account = AccountSupport.start(AccountSupport.openFromMe(AccountSupport.shell(), R.string.account_me_bills));
        ExpandableListView list = (ExpandableListView) account.findViewById(R.id.listview);
        for (int i = 0; i < 100 && list.getExpandableListAdapter() == null; i++) {
            Screens.settle(50);
        }
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("+50.00 USD", ((TextView) row.findViewById(R.id.item_amount_tv)).getText().toString());
    }

    @Test
    public void aWrongCardPasswordCreditsNothing() throws Exception {
        State.User u = AccountSupport.newUser("card-wrong", "secret1");
        String card = newCard("9876", "50");
        Activity screen = cardRecharge(u);

        redeem(screen, card, "1111");

        // With the wrong password the screen stays open, no USD entry appears in the balances, and
        // the card stays in the map.
        assertFalse(screen.isFinishing());
        assertEquals(null, u.balances.get("USD"));
        assertTrue(state.rechargeCards.containsKey(card));
    }

    @Test
    public void theShellAsksForTheDailyCheckInAndRecordsIt() throws Exception {
        State.User u = AccountSupport.newUser("checkin", "secret1");
        AccountSupport.signIn(u);
        // Building the shell for this signed-in user brings up the daily check-in dialog, which
        // shown waits for.
        AccountSupport.shell();
        android.app.Dialog dialog = shown(com.caldazo.pay.android.controller.mine.fragment.message.SignInDialog.class);

        dialog.findViewById(R.id.sign_in_bt).performClick();
        // Polls until the dialog closes after the check-in.
        for (int i = 0; i < 60 && dialog.isShowing(); i++) {
            Screens.settle(50);
        }

        assertFalse(dialog.isShowing());
        assertEquals(1, state.shop.customer(u.id).checkIns.size());
        // The toast joins the answer's message and the day's points (the first day of a run: 1).
        assertEquals("success+1", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCheckInRecordsListTheDaysCheckedIn() throws Exception {
        State.User u = AccountSupport.newUser("checkin-days", "secret1");
        // Yesterday's date, taken as now minus 24 hours and formatted yyyy-MM-dd; Locale.ROOT
        // keeps the output independent of the default locale.
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT)
                .format(new java.util.Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        // One recorded day, so the record list must show exactly one row, carrying that date.
        state.shop.customer(u.id).checkIns.add(yesterday);
        AccountSupport.signIn(u);
        AccountSupport.shell();
        // The records link in the check-in dialog opens SignRecordDialog.
        shown(com.caldazo.pay.android.controller.mine.fragment.message.SignInDialog.class)
                .findViewById(R.id.sign_in_record_tv).performClick();
        android.app.Dialog records = shown(com.caldazo.pay.android.controller.mine.fragment.message.SignRecordDialog.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recycler_view);
        for (int i = 0; i < 60 && list.getAdapter().getItemCount() == 0; i++) {
            Screens.settle(50);
        }

        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        // The date is read from the first child of the row's view group.
        assertEquals(yesterday, ((TextView) ((android.view.ViewGroup) row.itemView).getChildAt(0)).getText().toString());
    }

    @Test
    public void theCheckInRulesOpenFromTheCheckInDialog() throws Exception {
        AccountSupport.signIn(AccountSupport.newUser("checkin-rules", "secret1"));
        AccountSupport.shell();
        shown(com.caldazo.pay.android.controller.mine.fragment.message.SignInDialog.class)
                .findViewById(R.id.sign_rules_tv).performClick();
        android.app.Dialog rules = shown(com.caldazo.pay.android.controller.mine.fragment.message.SignRuleDialog.class);

        // The close icon must dismiss the rules dialog at once, without any settle.
        rules.findViewById(R.id.close_iv).performClick();
        assertFalse(rules.isShowing());
    }

    /** The dialog of that class the screen has shown, waiting for it a while. */
    private static android.app.Dialog shown(Class<? extends android.app.Dialog> type) throws InterruptedException {
        // Runs up to 60 rounds of about 50 ms each (3 s). Each round scans every dialog shown so
        // far and returns the first of the type that is still showing. Dialogs shown earlier stay
        // in that list, so the isShowing check skips closed ones.
        for (int i = 0; i < 60; i++) {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    return d;
                }
            }
            Screens.settle(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void aNewNoticePopsUpInTheShellOnlyOnce() throws Exception {
        Map<String, Object> notice = new HashMap<>();
        // The id is the state's next id parsed to an int. The notice is inserted at the head of
        // the shared list.
        notice.put("id", Integer.parseInt(state.nextId()));
        notice.put("title", "Maintenance tonight");
        notice.put("content", "Transfers pause from 2 to 3 am.");
        notice.put("createDate", System.currentTimeMillis());
        state.notices.add(0, notice);
        // The finally block takes the notice out again, so tests run later in the class do not see
        // it.
        try {
            AccountSupport.shell();
            android.app.Dialog dialog = shown(com.caldazo.pay.android.controller.mine.fragment.message.NoticeDialog.class);
            assertEquals("Maintenance tonight", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
            // Closing the popup must dismiss it at once.
            dialog.findViewById(R.id.close_iv).performClick();
            assertFalse(dialog.isShowing());

            // The next start of the shell does not show the same notice again.
            AccountSupport.shell();
            // A fixed wait gives the second shell time to show a popup if it would.
            Screens.settle(1500);
            int notices = 0;
            // getShownDialogs keeps every dialog shown during this test, so a count of one
            // NoticeDialog means only the first shell showed it.
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d instanceof com.caldazo.pay.android.controller.mine.fragment.message.NoticeDialog) {
                    notices++;
                }
            }
            assertEquals(1, notices);
        } finally {
            state.notices.remove(notice);
        }
    }

    @Test
    public void aNoticeInTheMessageCentreOpensItsText() throws Exception {
        Map<String, Object> notice = new HashMap<>();
        // The same setup as the popup test: a new notice at the head of the shared list, removed
        // again in finally.
        notice.put("id", Integer.parseInt(state.nextId()));
        notice.put("title", "New fees");
        notice.put("content", "Exchange fees drop to 0.5%.");
        notice.put("createDate", System.currentTimeMillis());
        state.notices.add(0, notice);
        try {
            State.User u = AccountSupport.newUser("notices", "secret1");
            AccountSupport.signIn(u);
            Activity center = AccountSupport.start(AccountSupport.openFromMe(AccountSupport.shell(), R.string.account_me_messages));
            ((android.support.v4.view.ViewPager) center.findViewById(R.id.view_pager)).setCurrentItem(2);
            Screens.settle(300);
            RecyclerView list = null;
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) center).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.caldazo.pay.android.controller.mine.fragment.message.NoticeFragment) {
                    list = (RecyclerView) f.getView().findViewById(R.id.recycler_view);
                }
            }
            for (int i = 0; i < 60 && list.getAdapter().getItemCount() == 0; i++) {
                Screens.settle(50);
            }
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
            list.getAdapter().bindViewHolder(holder, 0);
            shadowOf(center).clearNextStartedActivities();
            // Clicking the first row starts NoticeDescActivity, which must show the notice's
            // content.
            holder.itemView.performClick();
            Activity desc = AccountSupport.start(shadowOf(center).getNextStartedActivity());

            assertEquals(NoticeDescActivity.class, desc.getClass());
            assertEquals("Exchange fees drop to 0.5%.", ((TextView) desc.findViewById(R.id.content_text)).getText().toString());
        } finally {
            state.notices.remove(notice);
        }
    }

    @Test
    public void aSystemMessageIsListedAndOpeningItMarksItRead() throws Exception {
        State.User u = AccountSupport.newUser("msgs", "secret1");
        State.User from = AccountSupport.newUser("sender", "secret1");
        // Adds a message to this user from another user. The returned map is the stored record, so
        // its status can be read after the click.
        Map<String, Object> m = state.addMessage(u, from, 25, "pay-77", "You were paid");
        AccountSupport.signIn(u);
        Activity center = AccountSupport.start(AccountSupport.openFromMe(AccountSupport.shell(), R.string.account_me_messages));

        RecyclerView list = (RecyclerView) center.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Screens.settle(50);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // Measures and lays out the list at 1080 by 1920 so it creates child views; its first
        // child is then clicked as a user would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(center).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        // Screens.nextStarted is given 3000 to pick up the detail screen's intent, and the 1.5 s
        // settle that follows gives the status change time to reach the server.
        Intent detail = Screens.nextStarted(center, 3000);
        Screens.settle(1500);

        assertNotNull(detail);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Status 1 on the stored message is what this test takes as marked read.
        assertEquals(1, m.get("status"));
    }
}
