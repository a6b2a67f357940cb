/*
 * Shows one followed user: avatar, nickname, an optional intro with a divider, and a fan count.
 * The bound model goes into the item view's tag and the row index into mPosition. The
 * constructor's click listener reads both at tap time and forwards them to
 * BaseOnItemClickListener.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import com.zaltenex.newclass.discover.model.DiscoverAttentionUserModel;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.CircleImageView;

public class DiscoverAttentionUserViewHolder extends BaseViewHolder<DiscoverAttentionUserModel> {

    CircleImageView mIvAvatar;
    TextView mTvTeacherName;
    TextView mTvIntro;
    TextView mTvFollower;
    /**
     * Divider that is shown and hidden together with the intro text.
     */
    ImageView mIvLine;
    private int mPosition;

    public DiscoverAttentionUserViewHolder(View itemView, final AbstractBaseRecycleViewAdapter.BaseOnItemClickListener onItemClickListener) {
        super(itemView);
        mIvAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
        mTvTeacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
        mTvIntro = (TextView) itemView.findViewById(R.id.tv_intro);
        mTvFollower = (TextView) itemView.findViewById(R.id.tv_follower);
        mIvLine = (ImageView) itemView.findViewById(R.id.iv_line);

        // Without a listener the row gets no click handler.
        if (onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null until the first successful bind sets the tag.
                    DiscoverAttentionUserModel attentionUserModel = (DiscoverAttentionUserModel) itemView.getTag();
                    onItemClickListener.onItemClick(attentionUserModel, mPosition);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(Context context,
                                 DiscoverAttentionUserModel discoverAttentionUserModel) {
        // A null model or data skips the bind entirely, so a recycled row keeps its old content.
        if (discoverAttentionUserModel != null && discoverAttentionUserModel.getData() != null) {
            DiscoverAttentionUserBean userModelData = discoverAttentionUserModel.getData();
            itemView.setTag(discoverAttentionUserModel);
            mTvTeacherName.setText(userModelData.getNickName());
            // 根据intro是否显示，来设置分割线的显示
            if (!TextUtils.isEmpty(userModelData.getInstruction())) {
                mTvIntro.setVisibility(View.VISIBLE);
                mIvLine.setVisibility(View.VISIBLE);
                mTvIntro.setText(userModelData.getInstruction());
            } else {
                mTvIntro.setVisibility(View.GONE);
                mIvLine.setVisibility(View.GONE);
            }

            // The fan number is followed by a space and the fans label, for example "35 粉丝".
            mTvFollower.setText(userModelData.getFansNum() + " 粉丝");

            // Glide.with throws when given a context whose activity is already destroyed. Catching
            // here keeps such a bind from crashing and just prints the stack trace.
            try {
                Glide.with(context)
                        .load(userModelData.getFaceUrl())
                        .placeholder(R.mipmap.default_ic_avatar)
                        .dontAnimate()
                        .centerCrop()
                        .into(mIvAvatar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the index for the click listener and passes it to the base class.
     */
    @Override
    public void onPosition(int position) {
        mPosition = position;
        super.onPosition(position);
    }
}
