/*
 * Wraps the AndroidX runtime-permission calls in three static steps. hasPermissions checks,
 * requestPermissions asks (showing a rationale dialog first when any permission needs one), and
 * onRequestPermissionsResult splits the system's answer into granted and denied lists. Results
 * arrive only through the activity's own onRequestPermissionsResult, which must call the last
 * method and pass the PermissionCallbacks receivers. RationaleCallbacks is optional and is
 * detected with instanceof on the activity.
 */
package com.obnovia.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的检查、申请（必要时先说明理由）以及结果分发
 */
public class EasyPermissions {

    /**
     * 权限申请结果回调
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * 申请理由对话框的回调
     */
    public interface RationaleCallbacks {

        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    private EasyPermissions() {
    }

    /**
     * 是否已拥有全部权限
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // An empty perms array returns true, since nothing is missing.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限；系统认为需要说明时先弹出理由对话框，确认后再申请
     */
    public static void requestPermissions(final Activity activity, String rationale,
                                          final int requestCode, final String... perms) {
        boolean shouldShowRationale = false;
        for (String perm : perms) {
            // The short-circuit stops querying once one permission needs a rationale. The dialog
            // is shown if any single permission needs one.
            shouldShowRationale = shouldShowRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }

        if (!shouldShowRationale) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }

        // Not cancelable, so back cannot dismiss it and one of the two buttons always runs.
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity instanceof RationaleCallbacks) {
                            ((RationaleCallbacks) activity).onRationaleAccepted(requestCode);
                        }
                        // The request comes after the rationale callback, so a receiver can react
                        // before the system prompt appears.
                        ActivityCompat.requestPermissions(activity, perms, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel makes no request, so onRequestPermissionsResult is never reached
                        // and onRationaleDenied is the only report of the outcome.
                        if (activity instanceof RationaleCallbacks) {
                            ((RationaleCallbacks) activity).onRationaleDenied(requestCode);
                        }
                    }
                })
                .show();
    }

    /**
     * 在 Activity/Fragment 的 onRequestPermissionsResult 中调用，
     * 把已授予和被拒绝的权限分别交给实现了 PermissionCallbacks 的接收者
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults is read at the same index as permissions, so both arrays must have equal
        // length.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }

        // Receivers that do not implement PermissionCallbacks are skipped silently. Every
        // qualifying receiver gets the same two list instances.
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            // Empty lists are never delivered. If two permissions are both granted, only
            // onPermissionsGranted fires. If one is granted and one denied, both callbacks fire,
            // granted first.
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
