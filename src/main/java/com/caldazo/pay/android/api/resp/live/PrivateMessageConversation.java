package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class PrivateMessageConversation implements Serializable {
}
