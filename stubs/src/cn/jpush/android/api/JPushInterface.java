/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface), which is not served by any
 * registry; only the members this app calls, plus isInited()/getAlias() so tests can read the state.
 * It talks to no push cloud: it remembers what the app asked for and logs it.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static volatile boolean sDebugMode = false;
    private static volatile boolean sInited = false;
    private static volatile String sAlias = null;

    /**
     * 开启或关闭调试日志
     */
    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
        Log.i(TAG, "setDebugMode: " + debug);
    }

    /**
     * 初始化推送服务
     */
    public static void init(Context context) {
        // Only a flag is set here, unlike the real JPush SDK, whose init starts its push service
        // and registers the device with the push cloud.
        sInited = true;
        if (sDebugMode) {
            Log.d(TAG, "init: " + context.getPackageName());
        }
    }

    /**
     * 设置别名，sequence 用来对应回调
     */
    public static void setAlias(Context context, int sequence, String alias) {
        if (!sInited) {
            Log.w(TAG, "setAlias before init, sequence " + sequence);
        }
        sAlias = alias;
        if (sDebugMode) {
            Log.d(TAG, "setAlias: sequence " + sequence + ", alias " + alias);
        }
    }

    public static boolean isInited() {
        return sInited;
    }

    public static String getAlias() {
        return sAlias;
    }
}
