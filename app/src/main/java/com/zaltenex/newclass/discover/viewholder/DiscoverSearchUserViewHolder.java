/*
 * Binds a user model into nickname, introduction and avatar views. The nickname is coloured
 * through the topic holder's highlight using the search word set on this holder. Glide loads the
 * avatar and shows the default avatar while loading and on failure.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.zaltenex.newclass.discover.model.DiscoverSearchUserItemModel;

/**
 * A user row of the @ picker: avatar, nickname (the searched word highlighted) and introduction;
 * a tap goes to the model's own listener.
 */
public class DiscoverSearchUserViewHolder extends BaseViewHolder<DiscoverSearchUserItemModel> {

    private final TextView mNameView;
    private final TextView mIntroduceView;
    private final ImageView mAvatarView;
    private String mSearchWord;

    public DiscoverSearchUserViewHolder(View itemView) {
        super(itemView);
        mNameView = itemView.findViewById(R.id.text_name);
        mIntroduceView = itemView.findViewById(R.id.text_introduce);
        mAvatarView = itemView.findViewById(R.id.user_avatar);
    }

    public void setSearchWord(String searchWord) {
        mSearchWord = searchWord;
    }

    @Override
    public void onBindViewHolder(Context context, DiscoverSearchUserItemModel model) {
        // A null model or user returns early, and the recycled row keeps its previous contents.
        if (model == null || model.userInfo == null) {
            return;
        }
        DiscoverAttentionUserBean user = model.userInfo;
        // A null nickname comes back from highlight as empty text.
        mNameView.setText(DiscoverSearchTopicViewHolder.highlight(user.getNickName(), mSearchWord));
        mIntroduceView.setText(user.getInstruction());
        Glide.with(context).load(user.getFaceUrl()).placeholder(R.mipmap.default_ic_avatar)
                .error(R.mipmap.default_ic_avatar).into(mAvatarView);
        // The user bean is stored as the tag so the shared listener can read which user was
        // tapped.
        itemView.setTag(user);
        itemView.setOnClickListener(model.itemClickListener);
    }
}
