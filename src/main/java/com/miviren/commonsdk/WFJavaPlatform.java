package com.miviren.commonsdk;

import android.app.Activity;
import android.util.Log;

import com.miviren.commonsdk.platform.WFActivityStubImpl;
import com.miviren.commonsdk.platform.WFApplication;
import com.miviren.commonsdk.platform.kz.KZCharger;
import com.miviren.commonsdk.platform.kz.KZExiter;
import com.miviren.commonsdk.platform.kz.KZUserManager;
import com.miviren.commonsdk.utils.WFPlatformFactory;
import com.miviren.commonsdk.utils.WFUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK as the game calls it. init sets it up on the game activity; login, pay, exit, getToken and
 * the activity lifecycle then go through the WFCommonProxy it builds.
 */
public class WFJavaPlatform {
    private static final WFJavaPlatform instance = new WFJavaPlatform();
    private Activity activity;
    private WFCommonProxy proxy;

    public static WFJavaPlatform getInstance() {
        return instance;
    }

    /**
     * Makes the channel platform on this activity and returns the proxy its lifecycle calls go to.
     */
    public WFCommonProxy init(Activity activity) {
        this.activity = activity;
        WFPlatformFactory.getInstance(activity).initKZPlatform(activity);
        proxy = new WFCommonProxy(new KZCharger(), new WFActivityStubImpl(), new KZExiter());
        proxy.setKZUserManager(new KZUserManager());
        proxy.setContext(activity);
        return proxy;
    }

    public void login(WFUserListener listener) {
        proxy.setUserListener(activity, listener);
        proxy.login(activity, "");
    }

    public void payPurchase(String productId, String productName, String productDesc, String count, String amount,
                            String roleId, String notifyUrl, String extrasParams, String cpOrderId,
                            WFPayCallBack callBack) {
        proxy.pay(activity, amount, productName, count, extrasParams, notifyUrl, productId, productDesc, roleId,
                WFUtils.getChannel(activity), cpOrderId, callBack);
    }

    public void exit(WFExitCallback callback) {
        proxy.exit(activity, callback);
    }

    /**
     * Hands the role report, as AndroidBridge.SubRoleInfo builds it, to the channel platform.
     */
    public void setInfo(String roleJson) {
        try {
            JSONObject role = new JSONObject(roleJson);
            WFPlatformFactory.getInstance(activity).getKZPlatform().setInfo(role.getString("_id"),
                    role.getString("roleId"), role.getString("roleName"), role.getString("roleLevel"),
                    role.getString("serverId"), role.getString("serverName"), role.getString("balance"),
                    role.getString("vip"), role.getString("partyName"), role.getString("roleCTime"),
                    role.getString("userid"));
        } catch (JSONException e) {
            Log.e(WFConfig.TAG, "setInfo: " + e.getMessage());
        }
    }

    public String getToken() {
        return proxy.getToken();
    }

    public String getChannelCode() {
        return WFApplication.configInfo.get("channelCode");
    }
}
