/*
 * Shows a login prompt whose click opens the phone-number login screen through AppRouter, using
 * the context given to the constructor. Nothing depends on the model, so binding leaves the view
 * unchanged.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.studycenter.home.model.StudyCenterNoLoginModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.R;

public class StudyCenterNoLoginViewHolder extends BaseViewHolder<StudyCenterNoLoginModel> {

    private TextView mLoginView;

    public StudyCenterNoLoginViewHolder(Context context, View itemView) {
        super(itemView);
        mLoginView = (TextView) itemView.findViewById(R.id.home_course_login_view);
        mLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener keeps the constructor's context, not the one passed at bind time.
                AppRouter.startAccountPhoneLogin(context);
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterNoLoginModel data, int position) {

    }
}
