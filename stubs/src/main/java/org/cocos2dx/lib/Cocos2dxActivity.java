// Stand-in for the Cocos engine's activity: no renderer here, so the GL thread is the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /**
     * The engine queues the task on its GL view's render thread; here runOnUiThread runs it at
     * once when called on the UI thread.
     */
    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
