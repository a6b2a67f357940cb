/*
 * Binds one public material group row with its name, its file count and a fixed public-material
 * icon. One click listener from the model is shared across rows.
 */
package com.zaltenex.newclass.material.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.zaltenex.newclass.material.model.PublicMaterialModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class PublicMaterialViewHolder extends BaseViewHolder<PublicMaterialModel> {

    private ImageView mMaterialTypIconView;
    private TextView mNameView;
    private TextView mCountView;

    public PublicMaterialViewHolder(View itemView) {
        super(itemView);
        mMaterialTypIconView = (ImageView) itemView.findViewById(R.id.icon_type);
        mNameView = (TextView) itemView.findViewById(R.id.text_name);
        mCountView = (TextView) itemView.findViewById(R.id.text_count);
    }

    @Override
    public void onBindViewHolder(Context context, PublicMaterialModel materialModel, int position) {
        MaterialGroupBean materialGroup = materialModel.getMaterialGroupBean();

        itemView.setOnClickListener(materialModel.getItemClickListener());
        // The group is kept as the view's tag so the click listener can read which row was tapped.
        itemView.setTag(materialGroup);

        mNameView.setText(materialGroup.name);
        // fileCount is joined with the Chinese suffix for files, so 12 shows as 12个文件.
        mCountView.setText(materialGroup.fileCount + "个文件");
        mMaterialTypIconView.setImageResource(R.mipmap.material_icon_public);
    }
}
