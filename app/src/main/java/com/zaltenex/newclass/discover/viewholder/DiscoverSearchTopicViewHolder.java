/*
 * Binds a topic model into name, introduction and discussion-count views. The name is wrapped in #
 * marks and coloured by the static highlight helper, which the user row holder also uses. The
 * search word is held by this holder and read at bind time, so it must be set before binding for
 * the highlight to show.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.zaltenex.newclass.discover.model.DiscoverSearchTopicItemModel;

/**
 * A topic row of the topic picker: #name# (the searched word highlighted), its introduction and
 * discussion count; a tap goes to the model's own listener.
 */
public class DiscoverSearchTopicViewHolder extends BaseViewHolder<DiscoverSearchTopicItemModel> {

    private final TextView mNameView;
    private final TextView mIntroduceView;
    private final TextView mTalkNumberView;
    private String mSearchWord;

    public DiscoverSearchTopicViewHolder(View itemView) {
        super(itemView);
        mNameView = itemView.findViewById(R.id.text_name);
        mIntroduceView = itemView.findViewById(R.id.text_introduce);
        mTalkNumberView = itemView.findViewById(R.id.text_talk_number);
    }

    public void setSearchWord(String searchWord) {
        mSearchWord = searchWord;
    }

    @Override
    public void onBindViewHolder(Context context, DiscoverSearchTopicItemModel model) {
        // A null model or topic returns early, and the row keeps whatever text and click listener
        // it had before.
        if (model == null || model.topicInfo == null) {
            return;
        }
        DiscoverTopic topic = model.topicInfo;
        mNameView.setText(highlight("#" + topic.getTopicName() + "#", mSearchWord));
        mIntroduceView.setText(topic.getInstruction());
        // A null or empty count shows nothing; otherwise the suffix is appended, so "15" becomes
        // "15讨论".
        mTalkNumberView.setText(TextUtils.isEmpty(topic.getTalkNum()) ? "" : topic.getTalkNum() + "讨论");
        // The topic is stored as the row's tag, so the model's shared click listener can read
        // which topic the tapped view holds.
        itemView.setTag(topic);
        itemView.setOnClickListener(model.itemClickListener);
    }

    /**
     * Only the first, case-sensitive match is coloured. For example, text "#java入门#" with word
     * "java" colours indices 1 to 5, with the end exclusive. Null text gives an empty result, and
     * a null or empty word adds no span.
     */
    static CharSequence highlight(String text, String word) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        if (text != null && !TextUtils.isEmpty(word)) {
            int from = text.indexOf(word);
            if (from >= 0) {
                ss.setSpan(new ForegroundColorSpan(0xFF3965BC), from, from + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }
}
