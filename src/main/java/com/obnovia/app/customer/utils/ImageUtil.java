/*
 * Shrinks a picture file to a JPEG in the cache directory in two decoding passes. A bounds-only
 * pass decides whether the file is an image and picks a power-of-two sample size. A full decode at
 * that size is then written out at QUALITY. Any read, decode or write failure returns the input
 * path unchanged.
 */
package com.obnovia.app.customer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.obnovia.app.customer.RunningContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片处理
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";

    // 压缩后图片最长边
    private static final int MAX_SIDE = 1280;

    // JPEG 压缩质量
    private static final int QUALITY = 80;

    /**
     * 把图片缩小、压缩成 JPEG 存到缓存目录，返回压缩后的路径；不是图片（如视频）时原样返回 path
     */
    public static String getTempPathFromPathAndCompress(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        File srcFile = new File(path);
        if (!srcFile.isFile()) {
            return path;
        }

        // 先只读尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(srcFile)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.e(TAG, "read image bounds failed: " + path, e);
            return path;
        }
        // Missing dimensions or a missing MIME type mean the bounds pass found no decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0 || options.outMimeType == null) {
            return path;
        }

        int sampleSize = 1;
        int maxSide = Math.max(options.outWidth, options.outHeight);
        // Doubles the sample size until the longest side divided by it is at most 1280. For
        // example, a 4000x3000 photo gives 4000/2 = 2000, which is still too large, then 4000/4 =
        // 1000, so sampleSize is 4.
        while (maxSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }

        String name = srcFile.getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // Only the base name is kept, so two sources with the same name, such as a.png and a.jpeg,
        // write to the same cache file.
        File outFile = new File(RunningContext.sAppContext.getCacheDir(), "temp_" + name + ".jpg");
        try (OutputStream out = new FileOutputStream(outFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            Log.e(TAG, "compress image failed: " + path, e);
            return path;
        } finally {
            bitmap.recycle();
        }
        return outFile.getAbsolutePath();
    }
}
