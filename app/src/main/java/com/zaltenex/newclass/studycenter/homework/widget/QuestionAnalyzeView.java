/*
 * A LinearLayout that rebuilds its children from homework data in one of two modes. setAnalyze
 * inflates an analysis panel for one topic: difficulty icons, an optional audio button, answer
 * statistics, knowledge tags, and an understood / not-understood toggle. setCaseQuestionAnswer
 * lists the sub-questions of a case homework with their answer status and rectify/share actions.
 * The two modes share the holder, kdState and the audio fields, and both report clicks through the
 * same OnViewClickListener. Playback goes through a shared audio player manager, and the icon's
 * GIF animation is kept in step through player callbacks and onResume.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.zaltenex.newclass.cspro.model.CSProContentProxy;
import com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView;
import com.zaltenex.newclass.faq.audio.FAQAudioPlayerManager;
import com.zaltenex.newclass.faq.audio.IAudioPlayerManager;
import com.zaltenex.newclass.faq.audio.IAudioView;
import com.zaltenex.newclass.faq.audio.MetaData;
import com.zaltenex.newclass.studycenter.homework.HomeworkDataManager;
import com.zaltenex.newclass.studycenter.homework.activity.CaseQuestionsAnswerActivity;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.List;

public class QuestionAnalyzeView extends LinearLayout {
    /**
     * Replaced on every setAnalyze call and null before the first one; setAnalyzeKdView returns
     * early while it is null, and audioPlayViewChange relies on its catch block in that case.
     */
    private ViewHolder holder;

    /**
     * onYesOrNo receives the state just applied by setAnalyzeKdView; the other two callbacks
     * receive the homework id captured when setCaseQuestionAnswer ran.
     */
    public interface OnViewClickListener {
        void onYesOrNo(boolean isYes);

        void onRectifyQuestionClick(long id);

        void onShareToFriendClick(long id);
    }

    /**
     * Built from the topic id on each audio click, so the player's current metadata can be
     * compared by equals to tell whether the same question is already loaded.
     */
    private MetaData mMetaData;
    private IAudioPlayerManager mAudioPlayerManager;
    private boolean isAudioPlaying = false;
    public OnViewClickListener mOnViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }

    public QuestionAnalyzeView(Context context) {
        super(context);
    }

    public QuestionAnalyzeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionAnalyzeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // kd=-1 未做过标记 1看懂了0没看懂
    private int kdState = -1;

    /**
     * kdState is updated on every call, but the views are restyled only when the target label is
     * not already selected, so repeating the same choice does nothing visible. Either choice hides
     * the other label and the divider and fills the container with the theme colour.
     */
    public void setAnalyzeKdView(boolean isYes) {
        if (holder == null) {
            return;
        }
        if (isYes) {
            kdState = 1;
            if (!holder.kd_tv.isSelected()) {
                holder.kd_mkd_container.setBorderWidth(0).setFillColor(getContext().getResources().getColor(R.color.cspro_theme_color)).init();
                holder.kd_tv.setSelected(true);
                holder.mkd_tv.setSelected(false);
                holder.kd_tv.setText("看懂了");
                holder.mkd_tv.setVisibility(GONE);
                holder.kd_tv.setVisibility(VISIBLE);
                holder.kd_mkd_line.setVisibility(GONE);
                holder.kd_tv.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        } else {
            kdState = 0;
            if (!holder.mkd_tv.isSelected()) {
                holder.mkd_tv.setSelected(true);
                holder.kd_tv.setSelected(false);
                holder.kd_mkd_container.setBorderWidth(0).setFillColor(getContext().getResources().getColor(R.color.cspro_theme_color)).init();
                holder.mkd_tv.setVisibility(VISIBLE);
                holder.kd_tv.setVisibility(GONE);
                holder.kd_mkd_line.setVisibility(GONE);
                holder.mkd_tv.setText("没看懂");
                holder.mkd_tv.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Rebuilds from scratch: old children and the old holder are dropped. kdState is reset to
     * unmarked.
     */
    public void setAnalyze(Homework homework, Homework.Topic topic) {
        // Clearing the old holder and kdState first means a previous topic's toggle state and view
        // references never leak into the new panel.
        removeAllViews();
        holder = null;
        kdState = -1;
        holder = new ViewHolder();
        // Only qtype values 0 to 5 build a panel; any other value leaves the view empty, because
        // its children were already removed above.
        switch (topic.qtype) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Inflated with a null parent, so layout params on the XML root are dropped and
                // addView later applies default LinearLayout params.
                holder.rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_question_analyze, null);
                holder.analyze_text_view = holder.rootView.findViewById(R.id.analyze_text_view);
                holder.stat_tv = holder.rootView.findViewById(R.id.stat_tv);
                holder.stat_title_tv = holder.rootView.findViewById(R.id.stat_title_tv);
                holder.kd_mkd_line = holder.rootView.findViewById(R.id.line_view);
                holder.kd_mkd_container = holder.rootView.findViewById(R.id.cc_kd_mkd);
                holder.kd_tv = holder.rootView.findViewById(R.id.kd_tv);
                holder.mkd_tv = holder.rootView.findViewById(R.id.mkd_tv);
                holder.zsd_title_tv = holder.rootView.findViewById(R.id.zsd_title_tv);
                holder.flow_zsd_word = holder.rootView.findViewById(R.id.flow_zsd_word);
                holder.stnd_view = holder.rootView.findViewById(R.id.stnd_view);
                holder.stnd_title_tv = holder.rootView.findViewById(R.id.stnd_title_tv);
                holder.audio_iv = holder.rootView.findViewById(R.id.audio_iv);

                // init 难度值
                try {
                    // Selects qlevel + 1 icons starting from child index 1, leaving child 0
                    // untouched; for example qlevel 2 selects children 1, 2 and 3. A missing or
                    // non-ImageView child throws, which ends the loop and prints the stack trace.
                    for (int i = 0; i < (homework.qlevel + 1); i++) {
                        ImageView imageView = (ImageView) holder.stnd_view.getChildAt(i+1);
                        imageView.setSelected(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // init 题目音频
                if(!TextUtils.isEmpty(homework.mp3)) {
                    // mp3 holds a JSON list; only the first entry's url is used, and the button
                    // stays in its layout default visibility when the list or url is empty.
                    List<Homework.QuestionMp3> questionMp3s = new Gson().fromJson(homework.mp3, new TypeToken<List<Homework.QuestionMp3>>() {
                    }.getType());
                    if (!CollectionUtils.isEmpty(questionMp3s)) {
                        final String mp3Url = questionMp3s.get(0).url;
                        if(!TextUtils.isEmpty(mp3Url)) {
                            holder.audio_iv.setVisibility(VISIBLE);

                            // Loaded as a bitmap so the icon shows a still frame until playback
                            // starts.
                            Glide.with(getContext())
                                    .asBitmap()
                                    .load(R.mipmap.cspro_audio_play)
                                    .into(holder.audio_iv);

                            // The click captures mp3Url and topic, so each rebuilt panel plays its
                            // own topic's audio.
                            holder.audio_iv.setOnClickListener(view -> {
                                mMetaData = new MetaData(topic.id);
                                onAudioPlaying(mp3Url);
                            });
                        }
                    }
                }

                // init 做题情况
                if (topic.al_question_statistics != null) {
                    // Builds one text from alternating black and blue spans, each span covering
                    // exactly the text just appended. With totalCount 12 and qtype 1: "本题共被答" is
                    // span 0 to 5 in black, "12" is 5 to 7 in blue, then the rate text follows.
                    holder.stat_tv.setVisibility(VISIBLE);
                    holder.stat_title_tv.setVisibility(VISIBLE);
                    int blackColor = 0xFF2A2C34;
                    int blueColor = 0xFF5A82FF;
                    int st = 0;
                    int end = 0;
                    SpannableStringBuilder spannableString = new SpannableStringBuilder("本题共被答");
                    end = spannableString.length();
                    spannableString.setSpan(new ForegroundColorSpan(blackColor), st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.append(topic.al_question_statistics.totalCount + "");
                    st = end;
                    end = spannableString.length();
                    spannableString.setSpan(new ForegroundColorSpan(blueColor), st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // qtype 5 ends after the count, with no rate; qtypes 3, 4 and 5 also skip the
                    // error-prone option part below.
                    spannableString.append(topic.qtype == 5 ? "次" : "次，正确率为");
                    st = end;
                    end = spannableString.length();
                    spannableString.setSpan(new ForegroundColorSpan(blackColor), st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (topic.qtype != 5) {
                        int rightRate = topic.al_question_statistics.rightRate * 100;
                        spannableString.append(rightRate + "%");
                        st = end;
                        end = spannableString.length();
                        spannableString.setSpan(new ForegroundColorSpan(blueColor), st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (topic.qtype != 3 && topic.qtype != 5 && topic.qtype != 4) {
                        spannableString.append("，易错选项为");
                        st = end;
                        end = spannableString.length();
                        spannableString.setSpan(new ForegroundColorSpan(blackColor), st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // When option is empty, the "，易错选项为" label is still shown but nothing
                        // follows it.
                        if (!TextUtils.isEmpty(topic.al_question_statistics.option)) {
                            spannableString.append(topic.al_question_statistics.option);
                            st = end;
                            end = spannableString.length();
                            spannableString.setSpan(new ForegroundColorSpan(blueColor), st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    holder.stat_tv.setText(spannableString);
                }

                if (!CollectionUtils.isEmpty(topic.knowledge_names)) {
                    holder.zsd_title_tv.setVisibility(VISIBLE);
                    holder.flow_zsd_word.setVisibility(VISIBLE);
                    // Tags are built from knowledge_names, each inflated as a separate TextView;
                    // isEnable returning true keeps every tag enabled.
                    holder.flow_zsd_word.setAdapter(new TagAdapter<String>(topic.knowledge_names) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.tag_question_knowledge_word, null);
                            textView.setText(o);
                            return textView;
                        }

                        @Override
                        public boolean isEnable(int position) {
                            return true;
                        }
                    });
                }

                // Tapping "understood" sets yes from the unmarked or not-understood state, but
                // from the understood state it flips to not understood (kdState 1 gives false).
                // The listener is notified on every tap.
                holder.kd_tv.setOnClickListener(v -> {
                    boolean isYes = kdState != 1;
                    setAnalyzeKdView(isYes);
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onYesOrNo(isYes);
                    }
                });
                // Tapping "not understood" gives yes only when the current state is 0, so it
                // toggles back; from unmarked or understood it marks not understood.
                holder.mkd_tv.setOnClickListener(v -> {
                    boolean isYes = kdState == 0;
                    setAnalyzeKdView(isYes);
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onYesOrNo(isYes);
                    }
                });
                // The content proxy is cached on the topic, so rebuilding the panel for the same
                // topic reuses it instead of parsing analysisText again.
                if (topic.analysisContentProxy == null) {
                    topic.analysisContentProxy = new CSProContentProxy(topic.analysisText);
                }
                CSProContentProxy csProContentProxy = (CSProContentProxy) topic.analysisContentProxy;
                csProContentProxy.setView(holder.analyze_text_view);
                addView(holder.rootView);
                break;

            default:
                break;
        }
    }

    /**
     * 音频播放
     */
    private void onAudioPlaying(String mp3Url) {
        // The manager is fetched lazily from a shared instance; onResume therefore does nothing
        // until audio has been tapped once.
        if (mAudioPlayerManager == null) {
            mAudioPlayerManager = FAQAudioPlayerManager.getInstance();
        }
        MetaData currentPlayMetaData = mAudioPlayerManager.getMetaData();
        // If the manager already holds this topic's metadata, the tap toggles pause and play on
        // that track. Otherwise a new track is started, and the callbacks below drive the icon
        // animation.
        if (currentPlayMetaData != null && currentPlayMetaData.equals(mMetaData)) {
            if (mAudioPlayerManager.isPlaying()) {
                mAudioPlayerManager.pause();
            } else {
                mAudioPlayerManager.play();
            }
        } else {
            // Start, pause, stop and complete map to animating or stopping the icon; progress
            // updates are ignored.
            mAudioPlayerManager.playNewAudio(mMetaData, new IAudioView() {
                @Override
                public void onPlayerStart() {
                    audioPlayViewChange(true);
                }

                @Override
                public void onPlayerPause() {
                    audioPlayViewChange(false);
                }

                @Override
                public void onPlayerStop() {
                    audioPlayViewChange(false);
                }

                @Override
                public void onPlayerUpdate(long curPosition, long totalDuration) {

                }

                @Override
                public void onPlayerComplete() {
                    audioPlayViewChange(false);
                }
            }, mp3Url);

            // Reloaded without asBitmap so that, if the resource decodes as a GIF, the ImageView
            // holds a GifDrawable that audioPlayViewChange can start and stop.
            Glide.with(holder.audio_iv.getContext())
                    .load(R.mipmap.cspro_audio_play)
                    .into(holder.audio_iv);
        }
    }

    /**
     * 这里重置播放状态
     */
    public void onResume() {
        // Re-syncs the icon animation with the shared player, which may have changed state while
        // the screen was paused.
        if (mAudioPlayerManager != null) {
            audioPlayViewChange(mAudioPlayerManager.isPlaying());
        }
    }

    /**
     * 音频播放状态变化
     */
    private void audioPlayViewChange(boolean isPlaying) {
        try {
            // Only GifDrawable icons can animate; a static drawable is left alone. The isRunning
            // checks avoid restarting or stopping twice, and any exception, including a null
            // holder, is logged instead of thrown.
            if (holder.audio_iv.getDrawable() instanceof GifDrawable) {
                GifDrawable drawable = (GifDrawable) holder.audio_iv.getDrawable();
                if (isPlaying) {
                    if (!drawable.isRunning()) {
                        drawable.start();
                    }
                } else {
                    if (drawable.isRunning()) {
                        drawable.stop();
                    }
                }
            }
        } catch (Exception e) {
            YLog.error(this, "audioPlayViewChange error");
        }
    }

    /**
     * 设置案例题目回答情况
     *
     * @param homework
     */
    public void setCaseQuestionAnswer(Homework homework) {
        // Uses a local ViewHolder per row; the field holder and kdState from setAnalyze are left
        // as they were.
        removeAllViews();
        LinearLayout optionView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_question_option_item_an_li, null);
        TextView option_title = optionView.findViewById(R.id.option_title);
        // An empty topicList shows a count of 0 and adds no rows.
        option_title.setText("本题共有" + homework.topicList.size() + "道小题，点击作答");
        addView(optionView);

        LinearLayout child_question_item_view = optionView.findViewById(R.id.child_question_item_view);
        for (int i = 0; i < homework.topicList.size(); i++) {
            Homework.Topic topic = homework.topicList.get(i);
            AnswerDetail answerDetail = topic.answerDetail;
            QuestionAnalyzeView.ViewHolder holder = new QuestionAnalyzeView.ViewHolder();
            holder.rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_question_option_item_an_li_item, null);
            // Each row carries its topic as a tag, so the click listener reads the topic from the
            // clicked view and opens the answer screen for that sub-question.
            holder.rootView.setTag(topic);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Homework.Topic topic = (Homework.Topic) v.getTag();
                    CaseQuestionsAnswerActivity.startActivityFromCaseQuestion(getContext(), topic,true);
                }
            });
            holder.title = holder.rootView.findViewById(R.id.title);
            holder.answer_btn = holder.rootView.findViewById(R.id.answer_btn);
            // Disabled so the button only shows status and does not take clicks.
            holder.answer_btn.setEnabled(false);
            child_question_item_view.addView(holder.rootView);

            String title = HomeworkDataManager.getQuestionTypeName(topic.qtype);
            holder.title.setText(i + 1 + ". " + title);
            // Only isRight equal to 2 counts as correct; any other value with a non-null
            // answerDetail shows as wrong, and a null answerDetail shows as unanswered.
            if (answerDetail != null) {
                if (answerDetail.isRight == 2) {
                    holder.answer_btn.setText("回答正确");
                } else {
                    holder.answer_btn.setText("回答错误");
                }
            } else {
                holder.answer_btn.setText("未作答");
            }
        }

        // The rectify and share actions are forwarded to the listener with the homework id, and
        // taps are dropped when no listener is set.
        optionView.findViewById(R.id.rectify_share_view).setVisibility(VISIBLE);
        TextView display_list_rectify = optionView.findViewById(R.id.display_list_rectify);
        TextView share_to_friend = optionView.findViewById(R.id.share_to_friend);
        display_list_rectify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onRectifyQuestionClick(homework.id);
                }
            }
        });
        share_to_friend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onShareToFriendClick(homework.id);
                }
            }
        });
    }

    /**
     * The first group of fields is filled only by setAnalyze; title and answer_btn are used only
     * for the rows in setCaseQuestionAnswer.
     */
    private class ViewHolder {
        View rootView;
        ImageTextView analyze_text_view;
        TextView stat_tv;
        TextView stat_title_tv;
        TextView kd_tv;
        View kd_mkd_line;
        CanvasClipLine kd_mkd_container;
        TextView mkd_tv;
        TextView zsd_title_tv;
        TagFlowLayout flow_zsd_word;
        ImageView audio_iv;
        TextView stnd_title_tv;
        LinearLayout stnd_view;

        TextView title;
        TextView answer_btn;
    }
}
