/*
 * Builds the poster in code, with no layout file, from the DistributionInvitePosterBean that
 * start() puts into the Intent as a serializable extra. Lines are stacked vertically and centred,
 * and a tap on the last line closes the screen.
 */
package com.lorlanex.android.distribution.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlanex.android.distribution.data.bean.DistributionInvitePosterBean;

/**
 * The ambassador's invite poster of a distribution course: the course, its category and lessons, the fee
 * the ambassador earns per sale and the sales phrase, to be saved or shared.
 */
public class DistributionPosterDialogActivity extends AppCompatActivity {

    private static final String EXTRA_POSTER = "extra_poster";

    public static void start(Activity activity, DistributionInvitePosterBean poster) {
        activity.startActivity(new Intent(activity, DistributionPosterDialogActivity.class).putExtra(EXTRA_POSTER, poster));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra, such as a launch that did not go through start(), closes the screen at
        // once instead of showing an empty poster.
        DistributionInvitePosterBean poster = (DistributionInvitePosterBean) getIntent().getSerializableExtra(EXTRA_POSTER);
        if (poster == null) {
            finish();
            return;
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // 24 dp of padding turned into pixels; at density 2.0 this gives 48 px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(line(this, poster.getGoodsGroupName(), 18));
        // The category is put in front only when present: with 12 lessons the line reads "会计 ·
        // 共12课时", or just "共12课时".
        String category = TextUtils.isEmpty(poster.getSecondCategoryName()) ? "" : poster.getSecondCategoryName() + " · ";
        content.addView(line(this, category + "共" + poster.getLessonCount() + "课时", 14));
        // The fee and phrase lines are left out when empty, so the poster has three to five lines.
        if (!TextUtils.isEmpty(poster.getPromoteFee())) {
            content.addView(line(this, "分享赚¥" + poster.getPromoteFee(), 16));
        }
        if (!TextUtils.isEmpty(poster.getSalesPhrase())) {
            content.addView(line(this, poster.getSalesPhrase(), 14));
        }
        TextView close = line(this, "关闭", 16);
        close.setOnClickListener(v -> finish());
        content.addView(close);
        setContentView(content);
    }

    private static TextView line(Context context, String text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(0xFF333333);
        view.setGravity(Gravity.CENTER);
        // This padding is in raw pixels, not dp, unlike the screen padding above.
        view.setPadding(0, 12, 0, 12);
        return view;
    }
}
