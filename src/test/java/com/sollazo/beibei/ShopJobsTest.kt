/*
 * Runs buyer jobs and one seller rename against the server state. Each test sets up records in
 * shop() or on the signed-in customer, drives Robolectric-built screens, and waits until the
 * screen or the state shows the result. It then asserts on the same State objects. Several tests
 * also check layout, using global visible rectangles to prove that views sit in order and inside
 * the window. Shared records that a test changes are put back afterwards, mostly in finally
 * blocks.
 */
package com.sollazo.beibei

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.global.pay.android.R
import com.sollazo.beibei.ShopTestSupport.next
import com.sollazo.beibei.ShopTestSupport.productNamed
import com.sollazo.beibei.ShopTestSupport.shop
import com.sollazo.beibei.ShopTestSupport.signIn
import com.sollazo.beibei.ShopTestSupport.waitFor
import com.sollazo.beibei.common.dialog.EasyDatePickerDialog
import com.sollazo.beibei.model.user.CheckInInfo
import com.sollazo.beibei.ui.dialog.CheckInDialog
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.sollazo.beibei.ui.store.address.AddOrUpdateAddressActivity
import com.sollazo.beibei.ui.store.address.AddressManageActivity
import com.sollazo.beibei.ui.store.cart.CartActivity
import com.sollazo.beibei.ui.store.mall.MallActivity
import com.sollazo.beibei.ui.store.publish.EditStoreActivity
import com.sollazo.beibei.ui.store.publish.MyStoresActivity
import com.sollazo.beibei.ui.store.product.ConfirmOrderMsgActivity
import com.sollazo.beibei.ui.store.product.LimitedSpikeActivity
import org.robolectric.Shadows.shadowOf
import com.sollazo.beibei.ui.store.mall.StoreDetailActivity
import com.sollazo.beibei.ui.store.customer.CustomerServiceActivty
import com.sollazo.beibei.ui.push.ExtensionActivity
import com.sollazo.beibei.ui.store.order.OrderListActivity
import com.sollazo.beibei.ui.store.product.ProductDetailActivity
import com.sollazo.beibei.ui.store.search.SearchActivity
import com.sollazo.beibei.ui.store.search.SearchDetailActivity
import com.sollazo.beibei.viewmodel.UserVM
import com.sollazo.beibei.viewmodel.I18nVM
import com.sollazo.beibei.common.pref.I18nPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.app.AlertDialog
import android.content.DialogInterface
import com.sollazo.beibei.module.pay.ui.InputPayPasswordUI
import com.sollazo.beibei.ui.store.product.SelectGoodsInfoActivity
import server.State
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One job each, from the screen that the program starts it on, through the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)

class ShopJobsTest {

    /**
     * Counts the adapter's items instead of child views, so it works before layout. It reads 0
     * while the list has no adapter.
     */
    private fun listSize(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    /**
     * An order is built by hand on the shirt's second style, and that style's stock is lowered by
     * one to match. Cancelling from the to-pay list must then set status 2 and bring the stock
     * back to the recorded value.
     */
    @Test
    fun theBuyerCancelsAnOrderToPayAndItsStockGoesBack() {
        val buyer = signIn("buyer-cancel")
        val shirt = productNamed("Cotton T-shirt")
        val style = shirt.styles[1]
        // This is the stock before the order holds one unit, which is the value that cancelling
        // must restore.
        val stock = style.stock
        val order = State.Order().apply {
            id = shop().nextId(); orderNo = "N$id"; buyerId = buyer.id; merchantId = shirt.merchantId; currency = "CNY"
            amt = BigDecimal("59"); totalPostage = BigDecimal.ZERO; status = 0
            lines.add(mapOf("productId" to shirt.id, "styleId" to style.id, "productQty" to "1", "productName" to shirt.name))
        }
        style.stock -= 1
        shop().orders[order.id] = order

        val list = Robolectric.buildActivity(OrderListActivity::class.java, Intent().putExtra("status", "0")).setup().get()
        waitFor("the order to pay") { listSize(list, R.id.order_list_recycler_view) == 1 }
        val row = list.findViewById<RecyclerView>(R.id.order_list_recycler_view).getChildAt(0)
        row.findViewById<View>(R.id.list_item_store_order_cancel).performClick()
        // The cancel button only asks first; confirming the newest EasyDialog carries the cancel
        // out.
        ShadowDialog.getShownDialogs().filterIsInstance<EasyDialog>().last().findViewById<View>(R.id.dialog_easy_confirm).performClick()
        // A cancelled order no longer has status 0, so the to-pay list empties.
        waitFor("the cancelled order to leave the list") { listSize(list, R.id.order_list_recycler_view) == 0 }

        assertEquals(2, order.status)
        assertEquals(stock, style.stock)
    }

    /**
     * A customer with no address saves one without touching the default box, and it must still be
     * stored as the default (1).
     */
    @Test
    fun theFirstAddressSavedBecomesTheDefault() {
        val buyer = signIn("buyer-address")
        val screen = Robolectric.buildActivity(AddOrUpdateAddressActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.et_receivedPeople).setText("Ann")
        screen.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        screen.findViewById<EditText>(R.id.et_zipCode).setText("100000")
        screen.findViewById<EditText>(R.id.et_address_detail).setText("2 River Road")
        screen.findViewById<View>(R.id.base_title_bar_right_title).performClick()
        waitFor("the screen to close") { screen.isFinishing }

        assertEquals(1, buyer.addresses.size)
        assertEquals("2 River Road", buyer.addresses[0].address)
        assertEquals(1, buyer.addresses[0].defaultAddress)
    }

    /**
     * Clicking the default box twice leaves it unticked. The new address must be saved with 0, and
     * the existing default must keep 1.
     */
    @Test
    fun anAddressSavedWithTheDefaultBoxTickedThenUntickedIsNotTheDefault() {
        val buyer = signIn("buyer-address-untick")
        buyer.addresses.add(State.Address().apply { id = shop().nextId(); address = "1 Hill Street"; receivedPeople = "Ann"; phone = "13800000000"; defaultAddress = 1 })
        try {
            val screen = Robolectric.buildActivity(AddOrUpdateAddressActivity::class.java).setup().get()
            screen.findViewById<EditText>(R.id.et_receivedPeople).setText("Bob")
            screen.findViewById<EditText>(R.id.et_phone).setText("13900000000")
            screen.findViewById<EditText>(R.id.et_zipCode).setText("200000")
            screen.findViewById<EditText>(R.id.et_address_detail).setText("3 Lake Lane")
            screen.findViewById<View>(R.id.set_as_default).performClick()
            screen.findViewById<View>(R.id.set_as_default).performClick()
            screen.findViewById<View>(R.id.base_title_bar_right_title).performClick()
            waitFor("the screen to close") { screen.isFinishing }

            assertEquals(listOf("1 Hill Street" to 1, "3 Lake Lane" to 0), buyer.addresses.map { it.address to it.defaultAddress })
        } finally {
            // Addresses are cleared in finally, so the account starts empty if it is signed in
            // again.
            buyer.addresses.clear()
        }
    }

    /**
     * The first row shows the default address. Clicking its box must set that record to 0 and
     * leave its text as it was.
     */
    @Test
    fun theDefaultBoxOfTheAddressListUnticksTheDefault() {
        val buyer = signIn("buyer-address-list")
        val home = State.Address().apply { id = shop().nextId(); address = "5 Elm Row"; receivedPeople = "Ann"; phone = "13800000000"; defaultAddress = 1 }
        buyer.addresses.add(home)
        buyer.addresses.add(State.Address().apply { id = shop().nextId(); address = "6 Oak Row"; receivedPeople = "Ann"; phone = "13800000000" })
        try {
            val screen = Robolectric.buildActivity(AddressManageActivity::class.java).setup().get()
            waitFor("the address list") { listSize(screen, R.id.address_list) == 2 }
            screen.findViewById<RecyclerView>(R.id.address_list).getChildAt(0).findViewById<View>(R.id.set_as_default).performClick()
            waitFor("the default to be cleared") { home.defaultAddress == 0 }
            assertEquals("5 Elm Row", home.address)
        } finally {
            buyer.addresses.clear()
        }
    }

    /**
     * The favourite must show both in the server's favourites and in the detail's own isCollected,
     * which the click updates.
     */
    @Test
    fun aProductIsAddedToTheFavouritesFromItsDetail() {
        val buyer = signIn("buyer-favourite")
        val jacket = productNamed("Denim jacket")
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, Intent().putExtra("productId", jacket.id)).setup().get()
        waitFor("product detail") { detail.mProduct != null }
        detail.findViewById<View>(R.id.product_detail_customer_collect).performClick()
        waitFor("the favourite") { jacket.id in buyer.favouriteProducts && detail.mProduct?.isCollected == 1 }
    }

    /**
     * The cart holds three lines from two stores: the biscuits times 3, and the shirt in two
     * styles at 1 each. That gives five rows, two store headers and three product rows. Checkout
     * must charge the shirt's postage once.
     */
    @Test
    fun theCartShowsItsLinesGroupedByStoreAndIsOrderedWithOnePostageAProduct() {
        // An account of the shared sign-in, which the main screen's own requests accept.
        val buyer = ShopTestSupport.signInAccount("buyer-cart", balance = "500", payPassword = "123456")
        buyer.addresses.add(State.Address().apply { id = "addr-cart"; address = "4 Bay St"; phone = "555"; receivedPeople = "Di"; zipCode = "1"; defaultAddress = 1 })
        val biscuits = productNamed("Green tea biscuits")
        val shirt = productNamed("Cotton T-shirt")
        buyer.cart.add(State.CartLine().apply { id = shop().nextId(); productId = biscuits.id; styleId = biscuits.styles[0].id; buyNum = 3 })
        // The shirt in two styles: two lines, one product.
        shirt.styles.take(2).forEach { s -> buyer.cart.add(State.CartLine().apply { id = shop().nextId(); productId = shirt.id; styleId = s.id; buyNum = 1 }) }
        // The cart as the program opens it: the mine tab's cart entry.
        val main = HomeJobsTest.main()
        main.findViewById<View>(R.id.main_tab_mine).performClick()
        // Idling lets the mine tab finish switching before its cart entry is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.mine_home_to_cart).performClick()
        val cart = next(main, CartActivity::class.java)
        // Two store rows and their three product rows.
        waitFor("the cart") { listSize(cart, R.id.cart_recycler_view) == 5 }
        // Laid out in the window: title bar, then the list, then the row of select-all, totals and
        // the worded submit button.
        fun rect(a: Activity, id: Int) = android.graphics.Rect().also { assertTrue("$id shown", a.findViewById<View>(id).getGlobalVisibleRect(it) && !it.isEmpty) }
        // Each rect call also asserts that the view is visible with a non-empty rectangle.
        // android.R.id.content stands for the window's content area.
        val window = rect(cart, android.R.id.content)
        val title = rect(cart, R.id.cart_title_bar)
        val list = rect(cart, R.id.cart_recycler_view)
        // The title bar must end at or above the top of the list.
        assertTrue("$title $list", title.bottom <= list.top)
        listOf(R.id.all_checked_box, R.id.total_tv, R.id.submit_order_tv).map { rect(cart, it) }.forEach {
            // The select-all box, the totals and the button must each sit below the list and
            // inside the window.
            assertTrue("$list $it $window", list.bottom <= it.top && window.contains(it))
        }
        assertEquals("Check out", cart.findViewById<TextView>(R.id.submit_order_tv).text.toString())

        // Select all ticks every line before checkout.
        cart.findViewById<View>(R.id.all_checked_box).performClick()
        cart.findViewById<View>(R.id.submit_order_tv).performClick()
        // The confirm screen only starts after the totals are fetched, so the test waits for a
        // started activity before reading it.
        waitFor("the order's totals") { shadowOf(cart).peekNextStartedActivity() != null }
        val confirm = next(cart, ConfirmOrderMsgActivity::class.java)
        // The confirm screen shows the order's totals, the shirt's postage once.
        val sum = confirm.findViewById<TextView>(R.id.sum_money_tv).text.toString()
        // The total text must begin with the sum shown and end with the postage 8.00, counted
        // once.
        assertTrue(sum, sum.startsWith("合计：CNY 172.50") && sum.endsWith("(邮费: CNY 8.00 )"))
        // Submitting needs the default address, which loads later than the screen itself.
        waitFor("the default address") { confirm.findViewById<View>(R.id.item_receive_address).visibility == View.VISIBLE }
        confirm.findViewById<View>(R.id.submit_order_tv).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting the dialog leads on to the pay password dialog, and entering the password
        // there is what pays.
        waitFor("the pay password dialog") { ShadowDialog.getShownDialogs().any { it is InputPayPasswordUI } }
        ShadowDialog.getShownDialogs().last { it is InputPayPasswordUI }.findViewById<EditText>(R.id.pay_password_input).setText("123456")
        // A started activity from the confirm screen marks the payment as done.
        waitFor("the order list") { shadowOf(confirm).peekNextStartedActivity() != null }
        // The shirt's postage (8.00) once, though it came in two lines.
        val clothes = shop().orders.values.first { it.buyerId == buyer.id && it.merchantId == shirt.merchantId }
        // Charging postage per line would give 16.00 for the two shirt lines, but the order must
        // hold 8.00. setScale(2) keeps the BigDecimal check independent of the stored scale.
        assertEquals(BigDecimal("8.00"), clothes.totalPostage.setScale(2))
        // Checking out removes the ordered lines from the server's cart.
        assertTrue(buyer.cart.isEmpty())
        // Empty now: the "Go buy" view shows below the title bar instead of the list.
        main.findViewById<View>(R.id.mine_home_to_cart).performClick()
        val empty = next(main, CartActivity::class.java)
        // With an empty cart, the recommended-goods frame is hidden and the go-buy view replaces
        // the list.
        waitFor("the empty cart") { empty.findViewById<View>(R.id.frame_recommend_goods).visibility == View.GONE }
        assertTrue(rect(empty, R.id.cart_title_bar).bottom <= rect(empty, R.id.go_buy_tv).top)
    }

    /**
     * One check-in from the home screen must be stored as today's date. A fresh query must then
     * report today done with a count of 1.
     */
    @Test
    fun checkingInTodayIsKeptAndTheNextQueryShowsItDone() {
        val buyer = signIn("buyer-checkin")
        val main = HomeJobsTest.main()
        main.findViewById<View>(R.id.go_pay_home_check_in).performClick()
        waitFor("the check-in dialog") { ShadowDialog.getShownDialogs().any { it is CheckInDialog && it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().last { it is CheckInDialog }
        dialog.findViewById<View>(R.id.check_in_commit).performClick()
        waitFor("the dialog to close") { !dialog.isShowing }
        // Locale.ROOT keeps the yyyy-MM-dd form and ASCII digits whatever the default locale is,
        // so it matches the stored string.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        assertEquals(listOf(today), buyer.checkIns)

        var again: CheckInInfo? = null
        // A separate UserVM query, apart from the dialog, reads the check-in state back from the
        // server.
        UserVM().queryCheckInInfo { again = it }
        waitFor("the second query") { again != null }
        assertEquals(1, again!!.hadCheckIn)
        assertEquals(1, again!!.count)
    }

    @Test
    fun theMallListsTheHotStores() {
        signIn("buyer-mall")
        val main = HomeJobsTest.main()
        main.findViewById<View>(R.id.go_pay_home_store).performClick()
        val mall = next(main, MallActivity::class.java)
        // The mall list must show at least two stores, whatever else the shop holds.
        waitFor("the stores") { (mall.findViewById<RecyclerView>(R.id.all_goods_list)?.adapter?.itemCount ?: 0) >= 2 }
    }

    /**
     * Typing "shirt" and sending the IME search action opens the results screen, which must list
     * exactly one product.
     */
    @Test
    fun searchingFindsTheProductsWhoseNameHoldsTheWords() {
        signIn("buyer-search")
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.et_search_msg).apply {
            setText("shirt")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        val detail = next(search, SearchDetailActivity::class.java)
        waitFor("the results") { listSize(detail, R.id.search_detail_rv) == 1 }
    }

    /**
     * Submitting the date picker without moving anything must hand on today at hour 9, the start
     * of the first time range.
     */
    @Test
    fun theDatePickerHandsOnTheDayAndTheChosenTimeOfDay() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: Date? = null
        EasyDatePickerDialog.newInstance().apply {
            setOnTimeSelectListener { picked = it }
            show(host.fragmentManager, null)
        }
        // Running the pending fragment transactions shows the dialog now, so its button can be
        // found.
        host.fragmentManager.executePendingTransactions()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()
        val at = Calendar.getInstance().apply { time = picked!! }
        val now = Calendar.getInstance()
        // Today, in the first time range (9:00).
        assertEquals(now.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR))
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY))
        assertTrue(picked!!.time > 0)
    }

    @Test
    fun theTimeRangeDraggedOneRowUpIsTheOneHandedOn() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: Date? = null
        EasyDatePickerDialog.newInstance().apply {
            setOnTimeSelectListener { picked = it }
            show(host.fragmentManager, null)
        }
        host.fragmentManager.executePendingTransactions()
        // Idling the main looper runs posted work before the wheel's height is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val wheel = dialog.findViewById<View>(R.id.date_range)
        // Five rows; the finger goes from the lowest row a little over one row up and lets go there.
        val row = wheel.height / 5f
        val t = android.os.SystemClock.uptimeMillis()
        // Worked positions: 4.5 rows down is the middle of the lowest of the five rows, and 3.4
        // rows is 1.1 rows above it. The finger lifts where it stopped, which should leave the
        // wheel one range further on.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10f, 4.5f * row, 0))
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 10f, 3.4f * row, 0))
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 10f, 3.4f * row, 0))
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        // The second range, 12:00-15:00.
        assertEquals(12, Calendar.getInstance().apply { time = picked!! }.get(Calendar.HOUR_OF_DAY))
    }

    /**
     * The clothes store opened by the shirt's merchantId must list its two products and show its
     * name. Its title-bar action must add it to the buyer's favourite stores.
     */
    @Test
    fun aStoreShowsItsProductsAndIsAddedToTheFavourites() {
        val buyer = signIn("buyer-store")
        val shirt = productNamed("Cotton T-shirt")
        val store = Robolectric.buildActivity(StoreDetailActivity::class.java, Intent().putExtra("merchantId", shirt.merchantId)).setup().get()
        // The clothes store sells the shirt and the jacket.
        waitFor("the store's products") { listSize(store, R.id.store_detail_product_list) == 2 }
        waitFor("the store's detail") { store.findViewById<android.widget.TextView>(R.id.base_title_bar_title).text.toString() == "Sunny clothes" }
        store.findViewById<View>(R.id.base_title_bar_right).performClick()
        waitFor("the favourite store") { shirt.merchantId in buyer.favouriteStores }
    }

    @Test
    fun theCustomerServiceListShowsTheServiceAccount() {
        signIn("buyer-service")
        val screen = Robolectric.buildActivity(CustomerServiceActivty::class.java).setup().get()
        waitFor("the service accounts") { listSize(screen, R.id.customer_recycler_view) == 1 }
    }

    /**
     * Three customers are invited by the boss, and i < 2 makes only ref-a and ref-b agents. The
     * team list must therefore show 2.
     */
    @Test
    fun theReferralTeamListsTheAgentsIInvited() {
        val boss = signIn("ref-boss")
        listOf("ref-a", "ref-b", "ref-c").forEachIndexed { i, id ->
            shop().customer(id).apply { invitedBy = boss.id; agent = i < 2 }
        }
        val team = Robolectric.buildActivity(ExtensionActivity::class.java).setup().get()
        // Two of the three invited became agents.
        waitFor("the team") { listSize(team, R.id.extension_list) == 2 }
    }

    /**
     * The first of at least two stores is renamed through its edit screen, and the server record
     * must carry the new name.
     */
    @Test
    fun theSellerRenamesOneOfTheirStores() {
        signIn("seller")
        val stores = Robolectric.buildActivity(MyStoresActivity::class.java).setup().get()
        waitFor("the seller's stores") { listSize(stores, R.id.my_stores_rv) >= 2 }
        val list = stores.findViewById<RecyclerView>(R.id.my_stores_rv)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val intent = shadowOf(stores).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EditStoreActivity::class.java, intent).setup().get()
        // The store read from the intent still has the old name, which the last step writes back
        // to the server record.
        val store = intent.getSerializableExtra("store") as com.sollazo.beibei.model.store.Store
        edit.findViewById<EditText>(R.id.edit_store_name).setText("Sunny clothes and shoes")
        edit.findViewById<View>(R.id.edit_store_publish).performClick()
        waitFor("the renamed store") { shop().stores[store.id]!!.name == "Sunny clothes and shoes" }
        shop().stores[store.id]!!.name = store.name
    }

    @Test
    fun theFlashSaleListsTheProductsOfTheRunningSlot() {
        // Signs in with a balance of "0" and an empty pay password, passed by position.
        ShopTestSupport.signInAccount("buyer-flash", "0", "")
        val biscuits = productNamed("Green tea biscuits")
        val now = System.currentTimeMillis()
        // The biscuits' slot starts now and runs for one minute, with a limit of 10 at 9.90.
        biscuits.timeLimitStart = now; biscuits.timeLimitEnd = now + 60_000
        biscuits.timeLimitCount = 10; biscuits.timeLimitPrice = BigDecimal("9.90")
        // Nine of the ten sold: one is left at the flash price.
        biscuits.timeLimitBuyNum = 9
        try {
            // The text pack, as the launcher keeps it; then the mall's flash sale from the main screen.
            I18nVM().initPageI18n { I18nPref.saveI18n(it) }
            // The flash sale screen needs the text pack, so the test waits until one of its
            // entries has loaded.
            waitFor("the pack") { I18nPref.codeText(2449).isNotEmpty() }
            val main = HomeJobsTest.main()
            main.findViewById<View>(R.id.go_pay_home_store).performClick()
            val mall = next(main, MallActivity::class.java)
            // The mall's flash sale entry is only found once the mall's views are loaded.
            waitFor("the mall") { mall.findViewById<View>(R.id.mall_limited_spike) != null }
            mall.findViewById<View>(R.id.mall_limited_spike).performClick()
            waitFor("the flash sale") { shadowOf(mall).peekNextStartedActivity() != null }
            val sale = next(mall, LimitedSpikeActivity::class.java)
            waitFor("the slot's products") { listSize(sale, R.id.shop_recycler_view) == 1 }

            // As the window lays it out: the slot row, then the product row below it in the window, its buy button worded.
            val rv = sale.findViewById<RecyclerView>(R.id.shop_recycler_view)
            // Takes the visible rectangles of the window, the slot list and the first product row
            // in one go.
            val (window, slots, row) = listOf(sale.window.decorView, sale.findViewById(R.id.buy_recycler_view), rv.getChildAt(0)).map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
            val buy = rv.getChildAt(0).findViewById<TextView>(R.id.panic_buying_tv)
            assertTrue("$window $slots $row", slots.height() > 0 && row.height() > 0 && row.top >= slots.bottom && window.contains(row))
            assertTrue(buy.height > 0 && buy.isShown)
            assertEquals("Buy now", buy.text.toString())
            // Each slot labelled by its status: those before the running one ended, those after to come.
            val slotList = sale.findViewById<RecyclerView>(R.id.buy_recycler_view)
            val labels = (0 until slotList.childCount).map { slotList.getChildAt(it).findViewById<TextView>(R.id.buy_name_tv).text.toString() }
            // The labels must include the running status, and the list order must match the rank
            // list: ended slots first, then the running one, then those to come.
            assertTrue(labels.toString(), "抢购中" in labels && labels == labels.sortedBy { listOf("已结束", "抢购中", "即将开始").indexOf(it) })

            // Two asked for from the product's detail are refused; no order is confirmed.
            buy.performClick()
            val detail = next(sale, ProductDetailActivity::class.java)
            waitFor("product detail") { detail.mProduct != null }
            detail.findViewById<View>(R.id.product_detail_buy_now).performClick()
            val select = next(detail, SelectGoodsInfoActivity::class.java)
            // One tap on increase asks for 2, while 10 − 9 = 1 is left at the flash price.
            select.findViewById<View>(R.id.increase_iv).performClick()
            select.findViewById<View>(R.id.confirm_tv).performClick()
            // The selection's result is handed back to the detail by hand, which is what makes the
            // detail try to confirm the order.
            shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
            waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Green tea biscuits: only 1 left at the flash price" }
            // After the refusal, the detail must start no screen.
            assertEquals(null, shadowOf(detail).peekNextStartedActivity())
        } finally {
            // The flash sale limits are reset, so the biscuits sell normally in later tests.
            biscuits.timeLimitCount = 0
            biscuits.timeLimitBuyNum = 0
        }
    }

    /**
     * The mine tab's to-pay entry must start OrderListActivity with the status "0" as a String
     * extra.
     */
    @Test
    fun theMineTabOpensTheOrdersToPay() {
        signIn("buyer-mine")
        val host = HomeJobsTest.main()
        host.findViewById<View>(R.id.main_tab_mine).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        host.findViewById<View>(R.id.mine_home_to_order_wait_pay).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(OrderListActivity::class.java.name, started.component!!.className)
        assertEquals("0", started.getStringExtra("status"))
    }
}
