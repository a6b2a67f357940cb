/*
 * Grid adapter for a list of image strings. setData normalizes each string first. getView loads it
 * with Glide, using a placeholder, and a tap opens the image viewer at that position.
 */
package com.zaltenex.newclass.faq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

public class FAQListImageAdapter extends AbstractBaseAdapter<String> {

    public FAQListImageAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<String> data) {
        List<String> list = null;
        if (data != null) {
            list = new ArrayList<String>(data.size());
            for (String item : data) {
                item = StringEscapeUtils.unescapeEcmaScript(item);
                if (item.startsWith("\"") && item.endsWith("\""))
                    item = item.substring(1, item.length() - 1);
                list.add(item);
            }
        }
        super.setData(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_square_gridview, null);
            viewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind, so a reused cell opens the image viewer with the whole list at this
        // position.
        viewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ArrayList is built on each click, so the viewer gets its own list rather
                // than the adapter's.
                StudyCenterRouter.startImageViewer(mContext, new java.util.ArrayList<>(getDatas()), position);
            }
        });

        Glide.with(mContext).load(getItem(position)).placeholder(R.mipmap.faq_default_img)
                .centerCrop().into(viewHolder.iv_image);
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_image;
    }
}
