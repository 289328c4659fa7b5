/*
 * Tests the main screen's home, asset and mine tabs in Robolectric. MainActivity is started as the
 * launcher would start it, and each button is followed to the activity it starts. The companion
 * helpers build that screen, count a list's rows and lay out a view at 1080×1920 so its children
 * exist. Most tests sign in, build the screen and wait for the server's data. Then they click and
 * check the next started activity by class name, by extras or by the text shown. Wallet tests
 * clear the static WalletVM.currentWallet before and after, so one test's chosen wallet does not
 * reach another.
 */
package com.sollazo.beibei

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.global.pay.android.R
import com.sollazo.beibei.ShopTestSupport.shop
import com.sollazo.beibei.ShopTestSupport.signIn
import com.sollazo.beibei.ShopTestSupport.waitFor
import com.sollazo.beibei.ui.main.MainActivity
import com.sollazo.beibei.ui.store.mall.StoreDetailActivity
import com.sollazo.beibei.ui.store.product.CategoryDetailActivity
import com.sollazo.wallet.ui.WalletCreateActivity
import com.sollazo.wallet.ui.WalletDetailActivity
import com.sollazo.wallet.ui.WalletAssetDetailActivity
import com.sollazo.wallet.ui.WalletListActivity
import com.sollazo.wallet.ui.WalletQRCodeActivity
import com.sollazo.wallet.vm.WalletVM
import com.sollazo.beibei.model.store.Store
import com.sollazo.beibei.ui.store.mall.MallActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import android.support.design.widget.TabLayout
import android.widget.TextView
import server.WalletState
import com.sollazo.beibei.common.components.ImageWebViewActivity
import com.sollazo.beibei.ui.live.LiveMainActivity
import com.sollazo.beibei.common.pref.AppPref
import org.robolectric.shadows.ShadowAlertDialog
import com.sollazo.wallet.ui.WalletGimExportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration

/**
 * The GoPay home, asset and mine tabs, each from the main screen that the launcher opens.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    companion object {
        /** The main screen as the launcher starts it, with its home tab loaded. */
        fun main(): MainActivity {
            // An explicit intent on the application context. setup drives the activity from create
            // through resume and makes it visible.
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        }

        /**
         * Gives 0 while the list has no adapter, so waits can poll before any data arrives.
         */
        fun rows(main: MainActivity, id: Int) = main.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

        /**
         * measure(0, 0) followed by a fixed layout makes a RecyclerView create its child views.
         * Without it getChildAt returns null.
         */
        fun <T : View> laidOut(list: T): T = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    @Test
    fun theHomeListsTheStoreCategoriesAndOpensTheStoresOfOne() {
        signIn("home-category")
        val main = main()
        // At least two categories must load before the first row is clicked.
        waitFor("the categories") { rows(main, R.id.go_pay_home_store_category_list) >= 2 }
        laidOut(main.findViewById<RecyclerView>(R.id.go_pay_home_store_category_list)).getChildAt(0).performClick()
        val category = ShopTestSupport.next(main, CategoryDetailActivity::class.java)
        // The first type is clothing (32), sold by one store of the seed.
        waitFor("the category's stores") {
            (category.findViewById<RecyclerView>(R.id.category_detail_list)?.adapter?.itemCount ?: 0) ==
                shop().stores.values.count { it.type == 32 && !it.deleted }
        }
    }

    @Test
    fun aHotStoreOnTheHomeOpensItsDetail() {
        signIn("home-hot")
        val main = main()
        // At least one row must be there before the list is laid out and searched.
        waitFor("the hot stores") { rows(main, R.id.go_pay_home_list_rv) >= 1 }
        val list = laidOut(main.findViewById<RecyclerView>(R.id.go_pay_home_list_rv))
        // Rows of the hot list differ. The store row is the first laid-out child that holds a
        // home_store_title view.
        val storeRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<View>(R.id.home_store_title) != null }
        storeRow.performClick()
        ShopTestSupport.next(main, StoreDetailActivity::class.java)
    }

    @Test
    fun theDrawerCreatesAWallet() {
        // Balance "0" and no pay password: this test only needs an account.
        val me = ShopTestSupport.signInAccount("home-drawer", "0", "")
        val main = main()
        main.findViewById<View>(R.id.wallet_home_add_menu).performClick()
        val drawer = main.findViewById<DrawerLayout>(R.id.go_pay_home_drawer_layout)
        // The drawer slides in as the window is drawn, frame by frame.
        val frame = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        // Forty draws with a 20 ms idle after each give the drawer 800 ms of frames to finish
        // sliding in from the end side.
        repeat(40) {
            main.window.decorView.draw(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
        // performIdentifierAction runs the create-wallet item's action as a tap on it would.
        main.findViewById<NavigationView>(R.id.go_pay_home_navigation_view).menu
            .performIdentifierAction(R.id.wallet_menu_create_wallet, 0)
        val create = ShopTestSupport.next(main, WalletCreateActivity::class.java)
        create.findViewById<EditText>(R.id.wallet_create_name).setText("from-home")
        create.findViewById<EditText>(R.id.wallet_create_password).setText("secret1")
        create.findViewById<EditText>(R.id.wallet_create_confirm_password).setText("secret1")
        create.findViewById<View>(R.id.wallet_create_agree).performClick()
        create.findViewById<View>(R.id.wallet_create_submit).performClick()
        // The create screen finishing is the sign that submission went through. The server must
        // then list exactly one wallet, named from-home, for this user.
        waitFor("the wallet") { create.isFinishing }
        assertEquals(listOf("from-home"), StandInServer.start().state.wallet.of(me.id).map { it.name })
    }

    @Test
    fun theTopMenuOpensAddFriend() {
        signIn("home-menu")
        val main = main()
        main.findViewById<View>(R.id.base_title_bar_right).performClick()
        // The top menu opens as a PopupWindow, whose content is read from the latest popup
        // Robolectric recorded.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        popup.contentView.findViewById<View>(R.id.top_menu_add_friend).performClick()
        assertEquals("com.caldazo.pay.android.controller.chat.AddFriendActivity",
            shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theLotteryModuleOpensTheWebPage() {
        signIn("home-lottery")
        val main = main()
        main.findViewById<View>(R.id.go_pay_home_lottery).performClick()
        // The lottery opens a web page activity, with the turntable address passed as its url
        // extra.
        val web = shadowOf(main).nextStartedActivity
        assertEquals("com.talrirel.ui.base.activity.WebPageActivity", web.component!!.className)
        assertEquals("https://www.pay.example/wx/#/turntable/", web.getStringExtra("url"))
    }

    @Test
    fun theAssetTabOpensTheGitiumExport() {
        signIn("home-asset")
        val main = main()
        main.findViewById<View>(R.id.main_tab_asset).performClick()
        // Idling lets the tab switch show the asset page before its export button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.asset_gim_export).performClick()
        assertEquals(WalletGimExportActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMallListsTheStoresOfTheSortPicked() {
        signIn("home-sort")
        val main = main()
        main.findViewById<View>(R.id.go_pay_home_store).performClick()
        val mall = ShopTestSupport.next(main, MallActivity::class.java)
        // Tab 1 is the sort tab, and idling lets it load its category list.
        mall.findViewById<TabLayout>(R.id.mall_tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val sorts = mall.findViewById<RecyclerView>(R.id.category_list)
        // Exactly three sorts must load before the second one is clicked.
        waitFor("the sorts") { (sorts.adapter?.itemCount ?: 0) == 3 }
        // The second sort is food (33): the snack corner.
        laidOut(sorts).getChildAt(1).performClick()
        // The wait compares the whole list of store names, so a store of another sort shown as
        // well would fail it.
        val stores = mall.findViewById<RecyclerView>(R.id.sort_store_list)
        waitFor("the food stores") {
            (stores.adapter as? BaseQuickAdapter<*, *>)?.data?.map { (it as Store).name } == listOf("Snack corner")
        }
    }

    @Test
    fun theHomeWalletBlockOpensTheListTheReceiveCodeAndTheAsset() {
        val me = ShopTestSupport.signInAccount("home-wallet", "0", "")
        // Cleared first, so the home picks the wallet created below rather than one left by an
        // earlier test.
        WalletVM.currentWallet = null
        // A wallet named daily is created for the user, and 2.5 ETH is then received into its
        // address from a fixed sender address.
        val account = StandInServer.start().state.wallet.create(me.id, WalletState.newPrivateKey(), "daily", "pw", "")
        StandInServer.start().state.wallet.receive("0x1111111111111111111111111111111111111111", account.address, WalletState.ETH, java.math.BigDecimal("2.5"))
        val main = main()
        val name = main.findViewById<TextView>(R.id.wallet_home_selected_wallet_name)
        waitFor("the wallet on the home") { name.text.toString() == "daily" }
        val amount = main.findViewById<TextView>(R.id.wallet_home_selected_wallet_asset_amount)
        // The amount is shown as "2.5", with no padding to two decimals.
        waitFor("the default asset's (ETH) balance") { amount.text.toString() == "2.5" }
        name.performClick()
        // Each start is read straight after its click, since getNextStartedActivity takes the
        // entry off the queue.
        val listIntent = shadowOf(main).nextStartedActivity
        assertEquals(WalletListActivity::class.java.name, listIntent.component!!.className)
        main.findViewById<View>(R.id.wallet_home_selected_wallet_address).performClick()
        val qr = shadowOf(main).nextStartedActivity
        assertEquals(WalletQRCodeActivity::class.java.name, qr.component!!.className)
        // The QR screen must carry the wallet's address in one of its extras, under any key.
        assertTrue(qr.extras!!.keySet().any { qr.extras!!.get(it) == account.address })
        amount.performClick()
        val asset = ShopTestSupport.next(main, WalletAssetDetailActivity::class.java)
        waitFor("the asset detail's balance") { asset.findViewById<TextView>(R.id.wallet_asset_detail_balance).text.toString() == "2.5" }
        // A rename from the list's wallet detail shows on the home's wallet block.
        val list = Robolectric.buildActivity(WalletListActivity::class.java, listIntent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.wallet_list_rv)
        waitFor("the wallet list") { rows.adapter?.itemCount == 1 }
        // findViewHolderForAdapterPosition needs the layout that laidOut gives.
        laidOut(rows).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(WalletDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        detail.findViewById<EditText>(R.id.wallet_detail_name).setText("nightly")
        // The title bar's right text saves the new name. The home's name label, on the still-open
        // main screen, must then change to it.
        detail.findViewById<View>(R.id.base_title_bar_right_title).performClick()
        waitFor("the new name on the home") { name.text.toString() == "nightly" }
        // Cleared again, so the wallet chosen here does not reach later tests.
        WalletVM.currentWallet = null
    }

    @Test
    fun theHomeSwitchesTheCurrencyAndTheLanguage() {
        signIn("home-switch")
        // The controller is kept, so the screen can be fetched again after the language switch
        // rebuilds it.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.go_pay_home_select_currency).performClick()
        waitFor("the currencies") { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && it.listView != null } == true }
        val currencyDialog = ShadowAlertDialog.getLatestAlertDialog()
        val currencies = shadowOf(currencyDialog).items.map { it.toString() }
        // The last listed currency other than the current one, so the pick differs from
        // AppPref.currencyCode and the change can be seen.
        val pick = currencies.last { it != AppPref.currencyCode }
        shadowOf(currencyDialog).clickOnItem(currencies.indexOf(pick))
        assertEquals(pick, AppPref.currencyCode)
        assertEquals(pick, main.findViewById<TextView>(R.id.go_pay_home_select_currency).text.toString())

        main.findViewById<View>(R.id.go_pay_home_select_language_layout).performClick()
        // The language dialog must be a different object from the currency dialog, compared by
        // identity, and must be showing its list.
        waitFor("the languages") { ShadowAlertDialog.getLatestAlertDialog().let { it !== currencyDialog && it.isShowing && it.listView != null } }
        val languageDialog = ShadowAlertDialog.getLatestAlertDialog()
        val languages = shadowOf(languageDialog).items.map { it.toString() }
        // The app holds English (picked earlier, as the shared test support leaves it): switch to Chinese.
        assertEquals("en", com.caldazo.pay.android.preference.CommonPreference.getLanguageCodeFull())
        shadowOf(languageDialog).clickOnItem(languages.indexOf("zh-cn"))
        assertEquals("zh-cn", AppPref.languageCode)
        // The screen is built again in the new language once its texts are in; chat translation targets it too.
        waitFor("the screen rebuilt") { main.isDestroyed }
        // The same controller is asked for the screen again after the old one was destroyed.
        val rebuilt = controller.get()
        // Both the home tab and the drawer's create-wallet item must now show Chinese titles.
        assertEquals("首页", rebuilt.findViewById<RadioButton>(R.id.main_tab_home).text.toString())
        assertEquals("创建钱包", rebuilt.findViewById<NavigationView>(R.id.go_pay_home_navigation_view).menu
            .findItem(R.id.wallet_menu_create_wallet).title.toString())
        assertEquals("zh-cn", com.caldazo.pay.android.preference.CommonPreference.getLanguageCodeFull())
    }

    /** A main screen rebuilt (as a language switch rebuilds it) shows its home page once, not a new one over the old. */
    @Test
    fun theRebuiltMainScreenShowsOneHomePage() {
        signIn("home-rebuilt")
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        // recreate destroys the activity and builds a new one from saved state. Only visible
        // children of main_content are counted, so hidden pages left in the container do not fail
        // the check.
        controller.recreate()
        val content = controller.get().findViewById<android.view.ViewGroup>(R.id.main_content)
        assertEquals(1, (0 until content.childCount).count { content.getChildAt(it).visibility == View.VISIBLE })
    }

    /** The balance the home asks for on resume comes back after the main screen is closed: it is dropped. */
    @Test
    fun aBalanceArrivingAfterTheMainScreenClosedIsDropped() {
        val me = ShopTestSupport.signInAccount("home-closed", "0", "")
        WalletVM.currentWallet = null
        val wallets = StandInServer.start().state.wallet
        // A spare wallet only for this test. It is removed again in finally, so it does not stay
        // in the shared wallet state.
        val account = wallets.create(me.id, WalletState.newPrivateKey(), "spare", "pw", "")
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
            val name = controller.get().findViewById<TextView>(R.id.wallet_home_selected_wallet_name)
            waitFor("the wallet on the home") { name.text.toString() == "spare" }
            // The server's wallet answers wait until the screen is gone.
            synchronized(wallets) { controller.pause().resume().pause().stop().destroy() }
            var answered = false
            // A second request after the lock is released. The test waits for its callback,
            // holding it until the server has answered again after the screen is gone.
            WalletVM().getWalletBalance(account.address, "") { answered = true }
            waitFor("the answers") { answered }
        } finally {
            WalletVM.currentWallet = null
            // Removed under the wallets lock, as the destroy sequence above was run.
            synchronized(wallets) { wallets.accounts.remove(account.id) }
        }
    }

    @Test
    fun theLiveModuleOpensTheLiveHub() {
        signIn("home-live")
        val main = main()
        main.findViewById<View>(R.id.go_pay_home_live).performClick()
        val hub = ShopTestSupport.next(main, LiveMainActivity::class.java)
        // Idling lets the hub attach its fragment before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.talrirel.ui.live.MainLiveFragment", hub.fragmentManager.findFragmentById(R.id.container)!!.javaClass.name)
    }

    /** The home hides its banner block (the wallet block stands in its place), so the viewer is started as the banner starts it. */
    @Test
    fun theBannersViewerShowsTheAdvertsPage() {
        signIn("home-banner")
        // The first seeded advert gives the url and title extras that the banner would pass.
        val ad = shop().adverts.first()
        val viewer = Robolectric.buildActivity(ImageWebViewActivity::class.java, Intent()
            .putExtra("url", ad["imgPath"].toString()).putExtra("title", ad["title"].toString())).setup().get()
        assertEquals(ad["title"], viewer.findViewById<TextView>(R.id.base_title_bar_title).text.toString())
        // The web view's last loaded URL, read from its shadow, must be the advert's image path.
        assertEquals(ad["imgPath"], shadowOf(viewer.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
