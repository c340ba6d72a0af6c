/*
 * Stand-in for the banner 1.x library's view (com.youth.banner.Banner), which is not served by any
 * registry (2.x is, with another API); only the members this app calls. start() puts a ViewPager with
 * one ImageView page per image into this FrameLayout, each filled through the ImageLoader; a page
 * click reports its position; pages advance every delayTime ms while auto play is on and the view is
 * attached; style 1 draws a row of dots at the bottom, placed by the indicator gravity.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    // 样式：1 = 圆点指示器，其它值不显示指示器
    private static final int STYLE_CIRCLE_INDICATOR = 1;
    // 指示器位置：5 左，6 中，7 右
    private static final int INDICATOR_LEFT = 5;
    private static final int INDICATOR_RIGHT = 7;

    private int mBannerStyle = STYLE_CIRCLE_INDICATOR;
    private int mIndicatorGravity = Gravity.CENTER_HORIZONTAL;
    private boolean mAutoPlay = true;
    private int mDelayTime = 3000;
    private ImageLoader mImageLoader;
    private ViewPager.PageTransformer mTransformer;
    private OnBannerListener mListener;
    private final List<Object> mImages = new ArrayList<>();

    private ViewPager mViewPager;
    private final List<ImageView> mPageViews = new ArrayList<>();
    private LinearLayout mIndicator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mPageViews.size();
            if (mViewPager != null && count > 1) {
                // Stepping from the last page back to 0 scrolls backwards over every page; the
                // real 1.x Banner adds edge copies so looping keeps moving forward.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only style 1 draws anything here; the real Banner also draws number and title indicators for
     * its other style values.
     */
    public void setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
    }

    /**
     * These setters return void here, while the real ones return the Banner so calls can be
     * chained.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mTransformer = transformer.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + transformer.getName(), e);
        }
    }

    public void isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        // A running cycle stops at once here, unlike the real setter, which only stores the flag
        // for the next start.
        if (!autoPlay) {
            stopAutoPlay();
        }
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void setIndicatorGravity(int type) {
        if (type == INDICATOR_LEFT) {
            mIndicatorGravity = Gravity.START;
        } else if (type == INDICATOR_RIGHT) {
            mIndicatorGravity = Gravity.END;
        } else {
            mIndicatorGravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /**
     * 只保存图片列表，start() 时才生效
     */
    public void setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
    }

    /**
     * 按当前设置重新建立页面并开始轮播
     */
    public void start() {
        stopAutoPlay();
        removeAllViews();
        mPageViews.clear();

        for (int i = 0; i < mImages.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
            mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            mPageViews.add(imageView);
        }

        mViewPager = new ViewPager(getContext());
        mViewPager.setId(View.generateViewId());
        if (mTransformer != null) {
            mViewPager.setPageTransformer(true, mTransformer);
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = null;
        if (mBannerStyle == STYLE_CIRCLE_INDICATOR && mPageViews.size() > 1) {
            addIndicator();
            selectIndicator(0);
        }

        if (isAttachedToWindow()) {
            startAutoPlay();
        }
    }

    private void addIndicator() {
        float density = getResources().getDisplayMetrics().density;
        int dotSize = (int) (8 * density);
        int dotMargin = (int) (4 * density);

        mIndicator = new LinearLayout(getContext());
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mPageViews.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.setMargins(dotMargin, 0, dotMargin, 0);
            mIndicator.addView(dot, lp);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | mIndicatorGravity);
        params.setMargins(dotMargin * 2, 0, dotMargin * 2, dotMargin * 2);
        addView(mIndicator, params);
    }

    private void selectIndicator(int position) {
        if (mIndicator == null) {
            return;
        }
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) mIndicator.getChildAt(i).getBackground();
            shape.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
    }

    private void startAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && mPageViews.size() > 1) {
            mHandler.postDelayed(mAutoPlayTask, mDelayTime);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    /**
     * This stub has no touch handling: the real Banner pauses auto play while a finger is down and
     * resumes it when the finger lifts.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = mPageViews.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
