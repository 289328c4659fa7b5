package com.caldazo.pay.android.entity.currency;

import java.io.Serializable;

public class BalanceAcc implements Serializable {
}
