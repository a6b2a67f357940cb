/*
 * Shows a user who follows: avatar, nickname, an optional intro with divider, a fan count, and
 * either an attention checkbox or an arrow. Binding stores the model on the item view and the
 * DiscoverFansBean on the checkbox as tags. The checkbox listener reports that bean, the checkbox
 * and its selected flag to OnAttentionClickListener, and the item listener reports the model and
 * the row index. refreshAttentionState drives the checkbox through its selected flag, not its
 * checked state, and the listener reads back that same flag.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.DiscoverFansBean;
import com.zaltenex.newclass.discover.adapter.DiscoverBaseAttentionAdapter;
import com.zaltenex.newclass.discover.model.DiscoverFansModel;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.platform.widgets.CircleImageView;

public class DiscoverFollowerViewHolder extends BaseViewHolder<DiscoverFansModel> {

    CircleImageView mIvAvatar;
    TextView mTvTeacher;
    TextView mTvIntro;
    TextView mTvFollower;
    ImageView mIvLine;
    /**
     * Its selected flag, not its checked flag, carries the mutual-follow state. It is visible only
     * when the bean asks for the attention control.
     */
    CheckBox mCbAttention;
    /**
     * Arrow shown in place of the checkbox when the attention control is hidden.
     */
    ImageView mIvArrow;

    private int mPosition;

    public DiscoverFollowerViewHolder(View itemView, final DiscoverBaseAttentionAdapter.OnAttentionClickListener attentionClickListener) {
        super(itemView);
        mIvAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
        mTvTeacher = (TextView) itemView.findViewById(R.id.tv_teacher_name);
        mTvIntro = (TextView) itemView.findViewById(R.id.tv_intro);
        mIvLine = (ImageView) itemView.findViewById(R.id.iv_line);
        mTvFollower = (TextView) itemView.findViewById(R.id.tv_follower);
        mCbAttention = (CheckBox) itemView.findViewById(R.id.cb_attention);
        mIvArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);

        // Both listeners are installed only with a non-null listener, so the checkbox and the row
        // both stay inert otherwise.
        if (attentionClickListener != null) {
            mCbAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 添加防重复点击
                    if (DoubleClickCheckUtils.vertify500Duration() == false) {
                        return;
                    }
                    // The tag is set in onBindViewHolder, so a tap before any bind finds null and
                    // reports nothing.
                    DiscoverFansBean discoverFansBean = (DiscoverFansBean) v.getTag();
                    if (discoverFansBean != null && attentionClickListener != null) {
                        // A CheckBox tap toggles its checked state but not its selected flag.
                        // isSelected therefore still reports the state set by the last
                        // refreshAttentionState call, that is, whether the follow was mutual
                        // before this tap.
                        attentionClickListener.onAttentionClick(mCbAttention, discoverFansBean, mCbAttention.isSelected());
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null until the first bind sets the tag, and it is passed on unchecked.
                    DiscoverFansModel discoverFollowerModel = (DiscoverFansModel) itemView.getTag();
                    attentionClickListener.onItemClick(discoverFollowerModel, mPosition);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(Context context, DiscoverFansModel discoverFollowerModel) {
        // A null model or data skips the bind, so the tags and views keep the previous item's
        // values.
        if (discoverFollowerModel != null && discoverFollowerModel.getData() != null) {
            DiscoverFansBean discoverFansBean = discoverFollowerModel.getData();
            itemView.setTag(discoverFollowerModel);
            mCbAttention.setTag(discoverFansBean);
            mTvTeacher.setText(discoverFansBean.getNickName());
            if (!TextUtils.isEmpty(discoverFansBean.getInstruction())) {
                mTvIntro.setVisibility(View.VISIBLE);
                mIvLine.setVisibility(View.VISIBLE);
                mTvIntro.setText(discoverFansBean.getInstruction());
            } else {
                mTvIntro.setVisibility(View.GONE);
                mIvLine.setVisibility(View.GONE);
            }
            // Exactly one of the arrow and the checkbox is visible after each bind.
            if (discoverFansBean.isShowAttention()) {
                mIvArrow.setVisibility(View.GONE);
                mCbAttention.setVisibility(View.VISIBLE);
            } else {
                mIvArrow.setVisibility(View.VISIBLE);
                mCbAttention.setVisibility(View.GONE);
            }

            // The count arrives as a string and is shown as given.
            setFansNum(discoverFansBean.getFansNum());

            try {
                Glide.with(context)
                        .load(discoverFansBean.getFaceUrl())
                        .placeholder(R.mipmap.default_ic_avatar)
                        .dontAnimate()
                        .centerCrop()
                        .into(mIvAvatar);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Run last, so the checkbox text and selected flag always match the bound bean.
            refreshAttentionState(discoverFansBean.isAttendMutual());
        }
    }

    /**
     * String concatenation: a null count shows as the text "null" before the fans label.
     */
    public void setFansNum(String fansNumStr) {
        mTvFollower.setText(fansNumStr + " 粉丝");
    }

    /**
     * Keeps the index for the item listener and passes it to the base class.
     */
    @Override
    public void onPosition(int position) {
        mPosition = position;
        super.onPosition(position);
    }

    /**
     * true sets the mutual-follow text and selects the checkbox; false sets the "+ 关注" text and
     * clears the selection. The checked state is never touched here.
     */
    public void refreshAttentionState(boolean isAttendMutual) {
        if (isAttendMutual) {
            mCbAttention.setText("互相关注");
            mCbAttention.setSelected(true);
        } else {
            mCbAttention.setText("+ 关注");
            mCbAttention.setSelected(false);
        }
    }
}
