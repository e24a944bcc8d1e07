package com.miviren.commonsdk;

import android.app.Activity;

/**
 * Default exiter of WFCommonProxy: the channel has no exit dialog, so the game exits by itself.
 */
public class WFEmptyXMExiter implements WFExiter {
    @Override
    public void exit(Activity context, WFExitCallback callback) {
        callback.onNo3rdExiterProvide();
    }
}
