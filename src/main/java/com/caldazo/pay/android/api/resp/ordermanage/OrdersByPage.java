package com.caldazo.pay.android.api.resp.ordermanage;

import java.io.Serializable;

public class OrdersByPage implements Serializable {
}
