package com.caldazo.pay.android.api.resp.customer;

import java.io.Serializable;

public class SignRecord implements Serializable {
}
