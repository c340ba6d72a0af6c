/*
 * Stand-in for the banner 1.x library's click listener (com.youth.banner.listener.OnBannerListener),
 * which is not served by any registry; only the member this app calls.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * 点击了第 position 张图片（从 0 开始，与 setImages 的顺序相同）
     */
    void OnBannerClick(int position);
}
