/*
 * Contract for reading storage sizes, both as a number and as formatted text, including combined
 * cache sizes.
 */
package com.obnovia.app.customer.file;

import java.text.DecimalFormat;

public interface IFileSizeProvider {

    long getSize(String dir);

    String getSizeStr(String dir);

    String getCacheSize(Long... fileSize);

    String getSizeByFormat(String pattern, DecimalFormat format);

}
