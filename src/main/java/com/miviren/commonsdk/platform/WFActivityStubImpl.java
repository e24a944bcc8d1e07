/*
 * Forwards the activity lifecycle to the channel's WFPlatform, looked up afresh from
 * WFPlatformFactory on every call. A platform rebuilt by a later init therefore receives the calls
 * that follow. onStart, onStop, onResume, onPause, onRestart, onDestroy, onActivityResult and
 * onNewIntent forward. applicationInit, onCreate, applicationDestroy and onConfigurationChanged do
 * nothing.
 */
package com.miviren.commonsdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.miviren.commonsdk.WFActivityStub;
import com.miviren.commonsdk.platform.kz.WFPlatform;
import com.miviren.commonsdk.utils.WFPlatformFactory;

/**
 * Hands each lifecycle call to the WFPlatform method of the same name; the calls WFPlatform has no
 * method for do nothing.
 */
public class WFActivityStubImpl implements WFActivityStub {
    /**
     * Returns null until initKZPlatform has run, so each forwarding call needs WFJavaPlatform.init
     * first.
     */
    private WFPlatform platform(Activity context) {
        return WFPlatformFactory.getInstance(context).getKZPlatform();
    }

    @Override
    public void applicationInit(Activity context) {
    }

    @Override
    public void onCreate(Activity context) {
    }

    @Override
    public void onStart(Activity context) {
        platform(context).onStart();
    }

    @Override
    public void onStop(Activity context) {
        platform(context).onStop();
    }

    @Override
    public void onResume(Activity context) {
        platform(context).onResume();
    }

    @Override
    public void onPause(Activity context) {
        platform(context).onPause();
    }

    @Override
    public void onRestart(Activity context) {
        platform(context).onRestart();
    }

    @Override
    public void onDestroy(Activity context) {
        platform(context).onDestroy();
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        platform(context).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void applicationDestroy(Activity context) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        // getInstance ignores its context, so null still yields the platform.
        platform(null).onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }
}
