/*
 * Wraps one OkHttp WebSocket for a URL and turns its callbacks into a four-value State, reporting
 * each change once to the listener and passing text messages straight through. connect starts the
 * socket and close ends it. sendPacket does nothing before connect or after close.
 */
package com.melsanor.melsanor_live_sdk.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * One text WebSocket connection (OkHttp's), reporting its state and each message received.
 */
public class WebSocketClient {

    public enum State { CONNECTING, OPEN, CLOSED, FAIL }

    public interface Listener {
        void onStateChanged(State state);

        void onMessage(String text);
    }

    /**
     * One client is shared by all connections; a ping interval of 0 turns off OkHttp's own pings.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().pingInterval(0, TimeUnit.SECONDS).build();

    private final String url;
    private final Listener listener;
    private WebSocket webSocket;
    /**
     * Volatile because OkHttp calls back on its own threads while isOpen may be read from another
     * one; a new client starts as CLOSED.
     */
    private volatile State state = State.CLOSED;

    public WebSocketClient(String url, Listener listener) {
        this.url = url;
        this.listener = listener;
    }

    public void connect() {
        setState(State.CONNECTING);
        webSocket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                setState(State.OPEN);
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                listener.onMessage(text);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // Answering the peer's close with code 1000 completes the closing handshake.
                socket.close(1000, null);
                setState(State.CLOSED);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                setState(State.CLOSED);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                setState(State.FAIL);
            }
        });
    }

    public boolean isOpen() {
        return state == State.OPEN;
    }

    public void sendPacket(String text) {
        if (webSocket != null) {
            webSocket.send(text);
        }
    }

    public void close() {
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
        setState(State.CLOSED);
    }

    private void setState(State newState) {
        // A repeated report of the same state is dropped, so onClosing followed by onClosed gives
        // one CLOSED.
        if (state != newState) {
            state = newState;
            listener.onStateChanged(newState);
        }
    }
}
