package com.caldazo.pay.android.controller.message.ui;

//这里继承ChatActivity
public class ChooseChatActivity extends ChatActivity {
}
