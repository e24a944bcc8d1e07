// Stand-in for the HYKB platform SDK: the auxiliary init's listener.
package com.m3839.sdk.auxs.listener;

public interface HykbV2AuxInitListener {
    void onSucceed();

    void onFailed(int code, String message);
}
