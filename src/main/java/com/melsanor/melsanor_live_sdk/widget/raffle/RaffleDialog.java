/*
 * Turns the two raffle notifications into alert dialogs with a title and a message. Each call
 * builds and shows a new dialog, so a result dialog can appear over a begin dialog that is still
 * open.
 */
package com.melsanor.melsanor_live_sdk.widget.raffle;

import android.app.AlertDialog;
import android.content.Context;

import com.melsanor.melsanor_live_sdk.listener.OnRaffleListener;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RaffleNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RaffleResult;

/**
 * The room's raffle as a dialog: its name when it begins, then whether the user won.
 */
public class RaffleDialog implements OnRaffleListener {
    /**
     * Each dialog is built from this, so it must be a context that can show a dialog, such as an
     * activity.
     */
    private final Context context;

    public RaffleDialog(Context context) {
        this.context = context;
    }

    @Override
    public void onRaffleBeginNotify(RaffleNotify raffleBeginNotify) {
        show(raffleBeginNotify.getName(), "抽奖开始了，请稍候~");
    }

    @Override
    public void onRaffleResultNotify(RaffleResult raffleResultNotify) {
        show(raffleResultNotify.getName(), raffleResultNotify.isWin() ? "恭喜你中奖了！" : "很遗憾，没有中奖");
    }

    private void show(String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("知道了", null).show();
    }
}
