/*
 * Binds one goods material group row. It shows the group's name, its file count, a fixed
 * public-material icon and its category name, and wires the row to the model's click listener.
 */
package com.zaltenex.newclass.material.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.zaltenex.newclass.material.model.GoodsMaterialModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class GoodsMaterialViewHolder extends BaseViewHolder<GoodsMaterialModel> {

    private ImageView mMaterialTypIconView;
    private TextView mNameView;
    private TextView mCountView;
    private TextView mCategoryName;

    public GoodsMaterialViewHolder(View itemView) {
        super(itemView);
        mMaterialTypIconView = (ImageView) itemView.findViewById(R.id.icon_type);
        mNameView = (TextView) itemView.findViewById(R.id.text_name);
        mCountView = (TextView) itemView.findViewById(R.id.text_count);
        mCategoryName = (TextView) itemView.findViewById(R.id.text_category_name);
    }

    @Override
    public void onBindViewHolder(Context context, GoodsMaterialModel materialModel, int position) {
        MaterialGroupBean materialGroup = materialModel.getMaterialGroupBean();

        itemView.setOnClickListener(materialModel.getItemClickListener());
        // The bound group is stored as the view's tag, so the shared click listener can tell which
        // row was clicked.
        itemView.setTag(materialGroup);

        mNameView.setText(materialGroup.name);
        // The count is followed by the Chinese word for files, so a fileCount of 3 displays as
        // 3个文件.
        mCountView.setText(materialGroup.fileCount + "个文件");
        mMaterialTypIconView.setImageResource(R.mipmap.material_icon_public);

        mCategoryName.setText(materialGroup.categoryName);
    }
}
