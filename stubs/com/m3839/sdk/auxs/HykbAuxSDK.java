// Stand-in for the HYKB platform SDK's auxiliary part (a sign-in service that is not rebuilt here):
// init succeeds with a game id and fails without one.
package com.m3839.sdk.auxs;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;

public class HykbAuxSDK {
    public static void init(Activity activity, String gameId, int debug, HykbV2AuxInitListener listener) {
        if (TextUtils.isEmpty(gameId)) {
            listener.onFailed(-1, "no game id");
            return;
        }
        Log.i("HykbAuxSDK", "initialised, game id " + gameId);
        listener.onSucceed();
    }
}
