package com.caldazo.pay.android.entity.mine;

import java.io.Serializable;

public class MemberEntity implements Serializable {
}
