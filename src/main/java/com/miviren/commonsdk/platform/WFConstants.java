package com.miviren.commonsdk.platform;

public class WFConstants {
    /** The server name of the last role report. */
    public static String SERVERNAME;
    public static boolean initTouTiao = false;
}
