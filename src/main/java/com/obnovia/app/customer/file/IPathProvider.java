/*
 * Contract for supplying storage paths: a root, cache directories, and folders plus per-file paths
 * for images, PPT uploads and audio.
 */
package com.obnovia.app.customer.file;

public interface IPathProvider {

    /**
     * As an interface field it is implicitly public, static and final.
     */
    String rootPath = "/storage/emulated/0/com.obnovia.app.customer";

    String getRootPath();

    String getCacheRoot();

    String[] getCacheList();

    String getImagePath();

    String getImageCachePath();

    String getImageTempPath();

    String getImageTempFilePath(String fileName);

    String getPPTUploadPath();

    String getPPTUploadFilePath(String fileName);

    String getAudioPath();

    String getAudioFilePath(String fileName);
}
