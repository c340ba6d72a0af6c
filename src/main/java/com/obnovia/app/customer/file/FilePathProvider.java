/*
 * Resolves the app's media directory under the app-specific external files directory, creating it
 * on first use and falling back to internal storage.
 */
package com.obnovia.app.customer.file;

import android.content.Context;

import com.obnovia.app.customer.RunningContext;

import java.io.File;

/**
 * 应用存放拍照、录像文件的目录
 */
public class FilePathProvider {

    /**
     * 应用目录（不以"/"结尾），不存在时创建。
     * 放在应用自己的外部文件目录下，取不到时用内部文件目录；目录名取 IPathProvider.rootPath 的最后一段。
     */
    public static String getAppPath() {
        Context context = RunningContext.sAppContext;
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, which is why there
        // is a fallback.
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, new File(IPathProvider.rootPath).getName());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
