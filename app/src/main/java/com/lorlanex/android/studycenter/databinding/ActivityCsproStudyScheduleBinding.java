/*
 * Holds typed references to the views of the study-schedule layout, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate R.layout.activity_cspro_study_schedule
 * and pass the result to bind. bind looks up each of the thirteen child views by ID in a fixed
 * order, and it builds the binding only once all of them are found. The first view that is absent
 * stops the lookup and produces a NullPointerException naming that view's field. Every reference
 * is final and set once in the private constructor, so a binding never changes after it is built.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproStudyScheduleBinding implements ViewBinding {
    /**
     * The layout's top-level view. It is private and reached only through getRoot, and bind
     * obtains it by casting the view it receives.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is the child that bind found under the matching R.id. None of them is
     * null, because bind throws before the constructor runs if any lookup fails.
     */
    @NonNull
    public final LoadingDataStatusView dataStatusView;

    @NonNull
    public final ImageView line;

    @NonNull
    public final LinearLayout llCategoryContainer;

    @NonNull
    public final ConstraintLayout noticeContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Switch switchAlarm;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvFrequencyName;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeName;

    @NonNull
    public final TextView tvTips;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null. The arguments are stored as given, with no further checks.
     */
    private ActivityCsproStudyScheduleBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadingDataStatusView dataStatusView, @NonNull ImageView line,
            @NonNull LinearLayout llCategoryContainer, @NonNull ConstraintLayout noticeContainer,
            @NonNull ScrollView scrollView, @NonNull Switch switchAlarm,
            @NonNull TitleBar titleBar, @NonNull TextView tvFrequency,
            @NonNull TextView tvFrequencyName, @NonNull TextView tvSure, @NonNull TextView tvTime,
            @NonNull TextView tvTimeName, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.dataStatusView = dataStatusView;
        this.line = line;
        this.llCategoryContainer = llCategoryContainer;
        this.noticeContainer = noticeContainer;
        this.scrollView = scrollView;
        this.switchAlarm = switchAlarm;
        this.titleBar = titleBar;
        this.tvFrequency = tvFrequency;
        this.tvFrequencyName = tvFrequencyName;
        this.tvSure = tvSure;
        this.tvTime = tvTime;
        this.tvTimeName = tvTimeName;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCsproStudyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCsproStudyScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root.
        // attachToRoot is false, so inflate returns the layout's own root rather than the parent,
        // which is the view bind needs. Any attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_cspro_study_schedule, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCsproStudyScheduleBinding bind(@NonNull View rootView) {
        // The labeled block gives failures a single exit. Each lookup that returns null records
        // its field name and breaks out to the throw, while the success path returns from inside
        // the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.data_status_view;
            // findViewById searches rootView and its descendants, and the generic return type
            // makes the cast implicit. A view of another class under this ID fails with
            // ClassCastException rather than yielding null.
            LoadingDataStatusView dataStatusView = rootView.findViewById(id);
            if (dataStatusView == null) {
                missingId = "dataStatusView";
                break missingId;
            }

            id = R.id.line;
            ImageView line = rootView.findViewById(id);
            if (line == null) {
                missingId = "line";
                break missingId;
            }

            id = R.id.ll_category_container;
            LinearLayout llCategoryContainer = rootView.findViewById(id);
            if (llCategoryContainer == null) {
                missingId = "llCategoryContainer";
                break missingId;
            }

            id = R.id.notice_container;
            ConstraintLayout noticeContainer = rootView.findViewById(id);
            if (noticeContainer == null) {
                missingId = "noticeContainer";
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                missingId = "scrollView";
                break missingId;
            }

            id = R.id.switch_alarm;
            Switch switchAlarm = rootView.findViewById(id);
            if (switchAlarm == null) {
                missingId = "switchAlarm";
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                missingId = "titleBar";
                break missingId;
            }

            id = R.id.tv_frequency;
            TextView tvFrequency = rootView.findViewById(id);
            if (tvFrequency == null) {
                missingId = "tvFrequency";
                break missingId;
            }

            id = R.id.tv_frequency_name;
            TextView tvFrequencyName = rootView.findViewById(id);
            if (tvFrequencyName == null) {
                missingId = "tvFrequencyName";
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                missingId = "tvSure";
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                missingId = "tvTime";
                break missingId;
            }

            id = R.id.tv_time_name;
            TextView tvTimeName = rootView.findViewById(id);
            if (tvTimeName == null) {
                missingId = "tvTimeName";
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                missingId = "tvTips";
                break missingId;
            }

            // The root itself must be a RelativeLayout to match getRoot, or this cast throws
            // ClassCastException. The arguments must follow the constructor's order, since six of
            // them are TextViews and a swap would compile silently.
            return new ActivityCsproStudyScheduleBinding((RelativeLayout) rootView, dataStatusView,
                    line, llCategoryContainer, noticeContainer, scrollView, switchAlarm, titleBar,
                    tvFrequency, tvFrequencyName, tvSure, tvTime, tvTimeName, tvTips);
        }
        // This line is reached only through a break. For example, a layout that has the first five
        // views but lacks R.id.switch_alarm ends the lookup there, and the message reads "Missing
        // required view with ID: switchAlarm".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
