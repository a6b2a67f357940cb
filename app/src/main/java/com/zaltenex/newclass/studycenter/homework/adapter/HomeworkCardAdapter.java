/*
 * Draws a grid of numbered answer cards for QuestionInfo items, labelling each card with its
 * 1-based position and colouring it by HomeworkDataManager's answered and right checks.
 * isAnalyzeView switches between two schemes. While answering, the cards only separate answered
 * from unanswered questions. In analysis they separate unanswered, right and wrong.
 */
package com.zaltenex.newclass.studycenter.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltenex.newclass.studycenter.homework.HomeworkDataManager;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public class HomeworkCardAdapter extends AbstractBaseAdapter<QuestionInfo> {
    private int selectPosition;
    private boolean isAnalyzeView = false;

    public HomeworkCardAdapter(Context context) {
        super(context);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public boolean isAnalyzeView() {
        return isAnalyzeView;
    }

    public void setIsAnalyzeView(boolean analyzeView) {
        isAnalyzeView = analyzeView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.window_homework_card_item, null);
            viewHolder = new ViewHolder();
            viewHolder.cardNumber = (CanvasClipTextView) convertView.findViewById(R.id.card_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        QuestionInfo questionInfo = getItem(position);
        // Position 0 shows 1, position 9 shows 10.
        viewHolder.cardNumber.setText((position + 1) + "");
        // Unanswered is checked first, so an unanswered question keeps the neutral fill whatever
        // isRightAnswer would report. Every other question gets the right fill or the wrong fill.
        if (isAnalyzeView()) {
            if (!HomeworkDataManager.isUserAnswered(questionInfo)) {
                // Every branch sets both the text colour and the fill colour, so a recycled card
                // carries nothing over from its previous state.
                viewHolder.cardNumber.setTextColor(0xFF2A2C34);
                viewHolder.cardNumber.setFillColor(0xFFF5F7FB).init();
            } else if (HomeworkDataManager.isRightAnswer(questionInfo)) {
                viewHolder.cardNumber.setTextColor(0xFFFFFFFF);
                viewHolder.cardNumber.setFillColor(0xFF4AC7AC).init();
            } else {
                viewHolder.cardNumber.setTextColor(0xFFFFFFFF);
                viewHolder.cardNumber.setFillColor(0xFFEB5B5A).init();
            }
        } else {
            // Outside analysis, correctness is not shown: every answered question gets the same
            // fill.
            if (HomeworkDataManager.isUserAnswered(questionInfo)) {
                viewHolder.cardNumber.setTextColor(0xFFFFFFFF);
                viewHolder.cardNumber.setFillColor(0xFF5A82FF).init();
            } else {
                viewHolder.cardNumber.setTextColor(0xFF2A2C34);
                viewHolder.cardNumber.setFillColor(0xFFF5F7FB).init();
            }
        }

        return convertView;
    }

    private class ViewHolder {
        private CanvasClipTextView cardNumber;
    }

}
