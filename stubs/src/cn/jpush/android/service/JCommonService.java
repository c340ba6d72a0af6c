/*
 * Stand-in for the JPush push SDK's common service (cn.jpush.android.service.JCommonService), which
 * is not served by any registry; only what the app's push.PushService needs: a Service that offers
 * no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
