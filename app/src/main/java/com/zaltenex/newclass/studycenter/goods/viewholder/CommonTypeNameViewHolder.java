/*
 * Shows a section title from CommonTypeNameModel in a single TextView, choosing 15sp normal or
 * 18sp bold text from the model's small-text flag.
 */
package com.zaltenex.newclass.studycenter.goods.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.studycenter.goods.model.CommonTypeNameModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class CommonTypeNameViewHolder  extends BaseViewHolder<CommonTypeNameModel> {

    private TextView mTvTypeName;

    public CommonTypeNameViewHolder(View itemView) {
        super(itemView);
        bindView(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, CommonTypeNameModel model, int position) {
        super.onBindViewHolder(context, model, position);
        // A null model or an empty title skips all of the binding below.
        if (model != null && !TextUtils.isEmpty(model.getData())) {

            // Both branches set size and typeface because holders are recycled, and setting only
            // one style would leave a reused view with the previous row's look. setTextSize(float)
            // takes sp units.
            if(model.isSmallText()){
                Log.e("TAG","CommonTypeNameViewHolder onBindViewHolder isSmallText:"+"");
                mTvTypeName.setTextSize(15);
                mTvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }else {
                mTvTypeName.setTextSize(18);
                mTvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            mTvTypeName.setText(model.getData());
        }
    }


    private void bindView(View bindSource) {
        mTvTypeName = bindSource.findViewById(R.id.tv_type_name);
    }
}
