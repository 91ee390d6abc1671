package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RaffleNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RaffleResult;

/**
 * 抽奖模块 -- 客户端通知监听
 * */
public interface OnRaffleListener {
    /**
     * 抽奖开始
     * */
    void onRaffleBeginNotify(RaffleNotify raffleBeginNotify);

    /**
     * 抽奖结果
     * */
    void onRaffleResultNotify(RaffleResult raffleResultNotify);

}
