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
import android.widget.RadioButton;

import com.sollazo.beibei.R;
import com.sollazo.beibei.common.pref.I18nPref;
import com.sollazo.beibei.ui.main.MainActivity;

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
        StandInServer.start();
    }

    @Test
    public void startReachesMainScreenWithTextFromThePack() throws Exception {
        GopayLaunchUI launch = Robolectric.buildActivity(GopayLaunchUI.class).setup().get();
        Screens.shot(launch, "1-splash");

        Intent next = Screens.nextStarted(launch, 10000);
        assertNotNull("the splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Home", I18nPref.INSTANCE.codeText(1576));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.settle(1500);
        Screens.shot(main, "2-main");
        assertEquals("Home", ((RadioButton) main.findViewById(R.id.main_tab_home)).getText().toString());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.main_content) != null);
    }

    @Test
    public void withoutNetworkTheSplashShowsItsDialogAndStays() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        GopayLaunchUI launch = Robolectric.buildActivity(GopayLaunchUI.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        Screens.shot(launch, "no-network");
        assertNull(Screens.nextStarted(launch, 3000));
    }
}
