package com.melsanor.melsanor_live_sdk.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melsanor.melsanor_live_sdk.websocket.HeartbeatCenter;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A long connection to one of the live servers: connects to its host, logs in once open, keeps a
 * heartbeat, hands each text message to handleData on the main thread (its handlers update the
 * room's views), and reconnects (a few times, further apart
 * each time) when the connection drops while the channel still wants it.
 */
public abstract class WebSocketChannel<T> implements HeartbeatCenter.Listener {
    private static final int MAX_RECONNECT = 5;

    protected ExecutorService threadExecutor = Executors.newSingleThreadExecutor();
    protected WebSocketClient wsClient;
    protected HeartbeatCenter heartbeatCenter;
    protected ReConnector reConnector = new ReConnector();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String host;
    private boolean released;

    public WebSocketChannel(Context context, long heartbeatInterval) {
        heartbeatCenter = new HeartbeatCenter(this, heartbeatInterval);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void connect() {
        // The old client is no longer wsClient when it closes, so its close starts no reconnect.
        disconnect();
        // A connect after release makes the channel live again.
        released = false;
        // The array lets the listener compare against its own client, which is only assigned after
        // the listener is built.
        WebSocketClient[] client = new WebSocketClient[1];
        wsClient = client[0] = new WebSocketClient(host, new WebSocketClient.Listener() {
            @Override
            public void onStateChanged(WebSocketClient.State state) {
                if (wsClient != client[0]) {
                    return; // a connection this channel has closed or replaced: its close starts no reconnect
                }
                WebSocketChannel.this.onStateChanged(state);
                if (state == WebSocketClient.State.OPEN) {
                    loginWebSocket();
                } else if ((state == WebSocketClient.State.CLOSED || state == WebSocketClient.State.FAIL) && shouldReConnect()) {
                    reConnector.reConnect();
                }
            }

            @Override
            public void onMessage(String text) {
                // On the main thread the message is dropped if the channel was released or a newer
                // client replaced this one.
                mainHandler.post(() -> {
                    if (!released && wsClient == client[0]) {
                        handleData(text);
                    }
                });
            }
        });
        wsClient.connect();
    }

    public void disconnect() {
        heartbeatCenter.stopHeartbeat();
        WebSocketClient client = wsClient;
        wsClient = null;
        if (client != null) {
            client.close();
        }
    }

    public boolean isConnected() {
        return wsClient != null && wsClient.isOpen();
    }

    public boolean isThreadNotWork() {
        return threadExecutor.isShutdown();
    }

    /** Whether a dropped connection is made again: not once released, and not past the tries. */
    public boolean shouldReConnect() {
        // count only goes back to 0 through ReConnector.reSet.
        return !released && reConnector.count < MAX_RECONNECT;
    }

    @Override
    public void onHeartbeatDeath() {
        // The dead client is dropped first, so its close does not start a second reconnect.
        disconnect();
        if (shouldReConnect()) {
            reConnector.reConnect();
        }
    }

    public void release() {
        // Set first so that reconnects and messages still queued are dropped. The disconnect runs
        // on the executor, which then takes no more work.
        released = true;
        heartbeatCenter.release();
        threadExecutor.execute(this::disconnect);
        threadExecutor.shutdown();
        mainHandler.removeCallbacksAndMessages(null);
    }

    public abstract void onStateChanged(WebSocketClient.State state);

    public abstract void handleData(String message);

    public abstract void loginWebSocket();

    public abstract void sendPacket(T packet);

    /** Counts the tries since the last good login and spaces them out (1 s, 2 s, 3 s ...). */
    public class ReConnector {
        private int count;

        public void reSet() {
            count = 0;
        }

        /**
         * The nth try waits n seconds, so the third waits 3 s. After five tries shouldReConnect is
         * false.
         */
        void reConnect() {
            count++;
            mainHandler.postDelayed(() -> {
                if (!released) {
                    connect();
                }
            }, count * 1000L);
        }
    }
}
