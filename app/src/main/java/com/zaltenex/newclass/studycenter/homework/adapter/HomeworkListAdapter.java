/*
 * Lists DBLesson homework entries with a two-digit running number and a status label.
 * setDbQuestionRecord collects the lesson ids that have saved question records into a set, and
 * getView checks each lesson against it. A lesson with a saved record shows the continue label in
 * primary_blue. A lesson that has done its homework shows the completed label. Any other lesson
 * shows no label.
 */
package com.zaltenex.newclass.studycenter.homework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter;
import com.lorlanex.android.studycenter.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeworkListAdapter extends AbstractBaseAdapter<DBLesson> {

    /**
     * Lesson ids taken from question records; the HashSet makes each row's lookup constant time
     * and merges duplicate ids.
     */
    private Set<Integer> mQuestionRecords = new HashSet<>();

    public HomeworkListAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the set rather than merging into it: the set is cleared first, and a null list
     * leaves it empty. Only the set changes, so rows pick up the new state the next time getView
     * runs.
     */
    public void setDbQuestionRecord(List<DBQuestionRecord> dbQuestionRecord) {
        mQuestionRecords.clear();
        if (dbQuestionRecord != null) {
            for (DBQuestionRecord questionRecord : dbQuestionRecord) {
                mQuestionRecords.add(questionRecord.getSafeLessonId());
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_homework_list, null);
            viewHolder = new ViewHolder();
            viewHolder.view_parent = (RelativeLayout) convertView.findViewById(R.id.view_parent);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title_text);
            viewHolder.homeworkStatusView = (TextView) convertView.findViewById(R.id.right_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DBLesson lesson = getItem(position);

        // The saved record is checked before the done flag, so a lesson that has both shows the
        // continue label.
        if (mQuestionRecords.contains(lesson.getSafeLesson_id())) {
            viewHolder.homeworkStatusView.setText("继续");
            viewHolder.homeworkStatusView.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
        } else if (lesson.getSafeHasDoHomework()) {
            viewHolder.homeworkStatusView.setText("已完成");
            viewHolder.homeworkStatusView.setTextColor(Color.parseColor("#9598a2"));
        } else {
            // The text is cleared explicitly because a recycled row may still hold another
            // lesson's label.
            viewHolder.homeworkStatusView.setText("");
        }

        String indexString = "";
        // Positions 0 to 8 get a leading zero so the numbers line up: position 0 gives "01. " and
        // position 9 gives "10. ".
        if (position < 9)
            indexString = "0" + (position + 1) + ". ";
        else
            indexString = String.valueOf(position + 1) + ". ";

        viewHolder.title.setText(indexString + lesson.getTitle());
        return convertView;
    }

    private class ViewHolder {
        RelativeLayout view_parent;
        TextView title;
        TextView homeworkStatusView;
    }

}
