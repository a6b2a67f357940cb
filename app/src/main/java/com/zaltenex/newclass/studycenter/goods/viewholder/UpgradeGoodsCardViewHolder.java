/*
 * Renders the upgrade variant of a goods card. After the common bind it asks the delegate for the
 * upgrade price style, then fills two extra price views and sets the card's bottom spacing. Clicks
 * report TYPE_UPGRADE to the adapter's listener. The original price is struck through and prefixed
 * with 原价, and the upgrade price draws its currency sign smaller than the digits.
 */
package com.zaltenex.newclass.studycenter.goods.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.studycenter.goods.model.CommonGoodsCardModel;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.studycenter.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpgradeGoodsCardViewHolder extends CommonGoodsCardViewHolder {

    private TextView mTvUpgradeOrginalPrice;

    private TextView mTvUpgradeFinalPrice;

    private View mUpgradeConstraintLayout;

    public UpgradeGoodsCardViewHolder(View itemView) {
        super(itemView);
        bindView(itemView);
        // Set after super() so that the click callback created there reports TYPE_UPGRADE, since
        // that callback reads this field at click time.
        type = CommonGoodsCardViewHolder.TYPE_UPGRADE;
    }

    @Override
    public void onBindViewHolder(Context context, CommonGoodsCardModel model, int position) {
        super.onBindViewHolder(context, model, position);
        if (model != null && model.getData() != null && mDelegate != null) {
            GoodsGroupListBean item = model.getData();
            mDelegate.showUpgradePriceStyle(item);
        }
        if (model != null && model.getData() != null) {
            final GoodsGroupListBean item = model.getData();

            // Both margin branches assign a value because the holder is recycled. The last card in
            // its group gets a bottom margin of 0 and every other card gets 10dp converted to
            // pixels, so a reused card moving from last to middle regains its gap.
            ViewGroup.LayoutParams layoutParams = mUpgradeConstraintLayout.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (item.isTheLastInGroup()) {
                    marginLayoutParams.bottomMargin = 0;
                } else {
                    marginLayoutParams.bottomMargin = DisplayUtils.dip2px(10);
                }
            }

            // Visibility and strike-through are set again on every bind, so a recycled view always
            // shows the original price struck through.
            mTvUpgradeOrginalPrice.setVisibility(View.VISIBLE);
            // OR-ing with the current flags keeps the paint's existing flags and only adds
            // strike-through.
            mTvUpgradeOrginalPrice.getPaint().setFlags(mTvUpgradeOrginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTvUpgradeOrginalPrice.setText("原价" + '\u00A5' + StringUtils.formatPrice(item.getOriginPrice()));


            // For a formatted price string "199" the text is "¥199", and the loop below finds the
            // sign at index 0 to 1 and spans only that character.
            String finalPriceText = '\u00A5' + StringUtils.formatPrice(item.getUpGradePrice());
            SpannableString spannableString = new SpannableString(finalPriceText);
            Pattern pattern = Pattern.compile("¥");
            Matcher matcher = pattern.matcher(finalPriceText);
            while (matcher.find()) {
                // AbsoluteSizeSpan with dip set to true means 12dp rather than 12 pixels, which
                // shrinks the sign relative to the price digits.
                spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                        matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mTvUpgradeFinalPrice.setText(spannableString);
        }
    }

    private void bindView(View bindSource) {
        mTvUpgradeOrginalPrice = bindSource.findViewById(R.id.tv_upgrade_orginal_price);
        mTvUpgradeFinalPrice = bindSource.findViewById(R.id.tv_upgrade_final_price);
        mUpgradeConstraintLayout = bindSource.findViewById(R.id.constraint_layout_upgrade);
    }
}
