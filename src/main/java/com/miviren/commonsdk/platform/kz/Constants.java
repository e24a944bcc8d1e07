package com.miviren.commonsdk.platform.kz;

/**
 * The game server's addresses. They are not final: a test or a build points them at another server.
 */
public class Constants {
    public static String statusCheckUrl = "https://mw.gamevendor.example/user/statusCheck";
    public static String init = "https://mw.gamevendor.example/client/init";
    public static String RequestPreOrderIdURL = "https://mw.gamevendor.example/pay/preOrder";
    public static String checkBanUrl = "https://mw.gamevendor.example/player/checkBan";
}
