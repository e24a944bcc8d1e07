// Stand-in for the Cocos engine's script bridge. It also plays the script's side: sendEventFromScript
// hands a script event to the listener registered for it, and each event sent to script is logged
// under the tag "JsbBridgeWrapper" so that a run can read it.
package com.cocos.lib;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class JsbBridgeWrapper {
    public interface OnScriptEventListener {
        void onScriptEvent(String arg);
    }

    private static final String TAG = "JsbBridgeWrapper";
    private static final JsbBridgeWrapper instance = new JsbBridgeWrapper();
    private final Map<String, OnScriptEventListener> listeners = new HashMap<>();

    public static JsbBridgeWrapper getInstance() {
        return instance;
    }

    public void addScriptEventListener(String event, OnScriptEventListener listener) {
        listeners.put(event, listener);
        Log.i(TAG, "script event registered: " + event);
    }

    public void dispatchEventToScript(String event, String arg) {
        Log.i(TAG, "to script: " + event + " " + arg);
    }

    /** The script's side: sends an event to the Java listener registered for it. */
    public void sendEventFromScript(String event, String arg) {
        OnScriptEventListener listener = listeners.get(event);
        if (listener == null) {
            Log.w(TAG, "no listener for script event: " + event);
            return;
        }
        listener.onScriptEvent(arg);
    }
}
