/*
 * Turns customer notice messages into list rows that show the title, subtitle and creation time.
 * Tapping a row opens WebActivity on the notice's pathUrl. Rows are reused through convertView,
 * and child views are found through the base adapter's getChildView.
 */
package com.obnovia.app.customer.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.api.vo.CustomerNoticeMsg;
import com.obnovia.app.customer.component.activity.WebActivity;
import com.obnovia.app.customer.component.base.BaseListAdapter;

public class NoticeMsgListAdapter extends BaseListAdapter<CustomerNoticeMsg> {


    private Context context;

    public NoticeMsgListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with false gives the row the parent's layout params without
            // attaching it; the ListView attaches it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notice_msg, parent, false);
        }

        final CustomerNoticeMsg itemData = getItem(position);
        // For a null item the row is returned unfilled, so a reused row still shows the previous
        // item's texts.
        if (itemData == null) {
            return convertView;
        }

        TextView text_title = getChildView(convertView,R.id.text_title);
        TextView text_sub_title = getChildView(convertView,R.id.text_sub_title);
        TextView tv_time = getChildView(convertView,R.id.text_time);
        text_title.setText(itemData.title);
        text_sub_title.setText(itemData.subTitle);
        tv_time.setText(itemData.createTime);
        // The listener is set again on every bind, so a reused row opens the URL of the item it
        // shows now. That item is captured in the final itemData.
        convertView.setOnClickListener(v -> {
            Intent i = new Intent();
            i.setClass(context, WebActivity.class);
            i.putExtra(WebActivity.WEB_URL_KEY, itemData.pathUrl);
            context.startActivity(i);
        });
        return convertView;
    }
}
