/*
 * Posts a JSON body through HttpUtil's OkHttp client and reports back on the main thread. A 2xx
 * reply gives success with the body text, and any other status gives failure with "HTTP " and the
 * code. An I/O error gives failure with the exception message, or cancel when the call was
 * cancelled. One shared instance serves all callers.
 */
package com.miviren.commonsdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.sytebex.zhmobgamesdk.util.HttpUtil;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts an order as JSON; the answer comes back on the main thread.
 */
public class WFPayHttpRequest {
    public interface WFPayRequestCallBack {
        void onRequestSuccess(String response);

        void onRequestFail(String error);

        void onRequestCancel(String error);
    }

    private static final WFPayHttpRequest instance = new WFPayHttpRequest();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static WFPayHttpRequest getInstance() {
        return instance;
    }

    public void HttpPostRequest(String url, JSONObject body, final WFPayRequestCallBack callBack) {
        // The JSONObject is serialised to compact text and sent as UTF-8 JSON.
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build();
        HttpUtil.getInstant().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls back on its own threads; posting moves the game callback to the
                // main thread. The exception message may be null.
                mainHandler.post(() -> {
                    if (call.isCanceled()) {
                        callBack.onRequestCancel(e.getMessage());
                    } else {
                        callBack.onRequestFail(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, because string() reads the whole
                // stream and may block; a missing body becomes "".
                final String text = response.body() == null ? "" : response.body().string();
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                mainHandler.post(() -> {
                    if (ok) {
                        callBack.onRequestSuccess(text);
                    } else {
                        // Example: a 404 reply reports "HTTP 404" and drops its body.
                        callBack.onRequestFail("HTTP " + code);
                    }
                });
            }
        });
    }
}
