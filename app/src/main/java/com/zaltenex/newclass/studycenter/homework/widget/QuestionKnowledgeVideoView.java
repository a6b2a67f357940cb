package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorlanex.android.studycenter.R;

/**
 * The knowledge point's video block above a question's analysis: the video area, the knowledge
 * point's title and the video's name (layout_top_question_knowledge_video).
 */
public class QuestionKnowledgeVideoView extends LinearLayout {

    public QuestionKnowledgeVideoView(Context context) {
        this(context, null);
    }

    public QuestionKnowledgeVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionKnowledgeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_top_question_knowledge_video, this, true);
    }
}
