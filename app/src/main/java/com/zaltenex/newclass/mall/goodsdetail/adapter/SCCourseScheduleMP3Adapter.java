/*
 * Lists MP3 schedule entries, showing each entry's title and, when its is_prelisten value equals
 * SUPPORT_PRE_LISTEN, a pre-listen marker on an enabled, tappable row. A tap on such a row is
 * passed, with the bean bound to that row, to the listener set through
 * setOnCourseScheduleLessonItemClickListener. Other rows hide the marker and are disabled. The
 * listener may be set before or after binding, because the click handler reads the field only when
 * the tap happens.
 */
package com.zaltenex.newclass.mall.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.response.TabScheduleMP3DetailListRes;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

public class SCCourseScheduleMP3Adapter extends AbstractBaseRecycleViewAdapter<TabScheduleMP3DetailListRes.TabScheduleMP3DetailBean> {
    /**
     * Value of is_prelisten that marks an entry as pre-listenable, so 1 shows the marker and any
     * other value hides it; being static and non-final, a change applies to every instance of this
     * adapter.
     */
    public static int SUPPORT_PRE_LISTEN = 1;

    /**
     * Stays null until set; a tap while it is null does nothing.
     */
    private OnCourseScheduleMP3ItemClickListener mOnCourseScheduleLessonItemClickListener;

    public void setOnCourseScheduleLessonItemClickListener(OnCourseScheduleMP3ItemClickListener onCourseScheduleLessonItemClickListener) {
        mOnCourseScheduleLessonItemClickListener = onCourseScheduleLessonItemClickListener;
    }

    public SCCourseScheduleMP3Adapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseScheduleViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.sc_item_course_schedule_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CourseScheduleViewHolder courseScheduleViewHolder = (CourseScheduleViewHolder) holder;

        final TabScheduleMP3DetailListRes.TabScheduleMP3DetailBean lessonBean = getItem(position);

        courseScheduleViewHolder.lessonNameView.setText(lessonBean.getTitle());
        // Both branches set visibility and enabled state because holders are recycled: a row bound
        // to a flagged entry can later be rebound to an unflagged one and must not keep the
        // earlier state.
        if (lessonBean.getIs_prelisten() == SUPPORT_PRE_LISTEN) {
            courseScheduleViewHolder.lessonSupportPreListenerView.setVisibility(View.VISIBLE);
            courseScheduleViewHolder.lessonLayoutView.setEnabled(true);
            // Each bind installs a new listener, replacing the one from any earlier binding of
            // this holder, so the tap reports the bean captured for the current position.
            courseScheduleViewHolder.lessonLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCourseScheduleLessonItemClickListener != null) {
                        mOnCourseScheduleLessonItemClickListener.onCourseScheduleMp3ItemClick(lessonBean);
                    }
                }
            });
        } else {
            // INVISIBLE, unlike GONE, still reserves the marker's space in the row layout.
            courseScheduleViewHolder.lessonSupportPreListenerView.setVisibility(View.INVISIBLE);
            courseScheduleViewHolder.lessonLayoutView.setEnabled(false);
        }
    }

    /**
     * Looks up the row's views once per inflated row so each bind reuses them instead of calling
     * findViewById again.
     */
    public class CourseScheduleViewHolder extends RecyclerView.ViewHolder {
        public View lessonLayoutView;
        public TextView lessonNameView;
        public TextView lessonSupportPreListenerView;
        public View lessonSupportArrowView;

        public CourseScheduleViewHolder(View itemView) {
            super(itemView);
            lessonLayoutView = itemView.findViewById(R.id.course_schedule_lesson_layout);
            lessonNameView = itemView.findViewById(R.id.course_schedule_lesson_name);
            lessonSupportPreListenerView = itemView.findViewById(R.id.course_schedule_lesson_is_support_listen_view);
            lessonSupportArrowView = itemView.findViewById(R.id.course_schedule_lesson_is_support_arrow_view);
        }
    }

    /**
     * Callback for taps on pre-listenable rows; it receives the bean shown in the tapped row.
     */
    public interface OnCourseScheduleMP3ItemClickListener {
        void onCourseScheduleMp3ItemClick(TabScheduleMP3DetailListRes.TabScheduleMP3DetailBean tabScheduleMP3DetailBean);
    }
}
