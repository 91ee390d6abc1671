/*
 * Promotion notice that adds doRightNow to Promote, so a notice can be played in sequence order or
 * at once.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import java.util.List;

/**
 * 促单通知，在 Promote 的基础上带有 doRightNow 标识
 */
public class PromoteNotify extends Promote {
    public static final int DO_BY_SEQ= 0;   // 按sequence顺序播放
    public static final int DO_RIGHT_NOW= 1;    // 直接播放,不管顺序

    /**
     * No constructor argument or setter sets this, so it stays 0, which is DO_BY_SEQ, unless
     * filled by reflection.
     */
    private int doRightNow;


    public PromoteNotify(int operate, long sequence, List<DataBean> data) {
        super(operate, sequence, data);
    }

    public int getDoRightNow() {
        return doRightNow;
    }
}
