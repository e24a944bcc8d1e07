/*
 * Base for the Robolectric tests. Before each test it starts a MockWebServer, points every
 * game-server URL in Constants at it, and launches AppActivity, so the SDK's requests reach the
 * stub. Helpers send script events and idle the main looper, read replies and logs back from
 * ShadowLog, and wait for answers arriving from OkHttp threads.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cocos.lib.JsbBridgeWrapper;
import com.miviren.commonsdk.platform.kz.Constants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Launches AppActivity as the phone does and talks to it from the script's side. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;
    /**
     * A new stub server for each test instance, shut down after each test.
     */
    protected final MockWebServer server = new MockWebServer();
    /** The game server's answers by path; a path with none answers 404 with no body. */
    protected final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void launch() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The answer is chosen by encoded path alone, so query strings do not change which
                // answer is used.
                String body = answers.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // The URLs are set before setup(), so requests made during launch already go to the stub.
        Constants.statusCheckUrl = server.url("/statusCheck").toString();
        Constants.init = server.url("/init").toString();
        Constants.RequestPreOrderIdURL = server.url("/preOrder").toString();
        Constants.checkBanUrl = server.url("/checkBan").toString();
        // setup() runs create, start, resume and visible on the activity.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** A role report as the script sends it; dataType 1 is createRole, 2 levelUp, others enterServer. */
    protected static String role(int dataType) {
        return "{\"roleId\":\"r7\",\"roleName\":\"Mia\",\"roleLevel\":\"12\",\"service\":\"3\","
                + "\"serverName\":\"S3\",\"createTime\":\"1700000000\",\"balance\":\"50\",\"vip\":\"2\","
                + "\"partyName\":\"Owls\",\"userid\":\"u42\",\"dataType\":" + dataType + "}";
    }

    protected void script(String event, String arg) {
        // Idles after sending, so main-thread work posted by the handlers has run before the test
        // asserts.
        JsbBridgeWrapper.getInstance().sendEventFromScript(event, arg);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages sent to script under this event, oldest first. */
    protected static List<JSONObject> replies(String event) {
        // Replies are recovered from JsbBridgeWrapper log lines of the form "to script: <event>
        // <json>". A matching line with bad JSON fails the test.
        String prefix = "to script: " + event + " ";
        return ShadowLog.getLogsForTag("JsbBridgeWrapper").stream().map(l -> l.msg)
                .filter(m -> m.startsWith(prefix)).map(m -> {
                    try {
                        return new JSONObject(m.substring(prefix.length()));
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }).collect(Collectors.toList());
    }

    protected static JSONObject lastReply(String event) {
        List<JSONObject> all = replies(event);
        // Null when nothing was sent under that event.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    protected static boolean logged(String tag, String text) {
        // A substring match, so the text may be part of a longer message.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /** Idles the main thread until the condition holds, for answers that come from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus idle, about five seconds, before failing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
