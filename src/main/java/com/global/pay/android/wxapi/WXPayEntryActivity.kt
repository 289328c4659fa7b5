/*
 * The same empty AbsWXPayActivity subclass, declared again under a second package's wxapi path.
 */
package com.global.pay.android.wxapi

import com.sollazo.pay.wx.AbsWXPayActivity

class WXPayEntryActivity: AbsWXPayActivity()
