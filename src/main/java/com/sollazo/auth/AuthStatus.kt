package com.sollazo.auth

/**
 * <p>OAuth认证状态.</p>
 */
enum class AuthStatus {
    /**
     * 授权成功
     */
    SUCCESS,

    /**
     * 授权失败
     */
    FAIL,

    /**
     * 取消授权
     */
    CANCEL
}
