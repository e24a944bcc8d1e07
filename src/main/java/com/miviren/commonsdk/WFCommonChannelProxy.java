/*
 * Defines the full set of calls a game makes into the channel layer: login and logout, role data,
 * two payment entry points, push and local notification hooks, permission results, exit, sharing,
 * a phone-binding check and event statistics, plus the same lifecycle callbacks as WFActivityStub.
 * WFCommonProxy implements it, forwarding lifecycle calls to a stub and payments to a charger.
 * Results come back through the callback and listener objects passed in, not through return
 * values, apart from the three String getters.
 */
package com.miviren.commonsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public interface WFCommonChannelProxy {
    void login(Activity context, Object customParams);

    void setKZRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId, String zoneName);

    /**
     * charge takes a plain Context while pay takes an Activity; both carry the same ten order
     * strings and a WFPayCallBack that receives the result.
     */
    void charge(Context context, String amount, String unitName, String count, String callBackInfo, String callBackUrl,
            String productId, String productDesc, String userId, String channelId, String cporderid,
            WFPayCallBack payCallBack);

    void applicationInit(Activity context);

    String getToken();

    void setGeTuiTag(String[] strings, String s);

    void addLocalNotification(String title,
                              String text,
                              long delayTime,
                              long repeatTime,
                              String repeatInterval);

    void setAliasAndTags(String uid, String account_token);

    void removeLocalNotification(long id);

    void clearLocalNotifications();

    String getRegistrationID();

    String getGeTuiClientId();

    /**
     * Receives the host activity's runtime permission results so the implementation can pass them
     * on.
     */
    void onRequestPermissionsResult(Activity mainActivity, int requestCode, String[] permissions, int[] grantResults);

    void setUserGuardListener(Activity context, WFUserGuardListener listener);

    void setKZRoleDataListener(WFRoleDataListener listener);

    void setUserListener(Activity context, WFUserListener listener);

    void setExtData(Activity context, String extData);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onRestart(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void applicationDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration configuration);

    void exit(Activity context, WFExitCallback callback);

    void pay(Activity activity, String amount, String unitName, String count, String callBackInfo, String callBackUrl,
            String productId, String productDesc, String userId, String channelId, String cporderid,
            WFPayCallBack payCallBack);

    void showShare(String title, String titleUrl, String content, String s, String imagePath, String url,
            String shareUrl, String cancelIcon, WFShareCallBack shareCallBack);

    void isBoundPhone(String s, WFBoundCallBack wfBoundCallBack);

    void logout(Activity activity, Object customParams);

    void registerStatistics(String eventName);
}
