/*
 * Application subclass that hands itself to RunningContext.init once, when the process starts.
 */
package com.obnovia.app.customer;

import android.app.Application;

/**
 * 应用入口，启动时初始化全局运行环境
 */
public class CustomerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RunningContext.init(this);
    }
}
