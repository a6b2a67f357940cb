/*
 * Binds QuestionInfo items to numbered circles in a RecyclerView answer-result grid, colouring
 * each by how its homework topics were answered. onBindViewHolder first decides correctness from
 * answerDetail.isRight, then calls isEmptyAnswered. It picks one of three circle drawables built
 * once in the constructor. Question types 6 and 7 are judged over all sub topics; every other type
 * is judged by its first topic only. Clicks are forwarded through an
 * AdapterView.OnItemClickListener.
 */
package com.zaltenex.newclass.studycenter.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.Homework;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.widget.drawable.CircleShapeDrawable;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

public class HomeworkCardItemAdapter extends AbstractBaseRecycleViewAdapter<QuestionInfo> {
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private CircleShapeDrawable greenCircle;
    private CircleShapeDrawable solidGrayCircle;
    private CircleShapeDrawable redCircle;

    /**
     * All three drawables take half of the month_day_cell_height pixel size and are shared by
     * every bound item instead of being created per bind.
     */
    public HomeworkCardItemAdapter(Context context) {
        super(context);
        int anInt = context.getResources().getDimensionPixelSize(R.dimen.month_day_cell_height);
        greenCircle = new CircleShapeDrawable(0xFF4AC7AC, anInt / 2);
        solidGrayCircle = new CircleShapeDrawable(0xFFF5F7FB, anInt / 2);
        redCircle = new CircleShapeDrawable(0xFFEB5B5A, anInt / 2);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.window_homework_card_item1, parent, false);
        return new HomeworkCardItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeworkCardItemViewHolder) {
            HomeworkCardItemViewHolder answerResultItemViewHolder = (HomeworkCardItemViewHolder) holder;
            QuestionInfo questionInfo = getItem(position);
            answerResultItemViewHolder.itemView.setTag(position);
            // The lambda captures the bound position. It passes null as the parent and the
            // position as both position and id, so receivers cannot rely on the AdapterView
            // argument.
            answerResultItemViewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, v, position, position);
                }
            });
            boolean isRight = false;
            switch (questionInfo.qType) {
                case 6:
                case 7:
                    // right only if every sub topic is right
                    for (Homework.Topic t : questionInfo.homework.topicList) {
                        isRight = t != null && t.answerDetail != null && t.answerDetail.isRight == 2;
                        if (!isRight) {
                            break;
                        }
                    }
                    break;
                default:
                    // Other types look only at the first topic, so topicList must hold at least
                    // one element here or get(0) throws.
                    Homework.Topic topic = questionInfo.homework.topicList.get(0);
                    isRight = topic != null && topic.answerDetail != null && topic.answerDetail.isRight == 2;
                    break;
            }

            // Order matters: right wins first, then a fully unanswered question gets
            // solidGrayCircle, and anything else gets redCircle. That includes a type 6 or 7
            // question with some topics right and some unanswered.
            if (isRight) {
                answerResultItemViewHolder.mTvIndex.setTextColor(0xFFFFFFFF);
                answerResultItemViewHolder.mTvIndex.setBackground(greenCircle);
            } else if (isEmptyAnswered(questionInfo)) {
                answerResultItemViewHolder.mTvIndex.setTextColor(0xFF2A2C34);
                answerResultItemViewHolder.mTvIndex.setBackground(solidGrayCircle);
            } else {
                answerResultItemViewHolder.mTvIndex.setTextColor(0xFFFFFFFF);
                answerResultItemViewHolder.mTvIndex.setBackground(redCircle);
            }
            answerResultItemViewHolder.mTvIndex.setText((position + 1) + "");
        }
    }

    /**
     * Mirrors the correctness check using isRight value 3. For types 6 and 7 it is true only if
     * every sub topic has that value and false for an empty list; other types check only the first
     * topic.
     */
    private boolean isEmptyAnswered(QuestionInfo info) {
        boolean isAnswered = false;
        switch (info.qType) {
            case 6:
            case 7:
                // empty only if every sub topic is unanswered
                for (Homework.Topic t : info.homework.topicList) {
                    isAnswered = t != null && t.answerDetail != null && t.answerDetail.isRight == 3;
                    if (!isAnswered) {
                        break;
                    }
                }
                break;
            default:
                Homework.Topic topic = info.homework.topicList.get(0);
                isAnswered = topic != null && topic.answerDetail != null && topic.answerDetail.isRight == 3;
                break;
        }
        return isAnswered;
    }

    public class HomeworkCardItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvIndex;

        public HomeworkCardItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvIndex = itemView.findViewById(R.id.card_number);
        }

    }
}
