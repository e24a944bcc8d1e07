/*
 * Polls a ban-check endpoint once a minute while the service runs, and opens a notice screen when
 * the server reports that the player is banned. onCreate reads game and channel codes from an
 * asset config, then starts a self-rescheduling Runnable on a Handler. onStartCommand supplies the
 * player id that each request sends. The loop ends when stopService or onDestroy removes the
 * pending callback.
 */
package com.sytebex.zhmobgamesdk.server;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.miviren.commonsdk.WFNoticeActivity;
import com.miviren.commonsdk.platform.kz.Constants;
import com.miviren.commonsdk.utils.WFUtils;
import com.sytebex.zhmobgamesdk.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class ExperienceHeartbeatService extends Service {
    private String TAG = "kongzhongsdk";
    public Handler handler;
    public Runnable runnable;
    /**
     * Used as seconds and multiplied by 1000 when rescheduling, so 60 gives a 60000 ms delay.
     */
    public int IntervalTime = 60;//检测间隔时间 单位秒

    private String gameCode = null;//游戏code
    private String channelCode = null;//渠道code
    /**
     * Set only from the start intent, so requests carry null until one arrives with a "playerId"
     * extra.
     */
    private String playerId = null;//玩家Id


    public static ExperienceHeartbeatService heartbeatService;
    public ExperienceHeartbeatService() {
        // Every construction overwrites this static field, so getInstance returns the most
        // recently built service, or null if none has been built.
        heartbeatService = this;
    }

    public static ExperienceHeartbeatService getInstance() {
        return heartbeatService;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        try {
            Map<String, String> configInfo = WFUtils.getConfigInfo(this.getResources().getAssets().open("config.xml"));
            gameCode = configInfo.get("gameCode");
            channelCode = configInfo.get("channelCode");
        } catch (Exception e){
            e.printStackTrace();
        }

        // The Handler takes the looper of the thread that runs onCreate, so the Runnable and its
        // reposts run on that thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                //仅指定游戏code请求封禁检测接口
                if ("904".equals(gameCode)){
                    HashMap<String, String> baseParams = new HashMap<>();
                    baseParams.put("playerId",playerId);
                    baseParams.put("gameCode",gameCode);
                    baseParams.put("channelCode",channelCode);
                    HttpUtil.baseGet2(Constants.checkBanUrl, baseParams, new HttpUtil.HttpRequestCallback() {
                        @Override
                        public void success(String response) {
                            Log.e("eee","checkBan成功："+response);
                            try {
                                JSONObject jsObj = new JSONObject(response);
                                final int code = jsObj.optInt("code");
                                final String msg = jsObj.optString("msg");
                                // Only a code of 0 is treated as success; the "data" field must
                                // itself be a JSON string, or the JSONException below is logged
                                // and nothing is shown.
                                if (code == 0){
                                    final String data = jsObj.optString("data");
                                    JSONObject json = new JSONObject(data);
                                    int isBan = json.optInt("isBan");
                                    if (isBan == 1){
                                        Intent i = new Intent(ExperienceHeartbeatService.getInstance(), WFNoticeActivity.class);
                                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is
                                        // started from a Service context rather than from an
                                        // Activity.
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        i.putExtra("text",msg);
                                        i.putExtra("showCancel",false);
                                        i.putExtra("actionType", 0);
                                        startActivity(i);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void fail(String err) {
                            Log.e("eee","checkBan失败："+err);
                        }

                        @Override
                        public void complete() {

                        }
                    });
                }
                // Reposting happens after every run, whatever the game code or response, so
                // polling continues until removeCallbacks is called.
                if (handler != null && runnable != null) {
                    handler.postDelayed(runnable, IntervalTime * 1000);
                }
            }
        };




        // A delay of 0 runs the first check as soon as the Handler processes it.
        handler.postDelayed(runnable, 0);
    }

    /**
     * 关闭Service，并关闭轮询动作
     */
    public void stopService() {
        if (handler != null) {
            // Removing the pending callback stops the loop, because each run only schedules the
            // next one.
            handler.removeCallbacks(runnable);
            stopSelf();
            tuichu();
        }
        Log.e("eee", "service:onDestroy");
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent!=null){
            playerId = intent.getStringExtra("playerId");
        }
        // A null intent leaves playerId unchanged.
        return  super.onStartCommand(intent, Service.START_STICKY, startId);
    }


    /**
     * The base onStartCommand calls onStart, so this empty body makes that call do nothing beyond
     * returning the start mode.
     */
    @Override
    public void onStart(Intent intent, int startId) {
    }



    public void tuichu() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //服务停止时关闭轮询
        if (handler != null) {
            // The callback is removed here as well, so a service stopped by the system does not
            // keep posting checks.
            handler.removeCallbacks(runnable);
            stopSelf();
        }
        Log.e("eee", "service:onDestroy");
    }
}
