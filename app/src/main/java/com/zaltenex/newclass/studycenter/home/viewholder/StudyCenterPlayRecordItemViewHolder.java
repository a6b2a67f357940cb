/*
 * Binds a "continue learning" card from the user's last video log: a title, a line with teacher
 * and progress, and the teacher's avatar. The close button and the whole card use listeners from
 * the model. The close button's tag holds the model. The card carries the log as its tag and the
 * adapter position under tag_position, so the continue listener can find both.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterPlayRecordModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class StudyCenterPlayRecordItemViewHolder extends BaseViewHolder<StudyCenterPlayRecordModel> {

    private TextView mGoodsNameView;
    private TextView mLessonNameView;
    private TextView mContinueLearnView;
    private ImageView mCloseView;
    private ImageView mAvatarView;

    public StudyCenterPlayRecordItemViewHolder(View itemView) {
        super(itemView);
        mCloseView = (ImageView) itemView.findViewById(R.id.close_view);
        mGoodsNameView = (TextView) itemView.findViewById(R.id.goods_name_view);
        mLessonNameView = (TextView) itemView.findViewById(R.id.lesson_name_view);
        mContinueLearnView = (TextView) itemView.findViewById(R.id.continue_learn_view);
        mAvatarView = (ImageView) itemView.findViewById(R.id.avatar_view);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterPlayRecordModel data, int position) {
        ShowLastUserGoodsVideoLogBean videoLog = data.getLastUserGoodsVideoLog();
        mCloseView.setOnClickListener(data.getCloseTipsListener());
        mCloseView.setTag(data);
        // The lesson name wins over the goods name. With both empty the title is cleared, so a
        // recycled card shows no stale text.
        if (!TextUtils.isEmpty(videoLog.lessonName)) {
            mGoodsNameView.setText(videoLog.lessonName);
        } else if (!TextUtils.isEmpty(videoLog.goodsName)) {
            mGoodsNameView.setText(videoLog.goodsName);
        } else {
            mGoodsNameView.setText("");
        }
        // Missing progress shows as "0%".
        String progress = TextUtils.isEmpty(videoLog.progress) ? "0%" : videoLog.progress;
        if (!TextUtils.isEmpty(videoLog.teacherName)) {
            String teacherName = null;
            // Names over four characters are cut to four plus "...", e.g. "ABCDEFG" becomes
            // "ABCD...". Without a teacher, only the progress text is shown.
            if (videoLog.teacherName.length() > 4) {
                teacherName = videoLog.teacherName.substring(0, 4) + "...";
            } else {
                teacherName = videoLog.teacherName;
            }
            mLessonNameView.setText("主讲：" + teacherName + " | " + "已观看" + progress);
        } else {
            mLessonNameView.setText( "已观看" + progress);
        }
        itemView.setOnClickListener(data.getContinueLearnClickListener());
        itemView.setTag(videoLog);
        itemView.setTag(R.id.tag_position, position);
        // The default avatar shows while loading; dontAnimate skips the transition and centerCrop
        // fills the view by cropping.
        Glide.with(context)
                .load(videoLog.teacherImg)
                .placeholder(R.mipmap.default_ic_avatar)
                .dontAnimate()
                .centerCrop()
                .into(mAvatarView);
    }
}
