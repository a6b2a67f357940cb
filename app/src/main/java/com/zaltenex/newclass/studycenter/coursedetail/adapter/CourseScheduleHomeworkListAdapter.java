/*
 * ListView adapter for a schedule's lesson homework list: each DBScheduleLesson row shows a padded
 * index with the lesson name and a status label on the right. A single DBQuestionRecord, set
 * through setDbQuestionRecord, marks the lesson whose homework is in progress. Setting it doesn't
 * redraw rows already shown.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter;
import com.lorlanex.android.studycenter.R;

/**
 * Description:课节作业列表 adapter
 */
public class CourseScheduleHomeworkListAdapter extends AbstractBaseAdapter<DBScheduleLesson> {
    /**
     * When this is null there is no in-progress homework, and only each lesson's work status
     * decides the label.
     */
    DBQuestionRecord dbQuestionRecord;

    public CourseScheduleHomeworkListAdapter(Context context) {
        super(context);
    }

    public void setDbQuestionRecord(DBQuestionRecord dbQuestionRecord) {
        this.dbQuestionRecord = dbQuestionRecord;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // View recycling: views are inflated and looked up once, kept in the tag and reused on
        // later calls.
        if (convertView == null) {
            // Inflated without a parent, so the layout params declared on the XML root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_homework_list, null);
            holder = new ViewHolder();
            holder.view_parent = (RelativeLayout) convertView
                    .findViewById(R.id.view_parent);
            holder.title = (TextView) convertView
                    .findViewById(R.id.title_text);
            holder.homeworkStatusView = (TextView) convertView.findViewById(R.id.right_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DBScheduleLesson lesson = getItem(position);
        // The in-progress record takes precedence over the completed status: a lesson matching the
        // record shows "continue" in primary blue even when its work status is 1.
        if (dbQuestionRecord != null && lesson.getHqLessonId() == dbQuestionRecord.getSafeLessonId()) {
            holder.homeworkStatusView.setText("继续");
            holder.homeworkStatusView.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
        } else if (lesson.getLessonWorkStatus() == 1) {
            holder.homeworkStatusView.setText("已完成");
            holder.homeworkStatusView.setTextColor(Color.parseColor("#9598a2"));
        } else {
            // The text color is left as it was; with empty text it has no visible effect.
            holder.homeworkStatusView.setText("");
        }

        String indexString = "";
        // Position 0 gives "01. ", and position 9 gives "10. ".
        if (position < 9) {
            indexString = "0" + (position + 1) + ". ";
        } else {
            indexString = String.valueOf(position + 1) + ". ";
        }
        holder.title.setText(indexString + lesson.getName());

        return convertView;
    }

    private class ViewHolder {
        RelativeLayout view_parent;
        TextView title, homeworkStatusView;
    }

}
