/*
 * Passes the exit callback to exitGame on the current channel platform; calling it back is left to
 * that platform.
 */
package com.miviren.commonsdk.platform.kz;

import android.app.Activity;

import com.miviren.commonsdk.WFExitCallback;
import com.miviren.commonsdk.WFExiter;
import com.miviren.commonsdk.utils.WFPlatformFactory;

/**
 * Exit through the channel platform.
 */
public class KZExiter implements WFExiter {
    @Override
    public void exit(Activity context, WFExitCallback callback) {
        WFPlatformFactory.getInstance(context).getKZPlatform().exitGame(callback);
    }
}
