package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class LiveCustomer implements Serializable {
}
