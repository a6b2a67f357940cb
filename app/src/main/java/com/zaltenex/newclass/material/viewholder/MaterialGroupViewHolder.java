/*
 * Binds one material group row, showing its name and choosing an icon by whether the group is
 * public. It also attaches the model's click listener.
 */
package com.zaltenex.newclass.material.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.material.entity.MaterialGroup;
import com.zaltenex.newclass.material.model.MaterialGroupModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class MaterialGroupViewHolder extends BaseViewHolder<MaterialGroupModel> {

    private ImageView mMaterialTypIconView;
    private TextView mNameView;

    public MaterialGroupViewHolder(View itemView) {
        super(itemView);
        mMaterialTypIconView = (ImageView) itemView.findViewById(R.id.icon_type);
        mNameView = (TextView) itemView.findViewById(R.id.text_name);
    }

    @Override
    public void onBindViewHolder(Context context, MaterialGroupModel materialGroupModel, int position) {
        MaterialGroup materialGroup = materialGroupModel.getMaterialGroup();

        itemView.setOnClickListener(materialGroupModel.getItemClickListener());
        // Tagging the view with the group lets the shared click listener recover the clicked item.
        itemView.setTag(materialGroup);

        mNameView.setText(materialGroup.getName());
        // Only an isPublic value of exactly 1 gets the public icon; 0 or any other value falls
        // through to the course icon.
        if (materialGroup.getIsPublic() == 1) {
            mMaterialTypIconView.setImageResource(R.mipmap.material_icon_public);
        } else {
            mMaterialTypIconView.setImageResource(R.mipmap.material_icon_course);
        }
    }
}
