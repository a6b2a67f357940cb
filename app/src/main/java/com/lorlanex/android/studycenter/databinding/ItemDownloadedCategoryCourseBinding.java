/*
 * Gives typed access to the ten child views of the item_downloaded_category_course row under a
 * ConstraintLayout root. These are a CheckBox, three plain Views, a Group helper, an image and
 * four text fields. inflate builds the tree from the layout resource, and bind resolves each child
 * by ID in a fixed order before passing them to the private constructor. The object holds only
 * final references, so it stays tied to the one view tree it was bound to. A new tree needs a new
 * bind call.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemDownloadedCategoryCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Exposed as a CheckBox, so checked state is read and set on the widget directly. The binding
     * keeps no selection state of its own.
     */
    @NonNull
    public final CheckBox cbSelect;

    /**
     * divider, dividerLine and mark are typed as View and fetched without a cast, so their layout
     * elements can be any view class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerLine;

    /**
     * A ConstraintLayout Group, whose visibility is applied to each view it references in the
     * layout.
     */
    @NonNull
    public final Group gSection;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final View mark;

    @NonNull
    public final TextView tvCategoryName;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvDownloadCount;

    @NonNull
    public final TextView tvTotalSize;

    private ItemDownloadedCategoryCourseBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull CheckBox cbSelect, @NonNull View divider,
                                                @NonNull View dividerLine, @NonNull Group gSection,
                                                @NonNull ImageView imageView13, @NonNull View mark,
                                                @NonNull TextView tvCategoryName,
                                                @NonNull TextView tvCourseName,
                                                @NonNull TextView tvDownloadCount,
                                                @NonNull TextView tvTotalSize) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.divider = divider;
        this.dividerLine = dividerLine;
        this.gSection = gSection;
        this.imageView13 = imageView13;
        this.mark = mark;
        this.tvCategoryName = tvCategoryName;
        this.tvCourseName = tvCourseName;
        this.tvDownloadCount = tvDownloadCount;
        this.tvTotalSize = tvTotalSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, leaving the row detached.
     */
    @NonNull
    public static ItemDownloadedCategoryCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadedCategoryCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build LayoutParams from
        // parent. The addView below then attaches on request, and it throws if parent is null.
        View root = inflater.inflate(R.layout.item_downloaded_category_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadedCategoryCourseBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups happen in the order below, and the first that returns null stores its field name
        // and breaks out to the throw. For example, a layout lacking both g_section and
        // tv_total_size reports only "gSection".
        missingId: {
            // For fields with a cast, a widget of the wrong type throws ClassCastException at the
            // cast, before the null check runs.
            CheckBox cbSelect = (CheckBox) rootView.findViewById(R.id.cb_select);
            if (cbSelect == null) {
                missingId = "cbSelect";
                break missingId;
            }

            // No cast is done for plain View fields, so only absence, not a wrong type, can fail
            // here.
            View divider = rootView.findViewById(R.id.divider);
            if (divider == null) {
                missingId = "divider";
                break missingId;
            }

            View dividerLine = rootView.findViewById(R.id.divider_line);
            if (dividerLine == null) {
                missingId = "dividerLine";
                break missingId;
            }

            Group gSection = (Group) rootView.findViewById(R.id.g_section);
            if (gSection == null) {
                missingId = "gSection";
                break missingId;
            }

            ImageView imageView13 = (ImageView) rootView.findViewById(R.id.imageView13);
            if (imageView13 == null) {
                missingId = "imageView13";
                break missingId;
            }

            View mark = rootView.findViewById(R.id.mark);
            if (mark == null) {
                missingId = "mark";
                break missingId;
            }

            TextView tvCategoryName = (TextView) rootView.findViewById(R.id.tv_category_name);
            if (tvCategoryName == null) {
                missingId = "tvCategoryName";
                break missingId;
            }

            TextView tvCourseName = (TextView) rootView.findViewById(R.id.tv_course_name);
            if (tvCourseName == null) {
                missingId = "tvCourseName";
                break missingId;
            }

            TextView tvDownloadCount = (TextView) rootView.findViewById(R.id.tv_download_count);
            if (tvDownloadCount == null) {
                missingId = "tvDownloadCount";
                break missingId;
            }

            TextView tvTotalSize = (TextView) rootView.findViewById(R.id.tv_total_size);
            if (tvTotalSize == null) {
                missingId = "tvTotalSize";
                break missingId;
            }

            // Reached once all ten views are found. The root must be a ConstraintLayout for this
            // cast to succeed.
            return new ItemDownloadedCategoryCourseBinding((ConstraintLayout) rootView, cbSelect,
                    divider, dividerLine, gSection, imageView13, mark, tvCategoryName, tvCourseName,
                    tvDownloadCount, tvTotalSize);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
