/*
 * Runs a shop purchase through Robolectric screens. A signed-in buyer with a 500 balance and a pay
 * password opens a product, picks style and quantity, confirms the order and pays. Money, stock
 * and orders are then read straight from the server's state. Screens are handed on with
 * ShopTestSupport.next. The style picker's result is passed back to the detail screen by hand with
 * receiveResult, since Robolectric does not deliver activity results on its own. A second test
 * checks that WXPay reports FAIL for pay data that is not an order.
 */
package com.sollazo.beibei

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import com.global.pay.android.R
import com.sollazo.beibei.ShopTestSupport.next
import com.sollazo.beibei.ShopTestSupport.productNamed
import com.sollazo.beibei.ShopTestSupport.signInAccount
import com.sollazo.beibei.ShopTestSupport.waitFor
import com.sollazo.beibei.module.pay.ui.InputPayPasswordUI
import com.sollazo.beibei.ui.store.order.OrderListActivity
import com.sollazo.beibei.ui.store.product.ConfirmOrderMsgActivity
import com.sollazo.beibei.ui.store.product.ProductDetailActivity
import com.sollazo.beibei.ui.store.product.SelectGoodsInfoActivity
import com.sollazo.pay.PayStatus
import com.sollazo.pay.wx.WXPay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/**
 * Product detail → style and quantity → confirm order → pay from the balance with the pay password
 * (a wrong one first, refused).
 */
@RunWith(RobolectricTestRunner::class)

class BuyAndPayTest {

    @Test
    fun buyingTwoShirtsFromTheBalanceTakesTheMoneyAndTheStock() {
        val buyer = signInAccount("buyer-pay", balance = "500", payPassword = "123456")
        // The server's own user record, whose CNY balance is read after paying.
        val account = server.StandInServer.start().state.users[buyer.id]!!
        val shirt = productNamed("Cotton T-shirt")
        val style = shirt.styles[0]
        // Stock before buying. It must be unchanged after the refused payment and two lower after
        // the accepted one.
        val stock = style.stock
        // A default address (defaultAddress = 1) for the confirm screen to show. The test waits
        // for it to appear before submitting.
        buyer.addresses.add(server.State.Address().apply {
            id = "addr-pay"; address = "1 Main St"; phone = "555"; receivedPeople = "Bob"; zipCode = "1000"; defaultAddress = 1
        })

        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java,
            android.content.Intent().putExtra("productId", shirt.id)).setup().get()
        // mProduct is set once the product has loaded, and buy now is pressed only after that.
        waitFor("product detail") { detail.mProduct != null }
        detail.findViewById<android.view.View>(R.id.product_detail_buy_now).performClick()

        // Pick the first style, two pieces, postage once.
        val select = next(detail, SelectGoodsInfoActivity::class.java)
        // One increase makes two pieces, and one postage increase adds the postage once.
        select.findViewById<android.view.View>(R.id.increase_iv).performClick()
        select.findViewById<android.view.View>(R.id.postage_increase_iv).performClick()
        select.findViewById<android.view.View>(R.id.confirm_tv).performClick()
        val result = shadowOf(select)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The intent started for a result is fed back with the picker's code and data, which leads
        // the detail to open the confirm screen.
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)

        waitFor("the order's totals") { shadowOf(detail).peekNextStartedActivity() != null }
        val confirm = next(detail, ConfirmOrderMsgActivity::class.java)
        waitFor("the default address") { confirm.findViewById<android.view.View>(R.id.item_receive_address).visibility == android.view.View.VISIBLE }
        // Each submit presses submit order, accepts the AlertDialog, waits for the pay password
        // dialog and types into the latest one. Nothing else is pressed, so entering the password
        // is what sends the payment.
        fun submit(password: String) {
            confirm.findViewById<android.view.View>(R.id.submit_order_tv).performClick()
            (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("the pay password dialog") { ShadowDialog.getShownDialogs().any { it is InputPayPasswordUI && it.isShowing } }
            ShadowDialog.getShownDialogs().last { it is InputPayPasswordUI }.findViewById<EditText>(R.id.pay_password_input).setText(password)
        }
        // A wrong password is refused: no order is placed and no stock taken; the screen stays for a retry.
        submit("111111")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "wrong pay password" }
        assertEquals(0, ShopTestSupport.shop().orders.values.count { it.buyerId == buyer.id })
        assertEquals(stock, style.stock)
        submit("123456")
        waitFor("the order list") { shadowOf(confirm).peekNextStartedActivity() != null }
        next(confirm, OrderListActivity::class.java)

        // 2 × 59.00 + 8.00 postage, one order
        assertEquals(BigDecimal("374.00"), account.balances["CNY"]!!.setScale(2))
        assertEquals(stock - 2, style.stock)
        assertEquals(1, ShopTestSupport.shop().orders.values.count { it.buyerId == buyer.id })
    }

    @Test
    fun weChatPayDataThatIsNotAnOrderIsReportedAsAFailure() {
        var status: PayStatus? = null
        // status is read as soon as pay returns, so the callback must already have run by then.
        WXPay(RuntimeEnvironment.getApplication()).pay("") { s, _ -> status = s }
        assertEquals(PayStatus.FAIL, status)
    }
}
