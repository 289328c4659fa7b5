package com.sollazo.share.wx

import android.content.Context

import cn.jiguang.share.wechat.Wechat

/**
 * Shares through AbsWXShare to the SDK's Wechat platform.
 */
class WXShare(context: Context) : AbsWXShare(context, Wechat.Name)
