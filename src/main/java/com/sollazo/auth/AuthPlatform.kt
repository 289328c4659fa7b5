/*
 * Contract each login platform implements: an availability check and callback-based authorization.
 */
package com.sollazo.auth

typealias AuthLoginDelegate = (status: AuthStatus, msg: String, data: AuthData?) -> Unit

abstract class AuthPlatform {

    abstract fun isClientValid(): Boolean

    abstract fun auth(loginDelegate: AuthLoginDelegate)

}
