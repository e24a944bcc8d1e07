package com.miviren.commonsdk.platform.kz;

import android.app.Activity;

import com.miviren.commonsdk.WFUserListener;
import com.miviren.commonsdk.WFUserManager;
import com.miviren.commonsdk.utils.WFPlatformFactory;

/**
 * Sign-in through the channel platform.
 */
public class KZUserManager implements WFUserManager {
    @Override
    public void setUserListener(Activity context, WFUserListener listener) {
        // Installs the listener on the platform held now, so call it after WFJavaPlatform.init has
        // built one.
        WFPlatformFactory.getInstance(context).getKZPlatform().setKZUserListener(listener);
    }

    @Override
    public void login(Activity context, String channel, Object customParams) {
        // String.valueOf turns a null customParams into "null"; WFJavaPlatform.login passes ""
        // instead.
        WFPlatformFactory.getInstance(context).getKZPlatform().login(String.valueOf(customParams));
    }

    @Override
    public void logout(Activity context, String channel, Object customParams) {
        // customParams and channel are both ignored on logout.
        WFPlatformFactory.getInstance(context).getKZPlatform().logout();
    }
}
