// Stand-in for the Cocos engine's activity: a plain Activity, with no engine, renderer or game view.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
