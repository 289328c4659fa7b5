package com.caldazo.pay.android.entity.redpacket;

import java.io.Serializable;

public class RedPacketInfo implements Serializable {
}
