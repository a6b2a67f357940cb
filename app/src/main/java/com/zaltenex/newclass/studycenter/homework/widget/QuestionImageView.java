/*
 * Shows the first of a question's images as a cover and adds a count badge once two or more images
 * are added. addImage accumulates URLs in imageList, and a tap anywhere on the view opens the
 * image viewer at the first image with the whole list.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;

public class QuestionImageView extends FrameLayout {

    private ImageView questionContentPicture;
    private TextView questionContentPictureCount;

    private ArrayList<String> imageList = new ArrayList<>(0);

    public QuestionImageView(Context context) {
        super(context);
        initView();
    }

    public QuestionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QuestionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The inflated layout is added as a child, and its click listener covers the whole layout, not
     * just the picture.
     */
    public void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_question_image_view, null);
        questionContentPicture = (ImageView) contentView.findViewById(R.id.content_picture);
        questionContentPictureCount = (TextView) contentView.findViewById(R.id.content_picture_count);

        addView(contentView);
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StudyCenterRouter.startImageViewerNewTask(getContext(), imageList, 0);
            }
        });
    }

    /**
     * Only the first URL is loaded into the cover; later ones are just appended. The badge shows
     * the total from two images up, so the third call shows "3", and it stays hidden for a single
     * image.
     */
    public void addImage(String url) {
        if (imageList.size() == 0) {
            Glide.with(getContext()).load(url).into(questionContentPicture);
            questionContentPicture.setVisibility(VISIBLE);
        }
        imageList.add(url);
        if (imageList.size() >= 2) {
            questionContentPictureCount.setVisibility(VISIBLE);
            questionContentPictureCount.setText(imageList.size() + "");
        } else {
            questionContentPictureCount.setVisibility(GONE);
        }
    }
}
