/*
 * Splits long HTTP log messages into chunks of at most 4000 characters so that each line fits in
 * console output. OkHttp's logging interceptor passes each message to log, which forwards it to d
 * for Logcat. out applies the same splitting but prints to standard output.
 */
package com.sytebex.zhmobgamesdk.util;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/*
    显示一个http请求的网络日志
    主要将过长的日志分段，到控制台每行显示不全
 */

public class HttpLogInterceptor implements HttpLoggingInterceptor.Logger {

    private static final String tag = "OkHttp";
    //单段日志的最大长度
    private static final int LOG_MAX_LENGTH = 4000;

    /**
     * Called by HttpLoggingInterceptor once per log line it produces, including headers and, at
     * BODY level, the whole body.
     */
    @Override
    public void log(String message) {
        d(message);
    }

    //分段打印出log日志
    public static void d(String str) {
        int strLength = str.length();
        if (strLength > LOG_MAX_LENGTH) {
            int count = strLength / LOG_MAX_LENGTH;
            int start = 0;
            int end = 0;
            for (int i = 0; i < count; i++) {
                start = i * LOG_MAX_LENGTH;
                end = start + LOG_MAX_LENGTH;
                Log.d(tag, str.substring(start, end));
            }
            // The tail runs from the last full chunk boundary to the end, so characters past count
            // * LOG_MAX_LENGTH are still logged.
            Log.d(tag, str.substring(count * LOG_MAX_LENGTH, strLength));
        } else {
            Log.d(tag, str);
        }
    }

    /**
     * Splits text the same way as d but prints with System.out.println instead of Logcat.
     */
    public static void out(String str) {
        int strLength = str.length();
        if (strLength > LOG_MAX_LENGTH) {
            int count = strLength / LOG_MAX_LENGTH;
            int start = 0;
            int end = 0;
            for (int i = 0; i < count; i++) {
                start = i * LOG_MAX_LENGTH;
                end = start + LOG_MAX_LENGTH;
                System.out.println(str.substring(start, end));
            }
            System.out.println(str.substring(count * LOG_MAX_LENGTH, strLength));
        } else {
            System.out.println(str);
        }
    }

    /**
     * Prints a 29-character string in slices of width 10, giving 0–10 and 10–20 in the loop, then
     * the remaining 20–29.
     */
    public static void main(String args[]){
        String str="01234567899876543210123456789";
        int v=10;
        for(int i=0;i<2;i++){
          int start=i*v;
          int end=start+v;
            System.out.println(str.substring(start,end));
        }

        System.out.println(str.substring(20,29));
    }

}
