/*
 * Binds FAQ search results to rows showing the source type, the category name, the plain title and
 * the creation day. onBindViewHolder tags each row with its question and position, and one click
 * listener shared by all rows reads those tags to report the click and open that question's
 * detail. The keyword is used only in that report, never for display.
 */
package com.zaltenex.newclass.faq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.Category;
import com.edu24.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.faq.ui.FAQQuestionTypeView;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FAQSearchResultListAdapter extends AbstractBaseRecycleViewAdapter<FAQQuestion> {

    private String mKeyWord;
    /**
     * Per-adapter formatter for created_time, giving year, month and day with no time of day, in
     * the device's default locale.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public FAQSearchResultListAdapter(Context context) {
        super(context);
    }

    private View initItemLayoutInflater(ViewGroup parent,int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    /**
     * Read only when a row is clicked, so changing it needs no rebind.
     */
    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new FAQSearchResViewHolder(initItemLayoutInflater(viewGroup,R.layout.item_faq_search_result_list_layout));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FAQSearchResViewHolder resViewHolder = (FAQSearchResViewHolder)viewHolder;
        FAQQuestion faqQuestion = getItem(i);
        // The exam label shows the category found in local storage, and is cleared otherwise.
        Category category = DbStore.g().getCategoryStorage().getCategoryById(faqQuestion.category_id);
        resViewHolder.mFAQTypeImgView.setSource(faqQuestion.source,faqQuestion.is_al);
        if (category != null) {
            resViewHolder.mFaqExamTextView.setText(category.name);
        } else {
            resViewHolder.mFaqExamTextView.setText("");
        }
        resViewHolder.mFaqQuestionContentView.setText(faqQuestion.title);
        resViewHolder.mFaqQuestionTimeView.setText(mDateFormat.format(faqQuestion.created_time));
        // Both tags are read back by mClickListener when the row is tapped.
        resViewHolder.itemView.setTag(faqQuestion);
        resViewHolder.itemView.setTag(R.id.tag_position,i);
    }

    class FAQSearchResViewHolder extends RecyclerView.ViewHolder{

        private FAQQuestionTypeView mFAQTypeImgView;
        private TextView mFaqExamTextView;
        private TextView mFaqQuestionContentView;
        private TextView mFaqQuestionTimeView;
        public FAQSearchResViewHolder(View itemView) {
            super(itemView);
            mFAQTypeImgView = (FAQQuestionTypeView) itemView.findViewById(R.id.search_res_question_type);
            mFaqExamTextView = (TextView) itemView.findViewById(R.id.search_res_text_exam_name);
            mFaqQuestionContentView = (TextView) itemView.findViewById(R.id.search_res_text_question_content);
            mFaqQuestionTimeView = (TextView) itemView.findViewById(R.id.search_res_text_question_time);
            // All rows share mClickListener, which was created when the adapter was constructed.
            itemView.setOnClickListener(mClickListener);
        }
    }

    /**
     * Reads the tapped row's question and position tags. When a question is present, it reports
     * the click to StatAgent with the current keyword, the position, the label "问题", and the id
     * and title, then opens the detail for that id.
     */
    private View.OnClickListener mClickListener = v -> {
        FAQQuestion faqQuestion = (FAQQuestion)v.getTag();
        int position = (int) v.getTag(R.id.tag_position);
        if(faqQuestion != null) {
            StatAgent.onClickSearchResult(v.getContext(), mKeyWord, position, "问题", faqQuestion.id, faqQuestion.title);
            StudyCenterRouter.startFaqDetail(mContext, faqQuestion.id);
        }
    };
}
