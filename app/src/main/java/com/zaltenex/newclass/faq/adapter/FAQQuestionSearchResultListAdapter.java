/*
 * Binds FAQ question search results, one row per FAQQuestion. Each row shows the source type, the
 * category name, and the title with every literal occurrence of the search word coloured.
 * onBindViewHolder stores the question and its position as tags on the row view, and the one click
 * listener shared by all rows reads them back to record the click and open that question's detail.
 * setSearchWord affects rows bound after it is called, and every click report made after it.
 */
package com.zaltenex.newclass.faq.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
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
import com.yy.android.educommon.log.YLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class FAQQuestionSearchResultListAdapter extends AbstractBaseRecycleViewAdapter<FAQQuestion> {

    /**
     * Null or empty means titles are shown without any highlighting.
     */
    private String searchWord;

    public FAQQuestionSearchResultListAdapter(Context context) {
        super(context);
    }

    private View initItemLayoutInflater(ViewGroup parent, @LayoutRes int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Every row uses the same layout, so the view type i is not consulted.
        return new FAQSearchResViewHolder(initItemLayoutInflater(viewGroup,R.layout.item_faq_question_search_result));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FAQSearchResViewHolder resViewHolder = (FAQSearchResViewHolder)viewHolder;
        FAQQuestion faqQuestion = getItem(i);
        // The category comes from local storage. The exam label shows the category name when one
        // is found, and is cleared otherwise.
        Category category = DbStore.g().getCategoryStorage().getCategoryById(faqQuestion.category_id);
        resViewHolder.mFAQTypeImgView.setSource(faqQuestion.source,faqQuestion.is_al);
        if (category != null) {
            resViewHolder.mFaqExamTextView.setText(category.name);
        } else {
            resViewHolder.mFaqExamTextView.setText("");
        }
        if (!TextUtils.isEmpty(searchWord)) {
            SpannableString spannableString = new SpannableString(faqQuestion.title);
            try {
                // the search word is matched literally, not as a regular expression
                Pattern pattern  = Pattern.compile(Pattern.quote(searchWord));
                Matcher matcher = pattern.matcher(faqQuestion.title);
                // find resumes after the end of the last match, so matches never overlap. In the
                // title "abcab", the word "ab" colours ranges 0 to 2 and 3 to 5, while "aa" in
                // "aaa" colours only 0 to 2.
                while (matcher.find()) {
                    // A new span object is made for each match because setting the same span
                    // instance again would move it rather than add a second range.
                    // EXCLUSIVE_INCLUSIVE lets text inserted right after a match take its colour.
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.primary_blue)),matcher.start(),matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } catch (PatternSyntaxException e) {
                YLog.error(this,"onBindViewHolder: ",e);
            }
            resViewHolder.mFaqQuestionContentView.setText(spannableString);
        } else {
            resViewHolder.mFaqQuestionContentView.setText(faqQuestion.title);
        }
        // Both tags are read back by mClickListener, and the position is the adapter position at
        // bind time.
        resViewHolder.itemView.setTag(faqQuestion);
        resViewHolder.itemView.setTag(R.id.tag_position,i);
    }

    class FAQSearchResViewHolder extends RecyclerView.ViewHolder{

        private FAQQuestionTypeView mFAQTypeImgView;
        private TextView mFaqExamTextView;
        private TextView mFaqQuestionContentView;

        public FAQSearchResViewHolder(View itemView) {
            super(itemView);
            mFAQTypeImgView = (FAQQuestionTypeView) itemView.findViewById(R.id.search_res_question_type);
            mFaqExamTextView = (TextView) itemView.findViewById(R.id.search_res_text_exam_name);
            mFaqQuestionContentView = (TextView) itemView.findViewById(R.id.search_res_text_question_content);
            // Every row attaches the adapter's single listener, which already exists because field
            // initializers run when the adapter is constructed.
            itemView.setOnClickListener(mClickListener);
        }
    }

    /**
     * Reads the tapped row's question and position tags. When the question tag is not null, it
     * reports the click to StatAgent with the search word current at tap time, the position, the
     * label "问题", and the question id and title, then opens the detail for that id.
     */
    private View.OnClickListener mClickListener = v -> {
        FAQQuestion faqQuestion = (FAQQuestion)v.getTag();
        int position = (int) v.getTag(R.id.tag_position);
        if(faqQuestion != null) {
            StatAgent.onClickSearchResult(v.getContext(), searchWord, position, "问题", faqQuestion.id, faqQuestion.title);
            StudyCenterRouter.startFaqDetail(mContext, faqQuestion.id);
        }
    };
}
