package com.caldazo.pay.android.entity.adv;

import java.io.Serializable;

public class AppStoreEntity implements Serializable {
}
