package com.caldazo.pay.android.db.friend;

import java.io.Serializable;

public class MlMember implements Serializable {
}
