package com.sollazo.base.http.api

// 类型的用意是 通过接口自定义url请求
interface IApi {
    /**
     * Implementations supply the full request URL through this method instead of a fixed address.
     */
    fun url():String
}
