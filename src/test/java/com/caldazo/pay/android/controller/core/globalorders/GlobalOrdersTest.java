package com.caldazo.pay.android.controller.core.globalorders;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.customer.PhotoInfo;
import com.caldazo.pay.android.controller.mine.PictureActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.main.MainMenuFragment;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.State;

/** The global-orders market: a withdrawal order is taken, paid out by its taker and confirmed by its owner. */
@RunWith(RobolectricTestRunner.class)
public class GlobalOrdersTest {

    /**
     * Shared by both tests, so every user gets a nanoTime suffix to keep the accounts apart.
     */
    private static State state;

    @BeforeClass
    public static void startServer() {
        state = StandInServer.start().state;
    }

    /**
     * Switches the app to u. The server's token and the user's id go into the LoginPreference
     * preferences and into UserCenter's UserInfo. Calling it again for another user replaces both.
     */
    private static void signIn(State.User u) {
        String token = state.signIn(u);
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("customerId", u.id).putString("token", token).commit();
        UserInfo info = new UserInfo();
        info.token = token;
        info.memberInfo = new MemberInfo();
        info.memberInfo.id = u.id;
        info.memberInfo.account = u.account;
        UserCenter.shareInstance().setUserInfo(info);
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals text. A partial
     * match does not count.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Searches only the rows the RecyclerView currently holds as children, so a row that is not
     * laid out is not found. Returns null when none matches.
     */
    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps an action of the detail screen and confirms it in the dialog that asks. */
    private static void act(Activity detail, int button) {
        // isShown also needs every ancestor to be visible, so this waits until the detail has
        // loaded and shows the action.
        waitFor(() -> detail.findViewById(button).isShown());
        // Kept so the wait below skips any dialog left from an earlier action and accepts only the
        // new confirm dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
    }

    @Test
    public void anOrderIsTakenPaidOutAndConfirmed() {
        State.User owner = state.addUser("owner-" + System.nanoTime(), "pw");
        State.User taker = state.addUser("taker-" + System.nanoTime(), "pw");
        State.WithdrawOrder o = new State.WithdrawOrder();
        o.id = state.nextId();
        o.withdrawOrder = "W" + o.id;
        o.customerId = owner.id;
        o.name = "Owner " + o.id;
        o.bankAccount = "6222000099998888";
        o.bank = "Bank of Test";
        o.withDrawAmt = "100.00";
        o.feeAmt = "2.00";
        o.currency = "CNY";
        // The deadline is one day (86,400,000 ms) after now.
        o.deadLine = System.currentTimeMillis() + 86400000L;
        // Put straight into the server state, so the market's list returns it without any screen
        // creating it.
        state.withdrawOrders.put(o.id, o);

        signIn(taker);
        // The market, from the home "+" menu.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The menu fragment shows as a dialog over a bare host activity, and its grab-list button
        // starts the market.
        new MainMenuFragment().show(home.getFragmentManager(), null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.main_menu_grab_list_btn).performClick();
        // One-slot holder so the lambdas can store the intent they read.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        Activity market = Robolectric.buildActivity(GlobalOrdersActivity.class, next[0]).setup().visible().get();
        RecyclerView list = (RecyclerView) market.findViewById(R.id.recycler_view);
        // The order's row is identified by the owner's nickname.
        waitFor(() -> rowShowing(list, owner.nickname) != null);

        rowShowing(list, owner.nickname).performClick();
        waitFor(() -> (next[0] = shadowOf(market).getNextStartedActivity()) != null);
        Activity detail = Robolectric.buildActivity(GlobalOrderDetailActivity.class, next[0]).setup().visible().get();
        act(detail, R.id.take_order_btn);
        // Taking the order sets status 1 on the server's copy and records the taker as
        // grabCustomerId.
        waitFor(() -> o.withDrawStatus == 1);
        assertEquals(taker.id, o.grabCustomerId);
        act(detail, R.id.complete_order_btn);
        // Marking the payout done moves the order to status 5.
        waitFor(() -> o.withDrawStatus == 5);

        // The owner confirms the money arrived, from the order's detail.
        signIn(owner);
        // The start request is recorded on the home shadow at once, so the intent is read without
        // waiting.
        GlobalOrderDetailActivity.openGlobalOrderDetail(home, o.id);
        Intent ownerView = shadowOf(home).getNextStartedActivity();
        Activity mine = Robolectric.buildActivity(GlobalOrderDetailActivity.class, ownerView).setup().visible().get();
        act(mine, R.id.finish_order_btn);
        waitFor(() -> o.withDrawStatus == 2);
        // The taker's CNY balance ends at withDrawAmt plus feeAmt: 100.00 + 2.00 = 102.00.
        // compareTo ignores scale, so 102 and 102.00 both pass.
        assertEquals(0, new BigDecimal("102.00").compareTo(taker.balance("CNY")));
    }

    @Test
    public void theOwnerDisputesAPaidOutOrderWithAPhoto() throws Exception {
        State.User owner = state.addUser("disputer-" + System.nanoTime(), "pw");
        State.User taker = state.addUser("payer-" + System.nanoTime(), "pw");
        State.WithdrawOrder o = new State.WithdrawOrder();
        o.id = state.nextId();
        o.withdrawOrder = "W" + o.id;
        o.customerId = owner.id;
        o.name = "Disputer";
        o.withDrawAmt = "50.00";
        o.feeAmt = "1.00";
        o.currency = "USD";
        // Seeded as already taken by taker and paid out (status 5), the state in which the owner's
        // detail shows complain_btn.
        o.grabCustomerId = taker.id;
        o.status = 0;
        o.withDrawStatus = 5;
        o.process = "0,1,5";
        state.withdrawOrders.put(o.id, o);

        signIn(owner);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalOrderDetailActivity.openGlobalOrderDetail(home, o.id);
        Activity detail = Robolectric.buildActivity(GlobalOrderDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> detail.findViewById(R.id.complain_btn).isShown());
        detail.findViewById(R.id.complain_btn).performClick();
        // complain_btn starts the complaint screen, which the test checks by its component class.
        Intent i = shadowOf(detail).getNextStartedActivity();
        assertEquals(GlobalOrderComplainActivity.class.getName(), i.getComponent().getClassName());
        Activity complain = Robolectric.buildActivity(GlobalOrderComplainActivity.class, i).setup().visible().get();

        // A photo from the album picker.
        RecyclerView thumbs = (RecyclerView) complain.findViewById(R.id.thumbs_rv);
        waitFor(() -> thumbs.getChildCount() > 0);
        // The first thumbnail's camera button opens a chooser dialog offering openImage and
        // openCamera.
        thumbs.getChildAt(0).findViewById(R.id.camera).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.openImage) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.openImage).performClick();
        Intent pick = shadowOf(complain).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), pick.getComponent().getClassName());
        // A 40 × 40 PNG written to the cache dir gives the picked PhotoInfo a real file at its
        // path.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoInfo info = new PhotoInfo();
        info.setPath(photo.getPath());
        List<PhotoInfo> picked = new ArrayList<>();
        picked.add(info);
        // Counted before the result arrives: each uploaded photo adds one evidence entry on the
        // server.
        int before = state.evidence.size();
        // PictureActivity's reply is delivered by hand as image_list, a serializable list of
        // PhotoInfo. The screen then uploads the photo and its adapter grows to two items.
        shadowOf(complain).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("image_list", (java.io.Serializable) picked));
        waitFor(() -> thumbs.getAdapter().getItemCount() == 2);
        assertEquals(before + 1, state.evidence.size());

        // And one from the camera, which writes through the content uri it is handed.
        thumbs.getChildAt(0).findViewById(R.id.camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.openCamera).performClick();
        Intent camera = shadowOf(complain).getNextStartedActivity();
        // The camera intent has to carry a content uri in EXTRA_OUTPUT. The test writes the PNG
        // through the content resolver in place of a camera app and answers with null data,
        // because the image is already at that uri.
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", shot.getScheme());
        try (java.io.OutputStream out = complain.getContentResolver().openOutputStream(shot)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(complain).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> state.evidence.size() == before + 2);

        ((android.widget.EditText) complain.findViewById(R.id.complaint_content_et)).setText("nothing arrived");
        complain.findViewById(R.id.complain_btn).performClick();
        // Submitting moves the order to status 4 and stores the typed reason and the uploaded
        // images' evidence paths.
        waitFor(() -> o.withDrawStatus == 4);
        assertEquals("nothing arrived", o.complaintReason);
        assertEquals(true, o.imageEvidence.contains("/evidence/"));
        // The complaint screen finishes itself once the submit succeeds.
        waitFor(complain::isFinishing);
    }
}
