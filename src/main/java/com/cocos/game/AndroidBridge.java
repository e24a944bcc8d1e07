/*
 * Connects the game's script side to native Android services: Init registers one listener per
 * script event name on the JsbBridgeWrapper singleton, and each listener calls a static handler
 * here. Most handlers post their work to the UI thread through the stored activity, then call the
 * channel SDK (WFJavaPlatform), the clipboard or the WeChat open SDK. Results go back to script
 * only through sendCmdCall, which wraps cmd, state and optional data in one JSON object and
 * dispatches it on the game thread under the name cmd. Init must run before any other handler,
 * because _act and jbw are static fields that only Init sets.
 */
package com.cocos.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.JsbBridgeWrapper;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.miviren.commonsdk.WFExitCallback;
import com.miviren.commonsdk.WFJavaPlatform;
import com.miviren.commonsdk.WFPayCallBack;
import com.miviren.commonsdk.WFUser;
import com.miviren.commonsdk.WFUserListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member except checkPhoneNum is static, so callers use the class without creating an
 * instance.
 */
public class AndroidBridge {

    /**
     * Cleared by ShowAd at the start of each ad request.
     */
    private static boolean isReward = false;

    /**
     * Latch for InitAd: once true, later InitAd calls return at once, and nothing here resets it.
     */
    private static boolean isInitAd = false;
    /**
     * Activity set by Init; every UI-thread post, system-service lookup and finish goes through
     * it, so it must be set before any handler runs.
     */
    static CocosActivity _act;
    /**
     * Used both to register script listeners in Init and to send replies in sendCmdCall.
     */
    static JsbBridgeWrapper jbw;

    /**
     * Replies to login and payment use the same literal names, "login" and "pay", so script
     * receives them under these event names.
     */
    public static final String EventLogin = "login";
    public static final String EventPay = "pay";



    public static final String ShowVideoAds = "ShowVideoAds";
    

    /**
     * Each listener logs its argument and forwards to a handler; only copyBoard, SubRoleInfo, pay
     * and clickWechatKF pass the argument on, and the rest ignore it.
     */
    public static void Init(CocosActivity act) {
        // Stored before any listener is added, so a script event arriving straight after
        // registration finds the activity set.
        _act = act;
        jbw = JsbBridgeWrapper.getInstance();

        jbw.addScriptEventListener("copyBoard", arg -> {
            Log.w("AndroidBridge", "@JAVA: here is the argument transport in copyBoard: " + arg);
            copyBoard(arg);
        });

        // The result does not come back here; it arrives later as a "login" event from the
        // callbacks in login.
        jbw.addScriptEventListener("login", arg -> {
            Log.w("AndroidBridge", "@JAVA: here is the argument transport in login: " + arg);
            login();
        });

        jbw.addScriptEventListener("SubRoleInfo", arg -> {
            Log.w("AndroidBridge", "@JAVA: here is the argument transport in SubRoleInfo: " + arg);
            SubRoleInfo(arg);
        });

        // The argument is the order JSON that Payment parses; the outcome returns as a "pay"
        // event.
        jbw.addScriptEventListener("pay", arg -> {
            Log.w("AndroidBridge", "@JAVA: here is the argument transport in pay: " + arg);
            Payment(arg);
        });

        jbw.addScriptEventListener("showAd", arg -> {
            Log.w("AndroidBridge", "@JAVA: here is the argument transport in showAd: " + arg);
            ShowAd();
        });

        
        // The reply is asynchronous, a "J2TgetChannelCode" event, not a return value.
        jbw.addScriptEventListener("getChannelCode", arg -> {
            Log.w("AndroidBridge", "@JAVA: here is the argument transport in getChannelCode: " + arg);
            sendGetChnnelCode();
        });

        jbw.addScriptEventListener("clickWechatKF", arg -> {
            Log.w("AndroidBridge", "@JAVA: here is the argument transport in clickWechatKF: " + arg);
            sendWechatKF(arg);
        });
        
        // No reply event is sent; the channel SDK's exit callback decides whether the activity
        // finishes.
        jbw.addScriptEventListener("exitGame", arg -> {
            Log.w("AndroidBridge", "@JAVA: here is the argument transport in exitGame: " + arg);
            exitGame();
        });

		 jbw.addScriptEventListener("clearWelcomeImage", arg -> {
            Log.w("AndroidBridge", "@JAVA: here is the argument transport in clearWelcomeImage: " + arg);
            clearWelcomeImage();
        });

    }

	/**
	 * Runs AppActivity.clearWelcomeImage directly with no thread switch, so it runs on whichever
	 * thread delivered the script event.
	 */
	public static void clearWelcomeImage() {
        Log.w("AndroidBridge", "@JAVA: here is the argument transport in clearWelcomeImage1");
		AppActivity.clearWelcomeImage();
	}

    /**
     * Not registered in Init. On the UI thread it starts an ACTION_VIEW intent for the store's
     * account subscriptions page.
     */
    public static void CancleSubscribe() {

        _act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.w("AndroidBridge", "-------------------- CancleSubscribe ");

                Intent intent = new Intent();
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                intent.setAction(Intent.ACTION_VIEW);

                _act.startActivity(intent);
            }
        });
    }

    /**
     * Only clears isReward and posts a log line to the UI thread; no reply is sent to script.
     */
    public static void ShowAd(){
        isReward = false;
        _act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Log.w("AndroidBridge", "-------------------- show Ad ");

            }
        });
    }

    /**
     * Parses the order JSON on the UI thread and starts the channel purchase. The script learns
     * the result only as a "pay" event: the parsed state on success, 0 on failure. A non-JSON
     * string or a missing key ends in the JSONException handler, so no pay event is sent.
     */
    public static void Payment(final String orderJson) {

        _act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    Log.v("AppActivity", "-----------------Payment:" + orderJson);

                    JSONObject jsonObject = new JSONObject(orderJson);



                    // Each getString, getInt and getLong below throws JSONException when its key
                    // is missing, so every one of these keys must be present in the order JSON.
                    String roleId = jsonObject.getString("roleId");
                    String roleName = jsonObject.getString("roleName");
                    int roleLevel = jsonObject.getInt("roleLevel");
                    long role_Balance = jsonObject.getLong("rolePower");
                    // service arrives as a string and is converted, e.g. "12" gives serverId 12.
                    int serverId = Integer.parseInt(jsonObject.getString("service"));
                    String serverName = jsonObject.getString("serverName");
                    String notifyUrl = jsonObject.getString("notifyurl");

                    // amount stays a string and is passed to payPurchase unchanged.
                    String money = jsonObject.getString("amount");
                    String goodsName = jsonObject.getString("goodsName");
                    String goodsDescription = jsonObject.getString("goodsdesc");
                    String goodsId = jsonObject.getString("goodsId");
                    String cpOrderId = jsonObject.getString("orderId");
                    String extrasParams = jsonObject.getString("extrasParams");




                    // The goodsType in this log is 2 for the goods names "3_3" and "3_4" and 1 for
                    // any other name.
                    Log.d("AndroidBridge", "-------------------money: " + money+ ", goodsName: "+goodsName + ", goodsDesc:"+goodsDescription+",goodsId:"+goodsId+",orderId:"+cpOrderId+", goodsType:"+(!goodsName.equals("3_3")&&!goodsName.equals("3_4")?1:2));

                    /*唤起支付接口*/
                    WFJavaPlatform.getInstance().payPurchase(goodsId,  goodsName, goodsDescription,"1",
                            money,roleId,notifyUrl, extrasParams, cpOrderId, new WFPayCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            Log.d("AndroidBridge", "支付成功");
                            Log.d("AndroidBridge", "paramString===" + result);
                            // The success string is colon-separated as
                            // state:productId:orderId:userData, empty fields kept. For example,
                            // "1:g01:o99:" sends pay state 1. An empty string sends nothing to the
                            // script.
                            if (!result.isEmpty()) {
                                // The limit -1 keeps trailing empty fields, so "1:g01:o99:" splits
                                // into four parts whose last part is empty; each field re-splits
                                // the same string.
                                String state = result.split(":", -1)[0];
                                Log.d("AndroidBridge", "PayStatus=" + state);
                                String mProductId = result.split(":", -1)[1];
                                Log.d("AndroidBridge", "mProductId=" + mProductId);
                                String mOrderID = result.split(":", -1)[2];
                                Log.d("AndroidBridge", "mOrderID=" + mOrderID);
                                String mUserData = result.split(":", -1)[3];
                                Log.d("AndroidBridge", "mUserData=" + mUserData);
                                // The first field must be numeric text, e.g. "1" is sent as state
                                // 1.
                                sendCmdCall("pay", Integer.parseInt(state));
                            }
                        }

                        @Override
                        public void onFail(String reason) {
                            //支付失败,不成功的原因可以在reason查看
                            Log.d("AndroidBridge", "支付失败=" + reason);

                            // Every failure reason maps to state 0, so script cannot tell failure
                            // causes apart; the reason is only logged.
                            sendCmdCall("pay", 0);

                        }
                    });

                } catch (JSONException e) {
                    // Only logs; malformed order JSON sends no pay event.
                    Log.d("AndroidBridge", "-------------------payment Error:" + e.getMessage());
                }
            }
        });

    }

    /**
     * Always returns an empty string, which toLogin puts in the deviceID field.
     */
    public static String deviceId(){
        return "";
    }

    /**
     * Returns true as soon as any network listed by ConnectivityManager is CONNECTED. It returns
     * false when the service is unavailable, the list is null or no entry is connected.
     */
    public static boolean isCheckNet(){

        showTip("checkNet");
        ConnectivityManager manager = (ConnectivityManager) _act.getSystemService(Context.CONNECTIVITY_SERVICE);


        // getSystemService can return null, and that case counts as offline.
        if (manager == null)
        {
            Log.w("AndroidBridge", "isCheckNet false");
            return false;
        }
        NetworkInfo[] info = manager.getAllNetworkInfo();
        if (info != null)
        {
            // The first CONNECTED entry ends the scan; later entries are not checked.
            for (int i = 0; i < info.length; i++)
            {
                if (info[i].getState() == NetworkInfo.State.CONNECTED)
                {
                    Log.w("AndroidBridge", "isCheckNet true");
                    return true;
                }
            }
        }
        else{
            Log.w("AndroidBridge", "isCheckNet NetworkInfo null");
        }
        Log.w("AndroidBridge", "isCheckNet fanal false");
        return false;

    }

    /**
     * The flag makes the body run once per process; the body only sets that flag.
     */
    public static void InitAd(){

        if(isInitAd)
        {
            return;
        }
        isInitAd =  true;
    }

    /**
     * Has an empty body, so isCheckNet's call to it has no effect.
     */
    private static void showTip(String str){
    }


    /**
     * Starts the channel SDK login on the UI thread. Results reach script as events: success
     * through toLogin as "login" with state 1 and a data payload, failure as "login" with state 0,
     * and logout or account switch as "J2TLogout" with state 1.
     */
    public static void login() {

        _act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                WFJavaPlatform.getInstance().login(new WFUserListener() {
                    /*登录成功回调*/
                    @Override
                    public void onLoginSuccess(WFUser user, Object customParams) {

                        Log.d("AndroidBridge", "===onLoginSuccess///登录成功");
                        Log.d("AndroidBridge", user.toString());

                        // The WFUser is only logged; the token and channel code sent to script are
                        // read back from WFJavaPlatform inside toLogin.
                        toLogin();
                    }

                    /*登录失败回调*/
                    @Override
                    public void onLoginFailed(String message, Object customParams) {
                        Log.d("AndroidBridge", "===onLoginFailed///登录失败");
                        //发消息，回调，登陆失败
                       sendCmdCall("login", 0);
                    }

                    /* 切换账号回调 */
                    @Override
                    public void onLogout(String customParams) {
                        Log.d("AndroidBridge", "===onLogout///登出/切换账号成功");

                        //发消息，登出成功
                       sendCmdCall("J2TLogout", 1);
                    }
                });
            }
        });
    }

    public static void exitGame() {
        _act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("AndroidBridge", "===WFExitCallback///onBackPressed");
                // The channel's exit finishes the game itself, on a second press; without a channel
                // exiter the game finishes here.
                WFJavaPlatform.getInstance().exit(new WFExitCallback() {
                    @Override
                    public void onExit() {
                        Log.d("AndroidBridge", "===WFExitCallback///渠道退出");
                    }

                    @Override
                    public void onNo3rdExiterProvide() {
                        Log.d("AndroidBridge", "===WFExitCallback///游戏退出");
                        // finish closes only this activity.
                        _act.finish();
                    }

                });
            }
        });
    }

    /**
     * Replaces the clipboard's primary clip with str as plain text. Any exception is logged and
     * swallowed, and the script gets no reply either way.
     */
    public static void copyBoard(final String str) {
        _act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    Log.w("AndroidBridge", "copy clip baord:" + str);

                    ClipboardManager cmb = (ClipboardManager) _act.getSystemService(Context.CLIPBOARD_SERVICE);
                    // "txt id" is the clip's label; only str is the copied content.
                    cmb.setPrimaryClip(ClipData.newPlainText("txt id", str));
                }
                catch (Exception e) {
                    Log.w("AndroidBridge", "err:" + e.toString());
                }
            }
        });
    }

    /**
     * Returns an empty string; unlike the rest of the class it needs an AndroidBridge instance.
     */
    String checkPhoneNum(){
        return "";
    }


    
    /**
     * Reports role data to the channel SDK: it reads role fields from the script JSON, maps
     * dataType to an event name and passes a flat JSON string to setInfo. Nothing is sent back to
     * script.
     */
    public static void SubRoleInfo(final String roleJson) {
        _act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(roleJson);
                        String roleId = jsonObject.getString("roleId");
                        String roleName = jsonObject.getString("roleName");
                        // Fields are read with getString, which also accepts numbers and returns
                        // their text, e.g. roleLevel 5 becomes "5".
                        String roleLevel = jsonObject.getString("roleLevel");
                        String serverId = jsonObject.getString("service");
                        String serverName = jsonObject.getString("serverName");
                        String roleCTime = jsonObject.getString("createTime");
                        String balance = jsonObject.getString("balance");
                        String vipLevel = jsonObject.getString("vip");
                        String partyName = jsonObject.getString("partyName");
                        String userId = jsonObject.getString("userid");
                        // dataType must convert to an int; otherwise JSONException skips the
                        // report.
                        int eventType = jsonObject.getInt("dataType");
                        String event = "";

                        // 1 maps to createRole and 2 to levelUp; any other value, e.g. 0 or 3,
                        // falls to enterServer.
                        if(eventType == 1){
                            event = "createRole";
                        }
                        else if(eventType == 2){
                            event = "levelUp";
                        }
                        else{
                            event = "enterServer";
                        }

                        // Some keys are renamed for the SDK: service becomes serverId, createTime
                        // becomes roleCTime, and _id carries the event name.
                        Map<String, String> values = new HashMap<String, String>();
                        values.put("_id",event);
                        values.put("roleId",roleId);
                        values.put("roleName",roleName);
                        values.put("roleLevel", roleLevel);
                        values.put("serverId", serverId);
                        values.put("serverName",serverName);
                        values.put("balance",balance);
                        values.put("vip",vipLevel);
                        values.put("partyName",partyName);
                        values.put("roleCTime",roleCTime);
                        values.put("userid",userId);

                        JSONObject jRole = new JSONObject(values);

                        // setInfo receives the JSON text, not the object.
                        WFJavaPlatform.getInstance().setInfo(jRole.toString());


                    Log.d("AndroidBridge", "-------------------roleId: " + roleId+ ", roleName: "+roleName + ", roleLevel:"+roleLevel+",serverId:"+serverId+", serverName:"+serverName+",dataType:"+eventType);

                } catch (JSONException e) {
                    // Any missing key lands here before setInfo, so that report is dropped.
                    Log.d("AndroidBridge", "-------------------roleId Error:" + e.getMessage());
                }

            }
        });
    }

    /**
     * Reads the token from the channel SDK on each call, without caching it here.
     */
    public static String getToken() {
        return WFJavaPlatform.getInstance().getToken();
    }

    /**
     * Reads the channel code from the channel SDK on each call; toLogin and sendGetChnnelCode both
     * use it.
     */
    public static String getChannelCode() {
        return WFJavaPlatform.getInstance().getChannelCode();
    }

    /**
     * Builds the data of the "login" success event: an empty account, the current token,
     * deviceId's empty string, a fixed platform tag and the channel code.
     */
    private static void toLogin() {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account", "");
            jsonObject.put("token", getToken());
            jsonObject.put("deviceID", deviceId());
            jsonObject.put("platform","evrador_apk");
            jsonObject.put("channelcode", getChannelCode());

            // the payload carries the login token, so it is not written to the log
            Log.d("AppActivity", "----------------------onLoginSuccess, channelcode:" + jsonObject.optString("channelcode"));
            sendCmdCall("login",1, jsonObject);

        } catch (Exception e) {

            // If building the payload fails, the script receives no login event for this
            // successful login.
            e.printStackTrace();

            Log.d("AppActivity", "----------------------onLoginSuccess:" + e.toString());
        }
    }

    /**
     * Answers the getChannelCode script event with "J2TgetChannelCode", state 1 and data holding
     * channelcode.
     */
    public static void sendGetChnnelCode() {
        _act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("channelcode", getChannelCode());

                    Log.d("AppActivity", "----------------------sendGetChnnelCode:" + jsonObject.toString());
                    sendCmdCall("J2TgetChannelCode", 1, jsonObject);

                } catch (Exception e) {

                    e.printStackTrace();

                    Log.d("AppActivity", "----------------------sendGetChnnelCode:" + e.toString());
                }
            }
        });
    }

    /**
     * Opens a WeChat customer-service chat using appId, corpId and url from the script JSON; a
     * missing key is logged and nothing opens.
     */
    public static void sendWechatKF(final String chatJson) {
        _act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(chatJson);
                    String appId = jsonObject.getString("appId");
                    String corpId = jsonObject.getString("corpId");
                    String url = jsonObject.getString("url");

                    Log.d("AndroidBridge", "-------------------appId: " + appId+ ", corpId: "+corpId + ", url:"+url);

                    // The API object is created per call with the appId from the script JSON.
                    IWXAPI api = WXAPIFactory.createWXAPI(_act, appId);
                    // Opens the customer-service chat only when the installed app reports a
                    // supported API level of at least SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT. Below that nothing is sent and
                    // the script gets no reply.
                    if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                        WXOpenCustomerServiceChat.Req req = new  WXOpenCustomerServiceChat.Req();
                        req.corpId = corpId; // 企业ID
                        req.url = url; // 客服URL
                        api.sendReq(req);
                    }
                    Log.d("AndroidBridge", "-------------------api: " + api.getWXAppSupportAPI()+ ",SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT:"+Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT);


                } catch (JSONException e) {
                    Log.d("AndroidBridge", "-------------------roleId Error:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Reply path to script with a data payload: cmd, state and data go into one JSON object, which
     * is dispatched under the event name cmd. Every exception is caught and printed inside, so
     * callers get no JSONException from it.
     */
    public static void sendCmdCall(final String cmd, final Number netState, final JSONObject data) throws JSONException {
        try {
            final JSONObject rootjson = new JSONObject();
            rootjson.put("cmd", cmd);
            rootjson.put("state", netState);
            rootjson.put("data", data);

            // data may hold the login token, so only cmd and state are logged
            Log.w("AndroidBridge", "sendCmd:"+cmd+", state:"+netState);

            // Callers run on the UI thread or in SDK callbacks, so dispatch is posted to the game
            // thread, where the script side runs.
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    jbw.dispatchEventToScript(cmd, rootjson.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as the three-argument form but with no data key, e.g. sendCmdCall("pay", 0) dispatches
     * {"cmd":"pay","state":0} under the event name "pay".
     */
    public static void sendCmdCall(final String cmd, final Number netState) {
        try {
            final JSONObject rootjson = new JSONObject();
            rootjson.put("cmd", cmd);
            rootjson.put("state", netState);

            // Safe to log whole, since it holds only cmd and state.
            Log.w("AndroidBridge", "sendCmd:"+rootjson.toString());


            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    jbw.dispatchEventToScript(cmd, rootjson.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
