/*
 * Pull-to-refresh layout that also detects the end of its list. It finds its first ListView child
 * lazily and installs its own scroll listener on it. When the last row first comes into view, it
 * switches loading on, which adds a footer, and calls the listener. isLoading and isLastVisible
 * together keep one scroll to the bottom from firing more than once.
 */
package com.obnovia.app.customer.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnovia.app.customer.R;

/**
 * 下拉刷新 + 上拉加载更多。包裹一个ListView子控件，列表滚动到最后一项时回调onLoadMore，
 * 加载期间在列表底部显示view_footer，由使用者在加载结束后调用setLoading(false)。
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    private ListView mListView;
    private View mFooterView;
    private OnLoadMoreListener mOnLoadMoreListener;

    // 是否正在加载更多
    private boolean isLoading = false;
    // 上一次滚动回调时最后一项是否可见：只在"刚滚到底"时触发一次，避免布局刷新时反复触发
    private boolean isLastVisible = false;

    public SwipeRefreshView(Context context) {
        super(context);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findListView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Looking again after layout covers a ListView that was not yet a child at inflation; the
        // null check in findListView makes repeat calls return at once.
        findListView();
    }

    /**
     * 找到包裹的ListView并监听其滚动
     */
    private void findListView() {
        if (mListView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ListView) {
                mListView = (ListView) child;
                // Inflated once, with the list as parent for layout params but not attached to it;
                // setLoading adds and removes this same instance.
                mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.view_footer, mListView, false);
                // This replaces any scroll listener that was set on the ListView before it was
                // found.
                mListView.setOnScrollListener(mOnScrollListener);
                break;
            }
        }
    }

    private final AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 加载中底部加了footer，此时的可见状态不计入
            if (isLoading) {
                return;
            }
            // Example: with 20 rows, the end is reached when getLastVisiblePosition() returns 19.
            // An empty list never counts as at the end.
            boolean lastVisible = totalItemCount > 0 && view.getLastVisiblePosition() == totalItemCount - 1;
            // Only a change from not visible to visible triggers, so relayouts while the last row
            // stays visible do nothing.
            boolean reachEnd = lastVisible && !isLastVisible;
            isLastVisible = lastVisible;
            if (reachEnd && mOnLoadMoreListener != null) {
                // Loading is set before the listener is called, so further scroll callbacks return
                // early until the caller calls setLoading(false).
                setLoading(true);
                mOnLoadMoreListener.onLoadMore();
            }
        }
    };

    /**
     * 设置加载状态，加载中时列表底部显示加载提示
     */
    public void setLoading(boolean loading) {
        findListView();
        isLoading = loading;
        if (mListView == null) {
            return;
        }
        if (loading) {
            // The footer is added only when the list has no footer at all, which prevents adding
            // it twice.
            if (mListView.getFooterViewsCount() == 0) {
                mListView.addFooterView(mFooterView, null, false);
            }
        } else {
            mListView.removeFooterView(mFooterView);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
