/*
 * Chooses how HttpWrapper builds a request and which ReqConfig fields it needs.
 */
package com.sollazo.base.http

enum class ReqMethod {

    GET,

    POST,

    POST_JSON,

    UPLOAD
}
