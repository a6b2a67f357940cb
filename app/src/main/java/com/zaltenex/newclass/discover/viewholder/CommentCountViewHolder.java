/*
 * Shows the reply label followed by the model's comment count, for example "回复12" for a count of
 * 12.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.discover.model.CommentCountModel;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class CommentCountViewHolder extends BaseViewHolder<CommentCountModel> {

    TextView mTvCommentCount;

    public CommentCountViewHolder(View itemView) {
        super(itemView);
        mTvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
    }

    @Override
    public void onBindViewHolder(Context context, CommentCountModel data) {
        // With null data the text is left untouched, so a recycled row keeps the count it showed
        // before.
        if (data != null) {
            mTvCommentCount.setText("回复" + data.commentCount);
        }
    }

}
