package com.caldazo.pay.android.entity.message;

import java.io.Serializable;

public class MessageInfo implements Serializable {
}
