/*
 * Binds a teacher entry: the avatar through Glide, the name, and an HTML description. The
 * description is collapsed to a shortened form with an expand button when it does not fit. The
 * expanded state is a Boolean tag on the expand button, keyed by R.id.text_expand, so after the
 * user expands, later binds of this holder show the full text. The constructor assigns none of the
 * public view fields, so they must be set before onBindViewHolder runs.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.entity.GoodsGroupDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsTeacherModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.CircleImageView;

public class GoodsTeacherHolder extends BaseViewHolder<GoodsTeacherModel> {
    public CircleImageView teacherImg;
    public TextView teacherNameView;
    public TextView teacherDescView;
    public TextView textExpand;

    public GoodsTeacherHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, GoodsTeacherModel data, int position) {
        GoodsGroupDetailBean.GoodsGroupTeacher groupTeacher = data.teacher;
        // The default avatar is shown both while loading and on failure; dontAnimate turns off
        // Glide's transition.
        Glide.with(context).load(groupTeacher.pic).apply(RequestOptions.placeholderOf(R.mipmap.mall_ic_avatar_default).error(R.mipmap.mall_ic_avatar_default).dontAnimate()).into(teacherImg);
        teacherNameView.setText(groupTeacher.name);
        // Strips the HTML markup to plain text, so the length measured is the displayed text.
        String teacherViewDesc = (Html.fromHtml(groupTeacher.list)).toString();
        // Text width is the screen width minus 85dp. For example, on a 1080px-wide screen at
        // density 3 this gives 1080 - 255 = 825px.
        int questionContentTextViewWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 85);
        // Below, a null result counts as text that needs no collapsing, and a non-null result is
        // the shortened text to show.
        String closeTextString = StringUtils.getCloseTextContent(teacherDescView, questionContentTextViewWidth, 2, teacherViewDesc, 3);

        // The flag sits on the view, not on the model, so binding never clears it. A recycled
        // holder stays expanded for whichever teacher it shows next.
        Boolean isQuestionContentExpand = (Boolean) textExpand.getTag(R.id.text_expand);
        if (null != isQuestionContentExpand && isQuestionContentExpand) {
            textExpand.setVisibility(View.GONE);
            teacherDescView.setText(teacherViewDesc);
        } else {
            if (closeTextString != null) {
                textExpand.setVisibility(View.VISIBLE);
                teacherDescView.setText(closeTextString);
            } else {
                textExpand.setVisibility(View.GONE);
                teacherDescView.setText(teacherViewDesc);
            }
        }
        // A new listener is set on each bind, so it captures this bind's full description.
        textExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录张开过
                textExpand.setTag(R.id.text_expand, true);
                textExpand.setVisibility(View.GONE);
                teacherDescView.setText(teacherViewDesc);
            }
        });
    }
}
