/*
 * ViewPager with a switch for finger paging. The flag is read on every touch event, so setScroll
 * takes effect immediately; paging is on by default.
 */
package com.obnovia.app.customer.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭左右滑动的ViewPager。关闭时不拦截也不消费触摸事件，只能通过setCurrentItem切页
 */
public class NoScrollViewPager extends ViewPager {

    // 是否允许滑动
    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isScroll) {
            // Not intercepting leaves touches to the child pages, so their own buttons and
            // scrolling keep working.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isScroll) {
            // Returning false means the pager does not consume the gesture itself either.
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
