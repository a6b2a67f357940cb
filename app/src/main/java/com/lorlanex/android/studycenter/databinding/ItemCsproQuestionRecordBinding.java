/*
 * Holds typed references to the seven child views of the item_cspro_question_record row under a
 * ConstraintLayout root: five TextViews and two CanvasClipTextViews. Callers get an instance
 * through either inflate overload, or through bind on a view that is already inflated. Every path
 * goes through bind, which looks up the children by ID. It throws a NullPointerException naming
 * the first one that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

/**
 * 视频 - 做题记录
 *
 */
public final class ItemCsproQuestionRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvScRecordCenter;

    @NonNull
    public final TextView tvScRecordCount;

    /**
     * Declared as CanvasClipTextView, so the layout must use that class or a subclass for
     * tv_sc_record_left, and likewise for tv_sc_record_right. Otherwise the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final CanvasClipTextView tvScRecordLeft;

    @NonNull
    public final CanvasClipTextView tvScRecordRight;

    @NonNull
    public final TextView tvScRecordTime;

    @NonNull
    public final TextView tvScRecordTip;

    @NonNull
    public final TextView tvScRecordTitle;

    private ItemCsproQuestionRecordBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView tvScRecordCenter, @NonNull TextView tvScRecordCount,
                                           @NonNull CanvasClipTextView tvScRecordLeft,
                                           @NonNull CanvasClipTextView tvScRecordRight,
                                           @NonNull TextView tvScRecordTime, @NonNull TextView tvScRecordTip,
                                           @NonNull TextView tvScRecordTitle) {
        this.rootView = rootView;
        this.tvScRecordCenter = tvScRecordCenter;
        this.tvScRecordCount = tvScRecordCount;
        this.tvScRecordLeft = tvScRecordLeft;
        this.tvScRecordRight = tvScRecordRight;
        this.tvScRecordTime = tvScRecordTime;
        this.tvScRecordTip = tvScRecordTip;
        this.tvScRecordTitle = tvScRecordTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the row comes back detached and its root layout_ attributes are not
     * resolved into LayoutParams.
     */
    @NonNull
    public static ItemCsproQuestionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCsproQuestionRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, then attaches only on request. With
        // attachToParent true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_cspro_question_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCsproQuestionRecordBinding bind(@NonNull View rootView) {
        String missingId;
        // On a missing ID the block stores the camel-case field name, not the resource name, and
        // breaks. For example, a missing tv_sc_record_time gives "Missing required view with ID:
        // tvScRecordTime", and the later IDs are not checked.
        missingId: {
            TextView tvScRecordCenter = (TextView) rootView.findViewById(R.id.tv_sc_record_center);
            if (tvScRecordCenter == null) {
                missingId = "tvScRecordCenter";
                break missingId;
            }

            TextView tvScRecordCount = (TextView) rootView.findViewById(R.id.tv_sc_record_count);
            if (tvScRecordCount == null) {
                missingId = "tvScRecordCount";
                break missingId;
            }

            CanvasClipTextView tvScRecordLeft = (CanvasClipTextView) rootView.findViewById(R.id.tv_sc_record_left);
            if (tvScRecordLeft == null) {
                missingId = "tvScRecordLeft";
                break missingId;
            }

            CanvasClipTextView tvScRecordRight = (CanvasClipTextView) rootView.findViewById(R.id.tv_sc_record_right);
            if (tvScRecordRight == null) {
                missingId = "tvScRecordRight";
                break missingId;
            }

            TextView tvScRecordTime = (TextView) rootView.findViewById(R.id.tv_sc_record_time);
            if (tvScRecordTime == null) {
                missingId = "tvScRecordTime";
                break missingId;
            }

            TextView tvScRecordTip = (TextView) rootView.findViewById(R.id.tv_sc_record_tip);
            if (tvScRecordTip == null) {
                missingId = "tvScRecordTip";
                break missingId;
            }

            TextView tvScRecordTitle = (TextView) rootView.findViewById(R.id.tv_sc_record_title);
            if (tvScRecordTitle == null) {
                missingId = "tvScRecordTitle";
                break missingId;
            }

            // Runs once all seven views are found. The root cast requires the inflated root to be
            // a ConstraintLayout.
            return new ItemCsproQuestionRecordBinding((ConstraintLayout) rootView,
                    tvScRecordCenter, tvScRecordCount, tvScRecordLeft, tvScRecordRight,
                    tvScRecordTime, tvScRecordTip, tvScRecordTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
