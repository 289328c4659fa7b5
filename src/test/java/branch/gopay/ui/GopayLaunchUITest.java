/*
 * Drives the launcher screen GopayLaunchUI under Robolectric against the server that StandInServer
 * starts once for the class. One test follows the launcher to MainActivity and checks that the
 * text pack now maps code 1576 to "Home". It then checks the home tab: its category list fills,
 * the add-menu button opens the wallet drawer at the end edge, and the title bar's right button
 * shows a popup menu. The other two tests check that pressing back on the splash, or having no
 * active network, leaves the launcher without starting another screen; with no network a dialog is
 * showing.
 */
package branch.gopay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.sollazo.beibei.R;
import com.sollazo.beibei.common.pref.I18nPref;
import com.sollazo.beibei.ui.main.MainActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import testsupport.Screens;

/** The program's start: the launcher loads the text pack and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GopayLaunchUITest {

    @BeforeClass
    public static void server() {
        // Started in @BeforeClass, so the server already answers when the first activity of any
        // test is built.
        StandInServer.start();
    }

    @Test
    public void startReachesMainScreenWithTextFromThePack() throws Exception {
        GopayLaunchUI launch = Robolectric.buildActivity(GopayLaunchUI.class).setup().get();
        Screens.shot(launch, "1-splash");

        // Waits up to 10000 ms for the splash to start its next screen; a null result is read as
        // the splash having started nothing in that time.
        Intent next = Screens.nextStarted(launch, 10000);
        assertNotNull("the splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The pack giving "Home" for code 1576 shows the text was loaded during the splash, before
        // the main screen is built.
        assertEquals("Home", I18nPref.INSTANCE.codeText(1576));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.settle(1500);
        Screens.shot(main, "2-main");
        assertEquals("Home", ((RadioButton) main.findViewById(R.id.main_tab_home)).getText().toString());
        // getFragmentManager is the framework manager, so this expects a framework Fragment in
        // main_content.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.main_content) != null);

        // The home tab: its modules from the server, its wallet drawer and its menu.
        RecyclerView categories = main.findViewById(R.id.go_pay_home_store_category_list);
        assertTrue(categories.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.wallet_home_add_menu).performClick();
        // Runs the clock and draws frames for 1000 ms so the drawer's slide can end before
        // isDrawerOpen is checked.
        frames(main, 1000);
        DrawerLayout drawer = main.findViewById(R.id.go_pay_home_drawer_layout);
        // Gravity.END: the drawer sits on the layout's end edge.
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        NavigationView nav = main.findViewById(R.id.go_pay_home_navigation_view);
        assertEquals("Create wallet", nav.getMenu().findItem(R.id.wallet_menu_create_wallet).getTitle().toString());
        Screens.shot(main, "3-drawer");
        drawer.closeDrawers();
        frames(main, 1000);
        main.findViewById(R.id.base_title_bar_right).performClick();
        // Robolectric's application shadow hands back the popup shown most recently, which is the
        // title bar's menu if the click opened one.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
    }

    /** Lets the host's clock run and draws the window frame by frame, so that animations (the drawer's slide) finish. */
    private static void frames(android.app.Activity activity, int millis) {
        android.view.View root = activity.getWindow().getDecorView();
        // Width and height are at least 1 because createBitmap rejects zero sizes, which a decor
        // view still has before layout.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        // Steps of 16 ms, about one frame at 60 Hz; with millis 1000, t runs 0, 16, ..., 992,
        // which is 63 passes.
        for (int t = 0; t < millis; t += 16) {
            // idleFor moves the paused main looper's clock 16 ms ahead and runs whatever became
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new android.graphics.Canvas(b));
        }
    }

    @Test
    public void backingOutOfTheSplashOpensNothing() throws Exception {
        GopayLaunchUI launch = Robolectric.buildActivity(GopayLaunchUI.class).setup().get();
        // Back is pressed right after setup; the next five seconds must then pass with no screen
        // started.
        launch.onBackPressed();
        assertNull(Screens.nextStarted(launch, 5000));
    }

    @Test
    public void withoutNetworkTheSplashShowsItsDialogAndStays() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity manager reports no connection when the
        // splash checks.
        shadowOf(cm).setActiveNetworkInfo(null);

        GopayLaunchUI launch = Robolectric.buildActivity(GopayLaunchUI.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNull(Screens.nextStarted(launch, 3000));
        // The shot is of the dialog's own window, not of the activity behind it.
        Screens.shot(dialog.getWindow().getDecorView(), "no-network");
    }
}
