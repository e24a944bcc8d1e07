/*
 * Sign-in and sign-out for a channel; KZUserManager sends each call to the channel platform and
 * ignores the channel argument.
 */
package com.miviren.commonsdk;

import android.app.Activity;

public interface WFUserManager {
    void setUserListener(Activity context, WFUserListener listener);

    void login(Activity context, String channel, Object customParams);

    void logout(Activity context, String channel, Object customParams);
}
