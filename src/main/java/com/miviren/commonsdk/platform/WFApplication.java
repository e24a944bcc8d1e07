/*
 * Fills the shared configInfo map from assets/config.xml at application start; WFUtils and
 * WFJavaPlatform read channel values from it.
 */
package com.miviren.commonsdk.platform;

import android.app.Application;
import android.util.Log;

import com.miviren.commonsdk.WFConfig;
import com.miviren.commonsdk.utils.WFUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The application: loads assets/config.xml into configInfo before any activity starts.
 */
public class WFApplication extends Application {
    /**
     * Starts empty, so lookups return null instead of failing when config.xml is missing or
     * unreadable; it is replaced only after a complete parse.
     */
    public static Map<String, String> configInfo = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        try (InputStream in = getAssets().open("config.xml")) {
            configInfo = WFUtils.getConfigInfo(in);
        } catch (Exception e) {
            Log.e(WFConfig.TAG, "config.xml: " + e);
        }
    }
}
