/*
 * Keeps process-wide state for the app in static fields: the stack of open activities, the cached
 * login and location info, a shared thread pool and the application context. init must run first,
 * because almost every other method reads sAppContext; initApp then sets up push, image loading
 * and location privacy settings once. Login and location values are read from memory first and
 * fall back to StorageUtils, while setters write to storage and then to memory. The permission
 * checks, the network check and the version lookups are stateless helpers built on the same
 * context.
 */
package com.obnovia.app.customer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.obnovia.app.customer.component.activity.LoginActivity;
import com.obnovia.app.customer.component.dialog.DoubleConfirmDialog;
import com.obnovia.app.customer.component.view.LoggerView;
import com.obnovia.app.customer.dto.LocationInfo;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.PreferenceUtil;
import com.obnovia.app.customer.utils.ScreenUtils;
import com.obnovia.app.customer.utils.YHUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 用来存储栈里的Activity，以及提供用户全局信息的读写操作
 */

public class RunningContext {

    public static final String TAG = "RunningContext";
    public static String BASEURL = "https://203.0.113.10:8080/web/";
    public static final String PRODUCT_CODE = "CUSTOMER_ANDROID_APP";
    public static final String PROTOCOL_URL = "http://203.0.113.10:8080/customer_protocol.html";

    /**
     * Passed straight to JPush as its debug-log switch when initApp runs.
     */
    public static final boolean isDebug = true;
    // 作业ID
    private static final int JOB_PERIOD_ID = 1;
    // 作业周期15分钟
    private static final int JOB_PERIOD_TIME = 1000 * 60 * 15;
    /**
     * Both permission helpers request with this same code, so the activity's result callback has
     * to tell them apart by the permissions returned.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 300;
    public static JobScheduler jobScheduler;

    /**
     * Stack extends Vector, so single calls like add and remove are synchronized, but the index
     * loop in finishActivity is not atomic as a whole.
     */
    private static Stack<Activity> activityStack = new Stack<>();    //定义一个Acticity堆栈
    private static ThreadPoolExecutor sThreadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool(); // 全局线程池 Executors的
    /**
     * Zero-length arrays used only as monitor objects; sLoginInfoLock guards sLoginUserInfo across
     * the login getter and setter.
     */
    private static byte[] sLoginInfoLock = new byte[0];
    private static byte[] sLocationLock = new byte[0];
    private static LoginCustomerInfo sLoginUserInfo = null;

    //定位信息的内存缓存
    private static LocationInfo sLocationInfo = null;
    /**
     * Set by init; every method that touches preferences, permissions, the network or packages
     * needs init to have run first.
     */
    public static Context sAppContext = null;
    public static AMapLocationClient sAMapLocationClient;  //场馆定位
    /**
     * 1000 * 60 * 3 = 180000 ms, that is three minutes.
     */
    private static final int LOCATION_PERIOD_TIME = 1000 * 60 * 3;
    /**
     * application 初始化
     *
     * @param application application
     */
    public static void init(Application application) {

        sAppContext = application.getApplicationContext();
        // The key defaults to true when it was never written, so on a fresh install initApp is
        // skipped here and has to be called directly later, since it is public.
        boolean isFirstIn = PreferenceUtil.getBoolean(PreferenceUtil.KEY.IS_FIRST_IN_KEY, true);
        if (!isFirstIn) {
            LoggerView.e("RunningContext ", "init->" +"initApp() isAppInit:" + isAppInit);
            initApp();
        }
    }


    public static volatile boolean isAppInit = false;
    /**
     * synchronized plus the isAppInit flag makes the setup run at most once even if init and a
     * direct call race.
     */
    public static synchronized void initApp() {
        LoggerView.e("RunningContext ", "initApp() isAppInit:" + isAppInit);
        if (!isAppInit) {
            LoggerView.e("RunningContext ", "init->" +"initApp() isAppInit:" + isAppInit);

            JPushInterface.setDebugMode(isDebug); 	// 设置开启日志
            JPushInterface.init(sAppContext);     		// 初始化 JPush

            // Image loading is set up before location; a failure inside initLocation is caught
            // there, so it never stops the flag from being set.
            initImageLoader();
            initLocation();

        // Set only after all steps finish; if any step throws out of this method the flag stays
        // false and a later call tries the whole setup again.
        isAppInit = true;
        }
    }




    /**
     * 初始化UIL，设置图片异步加载策略
     */
    private static void initImageLoader() {
        // 设置缓存路径
        File cacheDir = StorageUtils.getCacheDirectory(sAppContext);
        // Screen width and height cap the size of decoded bitmaps kept in memory and on disk; FIFO
        // means queued loads start in request order, and denyCacheImageMultipleSizesInMemory keeps
        // one cached size per image.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(sAppContext)
                .memoryCacheExtraOptions(ScreenUtils.getScreenWidth(sAppContext), ScreenUtils.getScreenHeight(sAppContext)) // 最大宽高
                .diskCacheExtraOptions(ScreenUtils.getScreenWidth(sAppContext), ScreenUtils.getScreenHeight(sAppContext), null)

                .threadPriority(Thread.NORM_PRIORITY - 2) // 设置线程的优先级
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory() // 同一图片不在内存中缓存多种尺寸
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)// 缓存大小2M
                .memoryCacheSizePercentage(13)

                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheSize(50 * 1024 * 1024) // 本地缓存大小为50M
                .diskCacheFileCount(100) // 本地缓存文件数量为100

                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())

                .imageDownloader(new BaseImageDownloader(sAppContext)) // 网络下载工具
                .imageDecoder(new BaseImageDecoder(false)) // 图片bitmap解码

                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())// 默认显示图片配置参数
                .build();

        // ImageLoader is a singleton, so this configuration applies to every later getInstance()
        // caller in the process.
        ImageLoader.getInstance().init(config);
    }


    /**
     * 添加Activity到堆栈
     */
    public static void addActivity(Activity activity) {
        // Null is ignored, so the stack never holds null entries from this path.
        if(null != activity){
            activityStack.add(activity);
        }
    }

    /**
     * 移除 Activity
     * @param activity
     */
    public static void removeActivity(Activity activity){
        if(null != activity) {
            activityStack.remove(activity);
        }
    }

    /**
     * 关闭所有的Activity
     */
    public static void finishActivity(){
        // Only activities that are not already finishing get finish(); the whole stack is then
        // cleared, so stale references are dropped even for activities skipped here.
        for (int i = 0; i < activityStack.size(); i++) {
            if (null != activityStack.get(i) && !activityStack.get(i).isFinishing()) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 清除登录信息，关闭所有Activity并跳转到登录页
     */

    public static void gotoLoginActivity() {
        // Order matters: stored login data is cleared first, then every tracked activity is
        // closed, then the login screen is opened on a fresh task.
        com.obnovia.app.customer.utils.StorageUtils.clearLogin();
        finishActivity();
        Intent intent = new Intent();
        intent.setClass(sAppContext, LoginActivity.class);
        // A new Intent has no extras, so an empty Bundle is always attached and LoginActivity can
        // read getExtras() without a null check.
        if (null == intent.getExtras()) {
            intent.putExtras(new Bundle());
        }
        // Required because the activity is started from the application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sAppContext.startActivity(intent);

    }


    /**
     * Unlike the other members this is an instance method, so it needs a RunningContext object;
     * the passed activity is finished too if it is still running, whether or not it was tracked in
     * the stack.
     */
    public void exit(Activity activity) {
        com.obnovia.app.customer.utils.StorageUtils.clearLogin();
        finishActivity();
        if (null != activity && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void setLocation(LocationInfo locationInfo) {
        // A null fix is ignored, so the previous location stays in both memory and storage.
        if (null == locationInfo) {
            return;
        }
        // 记下最近一次的位置
        com.obnovia.app.customer.utils.StorageUtils.setCurrentLocation(locationInfo);
        sLocationInfo = locationInfo;
    }

    /**
     * Memory first, then storage; if storage also returns null, null is cached and the next call
     * reads storage again.
     */
    public static LocationInfo getLocation() {

        // 先尝试内存中取
        if (sLocationInfo != null) {
            return sLocationInfo;
        }


        sLocationInfo = com.obnovia.app.customer.utils.StorageUtils.getCurrentLocation();
        return sLocationInfo;
    }


    /**
     * Only the in-memory value is checked; a login saved on disk counts only after
     * getsLoginUserInfo or setLoginUserInfo has filled the cache.
     */
    public static boolean isLogin() {
        synchronized (sLoginInfoLock) {
            // 如果登录信息不为空，说明是已经登录了，如果为空 都返回未登录
            if (sLoginUserInfo == null) {
                return false;
            }else {
                return true;
            }
        }
    }

    public static LoginCustomerInfo getsLoginUserInfo() {
        synchronized (sLoginInfoLock) {
            // 内存为null时，从本地读登录的信息
            if (sLoginUserInfo == null) {
                // Lazy load under the same lock as the setter, so a concurrent save cannot be
                // overwritten by an older stored value.
                sLoginUserInfo = com.obnovia.app.customer.utils.StorageUtils.getLoginInfo();
            }
            return sLoginUserInfo;
        }
    }

    public static void setLoginUserInfo(LoginCustomerInfo loginUser) {
        synchronized (sLoginInfoLock) {
           // Storage is written before memory inside the lock; passing null makes isLogin return
           // false from then on.
           com.obnovia.app.customer.utils.StorageUtils.saveLoginInfo(loginUser);
            sLoginUserInfo = loginUser;
        }
    }


    public static ThreadPoolExecutor threadPool() {

        // A cached pool creates threads on demand with no upper limit and reclaims threads idle
        // for 60 seconds, so long bursts of tasks can create many threads.
        return sThreadPool;
    }

    public static boolean checkNetWork() {
        return isNetworkAvailable(sAppContext);
    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager falls through to false.
        if (cm == null) {
        } else {
            //如果仅仅是用来判断网络连接
            //则可以使用 cm.getActiveNetworkInfo().isAvailable();
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // True as soon as any network reports CONNECTED; a null or empty array also
                    // ends in false.
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null activity marks a call from the scheduled task; the check then uses the application
     * context, as the log lines show.
     */
    public static boolean checkLocationPermission(Activity mActivity,boolean isCheck) {
        if(null != mActivity) {
            LoggerView.i(TAG, "checkLocationPermission 检查定位权限" + mActivity.getClass().getName());
        }else{
            LoggerView.i(TAG, "checkLocationPermission 检查定位权限 定时任务");
        }
        boolean ret = true;
        List<String> permissionList = new ArrayList<String>();
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION};
        // Result is true only if both location permissions are granted; e.g. coarse granted and
        // fine denied gives ret false and a list holding only the fine permission.
        for (int i = 0; i < permissions.length; i++) {
            String permissionStr = permissions[i];
            if (null != mActivity) {

                int permission = ContextCompat.checkSelfPermission(mActivity, permissionStr);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ret = false;
                    permissionList.add(permissionStr);
                }
            } else {
                int permission = ContextCompat.checkSelfPermission(sAppContext, permissionStr);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ret = false;
                    permissionList.add(permissionStr);
                }
            }
        }
        // Only the missing permissions are requested, and only when isCheck is true; otherwise the
        // caller just gets false.
        if (!ret&& isCheck) {
            ActivityCompat.requestPermissions(mActivity, YHUtils.listConvertToArray(permissionList), PERMISSIONS_REQUEST_CODE);
        }
        if (null != mActivity) {
            LoggerView.i(TAG, "checkLocationPermission 检查定位权限 结果：" + ret + " | " + mActivity.getClass().getName());
        }else{
            LoggerView.i(TAG, "checkLocationPermission 检查定位权限 定时任务结果：" + ret);
        }
        return ret;
    }


    /**
     * Always checks against the application context; mActivity is used only to host the
     * explanation dialog and the request.
     */
    public static boolean checkCameraPermission(Activity mActivity, boolean isCheck) {
        boolean ret = true;
        List<String> permissionList = new ArrayList<String>();
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        Manifest.permission.INTERNET};
        for (int i = 0; i < permissions.length; i++) {
            String permissionStr = permissions[i];
            int permission = ContextCompat.checkSelfPermission(sAppContext, permissionStr);
            if (permission == PackageManager.PERMISSION_GRANTED) {
            } else {
                // 当前没有,需要申请权限
                ret = false;
                permissionList.add(permissionStr);
            }
        }
        // The dialog is shown and the method returns false at once; the request happens later, and
        // only if the user confirms and isCheck is true.
        if (!ret) {
            DoubleConfirmDialog.builder(mActivity)
                    .setContent("访问相册权限是为了让用户能够上传图片或视视频，访问相机权限是为了拍摄照片或录制视频，文件读写权限是为了访问相册以及拍照保存")
                    .setListener(new DoubleConfirmDialog.OnDialogListener() {
                @Override
                public void cancelOnClick(DoubleConfirmDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void determineOnClick(DoubleConfirmDialog dialog, String content) {
                    dialog.dismiss();
                    if (isCheck) {
                        ActivityCompat.requestPermissions(mActivity, YHUtils.listConvertToArray(permissionList), PERMISSIONS_REQUEST_CODE);
                    }
                }
            }).show();
        }
        return ret;
    }

    /**
     * 获取VersionName
     */
    public static String getVersionName() {
        // Returned unchanged if the package lookup throws.
        String ver = "1.0.0";
        PackageManager pm = sAppContext.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(sAppContext.getPackageName(), 0);
            ver = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ver;
    }
    /**
     * 获取VersionCode
     */
    public static long getVersionCode() {
        long ver = 1;
        PackageManager pm = sAppContext.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(sAppContext.getPackageName(), 0);
            // From Android P the long version code also carries the major version in its high
            // bits; older releases only have the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ver  = pi.getLongVersionCode();
            } else {
                ver  = pi.versionCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ver;
    }

    private static void initLocation() {

        try {

            // The AMap location SDK requires these privacy-consent calls before a location client
            // is created; here both show and agree are passed as true.
            AMapLocationClient.updatePrivacyShow(sAppContext,true,true);//隐私政策合规设置
            AMapLocationClient.updatePrivacyAgree(sAppContext,true);

        }catch (Exception e){

            // Errors are only logged, so initApp continues and still marks the app as set up.
            Log.e(TAG, "initLocation: error",e);
            e.printStackTrace();
        }
    }

    /**
     * volatile so a write from one thread is seen by readers on other threads without extra
     * locking.
     */
    public static   volatile String masterSelectYear = "";

    public static void stopLocation(){
    }

    public static void startLocation(Activity activity,boolean isUpLocation){

    }

}
