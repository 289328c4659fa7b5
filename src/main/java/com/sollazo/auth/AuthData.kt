package com.sollazo.auth

/**
 * openId        第三方平台, 用户openId
 * name          第三方平台, 用户昵称 (不能做授权登录的唯一依据)
 * imageUrl      第三方平台, 用户在该平台设置的头像
 * isMale:       第三方平台, 用户在该平台注册的性别
 */
data class AuthData(val openId: String, val name: String, val imageUrl: String, val isMale: Boolean)
