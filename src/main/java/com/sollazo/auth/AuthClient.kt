/*
 * Routes a login request to the chosen platform, which answers through the delegate.
 */
package com.sollazo.auth

object AuthClient {
    fun auth(platform: AuthPlatform, loginDelegate: AuthLoginDelegate) {
        platform.auth(loginDelegate)
    }
}
