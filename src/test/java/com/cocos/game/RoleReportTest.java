/*
 * Robolectric tests of role reports and the ban heartbeat. Each SubRoleInfo report is logged under
 * WFSDK as ===setInfo, and of the reports used here only role(0) also starts
 * ExperienceHeartbeatService with the player id. The service, driven by hand in runHeartbeat, asks
 * /checkBan on the mock web server. A ban opens WFNoticeActivity, whose confirm logs out and stops
 * the service, while a notice with another action type only closes. Started and stopped services
 * and activities are read from the application's shadow.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evrador.yxfx.R;
import com.miviren.commonsdk.WFNoticeActivity;
import com.sytebex.zhmobgamesdk.server.ExperienceHeartbeatService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

public class RoleReportTest extends GameTest {
    /**
     * Each getNext call on this shadow removes the entry it returns, so a later null means nothing
     * more was started or stopped.
     */
    private final ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());

    @Test
    public void enteringAServerStartsTheHeartbeatWithThePlayerId() {
        script("SubRoleInfo", role(0));
        Intent started = app.getNextStartedService();
        assertEquals(ExperienceHeartbeatService.class.getName(), started.getComponent().getClassName());
        assertEquals("u42", started.getStringExtra("playerId"));
    }

    @Test
    public void creatingARoleOrLevellingUpStartsNoService() {
        script("SubRoleInfo", role(1));
        script("SubRoleInfo", role(2));
        // Each report is logged once, so two reports give a count of 2.
        assertEquals(2, logCount("WFSDK", "===setInfo"));
        assertNull(app.getNextStartedService());
    }

    @Test
    public void aReportWithAMissingKeySendsNothingOn() {
        // Renaming the vip key leaves the report without it, and the whole report is dropped:
        // nothing is logged and no service starts.
        script("SubRoleInfo", role(0).replace("\"vip\"", "\"vipLevel\""));
        assertEquals(0, logCount("WFSDK", "===setInfo"));
        assertNull(app.getNextStartedService());
    }

    @Test
    public void aBanFoundByTheHeartbeatOpensTheNoticeWhoseConfirmLogsOut() throws Exception {
        answers.put("/statusCheck", "{\"code\":0}");
        answers.put("/init", "{\"code\":0}");
        script("login", "");
        waitUntil(() -> lastReply("login") != null);
        // The login's two requests are taken off the queue so the next one taken is the ban check.
        server.takeRequest();
        server.takeRequest();

        answers.put("/checkBan", "{\"code\":0,\"msg\":\"banned\",\"data\":{\"isBan\":1}}");
        runHeartbeat();
        // Waits up to 5 seconds; a timeout gives null, which fails the test.
        HttpUrl check = server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/checkBan", check.encodedPath());
        assertEquals("u42", check.queryParameter("playerId"));
        assertEquals("904", check.queryParameter("gameCode"));
        assertEquals("hykb", check.queryParameter("channelCode"));
        // The activity starts only after the check's reply is handled, so the test polls with
        // peek, which leaves the intent queued for the get below.
        waitUntil(() -> app.peekNextStartedActivity() != null);
        Intent notice = app.getNextStartedActivity();
        assertEquals(WFNoticeActivity.class.getName(), notice.getComponent().getClassName());
        // Advancing the main looper by 60 seconds brings another /checkBan, so the checks repeat
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("/checkBan", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());

        // The notice is built from the very intent the heartbeat started, which carries the
        // server's msg.
        WFNoticeActivity screen = Robolectric.buildActivity(WFNoticeActivity.class, notice).setup().get();
        assertEquals("banned", ((TextView) screen.findViewById(R.id.zhhy_tips_dialog_layout_tips)).getText());
        assertEquals(View.GONE, screen.findViewById(R.id.zhhy_tips_dialog_layout_cancelButton).getVisibility());
        // Confirm finishes the notice, logs out, and stops the heartbeat service.
        screen.findViewById(R.id.zhhy_tips_dialog_layout_confirmButton).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, lastReply("J2TLogout").getInt("state"));
        assertEquals(ExperienceHeartbeatService.class.getName(),
                app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void noBanOpensNothing() throws Exception {
        answers.put("/checkBan", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"isBan\":0}}");
        runHeartbeat();
        server.takeRequest(5, TimeUnit.SECONDS);
        // Sleeping and then idling give a late reply time to start an activity before the test
        // asserts that none did.
        Thread.sleep(300);
        idle();
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void aNoticeWithAnotherActionOnlyCloses() {
        // With actionType 1 the cancel button shows, and confirm only finishes the screen, with no
        // logout and no stopped service.
        Intent intent = new Intent(activity, WFNoticeActivity.class).putExtra("text", "hi").putExtra("actionType", 1);
        WFNoticeActivity screen = Robolectric.buildActivity(WFNoticeActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.zhhy_tips_dialog_layout_cancelButton).getVisibility());
        screen.findViewById(R.id.zhhy_tips_dialog_layout_confirmButton).performClick();
        assertTrue(screen.isFinishing());
        assertNull(lastReply("J2TLogout"));
        assertNull(app.getNextStoppedService());
    }

    private static void runHeartbeat() {
        // As on a phone, the start command is queued before the first check that onCreate posts, so
        // both run before the main looper idles (the service controller idles after each step).
        ExperienceHeartbeatService service = Robolectric.buildService(ExperienceHeartbeatService.class).get();
        service.onCreate();
        // The playerId extra u42 is what the check later sends as playerId.
        service.onStartCommand(new Intent().putExtra("playerId", "u42"), 0, 1);
        idle();
    }

    private static long logCount(String tag, String text) {
        // Counts entries under the tag whose message equals text exactly; messages that only
        // contain it are not counted.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(text)).count();
    }
}
