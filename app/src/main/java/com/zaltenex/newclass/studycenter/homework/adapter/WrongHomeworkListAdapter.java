/*
 * Lists ErrorLesson entries, one row per lesson, each with a numbered lesson title and a count of
 * wrong homework items. Each row reads lessonInfo for the title and the size of errorHomeworkList
 * for the count, so both must be non-null for every item.
 */
package com.zaltenex.newclass.studycenter.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu24.data.db.entity.DBLesson;
import com.zaltenex.newclass.studycenter.homework.bean.ErrorLesson;
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter;
import com.lorlanex.android.studycenter.R;

public class WrongHomeworkListAdapter extends AbstractBaseAdapter<ErrorLesson> {
    public WrongHomeworkListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_error_homework_list, null);
            viewHolder = new ViewHolder();
            viewHolder.view_parent = (RelativeLayout) convertView.findViewById(R.id.view_parent);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title_text);
            viewHolder.error_count_text = (TextView) convertView.findViewById(R.id.error_count_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DBLesson lesson = getItem(position).lessonInfo;
        // getOrder() is treated as zero-based, so order 0 is shown as 第1讲 followed by the lesson
        // title.
        viewHolder.title.setText("第" + (lesson.getOrder() + 1) + "讲： " + lesson.getTitle());
        // Concatenating with an empty string turns the int into text; passing the int alone would
        // make setText treat it as a string resource id.
        viewHolder.error_count_text.setText(getItem(position).errorHomeworkList.size() + "");

        return convertView;
    }

    private class ViewHolder {
        RelativeLayout view_parent;
        TextView title;
        TextView error_count_text;
    }
}
