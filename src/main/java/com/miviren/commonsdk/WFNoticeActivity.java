/*
 * Shows the same tips layout as WFDialog, but as a full Activity driven by Intent extras: text for
 * the message, showCancel (default true) for the cancel button, and actionType (default 0) for
 * what confirm does. Cancel just finishes; confirm with actionType 0 first calls the platform's
 * logoutWithoutSdk, and any other value just finishes. The back key is swallowed, so the user has
 * to pick a button.
 */
package com.miviren.commonsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miviren.commonsdk.utils.WFPlatformFactory;

public class WFNoticeActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resource ids are looked up by name in the app package, as in WFDialog.
        setContentView(getLayoutId(this, "zhhy_tips_dialog_layout"));
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        ((TextView)findViewById(getId(this, "zhhy_tips_dialog_layout_tips"))).setText(intent.getStringExtra("text"));

        boolean cancel = intent.getBooleanExtra("showCancel", true);
        TextView cancelView = findViewById(getId(this, "zhhy_tips_dialog_layout_cancelButton"));
        cancelView.setVisibility(cancel ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden; a GONE view receives no clicks.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WFNoticeActivity.this.finish();
            }
        });

        // Read once when the views are set up; the confirm listener keeps this value.
        final int actionType = intent.getIntExtra("actionType", 0);
        findViewById(getId(this, "zhhy_tips_dialog_layout_confirmButton")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionType == 0) {
                    // actionType 0: log out without going through the channel SDK
                    WFPlatformFactory.getInstance(WFNoticeActivity.this).getKZPlatform().logoutWithoutSdk();
                }

                WFNoticeActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming BACK stops the Activity from closing without a button choice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public static int getLayoutId(Context context, String resName)
    {
        return getIdByName(context,"layout", resName);
    }

    public static int getId(Context context,String resName) {
        return getIdByName(context, "id", resName);
    }

    public static int getStyleId(Context context,String resName) {
        return getIdByName(context, "style", resName);
    }

    public static int getIdByName(Context context,String className, String resName)
    {
        String pkgName = context.getPackageName();
        return context.getResources().getIdentifier(resName, className, pkgName);
    }

    public static int getDrawableId(Context context, String resName) {
        return getIdByName(context, "drawable", resName);
    }
}
