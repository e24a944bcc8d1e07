/*
 * Connects the game to the HykbAuxSDK, HykbLogin and HykbPay libraries, and keeps all login and
 * purchase state in a WFPlatform that the constructor also publishes through the static instance
 * field. Login events from the HykbLogin listener flow into loginCallBack. On success it builds a
 * WFUser, runs two server checks through WFDualRequestManager, and only then reports success to
 * the WFUserListener; failures and logouts go straight to that listener. A purchase runs
 * payPurchase, then doRequestPreOrderId to get a server order id, then doPay, and ends in
 * payFinish, which hands a colon-joined result string to the WFPayCallBack. setInfo must have
 * stored role data before a purchase, because the pre-order request reads it.
 */
package com.miviren.commonsdk.platform.kz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import com.m3839.sdk.auxs.HykbAuxSDK;
import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;
import com.m3839.sdk.pay.HykbPay;
import com.miviren.commonsdk.WFConfig;
import com.miviren.commonsdk.WFDialog;
import com.miviren.commonsdk.WFExitCallback;
import com.miviren.commonsdk.WFPayCallBack;
import com.miviren.commonsdk.WFUser;
import com.miviren.commonsdk.WFUserListener;
import com.miviren.commonsdk.WFVar;
import com.miviren.commonsdk.platform.WFApplication;
import com.miviren.commonsdk.platform.WFConstants;
import com.miviren.commonsdk.utils.SystemUtils;
import com.miviren.commonsdk.utils.WFDualRequestManager;
import com.miviren.commonsdk.utils.WFPayHttpRequest;
import com.miviren.commonsdk.utils.WFUtils;
import com.sytebex.zhmobgamesdk.server.ExperienceHeartbeatService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class WFPlatform {

    /**
     * The constructor sets this to the newest WFPlatform. loginCallBack's server callback reads
     * userListener and loginParams through it, so if several instances exist the latest one
     * answers.
     */
    public static WFPlatform instance = null;
    private final String TAG = WFConfig.TAG;
    private String SDKListening;
    /**
     * Static, so it is shared by every instance; isFastClick compares against it and overwrites it
     * on each call.
     */
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Static and overwritten by each constructor; every toast, dialog, intent and SDK call in this
     * class uses it.
     */
    public static Activity mActivity;
    /**
     * Written as the "type" field of the token JSON built by getJsonStr.
     */
    public String TOKENTYPE = "hykb";
    private boolean isLogined = false;
    private String UserId = null;
    /**
     * Holds the JSON built by getJsonStr after a login, not the raw access token. Logout and
     * account switch set it to null, and getToken turns that back into an empty string.
     */
    private String mToken = "";
    private ProgressDialog mProgressDialog = null;
    private Info userInfo = null;
    private Hashtable<String, PayInfo> mOrderList = new Hashtable<String, PayInfo>();
    private Hashtable<String, PayInfo> mRequestStatusList = new Hashtable<String, PayInfo>();
    private Vector<PayInfo> mNotifyList = new Vector<PayInfo>();
    /**
     * The purchase in progress: payPurchase replaces it, the pre-order reply fills mOrderID, and
     * payFinish clears it to null.
     */
    private PayInfo mCurPayInfo = null;
    private boolean mReceiverTag = false;

    /**
     * Taken from the latest payPurchase call; payFinish reports every outcome through it.
     */
    private WFPayCallBack callBack;

    /**
     * The static fields are set before initSDK so the SDK init calls and listeners see this
     * activity. mTimer is already built at this point, because field initializers run before the
     * constructor body.
     */
    public WFPlatform(Activity activity) {
        instance = this;
        mActivity = activity;
        Log.e("eee", "activity:" + mActivity);
        initSDK();
        mTimer.start();
    }

    /**
     * Runs once: about one second after the constructor starts it, it calls init. The 5 ms ticks
     * do nothing.
     */
    CountDownTimer mTimer = new CountDownTimer(1000, 5) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            init();
        }
    };

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "===onNewIntent");
    }

    public void init() {
        Log.d(TAG, "===init");
    }

    /**
     * Passes the GAMEID from WFApplication.configInfo and 1 as the debug argument to both the aux
     * and login SDK inits. It then registers the one user listener that turns login events into
     * loginCallBack codes: 1 for success, 0 for failure, 2 for logout or account switch.
     */
    private void initSDK() {
        Log.d(TAG, "===initSDK");
        int hykbDeBug = 1;
        HykbAuxSDK.init(mActivity, WFApplication.configInfo.get("GAMEID"), hykbDeBug,
                new HykbV2AuxInitListener() {
                    @Override
                    public void onSucceed() {
                        Log.v(TAG, "初始化流程结束");
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Log.v(TAG, "code = " + code + ", message = " + message);
                    }
                });

        HykbLogin.init(mActivity, WFApplication.configInfo.get("GAMEID"), hykbDeBug,
                new HykbV2InitListener() {
                    @Override
                    public void onSucceed() {
                        Log.i(TAG, "onInitClick onInitSuccess");
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Log.i(TAG, "onInitClick onInitError code:" + code + ",message:" + message);
                    }
                });


        //注册登录监听，可获取登录结果码和返回值
        HykbLogin.setUserListener(new HykbUserListener() {
            @Override
            public void onLoginSucceed(HykbUser hykbUser) {
                //此处获取到的user为当前登录账号对象
                Log.i(TAG, "登录成功 user = " + hykbUser.toString());
                String mUserid = hykbUser.getUserId();
                String mTicket = hykbUser.getAccessToken();
                // UserId is only ever assigned here, so getUserId keeps returning the last
                // logged-in id even after a logout.
                UserId = mUserid;
                // The stored token wraps the access token with type, channel, uid and device data,
                // and this whole JSON is what getToken and the status-check URL carry.
                mToken = getJsonStr(TOKENTYPE, mTicket, mUserid);
                // isLogined becomes true before loginCallBack starts its server checks, so
                // isLogined() reports true while those checks are still pending or if they later
                // reject the user.
                isLogined = true;
                loginCallBack(1);
            }

            @Override
            public void onLoginFailed(int code, String message) {
                Log.i(TAG, "onLoginClick onLoginFailed ,code:" + code + "，message:" + message);
                isLogined = false;
                loginCallBack(0);
            }

            @Override
            public void onSwitchUser(HykbUser hykbUser) {
                Log.i(TAG, "切换账号成功 user = " + hykbUser.toString());
                // An account switch is handled like a logout: the token is cleared and code 2 is
                // sent, and the new user is not reported from here.
                isLogined = false;
                mToken = null;
                loginCallBack(2);
            }
        });

    }


    public void setSDKListening(String sDKListening) {
        Log.v(TAG, "setSDKListening" + sDKListening);
        // The value is copied into the static WFConfig.SDKListening too, and it becomes the prefix
        // of the failure message that loginCallBack passes to onLoginFailed.
        this.SDKListening = sDKListening;
        WFConfig.SDKListening = SDKListening;

    }

    private WFUserListener userListener;

    public void setKZUserListener(WFUserListener listener) {
        userListener = listener;
    }

    /**
     * Releases the login SDK first, then calls exitAfterTwice. If that ends in System.exit the
     * process stops and exitCallback.onExit is never reached; otherwise onExit runs right after
     * the toast.
     */
    public void exitGame(WFExitCallback exitCallback) {
        Log.d(TAG, "===exitGame");
        HykbLogin.releaseSDK();
        exitAfterTwice();
        exitCallback.onExit();

    }

    private long exitTime = 0;

    /**
     * The first call, or any call more than 2000 ms after the last toast, only shows a press-again
     * toast and records the time. A call within 2000 ms finishes the activity and exits. Example:
     * calls at 0 ms and 1500 ms exit, while calls at 0 ms and 2500 ms show the toast twice.
     */
    public void exitAfterTwice() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            mActivity.finish();
            System.exit(0);
        }

    }

    private String loginParams;

    boolean b_show = false;

    public void login(String extra) {
        b_show = true;
        // loginParams is kept so that the later success, failure and logout callbacks all hand the
        // same extra string back to the game. The login result arrives asynchronously in the
        // listener registered in initSDK.
        loginParams = extra;
        Log.e("eee", "login:" + loginParams);

        HykbLogin.login(mActivity);
    }

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME (500 ms) has passed since the previous call,
     * and false otherwise, and it always records the current time. Example: calls at 0 and 300 ms
     * give false for the second; a third call at 900 ms gives true, since its gap is 600 ms.
     */
    public static boolean isFastClick() {
        boolean isfast = false;
        long time = System.currentTimeMillis();
        if ((time - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            isfast = true;
        }
        lastClickTime = time;
        return isfast;
    }

    /**
     * Tells the login SDK first, then does the same local cleanup that the server-check failures
     * use.
     */
    public void logout() {
        HykbLogin.logout(mActivity);
        logoutWithoutSdk();
    }

    /**
     * Stops the heartbeat service that setInfo may have started, clears the login flag and token,
     * and reports code 2. Code 2 calls onLogout only when a user listener is set.
     */
    public void logoutWithoutSdk() {
        Intent i = new Intent(mActivity, ExperienceHeartbeatService.class);
        mActivity.stopService(i);
        isLogined = false;
        mToken = null;
        loginCallBack(2);
    }


    /**
     * Each call replaces userInfo with a fresh Info, so doRequestPreOrderId always uses the role
     * data from the latest event. _mID names the event, and createRole, levelUp and enterServer
     * are the values tested here.
     */
    public void setInfo(String _mID, String mRoleId, String mRoleName,
                        String mRoleLevel, String mServerId, String mServerName,
                        String mBalance, String mVip, String mPartyName,
                        String mRoleCTime, String mUserid) {
        Log.d(TAG, "===setInfo");
        userInfo = new Info();
        userInfo._mID = _mID;
        userInfo.mRoleId = mRoleId;
        userInfo.mRoleName = mRoleName;
        userInfo.mRoleLevel = mRoleLevel;
        userInfo.mServerId = mServerId;
        userInfo.mServerName = mServerName;
        userInfo.mBalance = mBalance;
        userInfo.mVip = mVip;
        userInfo.mPartyName = mPartyName;
        userInfo.mRoleCTime = mRoleCTime;
        userInfo.mUserid = mUserid;
        Log.d(TAG, "userInfo===" + userInfo.toString());
        // The server name is also published to the static WFConstants.SERVERNAME for other code to
        // read.
        WFConstants.SERVERNAME = mServerName;
        if (WFConstants.initTouTiao && !userInfo._mID.equals("createRole")) {
            if (userInfo._mID.equals("levelUp")) {
                try {
                    Integer.parseInt(userInfo.mVip);

                } catch (Exception e) {
                    Log.e(TAG, "parseInt///error:" + e);
                }

            }
        }


        // Only an enterServer event with gameCode 904 starts the heartbeat service, with mUserid
        // passed as playerId; logoutWithoutSdk stops that service.
        if (!userInfo._mID.equals("createRole") && !userInfo._mID.equals("levelUp")) {
            if (userInfo._mID.equals("enterServer")) {
                if (WFApplication.configInfo.get("gameCode").equals("904")) {
                    //启动心跳服务
                    Intent i = new Intent(mActivity, ExperienceHeartbeatService.class);
                    i.putExtra("playerId", mUserid);
                    mActivity.startService(i);
                }

            }
        }
    }


    /**
     * result 1 means the SDK login succeeded, 0 means it failed, and 2 means a logout or account
     * switch; any other value only logs.
     */
    public void loginCallBack(int result) {
        Log.e("eee", "调用了游戏退出loginCallBack:" + result + "---" + userListener);
        if (WFConstants.initTouTiao) {
            if (result == 1) {
                Log.v(TAG, "TouTiao_setLogin===true");
            }

        }

        Log.d(TAG, "loginCallBack::" + SDKListening + ";result=" + result);
        if (result == 1) {

            // The WFUser is published to WFVar.user before the server checks finish, so it stays
            // set even when the checks reject the login.
            final WFUser wfUser = new WFUser(WFUtils.getChannel(mActivity),
                    getToken(), WFUtils.getProductCode(mActivity));
            wfUser.setChannelUserId(getUserId());
            wfUser.setChannelLabel(WFUtils.getChannelLabel(mActivity));
            WFVar.user = wfUser;
            showProgressDialog();
            String token = "";
            // The token is JSON, so it is URL-encoded before it goes into the query string. If
            // encoding threw, the query would carry an empty token.
            try {
                token = URLEncoder.encode(getToken(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String url = Constants.statusCheckUrl
                    + "?gameCode=" + WFApplication.configInfo.get("gameCode") + "&token=" + token;
            // Body for the second request: a fixed channelCode, the app versionName from
            // getVersion, and the gameCode.
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("channelCode", "AAA");
            data.put("gameVs", getVersion());
            data.put("gameCode", WFApplication.configInfo.get("gameCode"));
            WFDualRequestManager dualRequestManager = new WFDualRequestManager(new WFDualRequestManager.WFDualRequestCallback() {
                @Override
                public void onSuccess(String response1, String response2) {
                    Log.d(TAG, "onSuccess///WFDualRequestManager=" + response1 + "....." + response2);
                    // 处理第一个请求的响应
                    try {
                        JSONObject jsonResponse1 = new JSONObject(response1);
                        int code1 = jsonResponse1.optInt("code");
                        String msg1 = jsonResponse1.optString("msg");
                        // 处理第二个请求的响应
                        JSONObject jsonResponse2 = new JSONObject(response2);
                        int code2 = jsonResponse2.optInt("code");
                        String msg2 = jsonResponse2.optString("msg");

                        // The second response is checked first. The game gets onLoginSuccess only
                        // when both codes are 0; a nonzero first code shows msg1 in a dialog with
                        // only a confirm button, which logs the user out locally.
                        if (code2 == 0) {
                            if (code1 == 0) {
                                hideProgressDialog();
                                instance.userListener.onLoginSuccess(wfUser,
                                        instance.loginParams);
                            } else {
                                hideProgressDialog();
                                WFDialog dialog = new WFDialog(mActivity, msg1, new WFDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        logoutWithoutSdk();
                                    }
                                });
                                dialog.setShowCancelButton(false).show();
                            }
                        } else {
                            // If the second check fails and its message is one exact server text,
                            // that text is replaced by a prompt to download the latest version and
                            // the browser jump is skipped. Any other message is shown as is, and
                            // its confirm button opens the channel jump page first. Both paths
                            // then log out locally.
                            String finalMsg = msg2.equals("获取必要信息失败") ? "请下载最新版本" : msg2;
                            hideProgressDialog();
                            WFDialog dialog = new WFDialog(mActivity, finalMsg, new WFDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    if (!msg2.equals("获取必要信息失败")) {
                                        String url = "https://mw.gamevendor.example/client/channelJump.html?gameCode="
                                                + WFApplication.configInfo.get("gameCode") + "&channelCode="
                                                + WFApplication.configInfo.get("channelCode");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        // resolveActivity guards startActivity: if no app can
                                        // handle the view intent, a toast is shown instead.
                                        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                                            mActivity.startActivity(intent);
                                        } else {
                                            ShowToast("手机上没有安装浏览器!");
                                        }
                                    }
                                    logoutWithoutSdk();
                                }
                            });
                            dialog.setShowCancelButton(false).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ShowToast("网络错误，请重试！");
                        hideProgressDialog();
                        logoutWithoutSdk();
                    }
                }

                @Override
                public void onError(String error) {
                    // A failed request ends the same way as unparsable JSON, with code 2 reaching
                    // the game as onLogout.
                    Log.e(TAG, "DualRequest" + error);
                    ShowToast("网络错误，请重试！");
                    hideProgressDialog();
                    logoutWithoutSdk();
                }
            });
            // 执行两个请求
            dualRequestManager.executeRequests(url, Constants.init, data);

        } else if (result == 0) {
            userListener.onLoginFailed(
                    SDKListening + "--loginFailed" + result, loginParams);
        } else if (result == 2) {
            if (userListener != null) {
                userListener.onLogout(loginParams);
            }
        }
    }

    public String getUserId() {
        if (UserId != null) {
            return UserId;
        }
        return "";
    }

    /**
     * Returns an empty string before the first login and after logout or account switch, because
     * those paths set mToken to null.
     */
    public String getToken() {
        Log.v(TAG, "===getToken");

        if (mToken == null) {
            return "";
        }
        return mToken;
    }

    /**
     * Builds an object with type, channel, accessToken, uid and loginInfo. loginInfo is added as a
     * String, so it appears as an escaped JSON string inside the object rather than a nested
     * object.
     */
    private String getJsonStr(String mType, String mTicket, String mUserid) {
        JSONObject resultJsonObj = new JSONObject();
        try {
            resultJsonObj.put("type", mType);
            resultJsonObj.put("channel", WFApplication.configInfo.get("channelCode"));
            resultJsonObj.put("accessToken", mTicket);
            resultJsonObj.put("uid", mUserid);
            resultJsonObj.put("loginInfo", getJsonTwo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultJsonObj.toString();
    }

    /**
     * Any exception from a SystemUtils call is caught, so the returned JSON then holds only the
     * keys added before the failure.
     */
    public String getJsonTwo() {
        JSONObject resultJsonObj = new JSONObject();
        try {
            resultJsonObj.put("deviceMac", SystemUtils.getMacAddress(mActivity));//设备Mac
            resultJsonObj.put("deviceImei", SystemUtils.getIMEI(mActivity));// 设备imei
            resultJsonObj.put("phoneModel", SystemUtils.getDeviceBrand() + "-" + SystemUtils.getMobileModel());// 设备型号
            resultJsonObj.put("mobileVersion", SystemUtils.getMobileOsVersion()); // 设备系统版本
            resultJsonObj.put("deviceOs", "android"); // 设备操作系统
            resultJsonObj.put("appId", "100001");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultJsonObj.toString();
    }

    public boolean isLogined() {
        return isLogined;
    }


    public void setIntervalAndCount(String interval, String count) {
        Log.v(TAG, "setIntervalAndCount()");
    }

    /**
     * price must be a whole-number string, because it is multiplied by 100 and stored as text: "6"
     * becomes "600". "6.5" or null throws NumberFormatException before any request is made.
     */
    public void payPurchase(String productid, String name, String price,
                            String desc, String count, String cburl, String roleid,
                            String channel, String userdata, String cpOrderId,
                            WFPayCallBack payCallBack) {
        // The callback and mCurPayInfo are replaced even when doRequestPreOrderId then drops the
        // request for coming too soon.
        this.callBack = payCallBack;
        Log.d(TAG, "productid===" + productid + ",name=" + name + ",price="
                + price + ",desc=" + desc + ",cburl=" + cburl + ",roleid="
                + roleid + ",channel=" + channel + ",userdata=" + userdata);
        mCurPayInfo = new PayInfo();
        mCurPayInfo.mProductid = productid;
        mCurPayInfo.mProductName = name;
        mCurPayInfo.mPrice = "" + Integer.parseInt(price) * 100;
        mCurPayInfo.mDesc = desc;
        mCurPayInfo.mCount = count;
        mCurPayInfo.mCburl = cburl;
        mCurPayInfo.mRoleid = roleid;
        mCurPayInfo.mChannel = channel;
        mCurPayInfo.mUserdata = userdata;
        mCurPayInfo.cpOrderId = cpOrderId;
        Log.v(TAG, "mCurPayInfo===" + mCurPayInfo.toString());
        doRequestPreOrderId();
    }

    private long lastOrderTime = 0;

    public void doRequestPreOrderId() {
        Log.v(TAG, "doRequestPreOrderId");
        // Requests less than 1500 ms apart are dropped: a dropped call shows no spinner and never
        // reaches payFinish, so its pay callback gets no result. Example: with lastOrderTime at
        // 10000, a call at 11000 is dropped, while a call at 11600 passes and sets lastOrderTime
        // to 11600.
        long time = Calendar.getInstance().getTimeInMillis();
        if (time - lastOrderTime > 1500) {
            lastOrderTime = time;
        } else {
            // 下单过于频繁，忽略本次请求
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gameCode", WFApplication.configInfo.get("gameCode"));
            jsonObject.put("channelCode", WFApplication.configInfo.get("channelCode"));
            jsonObject.put("channel", mCurPayInfo.mChannel);
            // amount and productPrice both carry the hundredfold price from payPurchase, and
            // productNum carries the count unchanged.
            jsonObject.put("amount", mCurPayInfo.mPrice);
            jsonObject.put("subject", mCurPayInfo.mProductName);
            jsonObject.put("description", mCurPayInfo.mProductName);
            jsonObject.put("currency", "RMB");
            jsonObject.put("productId", mCurPayInfo.mProductid);
            jsonObject.put("productNum", mCurPayInfo.mCount);
            jsonObject.put("productPrice", mCurPayInfo.mPrice);
            // These fields come from userInfo, so setInfo must have run before any purchase.
            jsonObject.put("serviceId", userInfo.mServerId);
            jsonObject.put("serviceName", userInfo.mServerName);
            jsonObject.put("roleId", userInfo.mRoleId);
            jsonObject.put("roleName", userInfo.mRoleName);
            jsonObject.put("grade", userInfo.mRoleLevel);
            jsonObject.put("uid", userInfo.mUserid);
            jsonObject.put("deviceId", android.os.Build.MANUFACTURER);//手机品牌
            jsonObject.put("deviceInfo", android.os.Build.MODEL);//手机型号

            jsonObject.put("cpNotifyUrl", mCurPayInfo.mCburl);
            jsonObject.put("extParams", mCurPayInfo.mUserdata);
            jsonObject.put("version", getVersion());
            jsonObject.put("cpOrderId", mCurPayInfo.cpOrderId);
            jsonObject.put("payExtParams", "");
            Log.d(TAG, "doRequestPreOrderId===jsonObject===" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressDialog();
        WFPayHttpRequest.getInstance().HttpPostRequest(Constants.RequestPreOrderIdURL, jsonObject, new WFPayHttpRequest.WFPayRequestCallBack() {
            @Override
            public void onRequestSuccess(String response) {
                Log.d(TAG, "预下单///onRequestSuccess///paramString===" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    // Code 0 means the server created the order; data holds its id, which doPay
                    // passes on as the order id. Any other code shows msg and reports a failed
                    // payment.
                    if (code == 0) {
                        mCurPayInfo.mOrderID = json.optString("data");
                        hideProgressDialog();
                        doPay();


                    } else {
                        ShowToast(msg);
                        hideProgressDialog();
                        payFinish(false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowToast("网络错误，请重试！");
                    payFinish(false);
                    hideProgressDialog();
                }
            }

            @Override
            public void onRequestFail(String error) {
                Log.d(TAG, "onRequestFail///paramString===" + error);
                ShowToast("网络错误，请重试！");
                hideProgressDialog();
                payFinish(false);
            }

            // Unlike onRequestFail, a cancelled request only shows a toast and hides the spinner.
            // payFinish is not called, so mCurPayInfo stays set and the pay callback gets no
            // result.
            @Override
            public void onRequestCancel(String error) {
                Log.d(TAG, "onRequestCancel///paramString===" + error);
                ShowToast("网络错误，请重试！");
                hideProgressDialog();
            }
        });
    }


    /**
     * Needs mOrderID from the pre-order reply. HykbPay gets the same hundredfold price that was
     * sent to the server, and its boolean result goes straight to payFinish.
     */
    public void doPay() {
        Log.v(TAG, "doPaydoPay==" + mCurPayInfo.mOrderID);
        HykbPay.pay(mActivity, mCurPayInfo.mProductName, mCurPayInfo.mPrice, mCurPayInfo.mOrderID,
                new HykbPay.PayListener() {
                    @Override
                    public void onPayResult(boolean paid) {
                        payFinish(paid);
                    }
                });
    }

    /**
     * If the package lookup fails, the fallback text is returned instead, and it is also what goes
     * into gameVs and version.
     */
    public String getVersion() {
        try {
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "无法获取到版本号";
    }


    /**
     * On a paid result, mServerStatus becomes 0 and mStatus STATUS_SUCCESSFUL; otherwise they
     * become 2 and STATUS_FAILED. A missing current purchase is replaced by an empty PayInfo so
     * the result string can still be built.
     */
    public void payFinish(boolean paid) {
        if (mCurPayInfo == null) {
            mCurPayInfo = new PayInfo();
        }
        if (paid) {
            mCurPayInfo.mServerStatus = 0;
            mCurPayInfo.mStatus = PayInfo.STATUS_SUCCESSFUL;

        } else {
            mCurPayInfo.mServerStatus = 2;
            mCurPayInfo.mStatus = PayInfo.STATUS_FAILED;

        }

        String payResult = mCurPayInfo.mStatus + ":" + mCurPayInfo.mProductid
                + ":" + mCurPayInfo.mOrderID + ":" + mCurPayInfo.mUserdata;
        Log.v(TAG, "paramStringparamString" + payResult);
        // onSuccess is called for both outcomes, and the leading status field tells them apart.
        // Example: product p1, order A9 and userdata x paid give 1:p1:A9:x; no current purchase
        // and paid false give 0:::.
        callBack.onSuccess(payResult);

        // Clearing it means a later payFinish without a new purchase starts from an empty PayInfo.
        mCurPayInfo = null;
    }

    public void ShowToast(final String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }


    public void onStart() {
        Log.e("eee", "===Platform///onStart");
    }

    public void onResume() {
        Log.e("eee", "===Platform///onresume");
    }

    public void onPause() {
        Log.d(TAG, "===Platform///onPause");
    }

    public void onStop() {
        Log.e("eee", "===Platform///onStop");
    }

    public void onDestroy() {
        Log.e("eee", "===Platform///onDestroy");
    }

    public void onRestart() {
        Log.e("eee", "===Platform///onRestart");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("eee", "===Platform///onActivityResult");
    }

    /**
     * The Activity parameter hides the static mActivity inside this method; only the request code
     * is logged.
     */
    public void onRequestPermissionsResult(Activity mActivity, int requestCode,
                                           String[] permissions, int[] grantResults) {
        Log.e(TAG, "===onRequestPermissionsResult///requestCode=" + requestCode);
    }

    /**
     * At most one spinner is shown at a time; a second call while one is open does nothing. The
     * user may cancel it, and the listener then nulls the field so the next call builds a fresh
     * dialog.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {

            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("连接中...");
            mProgressDialog.setCancelable(true);
            mProgressDialog
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Without this reset, a cancelled dialog would stay in the field and
                            // block every later spinner.
                            mProgressDialog = null;
                        }
                    });

            mProgressDialog.show();
        }
    }

    /**
     * Safe to call more than once or after a cancel, which the error paths above rely on when they
     * hide the spinner alongside other cleanup.
     */
    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void queryUpdate() {

    }


    /**
     * mStatus and mServerStatus stay -1 until payFinish sets them, mStatus to
     * STATUS_SUCCESSFUL or STATUS_FAILED.
     */
    private class PayInfo {
        public static final int STATUS_SUCCESSFUL = 1;
        public static final int STATUS_FAILED = 0;
        public int mStatus = -1;
        public int mServerStatus = -1;
        public String mProductid = "";
        public String mProductName = "";
        /**
         * Set by payPurchase to the price times 100, so "6" is stored as "600".
         */
        public String mPrice = "";
        public String mDesc = "";
        public String mCount = "";
        public String mCburl = "";
        public String mRoleid = "";
        public String mChannel = "";
        public String mUserdata = "";
        /**
         * Filled from the pre-order reply's data field. It stays empty when the pre-order fails,
         * so the failure result string has an empty order field.
         */
        public String mOrderID = "";

        public String cpOrderId = "";

        public PayInfo() {
        }

        @Override
        public String toString() {
            return "PayInfo{" +
                    "mProductid='" + mProductid + '\'' +
                    ", mProductName='" + mProductName + '\'' +
                    ", mPrice='" + mPrice + '\'' +
                    ", mDesc='" + mDesc + '\'' +
                    ", mCount='" + mCount + '\'' +
                    ", mCburl='" + mCburl + '\'' +
                    ", mRoleid='" + mRoleid + '\'' +
                    ", mChannelID='" + mChannel + '\'' +
                    ", mUserdata='" + mUserdata + '\'' +
                    ", mOrderID='" + mOrderID + '\'' +
                    ", cpOrderId='" + cpOrderId + '\'' +
                    '}';
        }
    }

    /**
     * Role and server data stored by setInfo for the latest game event; doRequestPreOrderId reads
     * its server, role and uid fields.
     */
    private class Info {
        public String _mID;
        public String mRoleId;
        public String mRoleName;
        public String mRoleLevel;
        public String mServerId;
        public String mServerName;
        public String mBalance;
        public String mVip;
        public String mPartyName;
        public String mRoleCTime;
        public String mUserid;

        @Override
        public String toString() {
            return "Info{" +
                    "_mID='" + _mID + '\'' +
                    ", mRoleId='" + mRoleId + '\'' +
                    ", mRoleName='" + mRoleName + '\'' +
                    ", mRoleLevel='" + mRoleLevel + '\'' +
                    ", mServerId='" + mServerId + '\'' +
                    ", mServerName='" + mServerName + '\'' +
                    ", mBalance='" + mBalance + '\'' +
                    ", mVip='" + mVip + '\'' +
                    ", mPartyName='" + mPartyName + '\'' +
                    ", mRoleCTime='" + mRoleCTime + '\'' +
                    ", mUserid='" + mUserid + '\'' +
                    '}';
        }
    }
}
