/*
 * Stand-in for the live servers (they can't be had): a WebSocket server, behind the TLS front
 * (LiveGateway, with the stand-in's own certificate live-standin.p12), that speaks the packets
 * the live SDK's channels send and read.
 * At /gate it is the room: a platform login (eType 23) is answered with the login reply (10001)
 * carrying the room of the data file's "live" section, then the strokes already drawn on its page
 * (10006), and heartbeats (3) with their ack (10005); quiz answers (30) are kept in answers;
 * a test can push room events (begin, pause, end, a quiz, a raffle ...) to the logged-in users, and
 * open the lesson's promotions (10026, the notice of the data file's "promotions").
 * Elsewhere it is the IM: a login (cmd 2 or 80) is answered with the user's IM token and the room's
 * welcome message from the teacher (cmd 5); a message (cmd 4) comes back as sent, unless the room is
 * muted (result 9, no permission) or the user sends again within two seconds (result 14, as the
 * SDK's codes name them); a test can mute the room (cmd 8) and push IM notices (such as the same
 * user logging in elsewhere, cmd 9).
 * It is not part of the app.
 */
package com.melsanor.stub;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class LiveServer extends WebSocketServer {
    static final String PASSWORD = "standin";

    private final JsonObject live;
    private final Set<WebSocket> roomUsers = ConcurrentHashMap.newKeySet();
    private final Map<WebSocket, Long> lastMessage = new ConcurrentHashMap<>();
    private volatile boolean muted;

    /** The quiz answers the users handed in. */
    public final List<String> answers = new CopyOnWriteArrayList<>();

    LiveServer(JsonObject live) throws Exception {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.live = live;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = LiveServer.class.getResourceAsStream("/live-standin.p12")) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        setReuseAddr(true);
    }

    /** The TLS the front ends with the stand-in's certificate. */
    final SSLContext tls;

    /** Starts the server and waits until it listens; answers its host:port. */
    String startAndWait() throws InterruptedException {
        start();
        for (int i = 0; i < 100 && getPort() == 0; i++) {
            Thread.sleep(50);
        }
        return "127.0.0.1:" + getPort();
    }

    /** Sends a room event (an eType and its body) to everyone in the room, not to those leaving it. */
    public void pushRoom(int eType, JsonObject body) {
        for (WebSocket user : roomUsers) {
            if (user.isOpen()) {
                sendRoom(user, eType, body);
            }
        }
    }

    /** Sends an IM packet to everyone in the IM. */
    public void pushIm(JsonObject packet) {
        for (WebSocket user : getConnections()) {
            if ("im".equals(user.getAttachment()) && user.isOpen()) {
                user.send(packet.toString());
            }
        }
    }

    /** The teacher opens the lesson's promotions. */
    public void openPromotions() {
        pushRoom(10026, live.getAsJsonObject("promotions").getAsJsonObject("notice"));
    }

    /** Mutes the whole room, or lifts it, and tells the IM's users (cmd 8, its status). */
    public void mute(boolean muted) {
        this.muted = muted;
        JsonObject data = new JsonObject();
        data.addProperty("liveId", live.getAsJsonObject("room").get("iImId").getAsLong());
        data.addProperty("status", muted ? 1 : 0);
        JsonObject notice = new JsonObject();
        notice.addProperty("cmd", 8);
        notice.addProperty("result", 0);
        notice.add("data", data);
        pushIm(notice);
    }

    /** How many users are in the room or the IM now. */
    public int connectedUsers() {
        return getConnections().size();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(handshake.getResourceDescriptor().startsWith("/gate") ? "room" : "im");
        System.out.println("[live stand-in] open " + handshake.getResourceDescriptor());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject packet = new com.google.gson.JsonParser().parse(message).getAsJsonObject();
        if ("room".equals(conn.getAttachment())) {
            onRoomMessage(conn, packet);
        } else {
            onImMessage(conn, packet);
        }
    }

    private void onRoomMessage(WebSocket conn, JsonObject packet) {
        int type = packet.get("eType").getAsInt();
        System.out.println("[live stand-in] room eType " + type);
        if (type == 23 || type == 9) {
            JsonObject login = new JsonObject();
            login.addProperty("iCode", 0);
            login.addProperty("iUserId", 10001);
            login.addProperty("sToken", "live-token");
            login.addProperty("sUserName", "学员");
            login.add("roomInfo", live.getAsJsonObject("room").deepCopy());
            roomUsers.add(conn);
            sendRoom(conn, 10001, login);
            for (com.google.gson.JsonElement trace : live.getAsJsonArray("traces")) {
                sendRoom(conn, 10006, trace.getAsJsonObject());
            }
        } else if (type == 3) {
            sendRoom(conn, 10005, new JsonObject());
        } else if (type == 30) {
            answers.add(new com.google.gson.JsonParser().parse(packet.get("bytes").getAsString())
                    .getAsJsonObject().get("answer").getAsString());
        }
    }

    private void onImMessage(WebSocket conn, JsonObject packet) {
        int cmd = packet.get("cmd").getAsInt();
        System.out.println("[live stand-in] im cmd " + cmd);
        JsonObject reply = new JsonObject();
        if (cmd == 2 || cmd == 80) {
            JsonObject data = new JsonObject();
            data.addProperty("userToken", "im-token");
            data.addProperty("liveId", live.getAsJsonObject("room").get("iImId").getAsLong());
            reply.addProperty("cmd", 2);
            reply.addProperty("result", 0);
            reply.add("data", data);
            conn.send(reply.toString());
            JsonObject welcome = new JsonObject();
            welcome.addProperty("cmd", 5);
            welcome.addProperty("result", 0);
            welcome.add("data", live.getAsJsonObject("teacherMessage").deepCopy());
            conn.send(welcome.toString());
        } else if (cmd == 1) {
            reply.addProperty("cmd", 1);
            reply.addProperty("result", 0);
            conn.send(reply.toString());
        } else if (cmd == 4) {
            JsonObject sent = packet.getAsJsonObject("data");
            long now = System.currentTimeMillis();
            Long last = lastMessage.put(conn, now);
            String name = live.get("userName").getAsString();
            int result = muted ? 9 : last != null && now - last < 2000 ? 14 : 0;
            JsonObject data = new JsonObject();
            data.addProperty("name", name);
            data.add("msgData", sent.get("msgData"));
            data.addProperty("msgType", String.valueOf(sent.get("msgType").getAsInt()));
            data.addProperty("msgTimestamp", now);
            data.addProperty("liveId", sent.get("liveId").getAsLong());
            reply.addProperty("cmd", 4);
            reply.addProperty("result", result);
            reply.add("data", data);
            conn.send(reply.toString());
        }
    }

    private static void sendRoom(WebSocket conn, int eType, JsonObject body) {
        JsonObject packet = new JsonObject();
        packet.addProperty("eType", eType);
        packet.addProperty("bytes", body.toString());
        conn.send(packet.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        roomUsers.remove(conn);
        lastMessage.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[live stand-in] " + ex);
    }

    @Override
    public void onStart() {
    }
}
