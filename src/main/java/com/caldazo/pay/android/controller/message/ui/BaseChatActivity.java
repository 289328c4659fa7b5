package com.caldazo.pay.android.controller.message.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the chat screen: a support FragmentActivity, so that the chat and the location-sharing
 * fragments (support fragments) can be hosted.
 */
public class BaseChatActivity extends FragmentActivity {
}
