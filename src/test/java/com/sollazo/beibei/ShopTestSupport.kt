package com.sollazo.beibei

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import server.State
import java.math.BigDecimal
import java.security.Security

/**
 * What the beibei tests share: the server stand-in, a signed-in customer, and waiting on the main
 * looper for the answers of the real requests.
 */
object ShopTestSupport {

    fun shop(): State.Shop {
        // The platform's "BC" provider, which the payload cipher names.
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        return StandInServer.start().state.shop
    }

    /** Signs in as the given customer (the preferences the login screen writes), with a balance and a pay password. */
    fun signIn(customerId: String, balance: String = "0", payPassword: String = ""): State.Customer {
        val customer = shop().customer(customerId)
        customer.payPassword = payPassword
        customer.balances["CNY"] = BigDecimal(balance)
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", Context.MODE_PRIVATE).edit()
            .putString("customerId", customerId)
            .putString("token", "token-$customerId")
            .putString("payPassword", payPassword)
            .commit()
        return customer
    }

    /** Signs in as a new shared account (State.users) with a balance and a pay password; its customer record is returned. */
    fun signInAccount(account: String, balance: String, payPassword: String): State.Customer {
        val state = StandInServer.start().state
        shop()
        val user = state.addUser(account, "secret")
        user.payPassword = payPassword
        user.balances["CNY"] = BigDecimal(balance)
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", Context.MODE_PRIVATE).edit()
            .putString("customerId", user.id)
            .putString("token", state.signIn(user))
            .putString("payPassword", payPassword)
            .commit()
        return state.shop.customer(user.id)
    }

    /** Runs the main looper until the condition holds (the answers come back on other threads). */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Builds and shows the activity that the given one started last. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from $from")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun productNamed(name: String): State.Product = shop().products.values.first { it.name == name }
}
