/*
 * Robolectric tests of the login round trip. A login event from script signs in through HykbLogin,
 * then the game calls /statusCheck and /init on the mock web server, whose replies each test puts
 * in answers by path before it triggers login. A refusal from either call shows a tips dialog
 * whose confirm logs out with a J2TLogout reply, and a network failure shows a toast and logs out.
 * Only when both calls succeed is login answered. Results are read from script replies, the
 * bridge's log, recorded requests and Robolectric's dialog, toast and intent shadows.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.evrador.yxfx.R;
import com.m3839.sdk.login.HykbLogin;
import com.miviren.commonsdk.WFDialog;
import com.sytebex.zhmobgamesdk.util.HttpUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public class LoginTest extends GameTest {
    /**
     * Code 0 is the success answer; the codes 3 and 5 used below are refusals.
     */
    private static final String OK = "{\"code\":0,\"msg\":\"\"}";

    @Test
    public void loginChecksTheAccountWithTheServerAndRepliesWithTheToken() throws Exception {
        answers.put("/statusCheck", OK);
        answers.put("/init", OK);
        script("login", "");
        // The reply depends on the server's answers, so the test polls for it instead of reading
        // it at once.
        waitUntil(() -> lastReply("login") != null);

        JSONObject reply = lastReply("login");
        assertEquals(1, reply.getInt("state"));
        JSONObject data = reply.getJSONObject("data");
        assertEquals("evrador_apk", data.getString("platform"));
        assertEquals("hykb", data.getString("channelcode"));
        assertEquals("", data.getString("account"));
        // The token is itself a JSON string with type and uid fields, kept whole: the same string
        // is returned by AndroidBridge.getToken() and sent to the server.
        String token = data.getString("token");
        assertEquals("hykb", new JSONObject(token).getString("type"));
        assertEquals(AndroidBridge.getToken(), token);
        // The uid inside the token is the one the bridge logs as channelUserId.
        assertTrue(logged("AndroidBridge", "channelUserId='" + new JSONObject(token).getString("uid") + "'"));

        // The two requests may arrive in either order, so they are keyed by path; takeRequest
        // blocks until each one arrives.
        Map<String, HttpUrl> requests = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            RecordedRequest request = server.takeRequest();
            requests.put(request.getRequestUrl().encodedPath(), request.getRequestUrl());
        }
        HttpUrl check = requests.get("/statusCheck");
        assertEquals("904", check.queryParameter("gameCode"));
        assertEquals(token, check.queryParameter("token"));
        // The token's leading { must appear percent-encoded as %7B in the raw query.
        assertTrue(check.encodedQuery().contains("token=%7B"));
        HttpUrl init = requests.get("/init");
        assertEquals("1.0.32", init.queryParameter("gameVs"));
        assertEquals("904", init.queryParameter("gameCode"));
        assertEquals("AAA", init.queryParameter("channelCode"));
    }

    @Test
    public void aFailedSignInRepliesState0() throws Exception {
        // releaseSDK clears HykbLogin's initialised flag, so its login reports failure at once,
        // with no user.
        HykbLogin.releaseSDK();
        script("login", "");
        // Read without waiting: the failed reply must exist before script returns, and no server
        // request may have been made.
        assertEquals(0, lastReply("login").getInt("state"));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aRefusedStatusCheckShowsItsMessageAndLogsOutOnConfirm() throws Exception {
        // A non-zero code on the status check makes the dialog show the server's msg.
        answers.put("/statusCheck", "{\"code\":3,\"msg\":\"account banned\"}");
        answers.put("/init", OK);
        Dialog dialog = loginUntilDialog();
        assertEquals("account banned", text(dialog, R.id.zhhy_tips_dialog_layout_tips));
        // The cancel button is hidden, so confirm is the only way out.
        assertEquals(View.GONE, dialog.findViewById(R.id.zhhy_tips_dialog_layout_cancelButton).getVisibility());

        dialog.findViewById(R.id.zhhy_tips_dialog_layout_confirmButton).performClick();
        // Confirm logs out with state 1, and login is never answered.
        assertEquals(1, lastReply("J2TLogout").getInt("state"));
        assertNull(lastReply("login"));
    }

    @Test
    public void aRefusedInitOpensTheChannelPageUnlessItAsksForTheLatestVersion() throws Exception {
        // A browser that handles https views is registered so an opened page could resolve;
        // without it, a missing started activity in the first case would not show that the game
        // chose not to open one.
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        answers.put("/statusCheck", OK);
        answers.put("/init", "{\"code\":5,\"msg\":\"获取必要信息失败\"}");
        Dialog dialog = loginUntilDialog();
        // When init refuses with exactly this msg, the dialog shows a fixed text in its place, and
        // confirming logs out without opening a page.
        assertEquals("请下载最新版本", text(dialog, R.id.zhhy_tips_dialog_layout_tips));
        dialog.findViewById(R.id.zhhy_tips_dialog_layout_confirmButton).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, lastReply("J2TLogout").getInt("state"));

        // Any other msg is shown as it is, and confirm opens the channel's page in a browser and
        // logs out, giving two logout replies in all.
        answers.put("/init", "{\"code\":5,\"msg\":\"update the game\"}");
        dialog = loginUntilDialog();
        assertEquals("update the game", text(dialog, R.id.zhhy_tips_dialog_layout_tips));
        dialog.findViewById(R.id.zhhy_tips_dialog_layout_confirmButton).performClick();
        Intent jump = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        assertTrue(jump.getDataString().contains("channelJump.html?gameCode=904&channelCode=hykb"));
        assertEquals(2, replies("J2TLogout").size());
    }

    @Test
    public void aNetworkErrorShowsAToastAndLogsOut() throws Exception {
        // With the server shut down the connection fails, so the fixed network-error toast appears
        // and login is never answered.
        server.shutdown();
        script("login", "");
        waitUntil(() -> lastReply("J2TLogout") != null);
        assertEquals("网络错误，请重试！", ShadowToast.getTextOfLatestToast());
        assertNull(lastReply("login"));
        // a server that stalls gives the same error after 30 s
        assertEquals(30000, HttpUtil.getInstant().connectTimeoutMillis());
        assertEquals(30000, HttpUtil.getInstant().readTimeoutMillis());
    }

    @Test
    public void theTipsDialogsCancelButtonClosesItWithoutACancelListener() {
        // The third argument is null; the cancel button must still dismiss the dialog without
        // failing.
        WFDialog dialog = new WFDialog(activity, "hi", null);
        dialog.show();
        dialog.findViewById(R.id.zhhy_tips_dialog_layout_cancelButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anAccountSwitchInTheSdkLogsOutAndDropsTheToken() throws Exception {
        answers.put("/statusCheck", OK);
        answers.put("/init", OK);
        script("login", "");
        waitUntil(() -> lastReply("login") != null);

        // HykbLogin calls onSwitchUser with a fresh account, as a switch inside the SDK's window
        // would; idle then runs what the game posted to the main looper.
        HykbLogin.switchUser(activity);
        idle();
        assertEquals(1, lastReply("J2TLogout").getInt("state"));
        // The stored token is cleared to an empty string rather than kept from the old account.
        assertEquals("", AndroidBridge.getToken());
    }

    private Dialog loginUntilDialog() throws InterruptedException {
        // The dialog shown before login is remembered so the wait accepts only a newer one; it may
        // be null if none was shown yet.
        Dialog before = ShadowDialog.getLatestDialog();
        script("login", "");
        // Only a showing dialog that holds the tips view counts, so some other dialog opened
        // meanwhile is not returned.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.zhhy_tips_dialog_layout_tips) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        // Throws if the dialog lacks the id or the view is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
