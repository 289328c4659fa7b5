/*
 * Outcome given to post's closure: OK, server FAIL, or ERROR.
 */
package com.sollazo.beibei.api

enum class RespState {
    OK, FAIL, ERROR
}
