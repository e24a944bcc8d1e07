/*
 * Robolectric tests of the clickWechatKF script event. A package named com.tencent.mm with the
 * SDK's signature is installed, along with a content provider under
 * com.tencent.mm.sdk.comm.provider that records the query the game's request makes. A full request
 * opens the customer-service chat with appId, corpId and url as query arguments, while a missing
 * key or a missing package sends nothing.
 */
package com.cocos.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class WechatKFTest extends GameTest {
    /**
     * The three values reach the provider as selection arguments in this order.
     */
    private static final String KF = "{\"appId\":\"wx01\",\"corpId\":\"corp9\",\"url\":\"https://work.example/kf\"}";

    /** The WeChat app's side of the request: remembers what it was asked. */
    public static class WechatProvider extends ContentProvider {
        /**
         * These fields are static so the test can read them without the provider instance;
         * installWechat resets them to null, so null afterwards means no query was made.
         */
        static Uri uri;
        static String[] args;

        @Override
        public Cursor query(Uri u, String[] projection, String selection, String[] selectionArgs, String sort) {
            uri = u;
            args = selectionArgs;
            // A null cursor is returned, since the tests check only what was asked.
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri u) {
            return null;
        }

        @Override
        public Uri insert(Uri u, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri u, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri u, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private void installWechat() throws Exception {
        // The SDK's private signature constant is read by reflection so the installed package
        // carries the same signature.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 671090490);
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        WechatProvider.uri = null;
        WechatProvider.args = null;
        // Registered after the fields are cleared, under the authority where the request's query
        // lands.
        Robolectric.setupContentProvider(WechatProvider.class, "com.tencent.mm.sdk.comm.provider");
    }

    @Test
    public void clickWechatKFOpensTheCustomerServiceChat() throws Exception {
        installWechat();
        script("clickWechatKF", KF);
        assertEquals("/openCustomerServiceChat", WechatProvider.uri.getPath());
        // The path names the chat request; the arguments are wx01, corp9, then the url.
        assertArrayEquals(new String[] {"wx01", "corp9", "https://work.example/kf"}, WechatProvider.args);
    }

    @Test
    public void aMissingKeySendsNothing() throws Exception {
        installWechat();
        // Without url, no query is made at all.
        script("clickWechatKF", "{\"appId\":\"wx01\",\"corpId\":\"corp9\"}");
        assertNull(WechatProvider.uri);
    }

    @Test
    public void withoutWechatNothingIsSent() throws Exception {
        installWechat();
        // The provider stays registered, so a null uri shows that the game checked for the
        // installed package, not that the query had nowhere to go.
        shadowOf(activity.getPackageManager()).deletePackage("com.tencent.mm");
        script("clickWechatKF", KF);
        assertNull(WechatProvider.uri);
    }
}
