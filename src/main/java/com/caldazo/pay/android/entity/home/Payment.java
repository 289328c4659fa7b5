package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class Payment implements Serializable {
}
