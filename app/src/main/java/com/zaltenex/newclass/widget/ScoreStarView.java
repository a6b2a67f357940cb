/*
 * Shows a score from 0 to 3 as three star images, each full, half or empty. setScore matches the
 * score against seven exact values in half-star steps and sets all three images for the matching
 * case.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorlanex.android.studycenter.R;

public class ScoreStarView extends LinearLayout {
    public Context mContext;

    public ImageView firstStarView;
    public ImageView secondStarView;
    public ImageView thirdStarView;
    /**
     * Highest score the three stars can show; setScore does not read it.
     */
    public static final int FULL_SCORE = 3;         // 最大分值

    public ScoreStarView(Context context) {
        this(context, null);
    }

    public ScoreStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Children inflated into this LinearLayout line up side by side.
        LayoutInflater.from(context).inflate(R.layout.widge_score_star_view, this, true);
        mContext = context;
        firstStarView = (ImageView) findViewById(R.id.first_star_view);
        secondStarView = (ImageView) findViewById(R.id.second_star_view);
        thirdStarView = (ImageView) findViewById(R.id.third_star_view);
    }

    /**
     * Uses exact equality, so only 0, 0.5, 1, 1.5, 2, 2.5 and 3 change the images; any other
     * value, such as 1.2 or a negative, leaves the stars as they were. The half values compare
     * exactly because they are representable as float. Example: 1.5 gives full, half, empty.
     */
    public void setScore(float score){
        if(score==0.0f){
            firstStarView.setImageResource(R.mipmap.icon_empty_star);
            secondStarView.setImageResource(R.mipmap.icon_empty_star);
            thirdStarView.setImageResource(R.mipmap.icon_empty_star);
        }else if(score==0.5){
            firstStarView.setImageResource(R.mipmap.icon_half_star);
            secondStarView.setImageResource(R.mipmap.icon_empty_star);
            thirdStarView.setImageResource(R.mipmap.icon_empty_star);
        }else if(score==1.0f){
            firstStarView.setImageResource(R.mipmap.icon_complete_star);
            secondStarView.setImageResource(R.mipmap.icon_empty_star);
            thirdStarView.setImageResource(R.mipmap.icon_empty_star);
        }else if(score==1.5){
            firstStarView.setImageResource(R.mipmap.icon_complete_star);
            secondStarView.setImageResource(R.mipmap.icon_half_star);
            thirdStarView.setImageResource(R.mipmap.icon_empty_star);
        }else if(score==2.0f){
            firstStarView.setImageResource(R.mipmap.icon_complete_star);
            secondStarView.setImageResource(R.mipmap.icon_complete_star);
            thirdStarView.setImageResource(R.mipmap.icon_empty_star);
        }else if(score==2.5){
            firstStarView.setImageResource(R.mipmap.icon_complete_star);
            secondStarView.setImageResource(R.mipmap.icon_complete_star);
            thirdStarView.setImageResource(R.mipmap.icon_half_star);
        }else if(score==3.0f){
            firstStarView.setImageResource(R.mipmap.icon_complete_star);
            secondStarView.setImageResource(R.mipmap.icon_complete_star);
            thirdStarView.setImageResource(R.mipmap.icon_complete_star);
        }
    }
}
