/*
 * Builds a new store from nothing through the UI. The test loads the text pack and writes a small
 * PNG to a temp file. It opens the publish screen from the my-stores tab's top bar, sets the store
 * photo through the album entry, picks a type on the wheel and fills the fields. It then adds one
 * product with its own photo and publishes. Finally it checks the server state for the store and
 * its product, that both images were uploaded to the server's url, and that the store is listed
 * when the shop opens by the type's shown name.
 */
package com.caldazo.pay.android.controller.region;

import static com.caldazo.pay.android.controller.region.RegionScreens.next;
import static com.caldazo.pay.android.controller.region.RegionScreens.signIn;
import static com.caldazo.pay.android.controller.region.RegionScreens.state;
import static com.caldazo.pay.android.controller.region.RegionScreens.store;
import static com.caldazo.pay.android.controller.region.RegionScreens.user;
import static com.caldazo.pay.android.controller.region.RegionScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v13.app.FragmentTabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.talrirel.ui.shop.ShopMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.Map;

import server.StandInServer;
import server.State;
import testsupport.RealTabHost;
import testsupport.Screens;

/** A new store with a photo and a product, from the my-stores tab's publish menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class NewStoreTest {

    @BeforeClass
    public static void server() {
        // Starts the shared state once for the class.
        state();
    }

    @Test
    public void aNewStoreWithAPhotoAndAProductIsPublished() throws Exception {
        State.User me = user("opener", "0", "");
        // No store or address is made, so the user starts with nothing of their own.
        signIn(me, 22.5, 114.0);
        // The text pack, as the launcher keeps it (the add-product dialog tells adding from editing by its texts).
        try (java.io.Reader r = new java.io.InputStreamReader(StandInServer.class.getResourceAsStream("i18n.json"), "UTF-8")) {
            // Reads the pack as a map from key to text and saves it before any screen opens.
            Map<String, String> pack = new com.google.gson.Gson().fromJson(r, new com.google.gson.reflect.TypeToken<Map<String, String>>() {
            }.getType());
            I18nPreference.saveI18n(pack);
        }
        // A 40 by 40 PNG on disk gives the album's answer a real file path.
        java.io.File photo = java.io.File.createTempFile("store", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }

        // The my-stores tab's publish menu.
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopMainActivity.class)).setup().get();
        ((FragmentTabHost) shop.findViewById(R.id.tab_host)).setCurrentTab(1);
        // Only the list's presence is awaited; a new user has no stores to count.
        waitFor("my stores", () -> shop.findViewById(R.id.list_view) != null);
        // The last of the top bar's clickable views is the publish entry.
        java.util.List<View> menus = TopBarMenus.clickable(((View) shop.findViewById(R.id.list_view).getParent()).findViewById(R.id.top_bar));
        menus.get(menus.size() - 1).performClick();
        PublishProduceActivity edit = next(shop, PublishProduceActivity.class);
        // The photo chooser's camera entry hands the camera a content uri it may write.
        edit.findViewById(R.id.img_store).performClick();
        waitFor("the photo chooser", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.openCamera) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.openCamera).performClick();
        // The camera is checked only through the intent it would get: its output extra must be a
        // content uri. The photo itself then comes through the album entry.
        assertEquals("content", ((android.net.Uri) shadowOf(edit).getNextStartedActivity()
                .getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getScheme());
        pickPhoto(edit, edit.findViewById(R.id.img_store), photo);
        // layout always returns true, so it can sit inside the condition and lay the screen out on
        // each poll before the pager's pages are counted.
        waitFor("the store photo", () -> layout(edit) && ((android.support.v4.view.ViewPager) edit.findViewById(R.id.store_vp)).getChildCount() > 0);

        ((EditText) edit.findViewById(R.id.et_store)).setText("Fresh fish");
        edit.findViewById(R.id.tv_type).performClick();
        waitFor("the type picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.pickerView) != null);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        View wheel = picker.findViewById(R.id.pickerView);
        // A down and an up at the same point, 50 ms apart, make a tap on the wheel so that a type
        // is chosen before selecting.
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        picker.findViewById(R.id.tv_select).performClick();
        // The type's shown name is kept to open the shop by type at the end.
        String typeName = ((android.widget.TextView) edit.findViewById(R.id.tv_type)).getText().toString();
        ((EditText) edit.findViewById(R.id.et_average)).setText("25");
        ((EditText) edit.findViewById(R.id.et_store_address)).setText("3 Pier Road");
        ((EditText) edit.findViewById(R.id.et_telphone)).setText("5550103");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("5550104");
        ((android.widget.RadioButton) edit.findViewById(R.id.trade_type_rb2)).setChecked(true);

        // Adding a product opens a dialog that is filled in like the screen.
        edit.findViewById(R.id.add_more_product).performClick();
        android.app.Dialog product = ShadowDialog.getLatestDialog();
        pickPhoto(edit, product.findViewById(R.id.img_product), photo);
        // The dialog's window is laid out with an AT_MOST height, so it is as tall as its content
        // up to 1920.
        waitFor("the product photo", () -> {
            View root = product.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            return ((android.support.v4.view.ViewPager) product.findViewById(R.id.dialog_store_vp)).getChildCount() > 0;
        });
        ((EditText) product.findViewById(R.id.et_product_name)).setText("Sea bream");
        ((EditText) product.findViewById(R.id.unit_price)).setText("9.50");
        ((EditText) product.findViewById(R.id.et_unit)).setText("kg");
        ((EditText) product.findViewById(R.id.et_product_comment)).setText("Caught today");
        product.findViewById(R.id.enter_tv).performClick();

        // Laid out again, since the fields and the product list changed after the last layout.
        layout(edit);
        edit.findViewById(R.id.publish_tv).performClick();
        // The store is matched by name and owner. The product is then matched by merchant id, with
        // String.valueOf on both sides so a number and a string id compare alike.
        waitFor("the new store", () -> state().region.stores.values().stream()
                .anyMatch(st -> "Fresh fish".equals(st.get("merchantName")) && me.id.equals(st.get("customerId"))));
        Map<String, Object> saved = state().region.stores.values().stream()
                .filter(st -> "Fresh fish".equals(st.get("merchantName"))).findFirst().get();
        waitFor("its product", () -> state().region.products.values().stream()
                .anyMatch(p -> "Sea bream".equals(p.get("productName")) && String.valueOf(saved.get("id")).equals(String.valueOf(p.get("merchantId")))));
        // Both photos went up through imageUpload/upload, and the store and its product keep their addresses.
        assertEquals(true, String.valueOf(saved.get("merchantImage")).startsWith(StandInServer.start().url()));
        assertEquals(true, state().region.products.values().stream()
                .anyMatch(p -> "Sea bream".equals(p.get("productName")) && String.valueOf(p.get("productImg")).startsWith(StandInServer.start().url())));

        // Listed under its type, as the home's merchant strip opens the shop by the type's name, which its row shows.
        ShopMainActivity byType = Robolectric.buildActivity(ShopMainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopMainActivity.class).putExtra("merchantType", typeName)).setup().get();
        // Opened with the type's shown name, as the home strip would open it.
        ListView stores = byType.findViewById(R.id.store_lv);
        // Each row is built through getView and checked for both the store's name and its type
        // text.
        waitFor("the store under its type", () -> stores.getAdapter() != null && java.util.stream.IntStream.range(0, stores.getAdapter().getCount())
                .mapToObj(i -> stores.getAdapter().getView(i, null, stores))
                .anyMatch(v -> "Fresh fish".equals(((android.widget.TextView) v.findViewById(R.id.item_text_01)).getText().toString())
                        && typeName.equals(((android.widget.TextView) v.findViewById(R.id.merchant_type_tv)).getText().toString())));
    }

    // Lays a window out at a fixed 1080 by 1920 and returns true, so it can be used inside a wait
    // condition.
    private static boolean layout(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }

    /** The photo chooser's album entry, and the album's answer (the picker itself has its own test). */
    private static void pickPhoto(PublishProduceActivity edit, View button, java.io.File photo) throws Exception {
        // Stands in for the album: it checks that the chooser's album entry started the bucket
        // chooser, then feeds back the answer that chooser would give. That answer is a one-item
        // list under "image_list" whose sourcePath is the temp file.
        button.performClick();
        waitFor("the photo chooser", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.openImage) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.openImage).performClick();
        Intent album = shadowOf(edit).getNextStartedActivity();
        assertEquals(com.caldazo.pay.android.controller.region.activity.ImageBucketChooseActivity.class.getName(), album.getComponent().getClassName());
        java.util.ArrayList<com.caldazo.pay.android.controller.region.model.ImageItem> images = new java.util.ArrayList<>();
        com.caldazo.pay.android.controller.region.model.ImageItem item = new com.caldazo.pay.android.controller.region.model.ImageItem();
        item.sourcePath = photo.getAbsolutePath();
        images.add(item);
        // Delivered as the result of the album intent, as if the album had returned it.
        shadowOf(edit).receiveResult(album, android.app.Activity.RESULT_OK, new Intent().putExtra("image_list", images));
    }
}
