// Stand-in for the HYKB platform SDK: the sign-in init's listener.
package com.m3839.sdk.login.listener;

public interface HykbV2InitListener {
    void onSucceed();

    void onFailed(int code, String message);
}
