/*
 * Implements the channel proxy by delegation: lifecycle calls go to a WFActivityStub, exit to a
 * WFExiter, extra data to a WFExtDataListener, user actions to a WFUserManager, role data to a
 * WFRoleDataListener and payments to a WFCharger. Payment, logout and exit are posted to the
 * Activity's UI thread, so they run after the caller returns. No constructor sets the manager or
 * the role listener, so setKZUserManager must be called before login, logout or setUserListener.
 * The last known Activity is kept in context and used to look up the platform for getToken and
 * permission results.
 */
package com.miviren.commonsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.miviren.commonsdk.platform.WFActivityStubImpl;
import com.miviren.commonsdk.utils.WFPlatformFactory;
import com.miviren.commonsdk.utils.WFUtils;

import java.math.BigDecimal;

public class WFCommonProxy implements WFCommonChannelProxy {
  /**
   * Receives every payment from pay and charge as a WFPayParams built on the UI thread.
   */
  public WFCharger charger;
  private WFActivityStub stub;
  private WFExiter exiter;
  private WFRoleDataListener roleDataListener;
  private WFExtDataListener extListener;
  private WFUserManager manager;
  /**
   * Last known Activity: login and setContext overwrite it, while setUserGuardListener and
   * onRequestPermissionsResult fill it only while it is still null; getToken and
   * onRequestPermissionsResult read it to find the platform.
   */
  private Activity context;

  /**
   * Uses WFActivityStubImpl as the stub and goes through the three-argument constructor, which
   * adds WFEmptyXMExiter.
   */
  WFCommonProxy(WFCharger charger) {
    this(charger, new WFActivityStubImpl(), new WFEmptyExtDataListener());
  }

  WFCommonProxy(WFCharger charger,
                WFActivityStub stub) {
    this(charger, stub, new WFEmptyXMExiter(), new WFEmptyExtDataListener());
  }

  WFCommonProxy(WFCharger charger, WFActivityStub stub, WFExtDataListener dataListener) {
    this(charger, stub, new WFEmptyXMExiter(), dataListener);
  }

  WFCommonProxy(WFCharger charger, WFActivityStub stub, WFExiter exiter) {
    this(charger, stub, exiter, new WFEmptyExtDataListener());
  }

  /**
   * The shorter constructors all end here, filling absent collaborators with the empty exiter and
   * ext-data listener; none of them sets the user manager or the role listener.
   */
  WFCommonProxy(WFCharger charger, WFActivityStub stub, WFExiter exiter,
                WFExtDataListener dataListener) {
    this.charger = charger;
    this.stub = stub;
    this.exiter = exiter;
    this.extListener = dataListener;
  }

  public void setKZUserManager(WFUserManager manage) {
    this.manager = manage;
  }

  @Override
  public void setUserListener(Activity context, WFUserListener listener) {
    manager.setUserListener(context, listener);
  }

  @Override
  public void login(final Activity context, final Object customParams) {
    Log.d("zhhy", "common gameproxy login");
    this.context = context;
    detectEnvironment(context);

    // The channel name comes from WFUtils for this Activity on every call, and customParams is
    // passed to the manager untouched.
    manager.login(context, WFUtils.getChannel(context), customParams);

  }

  public void setContext(Activity context) {
    this.context = context;
  }

  @Override
  public void logout(final Activity context, final Object customParams) {
    // Posted to the UI thread, so logout returns before the manager runs; the parameters are final
    // so the Runnable can capture them.
    context.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        manager.logout(context, WFUtils.getChannel(context), customParams);
      }
    });
  }

  @Override
  public void addLocalNotification(String title, String text, long delayTime, long repeatTime, String repeatInterval) {

  }

  @Override
  public void setAliasAndTags(String uid, String account_token) {

  }

  @Override
  public void removeLocalNotification(long id) {

  }

  @Override
  public void clearLocalNotifications() {

  }

  @Override
  public String getRegistrationID() {
    return "";
  }

  @Override
  public String getGeTuiClientId() {
    return "";
  }

  @Override
  public void setUserGuardListener(Activity context, WFUserGuardListener listener) {
    Log.e("eee", "setUserGuardListener" + this.context + "--" + listener);
    //保存当前上下文
    if (this.context == null) {
      this.context = context;
    }

  }

  private void detectEnvironment(Activity context) {

  }

  @Override
  public void setKZRoleDataListener(WFRoleDataListener listener) {
    this.roleDataListener = listener;
    // listener must be non-null, since toString is called on it right after it is stored.
    Log.i("zhhy", "listener=" + listener.toString());
  }

  @Override
  public void setKZRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId, String zoneName) {
    // With no listener registered the role data is dropped without any log.
    if (roleDataListener != null) {
      Log.i("zhhy", "RoleInfo { roleId=" + roleId + ",roleName=" + roleName + ",roleLevel=" + roleLevel + ",zoneId=" + zoneId + ",zoneName=" + zoneName + " }");
      Log.i("zhhy", "roleDataListener=" + roleDataListener.toString());
      Log.i("zhhy", "roleDataListener=" + roleDataListener.getClass().getName());
      roleDataListener.setRoleData(context, roleId, roleName, roleLevel, zoneId, zoneName);
      Log.i("zhhy", "set RoleInfo End");
    }
  }

  @Override
  public void setExtData(Activity context, String sdkExtData) {
    // When no listener was given to the constructor, the default WFEmptyExtDataListener receives
    // this.
    extListener.setExtData(context, sdkExtData);
  }

  @Override
  public void applicationInit(Activity context) {
    // This and the lifecycle calls below forward unchanged to the stub, in whatever order the host
    // activity makes them.
    stub.applicationInit(context);
  }

  @Override
  public void onCreate(Activity context) {
    stub.onCreate(context);
  }

  @Override
  public void onStart(Activity context) {
    stub.onStart(context);
  }

  @Override
  public void onStop(Activity context) {
    stub.onStop(context);
  }

  @Override
  public void onResume(Activity context) {
    stub.onResume(context);
  }

  @Override
  public void onPause(Activity context) {
    stub.onPause(context);
  }

  @Override
  public void onRestart(Activity context) {
    stub.onRestart(context);
  }

  @Override
  public void onDestroy(Activity context) {
    stub.onDestroy(context);
  }

  @Override
  public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
    stub.onActivityResult(context, requestCode, resultCode, data);
  }

  @Override
  public void applicationDestroy(Activity context) {
    stub.applicationDestroy(context);
  }

  @Override
  public void onNewIntent(Intent intent) {
    stub.onNewIntent(intent);
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    stub.onConfigurationChanged(configuration);
  }

  @Override
  public void exit(final Activity context, final WFExitCallback callback) {
    // exit returns at once; the exiter runs later on the UI thread and reports through callback.
    context.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        exiter.exit(context, callback);
      }
    });

  }

  @Override
  public void charge(final Context context, final String total, final String productName, final String count, final
  String callBackInfo,
                     final String callBackUrl, final String productId, final String productDesc,
                     final String userId,
                     final String channelId, final String cpOrderId,
                     final WFPayCallBack payCallBack) {
    Log.d("zhhy", "收到了调用！！！！！！！");
    ((Activity) context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // total is parsed as a BigDecimal inside the Runnable, so a non-numeric amount throws on
        // the UI thread rather than in the caller; for example "600" becomes BigDecimal 600,
        // handed to createFromRMBFen.
        charger.pay(context, new
                WFPayParams(WFMoney.createFromRMBFen(new BigDecimal(total)),
                productName, count, callBackInfo, callBackUrl, payCallBack, channelId, productId, productDesc, userId,
                cpOrderId));


      }
    });

  }

  @Override
  public void pay(final Activity activity, final String total, final String productName,
                  final String count, final String callBackInfo,
                  final String callBackUrl, final String productId, final String productDesc,
                  final String userId,
                  final String channelId, final String cpOrderId,
                  final WFPayCallBack payCallBack) {
    // Logs every argument before posting; the payment built below is the same as in charge.
    Log.d("zhhy", "pay context: " + activity);
    Log.d("zhhy", "pay amount: " + total);
    Log.d("zhhy", "pay unitName: " + productName);
    Log.d("zhhy", "pay count: " + count);
    Log.d("zhhy", "pay callBackInfo: " + callBackInfo);
    Log.d("zhhy", "pay callbackUrl: " + callBackUrl);
    Log.d("zhhy", "pay productId: " + productId);
    Log.d("zhhy", "pay productDesc: " + productDesc);
    Log.d("zhhy", "pay userId: " + userId);
    Log.d("zhhy", "pay channelId: " + channelId);
    Log.d("zhhy", "pay cporderid: " + cpOrderId);
    Log.d("zhhy", "pay payCallBack: " + payCallBack);

    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        charger.pay(activity, new WFPayParams(WFMoney.createFromRMBFen(new BigDecimal(total)),
                productName, count, callBackInfo, callBackUrl, payCallBack, channelId, productId, productDesc, userId,
                cpOrderId));


      }
    });

  }

  @Override
  public String getToken() {
    // Uses the stored context, so login, setContext or one of the other setters must have supplied
    // an Activity first.
    String token = WFPlatformFactory.getInstance(context).getKZPlatform().getToken();
    // Only whether the token is null is logged; the value itself is masked.
    Log.d("KZCommonProxy", "getToken--->" + (token == null ? "null" : "***"));
    return token;
  }

  @Override
  public void setGeTuiTag(String[] strings, String s) {
    Log.d("KZCommonProxy", "setGeTuiTag--->" + strings.toString());
  }

  @Override
  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    // Keeps the first Activity seen; later calls forward results with that stored Activity, not
    // the one passed in, if they differ.
    if (context == null) {
      context = activity;
    }
    Log.d("KZCommonProxy", "onRequestPermissionsResult--->;requestCode=" + requestCode);
    WFPlatformFactory.getInstance(context).getKZPlatform().onRequestPermissionsResult(context,
            requestCode, permissions, grantResults);
  }

  @Override
  public void showShare(String platform, String shareTitle, String titleUrl, String siteUrl, String site, String text, String imagePath, String imageUrl, WFShareCallBack shareCallBack) {

  }

  @Override
  public void isBoundPhone(String token, WFBoundCallBack boundCallBack) {

  }

  @Override
  public void registerStatistics(String eventName) {

  }
}
