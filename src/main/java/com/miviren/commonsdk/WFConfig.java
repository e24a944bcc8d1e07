/*
 * Holds the SDK log tag used by its Log calls, and a mutable static string.
 */
package com.miviren.commonsdk;

public class WFConfig {
    public static String TAG = "WFSDK";
    public static String SDKListening;
}
