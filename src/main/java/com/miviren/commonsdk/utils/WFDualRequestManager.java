package com.miviren.commonsdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.sytebex.zhmobgamesdk.util.HttpUtil;

import java.util.HashMap;

/**
 * Sends two GET requests together and answers once, on the main thread: onSuccess with both
 * responses when both have come, or onError as soon as either fails.
 */
public class WFDualRequestManager {
    public interface WFDualRequestCallback {
        void onSuccess(String response1, String response2);

        void onError(String error);
    }

    private final WFDualRequestCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String[] responses = new String[2];
    private int answered;
    private boolean done;

    public WFDualRequestManager(WFDualRequestCallback callback) {
        this.callback = callback;
    }

    /** url1 is sent as it is; url2 with params as its query. */
    public void executeRequests(String url1, String url2, HashMap<String, String> params) {
        HttpUtil.baseGet2(url1, null, answer(0));
        HttpUtil.baseGet2(url2, params, answer(1));
    }

    private HttpUtil.HttpRequestCallback answer(final int index) {
        return new HttpUtil.HttpRequestCallback() {
            @Override
            public void success(String result) {
                synchronized (WFDualRequestManager.this) {
                    responses[index] = result;
                    if (done || ++answered < 2) {
                        return;
                    }
                    done = true;
                }
                mainHandler.post(() -> callback.onSuccess(responses[0], responses[1]));
            }

            @Override
            public void fail(final String errorMsg) {
                synchronized (WFDualRequestManager.this) {
                    if (done) {
                        return;
                    }
                    done = true;
                }
                mainHandler.post(() -> callback.onError(errorMsg));
            }

            @Override
            public void complete() {
            }
        };
    }
}
