/*
 * Lists repair entries with the same ProductIntroduce data and the same flow as the product list,
 * but on the item_repair layout. Each row shows a title and a subtitle, and its "more" text opens
 * WebActivity on the item's pathUrl.
 */
package com.obnovia.app.customer.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.api.vo.ProductIntroduce;
import com.obnovia.app.customer.component.activity.WebActivity;
import com.obnovia.app.customer.component.base.BaseListAdapter;

public class RepairListAdapter extends BaseListAdapter<ProductIntroduce> {


    private Context context;

    public RepairListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_repair, parent, false);
        }

        final ProductIntroduce itemData = getItem(position);
        if (itemData == null) {
            // A null item leaves the row as it was, including any click listener set earlier.
            return convertView;
        }

        TextView text_title = getChildView(convertView,R.id.text_title);
        TextView text_sub_title = getChildView(convertView,R.id.text_sub_title);
        TextView text_more = getChildView(convertView,R.id.text_more);

        text_title.setText(itemData.title);
        text_sub_title.setText(itemData.subTitle);
        // The lambda captures itemData, so a tap always opens the URL of the item bound most
        // recently to this row.
        text_more.setOnClickListener(v -> {
            Intent i = new Intent();
            i.setClass(context, WebActivity.class);
            i.putExtra(WebActivity.WEB_URL_KEY, itemData.pathUrl);
            context.startActivity(i);
        });
        return convertView;
    }
}
