/*
 * Issues asynchronous GET requests through one shared OkHttpClient and reports each result through
 * a three-method callback. getInstant builds the client on first use with 30-second connect and
 * read timeouts and full body logging through HttpLogInterceptor. baseGet2 appends the parameters
 * to the URL, enqueues the request and, once the call finishes, calls either success or fail and
 * then complete.
 */
package com.sytebex.zhmobgamesdk.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpUtil {
    private static OkHttpClient okHttpClient;
    private static final String TAG="HttpUtil";
    /**
     * The client is created on the first call and the same instance is returned after that.
     */
    public static OkHttpClient getInstant(){
        if (okHttpClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogInterceptor());
            // As a network interceptor, the logger sees each request as sent on the wire, with
            // headers and full bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                    .readTimeout(30000L, TimeUnit.MILLISECONDS)
                    .addNetworkInterceptor(loggingInterceptor)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * get请求
     * @param url
     * @param params
     * @param httpRequestCallback
     */
    public static void baseGet2(String url, HashMap<String, String> params, final HttpRequestCallback httpRequestCallback) {
        // An empty or null url returns here without calling any callback method.
        if (TextUtils.isEmpty(url)) {
            Log.d("http", "baseGet 地址为空");
            return;
        }
        // Builds a query such as "?a=1&b=2" in HashMap iteration order, with keys appended as given
        // and values percent-encoded. An empty map adds nothing.
        if (params != null) {
            StringBuffer sb=null;
            for (String key:params.keySet()){
                String value=params.get(key);
                if(sb==null){
                    sb=new StringBuffer();
                    sb.append("?");
                }else{
                    sb.append("&");
                }
                sb.append(key).append("=").append(Uri.encode(value));
            }
            if(sb==null){
                sb=new StringBuffer();
            }
            url+=sb.toString();
        }
        //log
        Log.e("eee", "geturl:" + url);

        // OkHttp's Request.Builder.url throws on a malformed URL, so that case fails here, before
        // any callback fires.
        Request request = new Request.Builder().url(url).get().build();
        //发起请求
        getInstant().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRequestCallback.fail(e.getMessage());
                httpRequestCallback.complete();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The status code is not checked, so any response with a non-empty body goes to
                // success.
                if (response.body() != null) {
                    // string() reads the whole body into memory, and an IOException while reading
                    // propagates out of onResponse.
                    String body = response.body().string();
                    if (TextUtils.isEmpty(body)) {
                        httpRequestCallback.fail("暂无内容");
                        httpRequestCallback.complete();
                    } else {
                        httpRequestCallback.success(body);
                        httpRequestCallback.complete();
                    }
                } else {
                    httpRequestCallback.fail("暂无内容");
                    httpRequestCallback.complete();
                }

            }
        });

    }

    /**
     * success and fail are exclusive per request in these paths, and complete follows either one.
     */
    public interface HttpRequestCallback {
        void success(String result);

        void fail(String errorMsg);

        void complete();
    }

}
