/*
 * Contract for creating, deleting and checking files or directories by path string. Overloads add
 * a flag to replace an existing file or to act recursively.
 */
package com.obnovia.app.customer.file;

import java.io.File;

public interface IPathManager {

    void createFiles(String... paths);

    File createFile(String path);

    File createFile(String path, boolean needDeleteExist);

    boolean deleteFile(String path);

    boolean deleteFile(String path, boolean recursive);

    boolean isExists(String path);

    boolean isExists(String path, boolean recursive);
}
