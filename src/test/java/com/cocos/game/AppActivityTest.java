package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AppActivityTest extends GameTest {
    @Test
    public void startRegistersTheScriptEventsAndInitialisesTheSdk() {
        long registered = ShadowLog.getLogsForTag("JsbBridgeWrapper").stream()
                .filter(l -> l.msg.startsWith("script event registered: ")).count();
        assertEquals(9, registered);
        assertTrue(logged("HykbLogin", "initialised, game id 10904"));
        assertTrue(logged("WFSDK", "onInitClick onInitSuccess"));
    }
}
