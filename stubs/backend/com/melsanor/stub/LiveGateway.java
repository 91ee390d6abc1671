/*
 * Part of the live servers' stand-in: the front of the live and IM hosts. The SDK reaches one
 * host:port both over TLS (WebSocket upgrades and HTTPS) and in plain HTTP, so the front tells
 * them apart by the first byte (a TLS handshake starts with 22), ends TLS with the stand-in's own
 * certificate, and hands each connection on: WebSocket upgrades to the live stand-in, all other
 * requests to the backend stand-in. It is not part of the app.
 */
package com.melsanor.stub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

class LiveGateway {
    private final ServerSocket server;
    private final SSLContext tls;
    private final int webSocketPort;
    private final int httpPort;

    LiveGateway(SSLContext tls, int webSocketPort, int httpPort) throws IOException {
        this.server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        this.tls = tls;
        this.webSocketPort = webSocketPort;
        this.httpPort = httpPort;
        Thread accept = new Thread(this::accept, "live-gateway");
        accept.setDaemon(true);
        accept.start();
    }

    String host() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    private void accept() {
        while (true) {
            try {
                Socket client = server.accept();
                Thread worker = new Thread(() -> serve(client), "live-gateway-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket raw) {
        try {
            InputStream rawIn = raw.getInputStream();
            int first = rawIn.read();
            if (first < 0) {
                raw.close();
                return;
            }
            Socket client = raw;
            InputStream in;
            if (first == 22) {
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(raw,
                        new ByteArrayInputStream(new byte[]{(byte) first}), true);
                ssl.setUseClientMode(false);
                client = ssl;
                in = ssl.getInputStream();
            } else {
                in = new java.io.SequenceInputStream(new ByteArrayInputStream(new byte[]{(byte) first}), rawIn);
            }
            byte[] head = readHead(in);
            String text = new String(head, StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT);
            Socket target = new Socket("127.0.0.1", text.contains("upgrade: websocket") ? webSocketPort : httpPort);
            target.getOutputStream().write(head);
            pipe(in, target.getOutputStream(), target);
            pipe(target.getInputStream(), client.getOutputStream(), client);
        } catch (IOException e) {
            try {
                raw.close();
            } catch (IOException ignored) {
                // closed already
            }
        }
    }

    /** The request line and headers, up to the blank line. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int state = 0;
        for (int b; state < 4 && (b = in.read()) != -1; ) {
            head.write(b);
            state = (b == '\r' && (state == 0 || state == 2)) || (b == '\n' && (state == 1 || state == 3)) ? state + 1 : b == '\r' ? 1 : 0;
        }
        return head.toByteArray();
    }

    private static void pipe(InputStream from, OutputStream to, Socket closeAtEnd) {
        Thread copy = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = from.read(buffer)) != -1; ) {
                    to.write(buffer, 0, n);
                    to.flush();
                }
            } catch (IOException ignored) {
                // the other side went away
            } finally {
                try {
                    closeAtEnd.close();
                } catch (IOException ignored) {
                    // closed already
                }
            }
        }, "live-gateway-pipe");
        copy.setDaemon(true);
        copy.start();
    }
}
