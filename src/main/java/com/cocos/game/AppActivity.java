/*
 * Launch activity of the game. On create it records itself in a static for script calls, starts
 * AndroidBridge, builds the SDK proxy through WFJavaPlatform, and lays a full-screen welcome image
 * over the Cocos content. Each lifecycle, result, intent, configuration and permission callback
 * runs the superclass first, then forwards to that proxy. The proxy must therefore exist before
 * any of these callbacks, which onCreate ensures. clearWelcomeImage removes the overlay on the UI
 * thread and can be called from any thread.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cocos.lib.CocosActivity;
import com.evrador.yxfx.R;
import com.miviren.commonsdk.WFCommonProxy;
import com.miviren.commonsdk.WFJavaPlatform;

/**
 * The launcher activity: joins the script bridge and the SDK to the game, and shows the welcome
 * image until the script clears it.
 */
public class AppActivity extends CocosActivity {
    private static AppActivity app;
    private ImageView welcomeImage;
    private WFCommonProxy proxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded so the static clearWelcomeImage can reach this instance's view.
        app = this;
        AndroidBridge.Init(this);
        proxy = WFJavaPlatform.getInstance().init(this);
        proxy.onCreate(this);

        // Added after the Cocos view, so it sits on top and covers the screen until cleared.
        welcomeImage = new ImageView(this);
        welcomeImage.setImageResource(R.drawable.welcome);
        welcomeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addContentView(welcomeImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void clearWelcomeImage() {
        // The view must be changed on the UI thread, so the removal is posted there whatever
        // thread calls this.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field is nulled after the first removal, so a second call does nothing.
                if (app.welcomeImage != null) {
                    ((ViewGroup) app.welcomeImage.getParent()).removeView(app.welcomeImage);
                    app.welcomeImage = null;
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        proxy.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        proxy.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        proxy.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        proxy.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        proxy.onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        proxy.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        proxy.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        proxy.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        proxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        proxy.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
