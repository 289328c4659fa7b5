/*
 * Checks seller editing of stores, products and styles, together with account-side screens. Each
 * result is read from the server state that the screens write to. The private helpers lay lists
 * out so their rows exist, write a real PNG of known size, and open the first store's edit screen
 * the same way MyStoresActivity starts it. Tests that change shared products or shop settings put
 * them back in finally blocks. The chat login helper logs out any session before signing in as
 * another account.
 */
package com.sollazo.beibei

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.global.pay.android.R
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.sollazo.beibei.ShopTestSupport.next
import com.sollazo.beibei.ShopTestSupport.productNamed
import com.sollazo.beibei.ShopTestSupport.shop
import com.sollazo.beibei.ShopTestSupport.signIn
import com.sollazo.beibei.ShopTestSupport.waitFor
import com.sollazo.beibei.model.product.Product
import com.sollazo.beibei.ui.lock.LockActivity
import com.sollazo.beibei.ui.push.ExtensionActivity
import com.sollazo.beibei.ui.push.InviteUsersActivity
import com.sollazo.beibei.ui.store.collection.ProductCollectionActivity
import com.sollazo.beibei.ui.store.customer.CustomerServiceActivty
import com.sollazo.beibei.ui.store.publish.EditProductActivity
import com.sollazo.beibei.ui.store.publish.EditProductStyleActivity
import com.sollazo.beibei.ui.store.publish.EditStoreActivity
import com.sollazo.beibei.ui.store.publish.MyStoresActivity
import com.sollazo.beibei.ui.update.DownloadProgressDialog
import com.sollazo.wallet.ui.AgentApplyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import server.State
import java.io.File
import java.time.Duration

/**
 * The seller's products and styles, the referral team's invited users, the agent application,
 * favourites, customer service, the lock-screen message and the in-app update.
 */
@RunWith(RobolectricTestRunner::class)
class SellerAndMoreJobsTest {

    /**
     * measure(0, 0) asks for an unspecified size, and layout then fixes 1080 × 1920, after which a
     * RecyclerView has child views. The same view is returned so the call can be chained.
     */
    private fun <T : View> laidOut(list: T): T = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    /** A 40 × 30 PNG. */
    private fun photo(): String = File.createTempFile("photo", ".png").apply {
        // ImageIO writes a real 40 × 30 RGB PNG, because the product test checks that the uploaded
        // photo's address carries these two dimensions.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this)
    }.path

    /** The seller's first store, opened for editing from "my stores". */
    private fun editFirstStore(): EditStoreActivity {
        val stores = Robolectric.buildActivity(MyStoresActivity::class.java).setup().get()
        val list = stores.findViewById<RecyclerView>(R.id.my_stores_rv)
        waitFor("the seller's stores") { (list.adapter?.itemCount ?: 0) >= 1 }
        // Clicking the first row starts EditStoreActivity for a result. Building the edit screen
        // from that intent gives it the store it was started with.
        laidOut(list).getChildAt(0).performClick()
        val intent = shadowOf(stores).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(EditStoreActivity::class.java, intent).setup().get()
    }

    /**
     * Price worked example: a purchase price of 20 plus a profit of 5 gives a final price of 25,
     * and the postage of 3 stays out of it. stripTrailingZeros makes 25, 25.0 and 25.00 all read
     * as "25".
     */
    @Test
    fun theSellerAddsAProductWithAPhotoToTheirStore() {
        signIn("seller")
        val store = editFirstStore()
        store.findViewById<View>(R.id.edit_store_add_product).performClick()
        val add = shadowOf(store).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EditProductActivity::class.java, add).setup().get()
        edit.findViewById<View>(R.id.edit_product_image).performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("images", arrayOf(photo())))
        edit.findViewById<EditText>(R.id.edit_product_name).setText("Linen scarf")
        // The currency is written straight into the text view instead of being chosen through a
        // picker.
        edit.findViewById<TextView>(R.id.edit_product_currency_type_text).text = "CNY"
        edit.findViewById<EditText>(R.id.edit_product_purchase_price).setText("20")
        edit.findViewById<EditText>(R.id.edit_product_profit).setText("5")
        edit.findViewById<EditText>(R.id.edit_product_single_postage).setText("3")
        edit.findViewById<View>(R.id.base_title_bar_right_title).performClick()
        waitFor("the product saved") { edit.isFinishing }

        val scarf = productNamed("Linen scarf")
        assertEquals("25", scarf.finalPrice.stripTrailingZeros().toPlainString())
        // The uploaded photo's address carries its size, as the product detail reads its images' sizes.
        assertTrue(scarf.bannerImage, scarf.bannerImage.startsWith("http") && scarf.bannerImage.endsWith("_40_30.png"))
        // A new product waits off sale until the seller puts it on.
        assertEquals(0, scarf.status)

        // Its detail (no detail images) opens and offers it to buy.
        val detail = Robolectric.buildActivity(com.sollazo.beibei.ui.store.product.ProductDetailActivity::class.java,
            Intent().putExtra("productId", scarf.id)).setup().get()
        waitFor("product detail") { detail.mProduct != null }
        // The product has no detail images, so the images layout must stay empty while the detail
        // still loads.
        assertEquals(0, detail.findViewById<android.view.ViewGroup>(R.id.layout_detail_images).childCount)
        detail.findViewById<View>(R.id.product_detail_buy_now).performClick()
        // Buy now must lead on to SelectGoodsInfoActivity.
        next(detail, com.sollazo.beibei.ui.store.product.SelectGoodsInfoActivity::class.java)
    }

    @Test
    fun theSellerAddsAStyleToAProduct() {
        signIn("seller")
        val store = editFirstStore()
        val products = store.findViewById<RecyclerView>(R.id.edit_store_product_list_rv)
        waitFor("the store's products") { (products.adapter?.itemCount ?: 0) >= 1 }
        laidOut(products).getChildAt(0).findViewById<View>(R.id.seller_product_list_edit).performClick()
        val edit = Robolectric.buildActivity(EditProductActivity::class.java, shadowOf(store).nextStartedActivityForResult.intent).setup().get()
        // The product's id comes from the "product" serializable extra that the edit screen was
        // started with.
        val product = (edit.intent.getSerializableExtra("product") as com.sollazo.beibei.model.product.Product).id
        // The style count is taken first, so the check holds however many styles the product
        // already has.
        val before = shop().products[product]!!.styles.size
        edit.findViewById<View>(R.id.edit_product_add_style).performClick()
        val style = Robolectric.buildActivity(EditProductStyleActivity::class.java, shadowOf(edit).nextStartedActivityForResult.intent).setup().get()
        style.findViewById<EditText>(R.id.edit_product_style_color_text).setText("Red")
        style.findViewById<EditText>(R.id.edit_product_style_size_text).setText("XL")
        style.findViewById<EditText>(R.id.edit_product_style_stock_text).setText("7")
        style.findViewById<View>(R.id.base_title_bar_right_title).performClick()
        waitFor("the style saved") { style.isFinishing }

        val styles = shop().products[product]!!.styles
        assertEquals(before + 1, styles.size)
        // The assertion compares size, colour and stock in that order, with stock compared as
        // text.
        assertEquals(listOf("XL", "Red", "7"), styles.last().let { listOf(it.size, it.color, it.stock.toString()) })
    }

    /**
     * A product is put straight into server state with a flash sale starting one hour ahead
     * (3_600_000 ms) and ending three hours after that (10_800_000 ms). Saving it again without
     * picking the dates must leave both times unchanged.
     */
    @Test
    fun aProductSavedAgainKeepsItsFlashSaleTimes() {
        signIn("seller")
        val start = System.currentTimeMillis() + 3_600_000
        val tea = State.Product().apply {
            // The product belongs to the first store that is owned by "seller" and not deleted.
            id = shop().nextId(); merchantId = shop().stores.values.first { it.ownerId == "seller" && !it.deleted }.id
            name = "Oolong tea"; status = 0; bannerImage = "http://127.0.0.1/img/tea_600_600.jpg"
            timeLimitStart = start; timeLimitEnd = start + 10_800_000; timeLimitCount = 5
        }
        shop().products[tea.id] = tea
        try {
            val store = editFirstStore()
            val products = store.findViewById<RecyclerView>(R.id.edit_store_product_list_rv)
            // row() finds the product by id in the adapter's data, because its position depends on
            // what else the store holds. It returns -1 until the product is loaded.
            fun row() = (products.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as Product).id == tea.id }
            waitFor("the tea listed") { row() >= 0 }
            laidOut(products).getChildAt(row()).findViewById<View>(R.id.seller_product_list_edit).performClick()
            val edit = Robolectric.buildActivity(EditProductActivity::class.java, shadowOf(store).nextStartedActivityForResult.intent).setup().get()
            // Published as it was opened, without picking the dates again.
            edit.findViewById<View>(R.id.base_title_bar_right_title).performClick()
            waitFor("the product saved") { edit.isFinishing }
            assertEquals(listOf(start, start + 10_800_000), listOf(tea.timeLimitStart, tea.timeLimitEnd))
        } finally {
            // Removing the product in finally keeps later tests from finding it, even when an
            // assertion fails.
            shop().products.remove(tea.id)
        }
    }

    /**
     * The signed-in boss invites one agent, and that agent invites two plain customers. The team
     * list therefore shows one row, the agent, and the agent's registered count opens exactly the
     * two users the agent invited.
     */
    @Test
    fun theUsersAnAgentInvitedAreListed() {
        val boss = signIn("inv-boss")
        shop().customer("inv-agent").apply { invitedBy = boss.id; agent = true }
        shop().customer("inv-x").invitedBy = "inv-agent"
        shop().customer("inv-y").invitedBy = "inv-agent"
        val team = Robolectric.buildActivity(ExtensionActivity::class.java).setup().get()
        val list = team.findViewById<RecyclerView>(R.id.extension_list)
        waitFor("the team") { (list.adapter?.itemCount ?: 0) == 1 }
        laidOut(list).getChildAt(0).findViewById<View>(R.id.total_regis_tv).performClick()
        val invited = next(team, InviteUsersActivity::class.java)
        val users = invited.findViewById<RecyclerView>(R.id.invite_users_list)
        waitFor("the invited users") { (users.adapter?.itemCount ?: 0) == 2 }
    }

    @Test
    fun aCustomerAppliesToBecomeAnAgentFromTheMineTab() {
        val me = signIn("agent-applicant")
        val main = HomeJobsTest.main()
        main.findViewById<View>(R.id.main_tab_mine).performClick()
        // Idling the main looper lets the tab switch finish, so the mine tab's views can be found.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.mine_agent_apply).performClick()
        val apply = next(main, AgentApplyActivity::class.java)
        apply.findViewById<EditText>(R.id.agent_apply_reason).setText("I sell to my neighbours")
        apply.findViewById<View>(R.id.agent_apply_submit).performClick()
        waitFor("the application") { apply.isFinishing }
        // me is the server's record of the signed-in customer, so the flag and the reason are read
        // where the application stored them.
        assertTrue(me.agent)
        assertEquals("I sell to my neighbours", me.agentApplyReason)
    }

    /**
     * The two favourites are written straight into server state, so the list must show exactly
     * these two.
     */
    @Test
    fun theFavouriteProductsAreListedFromTheMineTab() {
        val me = signIn("fav-reader")
        me.favouriteProducts.add(productNamed("Denim jacket").id)
        me.favouriteProducts.add(productNamed("Green tea biscuits").id)
        val main = HomeJobsTest.main()
        main.findViewById<View>(R.id.main_tab_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.product_collection).performClick()
        val favourites = next(main, ProductCollectionActivity::class.java)
        val list = favourites.findViewById<RecyclerView>(R.id.store_list)
        waitFor("the favourites") { (list.adapter?.itemCount ?: 0) == 2 }
    }

    /**
     * With one service account listed, tapping its row must start ChatActivity, named by its class
     * string. The service customer's account must be the value of one of the extras, whatever its
     * key.
     */
    @Test
    fun customerServiceOpensAChatWithTheServiceAccount() {
        signIn("service-asker")
        val screen = Robolectric.buildActivity(CustomerServiceActivty::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.customer_recycler_view)
        waitFor("the service accounts") { (list.adapter?.itemCount ?: 0) == 1 }
        laidOut(list).getChildAt(0).performClick()
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals("com.caldazo.pay.android.controller.message.ui.ChatActivity", chat.component!!.className)
        assertTrue(chat.extras!!.keySet().any { chat.extras!!.get(it) == shop().customer("service").account })
    }

    /**
     * Ann sends Bob a message before Bob signs in. With the keyguard locked, Bob's sign-in plus
     * 1.5 s of main-looper time allow one pull of messages. That pull must open LockActivity
     * listing the single message.
     */
    @Test
    fun aChatMessageShowsOverTheLockScreen() {
        val state = StandInServer.start().state
        // A nextId suffix gives each run fresh account names.
        val ann = state.addUser("lock-ann" + state.nextId(), "pw-ann")
        val bob = state.addUser("lock-bob" + state.nextId(), "pw-bob")
        login(ann.account, ann.password)
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("are you up?", bob.account))
        val app = RuntimeEnvironment.getApplication()
        // The keyguard is locked before Bob signs in, so the message arrives while the device
        // reads as locked.
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        login(bob.account, bob.password)
        // The signed-in client pulls its messages every second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LockActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(LockActivity::class.java, opened).setup()
        val lock = screen.get()
        val list = lock.findViewById<RecyclerView>(R.id.lock_rv)
        assertEquals(1, list.adapter!!.itemCount)
        // Closing the message screen gives the device its lock back.
        lock.findViewById<View>(R.id.lock_cancel).performClick()
        // Taking the screen through pause, stop and destroy runs its teardown. After that, the
        // keyguard lock is checked to be enabled again.
        screen.pause().stop().destroy()
        assertTrue(shadowOf((app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).newKeyguardLock("")).isEnabled)
        // Logging out ends Bob's session, so the next login starts from no session.
        EMClient.getInstance().logout(true)
    }

    /**
     * Logs the chat client out, then signs in as the given account. onError keeps the message, so
     * the assertion that follows fails with that message as its value.
     */
    private fun login(account: String, password: String) {
        var error: String? = null
        EMClient.getInstance().logout(true)
        EMClient.getInstance().login(account, password, object : EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, message: String?) { error = message }
            override fun onProgress(progress: Int, status: String?) {}
        })
        assertEquals(null, error)
    }

    /**
     * Sets latest version 999 and a file address on the server, so opening the main screen must
     * show DownloadProgressDialog. It must also queue exactly one download, for that address.
     */
    @Test
    fun aNewerReleaseIsDownloadedFromTheMainScreen() {
        signIn("update-user")
        val server = StandInServer.start()
        server.state.shop.latestVersion = 999
        server.state.shop.latestAddress = server.url() + "/files/app-999.apk"
        try {
            HomeJobsTest.main()
            waitFor("the download dialog") { ShadowDialog.getShownDialogs().any { it is DownloadProgressDialog } }
            val dm = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
            // Request ids 0 to 10 are tried in turn, and only those the shadow DownloadManager
            // knows are kept.
            val requests = (0L..10L).mapNotNull { shadowOf(dm).getRequest(it) }
            assertEquals(listOf(server.url() + "/files/app-999.apk"), requests.map { shadowOf(it).uri.toString() })
        } finally {
            // The version and address are set back in finally, so later main screens find no newer
            // release.
            server.state.shop.latestVersion = 117
            server.state.shop.latestAddress = null
        }
    }
}
