/*
 * Declares the same twelve callbacks as WFActivityStub, with the same signatures: application init
 * and destroy, the Activity lifecycle from onCreate to onDestroy, activity results, new intents
 * and configuration changes.
 */
package com.miviren.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface WFStatCommonSDK {
    void applicationInit(Activity context);

    void onCreate(Activity context);

    void onStart(Activity context);

    void onStop(Activity context);

    void onResume(Activity context);

    void onPause(Activity context);

    void onRestart(Activity context);

    void onDestroy(Activity context);

    void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);

    void applicationDestroy(Activity context);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration configuration);

}
