/*
 * Exercises the shop's use of outside clients through real Robolectric screens: sharing a store,
 * paying an order from the payment chooser, and signing in with WeChat. Outcomes are read from
 * toasts, the captured log, shown dialogs and the server's state. RecyclerViews are measured and
 * laid out by hand so that their child views exist before they are clicked.
 */
package com.sollazo.beibei

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.global.pay.android.R
import com.sollazo.beibei.ShopTestSupport.productNamed
import com.sollazo.beibei.ShopTestSupport.shop
import com.sollazo.beibei.ShopTestSupport.signIn
import com.sollazo.beibei.ShopTestSupport.signInAccount
import com.sollazo.beibei.ShopTestSupport.waitFor
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.sollazo.beibei.ui.share.ShareUI
import com.sollazo.beibei.ui.store.mall.StoreDetailActivity
import com.sollazo.beibei.ui.store.order.OrderListActivity
import com.sollazo.beibei.ui.store.product.ChoosePaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import server.State
import com.talrirel.ui.login.LoginActivity
import java.math.BigDecimal

/**
 * The outside clients as the shop uses them: sharing a store, and paying through Alipay, whose
 * stand-ins answer that no client is installed and that nothing was paid, or WeChat (no client).
 */
@RunWith(RobolectricTestRunner::class)
class ClientsTest {

    @Test
    fun sharingAStoreToWeChatTellsThatNoClientIsInstalled() {
        signIn("share-user")
        val store = Robolectric.buildActivity(StoreDetailActivity::class.java,
            Intent().putExtra("merchantId", productNamed("Cotton T-shirt").merchantId)).setup().get()
        // The title turns into the store's name once its detail loads, and the share button is
        // pressed only then.
        waitFor("the store's detail") { store.findViewById<TextView>(R.id.base_title_bar_title).text.toString() == "Sunny clothes" }
        store.findViewById<View>(R.id.base_title_bar_right_secondary).performClick()
        // last picks the most recently shown ShareUI among the dialogs Robolectric has recorded.
        val share = ShadowDialog.getShownDialogs().last { it is ShareUI }
        // The share list has no children until it is measured and laid out, so getChildAt(0) needs
        // this layout.
        val platforms = share.findViewById<RecyclerView>(R.id.share_rv).apply { measure(0, 0); layout(0, 0, 1080, 600) }
        // The first platform is WeChat.
        platforms.getChildAt(0).performClick()
        waitFor("the share's outcome") { ShadowToast.getTextOfLatestToast() != null }
        // Only a non-empty toast is required, so the wording of the no-client message is not
        // pinned.
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun anOrderPaidThroughAlipayOrWeChatStaysToPay() {
        val buyer = signInAccount("alipay-buyer", "500", "123456")
        val account = server.StandInServer.start().state.users[buyer.id]!!
        val shirt = productNamed("Cotton T-shirt")
        // An unpaid order (status 0) for one shirt at 59 CNY with no postage. It is put straight
        // into the shop, so the list shows it without a purchase.
        val order = State.Order().apply {
            id = shop().nextId(); orderNo = "N$id"; buyerId = buyer.id; merchantId = shirt.merchantId; currency = "CNY"
            amt = BigDecimal("59"); totalPostage = BigDecimal.ZERO; status = 0
            lines.add(mapOf("productId" to shirt.id, "styleId" to shirt.styles[0].id, "productQty" to "1", "productName" to shirt.name))
            shop().orders[id] = this
        }
        val list = Robolectric.buildActivity(OrderListActivity::class.java, Intent().putExtra("status", "0")).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.order_list_recycler_view)
        // The list opened with status "0" must show exactly this one order.
        waitFor("the order") { (rv.adapter?.itemCount ?: 0) == 1 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // Presses the row's deal button, confirms the EasyDialog and builds the chooser from the
        // intent started for a result. It then picks row way and confirms. The chooser's payType
        // extra must equal that index. Its result is fed back to the list, which goes on to pay.
        fun payWith(way: Int) {
            rv.getChildAt(0).findViewById<View>(R.id.list_item_store_order_deal).performClick()
            ShadowDialog.getShownDialogs().filterIsInstance<EasyDialog>().last().findViewById<View>(R.id.dialog_easy_confirm).performClick()
            val choose = shadowOf(list).nextStartedActivityForResult
            val payment = Robolectric.buildActivity(ChoosePaymentActivity::class.java, choose.intent).setup().get()
            val ways = payment.findViewById<RecyclerView>(R.id.recycler_view_choose).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            ways.getChildAt(way).performClick()
            payment.findViewById<View>(R.id.confirm_tv).performClick()
            assertEquals(way, shadowOf(payment).resultIntent.getIntExtra("payType", -1))
            shadowOf(list).receiveResult(choose.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        }
        // The second way is Alipay.
        payWith(1)

        // The stand-in answers unpaid; the app says the payment failed.
        waitFor("Alipay's answer") { ShadowToast.getTextOfLatestToast() == "\u652f\u4ed8\u5931\u8d25" }
        // Status still 0 and the balance still 500 CNY: the failed payment left both order and
        // account as they were.
        assertEquals(0, order.status)
        assertEquals(BigDecimal("500"), account.balances["CNY"])

        // The third way is WeChat: its prepay request reaches WeChat's SDK, which no WeChat client takes.
        payWith(2)
        // The check looks in Robolectric's captured log for a line that starts with "sendReq
        // failed".
        waitFor("WeChat's SDK") { ShadowLog.getLogs().any { it.msg.startsWith("sendReq failed") } }
        assertEquals(0, order.status)
        assertEquals(BigDecimal("500"), account.balances["CNY"])
    }

    @Test
    fun aWeChatSignInFromTheMineTabIsRefusedAndLeavesNoSession() {
        ShopTestSupport.shop()
        val main = HomeJobsTest.main()
        main.findViewById<View>(R.id.main_tab_mine).performClick()
        // Idling the main looper lets the tab switch run before the mine tab's views are clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Customer service needs a signed-in user: the login screen opens instead.
        main.findViewById<View>(R.id.my_customer_tv).performClick()
        // The login start is read from the application's shadow. If nothing started, the component
        // access below fails the test.
        val intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<View>(R.id.login_wx).performClick()
        // The sign-in stand-in answers that the user cancelled.
        waitFor("WeChat's answer") { ShadowToast.getTextOfLatestToast() == "\u7528\u6237\u5df2\u53d6\u6d88" }
        // No customerId stored in LoginPreference, and a login screen still open, show that the
        // refused sign-in kept no session.
        assertEquals(null, login.getSharedPreferences("LoginPreference", 0).getString("customerId", null))
        assertEquals(false, login.isFinishing)
    }
}
