// Stand-in for the Cocos engine's bridge to the game's script: it logs each script it is given,
// so that a run and a test see what the game heard.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "GameScript";

    /**
     * The engine's evalString runs the script in its JavaScript engine; this one runs nothing and
     * only logs the script at info level.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
