/*
 * Robolectric tests of paying from script. Each test first reports a role; the order then goes to
 * /preOrder on the mock web server, and when that succeeds it goes on to HykbPay, whose answer
 * decides the pay reply's state. HykbPay's paid answer is static, so tests set it before paying
 * and the @After method clears it.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.m3839.sdk.pay.HykbPay;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends GameTest {
    /**
     * The game's order: amount is in fen, roleLevel is a number, and there is no uid field.
     */
    private static final String ORDER = "{\"roleId\":\"r7\",\"roleName\":\"Mia\",\"roleLevel\":12,\"rolePower\":900,"
            + "\"service\":\"3\",\"serverName\":\"S3\",\"notifyurl\":\"http://cp.example/notify\",\"amount\":\"600\","
            + "\"goodsName\":\"gems\",\"goodsdesc\":\"60 gems\",\"goodsId\":\"g60\",\"orderId\":\"cp-1\","
            + "\"extrasParams\":\"x1\"}";

    @After
    public void unpaid() {
        // answerPaid is static, so without this reset a paid test would make later tests' orders
        // paid too.
        HykbPay.setAnswerPaid(false);
    }

    @Test
    public void aPaidOrderRepliesState1() throws Exception {
        script("SubRoleInfo", role(2));
        answers.put("/preOrder", "{\"code\":0,\"msg\":\"\",\"data\":\"S-900\"}");
        HykbPay.setAnswerPaid(true);
        script("pay", ORDER);
        waitUntil(() -> lastReply("pay") != null);
        assertEquals(1, lastReply("pay").getInt("state"));
        // HykbPay receives the server's preOrder data S-900 as the order id, not the game's cp-1,
        // and the amount 600 as fen.
        assertTrue(logged("HykbPay", "order S-900: gems, 600 fen"));

        // Fields are renamed for the server: goodsId g60 becomes productId, orderId cp-1 becomes
        // cpOrderId, and the number 12 becomes the string grade "12". amount fills both amount and
        // productPrice.
        JSONObject body = new JSONObject(server.takeRequest().getBody().readUtf8());
        assertEquals("600", body.getString("amount"));
        assertEquals("600", body.getString("productPrice"));
        assertEquals("g60", body.getString("productId"));
        assertEquals("gems", body.getString("subject"));
        assertEquals("cp-1", body.getString("cpOrderId"));
        assertEquals("x1", body.getString("extParams"));
        assertEquals("http://cp.example/notify", body.getString("cpNotifyUrl"));
        assertEquals("r7", body.getString("roleId"));
        assertEquals("Mia", body.getString("roleName"));
        assertEquals("12", body.getString("grade"));
        assertEquals("3", body.getString("serviceId"));
        assertEquals("S3", body.getString("serviceName"));
        // ORDER has no uid, so u42 is filled in from state the game already holds.
        assertEquals("u42", body.getString("uid"));
        assertEquals("904", body.getString("gameCode"));
    }

    @Test
    public void anOrderWithoutExtrasStillReplies() throws Exception {
        script("SubRoleInfo", role(2));
        answers.put("/preOrder", "{\"code\":0,\"msg\":\"\",\"data\":\"S-902\"}");
        HykbPay.setAnswerPaid(true);
        // An empty extrasParams must not stop the order.
        script("pay", ORDER.replace("\"x1\"", "\"\""));
        waitUntil(() -> lastReply("pay") != null);
        assertEquals(1, lastReply("pay").getInt("state"));
    }

    @Test
    public void anUnpaidOrderRepliesState0AndASecondOrderWithin1500msIsDropped() throws Exception {
        script("SubRoleInfo", role(2));
        answers.put("/preOrder", "{\"code\":0,\"msg\":\"\",\"data\":\"S-901\"}");
        script("pay", ORDER);
        waitUntil(() -> lastReply("pay") != null);
        assertEquals(0, lastReply("pay").getInt("state"));

        script("pay", ORDER);
        // The repeat comes about 200 ms later and must cause no second request and no second
        // reply. Sleeping and then idling lets any late background result reach the main looper
        // before the counts are checked.
        Thread.sleep(200);
        idle();
        assertEquals(1, server.getRequestCount());
        assertEquals(1, replies("pay").size());
    }

    @Test
    public void aRefusedOrderToastsTheServersMessage() throws Exception {
        script("SubRoleInfo", role(2));
        answers.put("/preOrder", "{\"code\":7,\"msg\":\"sold out\"}");
        script("pay", ORDER);
        waitUntil(() -> lastReply("pay") != null);
        assertEquals(0, lastReply("pay").getInt("state"));
        // A non-zero preOrder code toasts the server's msg and replies state 0.
        assertEquals("sold out", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNetworkErrorToastsAndRepliesState0() throws Exception {
        script("SubRoleInfo", role(2));
        // The connection fails, giving the same network-error toast as login and state 0.
        server.shutdown();
        script("pay", ORDER);
        waitUntil(() -> lastReply("pay") != null);
        assertEquals(0, lastReply("pay").getInt("state"));
        assertEquals("网络错误，请重试！", ShadowToast.getTextOfLatestToast());
    }
}
