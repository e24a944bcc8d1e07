/*
 * Robolectric tests that drive a launched AppActivity from the script side and through
 * AndroidBridge's static methods. Effects are checked through captured logs, toasts, the
 * clipboard, views and started intents. Each test starts from the fresh launch and stub server
 * that GameTest prepares.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sytebex.zhmobgamesdk.util.HttpLogInterceptor;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

public class AppActivityTest extends GameTest {
    @Test
    public void startRegistersTheScriptEventsAndInitialisesTheSdk() {
        // Nine registration log lines must appear during launch.
        long registered = ShadowLog.getLogsForTag("JsbBridgeWrapper").stream()
                .filter(l -> l.msg.startsWith("script event registered: ")).count();
        assertEquals(9, registered);
        assertTrue(logged("HykbLogin", "initialised, game id 10904"));
        assertTrue(logged("WFSDK", "onInitClick onInitSuccess"));
    }

    @Test
    public void copyBoardPutsTheTextOnTheClipboard() {
        script("copyBoard", "invite-code-77");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-code-77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void getChannelCodeRepliesWithTheConfiguredChannel() throws Exception {
        script("getChannelCode", "");
        // The reply carries state 1 and the configured channel code under data.channelcode.
        assertEquals(1, lastReply("J2TgetChannelCode").getInt("state"));
        assertEquals("hykb", lastReply("J2TgetChannelCode").getJSONObject("data").getString("channelcode"));
    }

    @Test
    public void exitGameAsksForASecondPressFirst() {
        script("exitGame", "");
        // A first exit press only shows the press-again toast and logs the channel exit; the
        // activity keeps running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("AndroidBridge", "===WFExitCallback///渠道退出"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void clearWelcomeImageRemovesIt() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Before clearing, the welcome image added in onCreate is the content view's first child.
        assertTrue(content.getChildAt(0) instanceof ImageView);
        script("clearWelcomeImage", "");
        // script idles the main looper, so the posted removal has already run.
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void showAdOnlyLogs() {
        script("showAd", "");
        assertTrue(logged("AndroidBridge", "-------------------- show Ad "));
    }

    @Test
    public void theStaticCallsDoTheirWork() throws Exception {
        AndroidBridge.CancleSubscribe();
        // Lets posted main-thread work run before the started intent is read.
        idle();
        Intent subscriptions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, subscriptions.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", subscriptions.getDataString());

        assertTrue(AndroidBridge.isCheckNet());
        ShadowConnectivityManager networks = shadowOf((ConnectivityManager) activity.getSystemService(
                Context.CONNECTIVITY_SERVICE));
        // Marking both mobile and Wi-Fi disconnected must make isCheckNet report no network.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            networks.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(AndroidBridge.isCheckNet());

        AndroidBridge.InitAd();
        // isInitAd is private, so reflection reads it; it is static, hence getBoolean(null).
        java.lang.reflect.Field initAd = AndroidBridge.class.getDeclaredField("isInitAd");
        initAd.setAccessible(true);
        assertTrue(initAd.getBoolean(null));

        assertEquals("hykb", AndroidBridge.getChannelCode());
        // No sign-in has happened, so the token is empty.
        assertEquals("", AndroidBridge.getToken());
    }

    @Test
    public void theLifecycleReachesThePlatform() {
        // Launch already ran create, start and resume, which produced the first onStart and
        // onresume entries in the expected list.
        controller.pause().stop().restart().resume();
        activity.onActivityResult(3, 0, null);
        activity.onNewIntent(new Intent());
        activity.onConfigurationChanged(new Configuration());
        activity.onRequestPermissionsResult(7, new String[0], new int[0]);
        controller.pause().stop().destroy();
        // Keeps only the forwarding logs, in order; onConfigurationChanged adds no entry, matching
        // WFActivityStubImpl's empty method.
        List<String> calls = ShadowLog.getLogs().stream().map(l -> l.msg)
                .filter(m -> m.startsWith("===Platform///") || m.startsWith("===on")).collect(Collectors.toList());
        assertEquals(List.of("===Platform///onStart", "===Platform///onresume", "===Platform///onPause",
                "===Platform///onStop", "===Platform///onRestart", "===Platform///onStart", "===Platform///onresume",
                "===Platform///onActivityResult", "===onNewIntent", "===onRequestPermissionsResult///requestCode=7",
                "===Platform///onPause", "===Platform///onStop", "===Platform///onDestroy"), calls);
    }

    @Test
    public void httpLogsLongerThan4000CharactersAreSplit() {
        // 9000 characters must come out as three log lines of at most 4000 each, in their original
        // order.
        new HttpLogInterceptor().log("a".repeat(4000) + "b".repeat(4000) + "c".repeat(1000));
        List<String> lines = ShadowLog.getLogsForTag("OkHttp").stream().map(l -> l.msg).collect(Collectors.toList());
        assertEquals(List.of("a".repeat(4000), "b".repeat(4000), "c".repeat(1000)), lines);
    }
}
