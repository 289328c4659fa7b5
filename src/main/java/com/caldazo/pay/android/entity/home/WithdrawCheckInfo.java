package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class WithdrawCheckInfo implements Serializable {
}
