/*
 * Drives orders that already exist in the server state through the screens that act on them, then
 * checks the results on the same State objects. The order helper writes an order with a chosen
 * status straight into shop().orders. The tests keep that object and read its status, balance or
 * logistics fields back once the screens are done. The status codes these tests expect are 0 to
 * pay, 1 paid, 3 shipped, 4 received and 5 reviewed. Each screen is built on its own with
 * Robolectric, so a child screen's result is handed to its parent by hand with receiveResult.
 */
package com.sollazo.beibei

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.global.pay.android.R
import com.sollazo.beibei.ShopTestSupport.next
import com.sollazo.beibei.ShopTestSupport.productNamed
import com.sollazo.beibei.ShopTestSupport.shop
import com.sollazo.beibei.ShopTestSupport.signIn
import com.sollazo.beibei.ShopTestSupport.signInAccount
import com.sollazo.beibei.ShopTestSupport.waitFor
import com.sollazo.beibei.module.pay.ui.InputPayPasswordUI
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.sollazo.beibei.ui.store.order.DispatchActivity
import com.sollazo.beibei.ui.store.order.OrderDetailActivity
import com.sollazo.beibei.ui.store.order.OrderListActivity
import com.sollazo.beibei.ui.store.order.ShareOrderActivity
import com.sollazo.beibei.ui.store.order.ShareOrderListActivity
import com.sollazo.beibei.ui.store.product.ChoosePaymentActivity
import com.sollazo.beibei.ui.store.product.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.State
import java.io.File
import java.math.BigDecimal

/**
 * Orders after they are placed: paying one left to pay, shipping, receiving and reviewing, the
 * product's reviews, and an order push.
 */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /**
     * Builds an order for one unit of the named product's first style, at the product's final
     * price with no postage, and registers it under a fresh id so the list screens fetch it. Tests
     * keep the returned object and watch its fields change; for example an id of 42 gives the
     * order number "N42".
     */
    private fun order(buyerId: String, productName: String, status: Int): State.Order {
        val product = productNamed(productName)
        return State.Order().apply {
            id = shop().nextId(); orderNo = "N$id"; this.buyerId = buyerId; merchantId = product.merchantId; currency = "CNY"
            amt = product.finalPrice; totalPostage = BigDecimal.ZERO; this.status = status
            // The line is a plain map, and its quantity travels as the string "1", not as a
            // number.
            lines.add(mapOf("productId" to product.id, "styleId" to product.styles[0].id, "productQty" to "1", "productName" to product.name))
            shop().orders[id] = this
        }
    }

    /**
     * The status code goes as a String extra, for example "0" for orders left to pay. isSeller
     * switches the same list to the seller's side, which the shipping test needs.
     */
    private fun list(status: String, isSeller: Boolean = false): OrderListActivity =
        Robolectric.buildActivity(OrderListActivity::class.java,
            Intent().putExtra("status", status).putExtra("isSeller", isSeller)).setup().get()

    /**
     * Waits for at least one row from the adapter, then measures with an unspecified size and lays
     * the list out at 1080 × 1920. A RecyclerView has no child views until it is laid out, so
     * getChildAt(0) would otherwise return null.
     */
    private fun firstRow(list: Activity): View {
        val rv = list.findViewById<RecyclerView>(R.id.order_list_recycler_view)
        waitFor("the order") { (rv.adapter?.itemCount ?: 0) >= 1 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv.getChildAt(0)
    }

    /**
     * getShownDialogs keeps every dialog shown so far, so last() picks the newest EasyDialog,
     * which is the one the preceding click opened.
     */
    private fun confirmEasyDialog() =
        ShadowDialog.getShownDialogs().filterIsInstance<EasyDialog>().last().findViewById<View>(R.id.dialog_easy_confirm).performClick()

    /**
     * Worked case: a balance of 100 less the order's 99.00 leaves 1.00. setScale(2) on the stored
     * balance makes the check hold whatever scale the balance is kept at, because
     * BigDecimal.equals also compares scale.
     */
    @Test
    fun anOrderLeftToPayIsPaidFromTheBalanceWithThePayPassword() {
        val buyer = signInAccount("order-pay", balance = "100", payPassword = "654321")
        // The server's own account record, whose balance the payment is expected to change.
        val account = server.StandInServer.start().state.users[buyer.id]!!
        // The amount is overwritten after the helper sets the product price, so the payment takes
        // exactly 99.00.
        val order = order(buyer.id, "Denim jacket", 0).apply { amt = BigDecimal("99.00") }

        payFromTheListWithTheBalance("654321")
        waitFor("the order paid") { order.status == 1 }
        assertEquals(BigDecimal("1.00"), account.balances["CNY"]!!.setScale(2))
    }

    /** From the orders left to pay: pay → the balance → the pay password. */
    private fun payFromTheListWithTheBalance(password: String) {
        val list = list("0")
        // The deal button on a row left to pay starts payment, and its EasyDialog must be
        // confirmed before the payment chooser is started.
        firstRow(list).findViewById<View>(R.id.list_item_store_order_deal).performClick()
        confirmEasyDialog()
        // The chooser is started for a result, so its intent is taken from the list's shadow and
        // the chooser is rebuilt from it.
        val choose = shadowOf(list).nextStartedActivityForResult
        assertEquals(ChoosePaymentActivity::class.java.name, choose.intent.component!!.className)
        val payment = Robolectric.buildActivity(ChoosePaymentActivity::class.java, choose.intent).setup().get()
        // The first way is the balance.
        payment.findViewById<View>(R.id.confirm_tv).performClick()
        // Robolectric does not route results between separately built activities, so the chooser's
        // result code and intent are fed back to the list by hand. Only after that does the pay
        // password dialog come up.
        shadowOf(list).receiveResult(choose.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)

        waitFor("the pay password dialog") { ShadowDialog.getShownDialogs().any { it is InputPayPasswordUI } }
        // No button is pressed after the text is set, so the callers wait on the effect of the
        // entered password alone.
        ShadowDialog.getShownDialogs().last { it is InputPayPasswordUI }.findViewById<EditText>(R.id.pay_password_input).setText(password)
    }

    /**
     * A refused password must leave the order at status 0 and the balance at exactly
     * BigDecimal("100") with scale 0. A balance rewritten as 100.00 would fail this equality even
     * though its value is the same.
     */
    @Test
    fun aWrongPayPasswordIsRefusedAndNothingIsTaken() {
        val buyer = signInAccount("order-wrong-pw", balance = "100", payPassword = "654321")
        val account = server.StandInServer.start().state.users[buyer.id]!!
        val order = order(buyer.id, "Denim jacket", 0).apply { amt = BigDecimal("99.00") }
        payFromTheListWithTheBalance("111111")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "wrong pay password" }
        assertEquals(0, order.status)
        assertEquals(BigDecimal("100"), account.balances["CNY"])
    }

    /**
     * The seller-side list of paid orders (status "1") is used here. The buyer id is only a label,
     * because no buyer signs in.
     */
    @Test
    fun theSellerShipsAPaidOrder() {
        signIn("seller")
        val order = order("order-ship-buyer", "Cotton T-shirt", 1)
        val list = list("1", isSeller = true)
        firstRow(list).findViewById<View>(R.id.list_item_store_order_deal).performClick()
        val dispatch = next(list, DispatchActivity::class.java)
        dispatch.findViewById<EditText>(R.id.dispatch_logistics_type).setText("Red Sea")
        dispatch.findViewById<EditText>(R.id.dispatch_logistics_deliver_no).setText("RS-0042")
        dispatch.findViewById<View>(R.id.dispatch_confirm).performClick()
        // The dispatch screen finishing marks the save as done. After that the order must be at 3
        // and carry the entered deliver number as ppoNo.
        waitFor("the order shipped") { dispatch.isFinishing }
        assertEquals(3, order.status)
        assertEquals("RS-0042", order.ppoNo)
    }

    /**
     * Takes one order from shipped (3) to received (4) by confirming receipt, and then to reviewed
     * (5) by posting a review with a photo.
     */
    @Test
    fun theBuyerConfirmsReceiptThenReviewsWithAPhoto() {
        val buyer = signIn("order-review")
        val order = order(buyer.id, "Green tea biscuits", 3)
        firstRow(list("3")).findViewById<View>(R.id.list_item_store_order_deal).performClick()
        confirmEasyDialog()
        waitFor("the order received") { order.status == 4 }

        val toReview = list("4")
        firstRow(toReview).findViewById<View>(R.id.list_item_store_order_deal).performClick()
        val review = next(toReview, ShareOrderActivity::class.java)
        // A three-byte temp file is enough, because only its path is handed back to the review
        // screen.
        val photo = File.createTempFile("review", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        review.findViewById<View>(R.id.add_img_tv).performClick()
        val pick = shadowOf(review).nextStartedActivityForResult
        // The image picker's result is faked with RESULT_OK and a String array under "images",
        // which is the form the review screen is given here.
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("images", arrayOf(photo.path)))
        review.findViewById<EditText>(R.id.et_content).setText("Crisp and fresh")
        review.findViewById<View>(R.id.release_tv).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the review") { review.isFinishing }

        // The newest entry in the shared comments list is taken as the review just posted.
        val comment = shop().comments.last()
        assertEquals("Crisp and fresh", comment.content)
        assertEquals(order.id, comment.orderId)
        assertEquals(5, order.status)
    }

    /**
     * Two reviewers show how names are masked in the review list. The mobile 13912345678 becomes
     * "139****5678": the first three characters stay, the next four become stars, and everything
     * from index 7 on is shown. An e-mail account with no mobile gets the same treatment on the
     * account itself.
     */
    @Test
    fun aProductsReviewsAreListedFromItsDetail() {
        signIn("order-reviews-reader")
        val jacket = productNamed("Denim jacket")
        // A reviewer with an account (its id is no phone number) and its mobile.
        val reviewer = server.StandInServer.start().state.addUser("reviewer-" + System.nanoTime(), "pw").apply { mobile = "13912345678" }
        // And one who signed up by e-mail: no mobile, the account stands in.
        val byMail = server.StandInServer.start().state.addUser("ann" + System.nanoTime() + "@mail.test", "pw")
        for (who in listOf(reviewer, byMail)) shop().comments.add(State.Comment().apply {
            // Both comments hang off the jacket with orderId "0" and no image, so only product,
            // member and content matter here.
            id = shop().nextId(); productId = jacket.id; orderId = "0"; memberId = who.id; content = "Warm"; level = "5"; imageUrl = ""
        })
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, Intent().putExtra("productId", jacket.id)).setup().get()
        waitFor("product detail") { detail.mProduct != null }
        detail.findViewById<View>(R.id.share_order_layout).performClick()
        val reviews = next(detail, ShareOrderListActivity::class.java)
        val rv = reviews.findViewById<RecyclerView>(R.id.share_order_list_recycler_view)
        // The expected count is every comment on the jacket in the shared shop, not only the two
        // added here.
        waitFor("the reviews") { (rv.adapter?.itemCount ?: 0) == shop().comments.count { it.productId == jacket.id } }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val phones = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.comment_phone).text.toString() }
        assertTrue(phones.toString(), "139****5678" in phones)
        // For "ann" + digits + "@mail.test", "ann" stays, the four characters after it become
        // stars, and substring(7) is the rest.
        assertTrue(phones.toString(), "ann****" + byMail.account.substring(7) in phones)
    }

    /**
     * An opened push for an order that has logistics must start OrderDetailActivity, and that
     * screen must show the tracking number.
     */
    @Test
    fun anOrderPushOpensTheOrderDetail() {
        val buyer = signIn("order-push")
        // This address id is the one the order's addressId points at below.
        buyer.addresses.add(State.Address().apply { id = "addr-push"; address = "3 Hill St"; phone = "555"; receivedPeople = "Cy"; zipCode = "1"; defaultAddress = 1 })
        val order = order(buyer.id, "Cotton T-shirt", 3).apply {
            addressId = "addr-push"; ppoName = "Red Sea"; ppoNo = "RS-7"; ppoDate = System.currentTimeMillis()
        }
        val app = RuntimeEnvironment.getApplication()
        // Delivers a notification-opened action whose JSON payload names the order through
        // businessId.
        JPushInterface.deliver(app, null, JPushInterface.ACTION_NOTIFICATION_OPENED,
            "{\"type\":16,\"businessId\":\"${order.id}\"}")
        // Idling the main looper runs the work the notification posted, so the started activity
        // can be read afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, opened.component!!.className)
        // The detail is built from the intent the push started, so it gets the same extras the
        // push gave it.
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, opened).setup().get()
        waitFor("the logistics") {
            detail.findViewById<TextView>(R.id.order_detail_logistics_no).text.toString().endsWith("RS-7")
        }
    }
}
