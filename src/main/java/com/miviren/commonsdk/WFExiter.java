/*
 * Runs the channel's exit flow and reports through the given WFExitCallback.
 */
package com.miviren.commonsdk;

import android.app.Activity;

public interface WFExiter {
    void exit(Activity context, WFExitCallback callback);
}
