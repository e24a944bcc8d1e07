/*
 * Exit outcome: onExit, or onNo3rdExiterProvide when the channel has no exit dialog.
 */
package com.miviren.commonsdk;

public interface WFExitCallback {
    void onExit();

    void onNo3rdExiterProvide();
}
