package com.caldazo.pay.android.entity.currency;

import java.io.Serializable;

public class Balance implements Serializable {
}
