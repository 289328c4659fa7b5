package com.caldazo.pay.android.entity.location;

import java.io.Serializable;

public class SharePosition implements Serializable {
}
