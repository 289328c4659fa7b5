package com.caldazo.pay.android.entity.mine;

import java.io.Serializable;

public class Recharge implements Serializable {
}
