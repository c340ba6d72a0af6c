/*
 * ListView adapter base that keeps its own copy of the data. setData and setClear replace the
 * contents and notify the view, while getCount and getItem read from that list. getChildView gives
 * subclasses a per-row view cache to use in their getView.
 */
package com.obnovia.app.customer.component.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类，子类实现 getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;

    /**
     * Never null; setData copies items into it rather than keeping the caller's list.
     */
    protected List<T> data = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 替换全部数据并刷新，null 当作空列表
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空数据并刷新
     */
    public void setClear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * 越界时返回 null
     */
    @Override
    public T getItem(int position) {
        // Negative or too-large positions return null rather than throwing.
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across data changes.
        return position;
    }

    /**
     * 取行内的子 View，缓存在行 View 的 tag 里（SparseArray 作 ViewHolder）
     */
    @SuppressWarnings("unchecked")
    protected <V extends View> V getChildView(View convertView, int id) {
        SparseArray<View> viewHolder;
        Object tag = convertView.getTag();
        // A row whose tag holds something other than a SparseArray has that tag replaced by a new
        // cache.
        if (tag instanceof SparseArray) {
            viewHolder = (SparseArray<View>) tag;
        } else {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // An id the row lacks is looked up again on every call, because the cache stores the null
        // that findViewById returned.
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (V) childView;
    }
}
