/*
 * Tests the image viewer's QR decode menu entry with images built in the test. imagePost renders a
 * BufferedImage to PNG, stores it under a new id in the server's file map and points a new post at
 * its URL. decodeInViewer opens that image from the hub and picks the decode entry. A QR image
 * encoding a stored money order must lead to TransferInfoActivity showing the order's amount and
 * currency. A blank image must only raise a toast with the viewer's localised message.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Moments.row;
import static testsupport.Moments.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.currency.TransferInfoActivity;
import com.caldazo.pay.android.preference.I18nPreference;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import server.StandInServer;
import server.State;
import testsupport.Moments;
import testsupport.Screens;

/** The image viewer's "decode QR code": a photo without a code says so; a post's image holding a receive code opens the transfer to its payee. */
@RunWith(RobolectricTestRunner.class)
public class DynamicImageQrTest {

    /**
     * Shared by the test and both helpers, which add users, files and orders to its state.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /**
     * Writes img as PNG bytes into the server's file map under a new id, then makes a post by
     * author whose content is the URL served for that id, <server>/files/<id>. The post's type is
     * set the same way as in the other image-viewer test.
     */
    private static void imagePost(State.User author, String title, BufferedImage img) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        String id = server.state.nextId();
        server.state.moments.files.put(id, png.toByteArray());
        State.Post p = Moments.post(server, author, title);
        p.type = "1";
        p.content = server.url() + "/files/" + id;
    }

    /** Opens the post's image in the viewer and picks "decode QR code" from its long-press menu. */
    private static Activity decodeInViewer(Activity hub, String title) throws Exception {
        // Needs a signed-in user, and the post's row must be in the hub list passed in.
        row(hub.getWindow().getDecorView(), title).findViewById(R.id.image).performClick();
        Intent started = Screens.nextStarted(hub, 3000);
        Activity viewer = Robolectric.buildActivity(DynamicImageActivity.class, started).setup().get();
        ViewPager pager = viewer.findViewById(R.id.showbigimg_viewpager);
        // Runs pending main-thread work so the pager has created its first page before it is
        // long-pressed.
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The viewer is returned because any activity started by the decode is started from it.
        return viewer;
    }

    @Test
    public void decodesAReceiveCodeAndOpensTheTransfer() throws Exception {
        State.User author = Moments.user(server, "qr-author");
        State.User reader = Moments.user(server, "qr-reader");
        // An order numbered with an "R" and a new id and owned by the author, who is the payee the
        // transfer is expected to show.
        State.MoneyOrder order = new State.MoneyOrder("R" + server.state.nextId(), author.id);
        order.amount = "17.00";
        order.currency = "USD";
        server.state.moneyOrders.put(order.no, order);
        // Encodes the order number behind a fixed prefix at a requested size of 240 x 240.
        BitMatrix m = new QRCodeWriter().encode("GPR" + order.no, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                // Copies the matrix into an RGB image, black where a module is set and white
                // elsewhere, because ImageIO writes BufferedImages, not BitMatrix.
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        // The reader is signed in before the post exists, so the hub opened below loads it as the
        // reader.
        Moments.signIn(server, reader);
        imagePost(author, "Pay me here", img);

        Activity viewer = decodeInViewer(MomentsHubTest.hubFromHome(), "Pay me here");
        // Allows 8000 here rather than the 3000 used for plain screen openings, since decoding and
        // the order lookup come before this start.
        Intent next = Screens.nextStarted(viewer, 8000);
        assertEquals(TransferInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity transfer = Robolectric.buildActivity(TransferInfoActivity.class, next).setup().get();
        // The price text fills in after start-up; the amount 17.00 must appear together with the
        // USD currency.
        waitFor(() -> ((TextView) transfer.findViewById(R.id.tv_price)).getText().toString().contains("17"));
        assertTrue(((TextView) transfer.findViewById(R.id.tv_price)).getText().toString().contains("USD"));

        // A photo without a code: the viewer's own message.
        imagePost(author, "No code here", new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB));
        // Clears earlier toasts so the check below sees only the toast from this decode.
        ShadowToast.reset();
        decodeInViewer(MomentsHubTest.hubFromHome(), "No code here");
        // The expected message is read through I18nPreference, so the check follows whatever text
        // that key holds rather than a fixed string.
        waitFor(() -> I18nPreference.getText("1486", "~").equals(ShadowToast.getTextOfLatestToast()));
    }
}
