// Stand-in for the HYKB platform SDK's sign-in (a sign-in service that is not rebuilt here). init
// fails without a game id; login fails before init, else signs in a new local account at once.
// switchUser plays the SDK's own account switch, which a user starts in the SDK's window.
package com.m3839.sdk.login;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

import java.util.UUID;

public class HykbLogin {
    private static final String TAG = "HykbLogin";
    private static boolean initialised;
    private static HykbUserListener userListener;

    public static void init(Activity activity, String gameId, int debug, HykbV2InitListener listener) {
        initialised = !TextUtils.isEmpty(gameId);
        if (!initialised) {
            listener.onFailed(-1, "no game id");
            return;
        }
        Log.i(TAG, "initialised, game id " + gameId);
        listener.onSucceed();
    }

    public static void setUserListener(HykbUserListener listener) {
        userListener = listener;
    }

    public static void login(Activity activity) {
        if (!initialised) {
            userListener.onLoginFailed(-2, "not initialised");
            return;
        }
        userListener.onLoginSucceed(newLocalUser());
    }

    public static void switchUser(Activity activity) {
        userListener.onSwitchUser(newLocalUser());
    }

    public static void logout(Activity activity) {
        Log.i(TAG, "signed out");
    }

    public static void releaseSDK() {
        initialised = false;
    }

    private static HykbUser newLocalUser() {
        String id = UUID.randomUUID().toString();
        return new HykbUser(id.substring(0, 8), UUID.randomUUID().toString());
    }
}
