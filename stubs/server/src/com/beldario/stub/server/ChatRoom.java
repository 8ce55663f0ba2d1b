/*
 * Listens on a free loopback port; a path of PREFIX plus an id joins that room, any other path is
 * closed with 1008, and the sender also receives its own text.
 */
package com.beldario.stub.server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The live chat room LiveDetailsActivity opens at
 * lottery-service-video-index/chatRoom/live/{liveId}/{phone}: each text a member sends goes to
 * every member of the same live room.
 */
final class ChatRoom extends WebSocketServer {

    private static final String PREFIX = "/lottery-service-video-index/chatRoom/live/";

    private final Map<WebSocket, String> rooms = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    private ChatRoom() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    static ChatRoom open() throws InterruptedException {
        ChatRoom room = new ChatRoom();
        room.start();
        if (!room.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("chat room did not start");
        }
        return room;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor().replaceAll("/+", "/");
        if (!path.startsWith(PREFIX) || path.length() == PREFIX.length()) {
            conn.close(1008, "unknown room");
            return;
        }
        rooms.put(conn, path.substring(PREFIX.length()).split("/")[0]);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String live = rooms.get(conn);
        if (live != null) {
            relay(live, message);
        }
    }

    void relay(String liveId, String message) {
        for (Map.Entry<WebSocket, String> e : rooms.entrySet()) {
            if (e.getValue().equals(liveId) && e.getKey().isOpen()) {
                e.getKey().send(message);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        rooms.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn != null) {
            rooms.remove(conn);
        }
    }
}
