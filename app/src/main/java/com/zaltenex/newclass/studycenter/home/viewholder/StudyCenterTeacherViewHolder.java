/*
 * Binds a teacher's circular avatar and name into a row that is made neither focusable nor
 * clickable. Both constructors do the same setup. Binding does nothing for a null model or a model
 * without a teacher.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterTeacherModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

public class StudyCenterTeacherViewHolder extends BaseViewHolder<StudyCenterTeacherModel> {

    private CircleImageView mImageView;
    private TextView mNameView;

    public StudyCenterTeacherViewHolder(Context context, View itemView) {
        super(itemView);
        this.mImageView = (CircleImageView) itemView.findViewById(R.id.avatar_view);
        this.mNameView = (TextView) itemView.findViewById(R.id.name_view);
        // Turning off focus and clicks keeps the row from taking taps or focus itself.
        itemView.setFocusable(false);
        itemView.setClickable(false);
    }

    public StudyCenterTeacherViewHolder(View itemView) {
        super(itemView);
        this.mImageView = (CircleImageView) itemView.findViewById(R.id.avatar_view);
        this.mNameView = (TextView) itemView.findViewById(R.id.name_view);
        itemView.setFocusable(false);
        itemView.setClickable(false);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterTeacherModel data, int position) {
        // The early return leaves whatever a previous bind put in the views, so a recycled row
        // keeps the old teacher.
        if (data == null || data.getTeacher() == null) {
            return;
        }

        // The default avatar covers both loading and a failed load.
        Glide.with(context)
                .load(data.getTeacher().teacherImg)
                .placeholder(R.mipmap.default_ic_avatar)
                .error(R.mipmap.default_ic_avatar)
                .dontAnimate()
                .centerCrop()
                .into(mImageView);
        // An empty name falls back to the study_center_default_name string.
        if (TextUtils.isEmpty(data.getTeacher().teacherName)) {
            mNameView.setText(context.getText(R.string.study_center_default_name));
        } else {
            mNameView.setText(data.getTeacher().teacherName);
        }
    }
}
