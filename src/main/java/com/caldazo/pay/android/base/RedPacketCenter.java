package com.caldazo.pay.android.base;

import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Red packets already opened in this session, by red packet id, so a second tap shows the detail
 * without asking the server; cleared at sign-out.
 */
public class RedPacketCenter {
    private static RedPacketCenter sInstance;
    private final Map<String, RedPacketInfo> mRedPackets = new HashMap<>();

    public static synchronized RedPacketCenter shareInstance() {
        if (sInstance == null) {
            sInstance = new RedPacketCenter();
        }
        return sInstance;
    }

    public synchronized void setRedPacketInfo(RedPacketInfo info) {
        if (info != null && info.getRedPacketId() != null) {
            mRedPackets.put(info.getRedPacketId(), info);
        }
    }

    /**
     * null when the packet was not opened yet.
     */
    public synchronized RedPacketInfo getRedPacketInfo(String redPacketId) {
        return mRedPackets.get(redPacketId);
    }

    public synchronized void clear() {
        mRedPackets.clear();
    }

    public synchronized void setType(String redPacketId, int type) {
        RedPacketInfo info = mRedPackets.get(redPacketId);
        if (info != null) {
            info.setType(type);
        }
    }

    public synchronized void setAvatar(String redPacketId, String avatar) {
        RedPacketInfo info = mRedPackets.get(redPacketId);
        if (info != null) {
            info.setAvatar(avatar);
        }
    }

    public synchronized void setMoney(String redPacketId, String money) {
        RedPacketInfo info = mRedPackets.get(redPacketId);
        if (info != null) {
            info.setMoney(money);
        }
    }
}
