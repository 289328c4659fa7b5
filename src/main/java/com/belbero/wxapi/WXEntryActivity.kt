/*
 * WeChat callback activity; all of its behaviour is inherited from WeChatHandleActivity.
 */
package com.belbero.wxapi

import cn.jiguang.share.wechat.WeChatHandleActivity

class WXEntryActivity : WeChatHandleActivity()
