/*
 * Gives the OnLiveListener callbacks below empty bodies, so a subclass overrides only the live
 * stages or room notices it needs. Being abstract, it must be subclassed even when nothing is
 * overridden.
 */
package unnamed;

import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;

/**
 * The live's course (begin, pause, continue, end) and the room's other notices, each to override.
 */
public abstract class LiveStatusListener implements OnLiveListener {
    @Override
    public void onBeginLive(BeginLive beginLive) {
    }

    @Override
    public void onPauseLive(PauseLive pauseLive) {
    }

    @Override
    public void onContinueLive(ContinueLive continueLive) {
    }

    @Override
    public void onEndLive(EndLive endLive) {
    }

    @Override
    public void onUserCountChange(int userCount) {
    }

    @Override
    public void onVideoKickOutNotify(int status) {
    }

    /**
     * The IM and video websockets report their states through separate callbacks, so a subclass
     * can tell which connection changed.
     */
    @Override
    public void onImWebSocketStateChanged(WebSocketClient.State state) {
    }

    @Override
    public void onVideoWebSocketStateChanged(WebSocketClient.State state) {
    }

    @Override
    public void onReceiveSuiTangKaoNotify(SuiTangKaoNotify suiTangKaoNotify) {
    }
}
