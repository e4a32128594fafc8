package com.calsatro.websocket;

import android.util.Log;

import com.calsatro.event.RxBus;
import com.calsatro.model.InterPhoneUser;
import com.calsatro.websocket.action.WsStatus;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The interphone websocket: members of a travel line send their positions, the server pushes the
 * positions of all of them.
 *
 * URL: the API base URL (system property calsatro.baseUrl, as ServiceAPI) with http(s) turned into
 * ws(s), plus "/ws/interphone"; e.g. ws://127.0.0.1:8080/ws/interphone.
 *
 * Client to server, one text frame per position fix (a Request):
 *   {"travelLineId":"12","userId":"7","nickName":"Tom","avatarImage":"http://...","latitude":30.27,"longitude":120.15}
 *   nickName and avatarImage are left out of the first frame after connecting.
 * Server to client, a text frame to every connected member of the line after each position
 * (an InterPhoneUser), members in a stable order:
 *   {"fenceDistance":500,"userPosition":[{"userId":"7","nickName":"Tom","avatarImage":"http://...",
 *    "latitude":30.27,"longitude":120.15,"isLeader":true,"isOut":false}, ...]}
 *   isOut: the member is farther than fenceDistance (metres) from the leader.
 *
 * Every status change goes on RxBus as event 27 (a WsStatus), every server frame as event 81.
 * After a failure or a close the status stays CONNECT_FAIL until the next init().
 */
public class WsManager {
    private static final String TAG = "WsManager";
    private static final int NORMAL_CLOSURE = 1000;

    private static WsManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(20, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();
    private WebSocket webSocket;
    private WsStatus status = WsStatus.CONNECT_FAIL;

    /**
     * Told whether a request went out.
     */
    public interface Callback {
        void onSuccess();

        void onFail(String msg);
    }

    public static synchronized WsManager getInstance() {
        if (instance == null) {
            instance = new WsManager();
        }
        return instance;
    }

    /**
     * Connects, unless already connected or connecting.
     */
    public synchronized void init() {
        if (status != WsStatus.CONNECT_FAIL) {
            return;
        }
        String base = System.getProperty("calsatro.baseUrl", "https://www.travel-app.example");
        String url = base.replaceFirst("^http", "ws") + "/ws/interphone";
        setStatus(WsStatus.CONNECTING);
        webSocket = client.newWebSocket(new okhttp3.Request.Builder().url(url).build(), new Listener());
    }

    /**
     * Sends the position if connected; otherwise it is dropped (the next fix sends a newer one).
     */
    public synchronized void sendReq(Request request, Callback callback) {
        if (status == WsStatus.CONNECT_SUCCESS && webSocket.send(gson.toJson(request))) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onFail("未连接对讲机服务器");
        }
    }

    private synchronized void setStatus(WsStatus status) {
        this.status = status;
        RxBus.getInstance().send(27, status);
    }

    private synchronized void onLost(WebSocket socket) {
        // Events of a socket that has been replaced are stale.
        if (socket != webSocket) {
            return;
        }
        setStatus(WsStatus.CONNECT_FAIL);
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (WsManager.this) {
                if (socket != webSocket) {
                    return;
                }
                setStatus(WsStatus.CONNECT_SUCCESS);
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            try {
                RxBus.getInstance().send(81, gson.fromJson(text, InterPhoneUser.class));
            } catch (JsonParseException e) {
                Log.d(TAG, "bad frame: " + text);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(NORMAL_CLOSURE, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            onLost(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            Log.d(TAG, "failure: " + t);
            onLost(socket);
        }
    }
}
