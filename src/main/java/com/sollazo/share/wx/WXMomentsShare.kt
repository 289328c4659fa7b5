package com.sollazo.share.wx

import android.content.Context

import cn.jiguang.share.wechat.WechatMoments

/**
 * Shares through AbsWXShare to the SDK's WechatMoments platform.
 */
class WXMomentsShare(context: Context) : AbsWXShare(context, WechatMoments.Name)
