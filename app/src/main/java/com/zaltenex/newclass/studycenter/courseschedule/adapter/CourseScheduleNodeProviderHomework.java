/*
 * Renders homework nodes with the course_item_homework layout under view type 4, the value
 * CourseScheduleAdapter returns for homework nodes. When a view holder is created, the row is
 * wrapped in a CourseScheduleHomeworkItemViewHolder stored under the view's binding_id tag. Each
 * bind reads that holder back and fills the status from the lesson. If the node has a click
 * listener, the lesson goes into the view's default tag and the listener is attached to the row.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.lorlanex.android.studycenter.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseScheduleNodeProviderHomework extends BaseNodeProvider {

    public static final int ITEM_VIEW_TYPE = 4;//作业独立 ViewType

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_item_homework;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
        // Made once per row view, so later binds reuse the found views instead of looking them up
        // again.
        CourseScheduleHomeworkItemViewHolder courseHomeworkItemViewHolder = new CourseScheduleHomeworkItemViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.binding_id, courseHomeworkItemViewHolder);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode item) {
        CourseScheduleNodeHomework lessonNode = (CourseScheduleNodeHomework) item;
        DBScheduleLesson lesson = lessonNode.getLesson();
        // This cast relies on onViewHolderCreated having stored the holder under the same key.
        CourseScheduleHomeworkItemViewHolder courseHomeworkItemViewHolder = (CourseScheduleHomeworkItemViewHolder) baseViewHolder.itemView.getTag(R.id.binding_id);
        courseHomeworkItemViewHolder.initHomeworkViewHolder(getContext(), courseHomeworkItemViewHolder, lesson, lessonNode.getIndex());
        // Two tags sit on one view: binding_id holds the view holder and the default tag holds the
        // lesson. This lets one shared listener read the clicked lesson with getTag().
        if (lessonNode.getHomeworkClickListener() != null) {
            courseHomeworkItemViewHolder.itemView.setTag(lesson);
            courseHomeworkItemViewHolder.itemView.setOnClickListener(lessonNode.getHomeworkClickListener());
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode item, int position) {
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof Integer) {

            }
        }
    }
}
