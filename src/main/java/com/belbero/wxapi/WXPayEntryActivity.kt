/*
 * Payment-result activity whose whole behaviour comes from the inherited AbsWXPayActivity.
 */
package com.belbero.wxapi

import com.sollazo.pay.wx.AbsWXPayActivity

class WXPayEntryActivity: AbsWXPayActivity()
