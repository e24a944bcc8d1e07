package com.miviren.commonsdk.utils;

import android.app.Activity;
import android.content.Context;

import com.miviren.commonsdk.platform.kz.WFPlatform;

/**
 * Holds the one channel platform, made on the game activity.
 */
public class WFPlatformFactory {
    private static final WFPlatformFactory instance = new WFPlatformFactory();
    private WFPlatform kzPlatform;

    public static WFPlatformFactory getInstance(Context context) {
        return instance;
    }

    /** Makes the platform anew on this game activity; each launch of the game calls it. */
    public void initKZPlatform(Activity activity) {
        kzPlatform = new WFPlatform(activity);
    }

    public WFPlatform getKZPlatform() {
        return kzPlatform;
    }
}
