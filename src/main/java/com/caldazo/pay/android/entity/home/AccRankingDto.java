package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class AccRankingDto implements Serializable {
}
