package com.caldazo.pay.android.api.resp.message;

import java.io.Serializable;

public class NoticeMessage implements Serializable {
}
