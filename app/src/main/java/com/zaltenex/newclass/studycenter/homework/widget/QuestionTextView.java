/*
 * Shows a question's text prefixed by a colored, rounded tag that carries the title.
 * setQuestionContent builds the string title + " " + title + "  " + content. The first copy of the
 * title carries an ImageSpan with a transparent, unsized drawable that paints the rounded
 * rectangle in its draw method. The second copy is drawn over it in white at 0.9 size. An empty
 * title leaves the current text unchanged.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorlanex.android.platform.utils.DisplayUtils;

public class QuestionTextView extends AppCompatTextView {

    private SpannableString spannableString;

    public QuestionTextView(Context context) {
        super(context);
    }

    public QuestionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置文本为某样式
     * @param questionType      题目类型
     * @param questionTitle     标题
     * @param questionContent   内容
     */
    public void setQuestionContent(int questionType, String questionTitle, String questionContent) {
        if (!TextUtils.isEmpty(questionTitle)) {
            int color;
            // Types 0 to 3 each pick their own fill color; any other type uses the type 0 color.
            switch (questionType) {
                case 0:
                    color = Color.parseColor("#19b8f2");
                    break;
                case 1:
                    color = Color.parseColor("#8e99ff");
                    break;
                case 2:
                    color = Color.parseColor("#8fd253");
                    break;
                case 3:
                    color = Color.parseColor("#ffae00");
                    break;
                default:
                    color = Color.parseColor("#19b8f2");
                    break;
            }

            final Paint rectPaint = new Paint();
            rectPaint.setColor(color);

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(questionTitle).append(" ").append(questionTitle).append("  ");
            stringBuffer.append(questionContent);

            //添加类型标签
            spannableString = new SpannableString(stringBuffer.toString());
            // The white, smaller spans run from the title length to twice that length plus two,
            // covering the separating space, the second copy and the first trailing space. For
            // title "XY" the text is "XY XY  ..." and the spans cover indices 2 to 5, with end 6
            // exclusive.
            spannableString.setSpan(new RelativeSizeSpan(0.9f), questionTitle.length(), 2 * questionTitle.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0xffffffff), questionTitle.length(), 2 * questionTitle.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ImageSpan(new ColorDrawable(Color.TRANSPARENT)) {
                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                    // The rectangle uses fixed canvas coordinates instead of the passed x and top,
                    // which fits a tag at index 0. Its width is the first copy measured at full
                    // size plus 2dp. Its height is the font's ascent-to-descent height plus 6dp,
                    // starting 1dp above the origin, with 4dp corners. The super call then draws
                    // the transparent drawable.
                    final int wholeHeight = (int) (paint.descent() - paint.ascent());
                    final int textWidth = Math.round(paint.measureText(text, start, end));
                    final RectF bounds = new RectF();
                    bounds.left = 0;
                    bounds.top = - DisplayUtils.dip2px(getContext(), 1);
                    bounds.right = bounds.left + textWidth + DisplayUtils.dip2px(getContext(), 2);
                    bounds.bottom = bounds.top + wholeHeight + DisplayUtils.dip2px(getContext(), 6);
                    canvas.drawRoundRect(bounds, DisplayUtils.dip2px(getContext(), 4), DisplayUtils.dip2px(getContext(), 4), rectPaint);
                    super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                }
            },0, questionTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the text on detach means a reattached view stays blank until setQuestionContent
        // is called again.
        setText("");
    }
}
