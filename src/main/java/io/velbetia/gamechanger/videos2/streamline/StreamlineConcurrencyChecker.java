/*
 * Opens one OkHttp WebSocket to the session endpoint, built from the configured Streamline base
 * URL and the session id, with OkHttp sending a ping every 30 seconds to keep it alive. openSocket
 * and stopPing work as a pair: a second open while a socket exists does nothing, and stopPing
 * closes the socket and clears it so that a later open starts a fresh one. Incoming messages are
 * ignored; only failures are logged.
 */
package io.velbetia.gamechanger.videos2.streamline;

import android.content.Context;
import android.util.Log;

import io.velbetia.gamechanger.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Holds a socket to the Streamline session for the playing stream, pinged every 30 seconds, so
 * the server can count concurrent sessions. A missing session id (signed out) opens nothing, and
 * an unreachable server is only logged.
 */
public class StreamlineConcurrencyChecker {

    private static final String TAG = "StreamlineConcurrency";
    private final Context context;
    private final String sessionId;
    private WebSocket socket;

    public StreamlineConcurrencyChecker(Context context, String sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    public void openSocket() {
        if (sessionId == null || socket != null) {
            return;
        }
        // A new client is built on each open; the ping interval belongs to the client, so it
        // applies to this socket only.
        OkHttpClient client = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
        Request request = new Request.Builder()
                .url(context.getString(R.string.streamline_base_api) + "session/" + sessionId)
                .build();
        socket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.d(TAG, "onFailure: " + t);
            }
        });
    }

    public void stopPing() {
        if (socket != null) {
            // 1000 is the WebSocket normal-closure code.
            socket.close(1000, null);
            // Cleared so that openSocket's guard lets a new socket be created.
            socket = null;
        }
    }
}
