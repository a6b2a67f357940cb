/*
 * Binds one goods review to a list row: user name, formatted time, star count, shortened review
 * text, an optional reply rendered from HTML, and the reviewer's avatar loaded by Glide. View
 * references are looked up once in the constructor and reused on every bind, so each bind sets
 * every view's text or visibility to overwrite what a recycled row showed before.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.entity.EvaluateBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsCommentModel;
import com.zaltenex.newclass.mall.goodsdetail.widget.EvaluateStarsCountView;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsCommentHolder extends BaseViewHolder<GoodsCommentModel> {
	public ImageView mItemUserHeaderImage;
	public TextView mItemUserNameView;
	public TextView mItemTimeView;
	public EvaluateStarsCountView mItemStarsView;
	public TextView mItemContentView;
	public TextView mItemReplyContentView;
	public View bottomPadding;

	private SimpleDateFormat mSimpleDateFormat;

	public GoodsCommentHolder(View itemView) {
		super(itemView);
		// One formatter per holder, at minute precision, using the device's default locale and
		// time zone.
		mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		mItemUserHeaderImage = itemView.findViewById(R.id.item_course_evaluate_header_view);
		mItemUserNameView = itemView.findViewById(R.id.item_course_evaluate_user_name_view);
		mItemTimeView = itemView.findViewById(R.id.item_course_evaluate_time_view);
		mItemStarsView = itemView.findViewById(R.id.item_course_evaluate_stars_view);
		mItemContentView = itemView.findViewById(R.id.item_course_evaluate_content_view);
		mItemReplyContentView = itemView.findViewById(R.id.item_course_evaluate_reply_view);
	}


	@Override
	public void onBindViewHolder(Context context, final GoodsCommentModel data, int position) {
		EvaluateBean evaluateBean = data.evaluateBean;

		mItemUserNameView.setText(evaluateBean.userName);
		// Date reads createDate as milliseconds since the epoch.
		mItemTimeView.setText(mSimpleDateFormat.format(new Date(evaluateBean.createDate)));
		mItemStarsView.setStarsCountWithDrawable(R.mipmap.mall_icon_common_star, evaluateBean.star);
		// A 100-character review becomes its first 70 characters plus "..." (73 characters). The
		// result is written back into the bean, so rebinding the same bean cuts the 73-character
		// text to the same 70 characters and yields the same string.
		if (!TextUtils.isEmpty(evaluateBean.content) && evaluateBean.content.length() > 70) {
			evaluateBean.content = evaluateBean.content.substring(0, 70)+"...";
		}
		mItemContentView.setText(evaluateBean.content);
		// An empty or null reply hides the reply view; otherwise the reply is inserted into a
		// string resource and the result is rendered as HTML.
		if (TextUtils.isEmpty(evaluateBean.replyContent)) {
			mItemReplyContentView.setVisibility(View.GONE);
		} else {
			mItemReplyContentView.setText(Html.fromHtml(context.getString(R.string.mall_evaluate_reply_text,
					evaluateBean.replyContent)));
			mItemReplyContentView.setVisibility(View.VISIBLE);
		}
		Glide.with(context)
				.load(evaluateBean.faceUrl)
				.apply(RequestOptions
						.placeholderOf(R.mipmap.mall_course_evaluate_default_header_icon)
						.centerCrop())
				.into(mItemUserHeaderImage);

		if (data.isShowBottomPadding) {
			bottomPadding.setVisibility(View.VISIBLE);
		} else {
			bottomPadding.setVisibility(View.GONE);
		}
	}
}
