/*
 * Shows a report for one of several evaluation types: it reads its inputs from the launching
 * Intent, asks a presenter for data, and fills one of three cards. onCreate binds the views,
 * defaults a missing type to TYPE_BASIC, attaches the presenter and starts the request. For
 * TYPE_BASIC_SUBJCET it first asks for the report type: a result of 1 shows a teacher-code image
 * panel instead of any report, while any other result or a failure falls back to the common report
 * request. The success callback picks the card and parses the conclusion JSON into suggestion
 * text, a radar chart or segmented bars. A parse or request failure shows an error state whose
 * click retries, and the buttons either reopen the evaluation center or post an event before
 * finishing.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.edu24.data.server.cspro.entity.CSProEvaluateReportBasicSubjectResult;
import com.edu24.data.server.cspro.entity.CSProEvaluateReportBean;
import com.edu24.data.server.cspro.entity.CSProEvaluateReportStudyStyleBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.CsProPrefUtil;
import com.zaltenex.newclass.cspro.entity.CSProEvaluateType;
import com.zaltenex.newclass.cspro.presenter.CSProEvaluateReportContract;
import com.zaltenex.newclass.cspro.presenter.CSProEvaluateReportPresenter;
import com.zaltenex.newclass.cspro.widget.CSProSegmentedBarLayout;
import com.zaltenex.newclass.cspro.widget.radarview.RadarData;
import com.zaltenex.newclass.cspro.widget.radarview.RadarView;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CSPro 入学评测报告
 */
public class CSProEvaluateReportActivity extends AppBaseActivity implements CSProEvaluateReportContract.View {
    /**
     * Created and attached in onCreate and detached in onDestroy; the null checks before each
     * request cover any call made before it exists.
     */
    CSProEvaluateReportPresenter mCSProEvaluateReportPresenter;

    /**
     * Chooses both the basic-subject button text and whether that button posts an event or reopens
     * the evaluation center.
     */
    private boolean mFromTodayStudy;

    private CardView mLayoutBasic; //基础能力评估-评测报告
    private CardView mLayoutStudyStyle; //学习风格评估-评测报告
    private CardView mLayoutBasicSubject; //基础科目评估-评测报告
    private LoadingDataStatusView mLoadingDataStatusView;
    private LinearLayout mLlSegmentedviewContainer; //学习风格评估报告数据区域

    private TextView mTvBasicSuggestionLabel; //基础学习建议 标题
    private TextView mTvBasicSuggestion; //基础学习建议 内容
    private TextView mTvStudyStyleSuggestionLabel; //学习风格学习建议 标题
    private TextView mTvStudyStyleSuggestion; //学习风格学习建议 内容
    private TextView mTvBasicSubjectSuggestion; //基础科目能力学习建议
    private RadarView mRadarView;  //基础科目评估-雷达图
    //CCClass 学习纪实 start
    private CanvasClipConst mCcPrivatemCCClassReportView;
    private ImageView mIvTeacherCode; //CCClass 老师图像
    //CCClass 学习纪实 end

    private CSProEvaluateType mCsProEvaluateType; //当前显示的评测报告类型
    /**
     * Passed as-is to the report request; stays null when the extra is absent.
     */
    private String mUserAnswerId; //用户答题时的唯一id标识
    /**
     * Defaults to 0 when the extra is absent and is used only to reopen the evaluation center.
     */
    private int mGoodsId;//购买的课程id
    /**
     * Used only by the report-type query made for TYPE_BASIC_SUBJCET.
     */
    private int mSecondCategoryId; //评测报告分类id

    private View mBtnBasicNextTest; //下一个测试按钮
    private View mBtnStudyStyleNextTest; //下一个测试按钮
    private View mBtnBasicSubjectNextTest; //下一个测试按钮

    private TextView mTvTitle; // 标题文字
    private ImageView mIvClose; //关闭按钮

    /**
     * The extra keys must match those read in onCreate; the type travels as a Serializable and is
     * cast back with getSerializableExtra.
     */
    public static void start(Context context, int goodId, int secondCategoryId, String userAnswerId, CSProEvaluateType csProEvaluateType, boolean fromTodayStudy) {
        Intent intent = new Intent(context, CSProEvaluateReportActivity.class);
        intent.putExtra("intent_cspro_evaluate_useranswerid", userAnswerId);
        intent.putExtra("intent_second_category_id", secondCategoryId);
        intent.putExtra("intent_cspro_evaluate_type", csProEvaluateType);
        intent.putExtra("intent_goods_id", goodId);
        intent.putExtra("intent_from_cspro_today_study", fromTodayStudy);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cspro_evaluate_report);
        Intent intent = getIntent();
        if (intent != null) {
            mUserAnswerId = intent.getStringExtra("intent_cspro_evaluate_useranswerid");
            mCsProEvaluateType = (CSProEvaluateType) intent.getSerializableExtra("intent_cspro_evaluate_type");
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            mSecondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            mFromTodayStudy = intent.getBooleanExtra("intent_from_cspro_today_study", false);
        }
        // Views must be bound before the request starts, because every presenter callback writes
        // to them.
        bindView();
        setBuleTheme();
        // Defaulting happens before the presenter request, since getEvaluateReportFromServer and
        // getCommonReportData both read this field.
        if (mCsProEvaluateType == null) {
            mCsProEvaluateType = CSProEvaluateType.TYPE_BASIC;//若评测报告类型未传入，进入页面默认为初级能力评测报告数据
        }
        mCSProEvaluateReportPresenter = new CSProEvaluateReportPresenter();
        mCSProEvaluateReportPresenter.onAttach(this);
        getEvaluateReportFromServer();
        // The status view doubles as a retry button once it shows the error or empty state.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status view is hidden before refetching, so a stale error does not stay over
                // new data; a new failure shows it again through showErrorView.
                mLoadingDataStatusView.hide();
                getEvaluateReportFromServer();
            }
        });
    }

    /**
     * 从服务端获取评测报告数据
     */
    private void getEvaluateReportFromServer() {
        if (mCSProEvaluateReportPresenter != null) {
            // Only this type takes the two-step path; its result arrives in
            // onGetUserAssessmentReportTypeSuccess or onGetUserAssessmentReportTypeFailed.
            if (CSProEvaluateType.TYPE_BASIC_SUBJCET == mCsProEvaluateType) { //若是基础能力科目评测报告，需要请求服务端数据来控制是否显示CCClass学习纪实
                mCSProEvaluateReportPresenter.getUserAssessmentReportType(mSecondCategoryId);
            } else {
                getCommonReportData();
            }
        }
    }

    public void setBuleTheme() {
        // Passes color 0, which is fully transparent in ARGB, and turns light status-bar mode off.
        StatusBarUtils.setStatusBarColor(CSProEvaluateReportActivity.this, 0);
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    //--------start--mvp业务接口回调

    /**
     * CCClass 基础科目能力评测报告的学习纪实是否展示
     *
     * @param data
     */
    @Override
    public void onGetUserAssessmentReportTypeSuccess(int data) {
        // Only the exact value 1 shows the teacher-code panel; 0, negative values and any other
        // number go to the common report.
        if (data == 1) { //后台需要展示CCClass 学习纪实
            showPrivateClassStyle();
        } else {//后台不需要展示CCClass 学习纪实
            getCommonReportData();
        }
    }

    /**
     * 展示学习纪实
     */
    private void showPrivateClassStyle() {
        // No report data is requested on this path, so the three cards and the status view are all
        // hidden and only this panel remains.
        mCcPrivatemCCClassReportView.setVisibility(View.VISIBLE);
        String url = CsProPrefUtil.INSTANCE.getCSProHomeTeacherCodeUrl(this);
        // The listener swaps in the launcher icon when the load fails; both callbacks return
        // false, so Glide still carries on with its own handling.
        Glide.with(this).load(url).listener(mRequestListener).into(mIvTeacherCode);
        mLayoutBasicSubject.setVisibility(View.GONE);
        mLayoutStudyStyle.setVisibility(View.GONE);
        mLoadingDataStatusView.setVisibility(View.GONE);
        mLayoutBasic.setVisibility(View.GONE);
        mLayoutBasicSubject.setVisibility(View.GONE);
        mLoadingDataStatusView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the title's space in the layout.
        mTvTitle.setVisibility(View.INVISIBLE);
    }

    RequestListener mRequestListener = new RequestListener() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
            Log.d("3699tag", "onException: " + e.toString() + " model:" + model +" isFirstResource: " + isFirstResource);
            //图片加载错误，设置默认图片， 避免空白影响用户体验
            mIvTeacherCode.setImageResource(R.mipmap.ic_launcher);
            // Returning false after setting the fallback image lets Glide continue with its usual
            // failure handling.
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide put the loaded resource into the ImageView as usual.
            Log.e("3699tag", "model:" + model + " isFirstResource: " + isFirstResource);
            return false;
        }
    };


    /**
     * 从服务获取普通评测报告数据
     */
    public void getCommonReportData() {
        if (mCSProEvaluateReportPresenter != null) {
            // Sends the authorization, the numeric code of the current type and the answer id; the
            // result comes back in onGetEvaluateReportSuccess or onGetEvaluateReportFailed.
            mCSProEvaluateReportPresenter.getEvaluateReport(StudyCenterUserHelper.getAuthorization(), mCsProEvaluateType.getType(), mUserAnswerId);
        }
    }

    /**
     * 获取评测报告数据访问服务端成功的回调
     *
     * @param csProEvaluateReportBean
     */
    @Override
    public void onGetEvaluateReportSuccess(CSProEvaluateReportBean csProEvaluateReportBean) {
        if (csProEvaluateReportBean != null) {
            // The conclusion is itself a JSON string, whose layout differs per report type.
            String json = csProEvaluateReportBean.getConclusion();
            // The card is made visible before parsing; if parsing then fails, showErrorView hides
            // it again.
            chooseCardViewFromType(mCsProEvaluateType);
            if (CSProEvaluateType.TYPE_STUDY_STYLE == mCsProEvaluateType) {
                setStudyStyleData(json);
            } else if (CSProEvaluateType.TYPE_BASIC_SUBJCET == mCsProEvaluateType) {
                setBasicSubjectData(json);
            } else if (CSProEvaluateType.TYPE_BASIC == mCsProEvaluateType || CSProEvaluateType.TYPE_STUDY_PREFERENCE == mCsProEvaluateType) {
                // Basic and study-preference reports share the basic card and read only the
                // "suggestion" key.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws when the key is missing, which routes to the error state.
                    String suggestion = jsonObject.getString("suggestion");  //学习建议
                    mTvBasicSuggestion.setText(suggestion);
                } catch (JSONException e) {
                    showErrorView();
                    YLog.error(this, "CSProEvaluateReportActivity basic report JSONException:", e);
                }
            }
        } else {
            // A null bean is treated as no content rather than as an error.
            showEmptyView();
        }
    }

    /**
     * 填充基础科目能力评测报告的数据
     * <p>
     * json格式：
     * {
     * "name": "小明",  //名字
     * "suggestion": "小明、你好！已经选择基础科目能力的小伙伴，
     * 可选择“兴趣&学习风格”评测的测试，查看哪款产品适合你，如有异议请联系CSP客一入学顾问，让你的学习更有针对性，迈出职场崛起第一步！",
     * "scores": [
     * {
     * "categoryName": "刑法基础",  //科目名称、
     * "score": 7
     * },
     * {
     * "categoryName": "刑事诉讼法",  //科目名称、
     * "score": 5
     * },
     * {
     * "categoryName": "民法基础",  //科目名称、
     * "score": 4
     * },
     * {
     * "categoryName": "民事诉讼法",  //科目名称、
     * "score": 4
     * },
     * {
     * "categoryName": "综合法律基础",  //科目名称、
     * "score": 7
     * }
     * ]
     * }
     *
     * @param json
     */
    private void setBasicSubjectData(String json) {
        // Sets the text by entry point before parsing; the suggestion text set below replaces it
        // once parsing reaches that step.
        if (mFromTodayStudy) {
            mTvBasicSubjectSuggestion.setText("开始学习");
        } else {
            mTvBasicSubjectSuggestion.setText("继续进行其他测试");
        }
        // Any exception in parsing or drawing, for example a malformed JSON string or a null field
        // dereferenced below, ends in the error state.
        try {
            Gson gson = new Gson();
            CSProEvaluateReportBasicSubjectResult result = gson.fromJson(json, CSProEvaluateReportBasicSubjectResult.class);
            String suggestion = result.getSuggestion();
            String name = result.getName();
            // Falls back to the logged-in user's nickname when the payload has no name.
            if (TextUtils.isEmpty(name)) {
                name = StudyCenterUserHelper.getNickname();
            }

            /**
             * 替换建议文案中的名称颜色
             */
            if (!TextUtils.isEmpty(name) && suggestion.contains(name)) {
                // Only the first occurrence is colored; with name "小明" and a suggestion starting
                // "小明、你好！", the span covers index 0 to 2.
                int firstNameIndex = suggestion.indexOf(name);
                SpannableString spannableString = new SpannableString(suggestion);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the name
                // uncolored.
                spannableString.setSpan(new ForegroundColorSpan(0xFF24A0FF),
                        firstNameIndex, firstNameIndex + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                mTvBasicSubjectSuggestion.setText(spannableString);
            } else {
                mTvBasicSubjectSuggestion.setText(suggestion);
            }

            // A null or empty score list leaves the radar chart untouched while the suggestion
            // still shows.
            List<CSProEvaluateReportBasicSubjectResult.ScoresBean> scoresBeans = result.getScores();
            if (scoresBeans != null && scoresBeans.size() > 0) {
                List<Integer> colorList = new ArrayList<>();
                // Five layer colors alternating between two shades, one for each ring of the
                // chart.
                Collections.addAll(colorList, 0xFFF2F2FA, 0xffffffff, 0xFFF2F2FA, 0xffffffff, 0xFFF2F2FA);
                // Scores are plotted against a full scale of 10, so a score of 7 sits at seven
                // tenths of the scale.
                mRadarView.setMaxValue(10); //分数满分10分
                mRadarView.setLayerColor(colorList);
                List<String> textList = new ArrayList<>();
                List<Float> valueList = new ArrayList<>();
                // The names and values lists stay in step, so index i holds the same subject in
                // both; five scores give five vertices.
                for (CSProEvaluateReportBasicSubjectResult.ScoresBean scoresBean : scoresBeans) {
                    String categoryName = scoresBean.getCategoryName();
                    int score = scoresBean.getScore();
                    textList.add(categoryName);
                    valueList.add((float) score);
                }
                mRadarView.setVertexText(textList); //填充各个顶点文本
                // The first color is for the outline and the second, with 0x33 alpha, is the
                // translucent fill.
                RadarData radarData = new RadarData(valueList, Color.parseColor("#95a7ff"), Color.parseColor("#335d78ff"));
                // Converts 1dp to pixels so the outline width matches across screen densities.
                radarData.setLineWidth(DisplayUtils.dip2px(1));
                radarData.setSmallCircleEnable(true); //展示分数圆点
                mRadarView.addData(radarData);
            }
        } catch (Exception e) {
            showErrorView();
            YLog.error(this, "CSProEvaluateReportActivity setBasicSubjectData Exception ", e);
        }
    }

    /**
     * 填充学习风格评测报告的数据
     * json格式：
     * {
     * "suggestion": "xxx", //学习建议
     * "styles": [
     * { // 以非完整样例为例
     * //"左侧": 左侧具体数据 右侧
     * "整体": 50,
     * "局部": 50
     * },
     * {
     * "发散思维": 77, //左侧标签 右侧值
     * "收敛思维": 23
     * },
     * {
     * "基于证据": 54,
     * "基于直觉": 46
     * },
     * {
     * "基于现实": 61,
     * "重在未来": 39
     * }
     * ]
     * }
     *
     * @param json
     */
    private void setStudyStyleData(String json) {
        try {
            // getString and getJSONArray throw when "suggestion" or "styles" is missing; bars
            // added before such an exception stay in the container.
            JSONObject jsonObject = new JSONObject(json);
            String suggestion = jsonObject.getString("suggestion");
            mTvStudyStyleSuggestion.setText(suggestion);

            JSONArray jsonArraStyles = jsonObject.getJSONArray("styles");
            for (int i = 0, length = jsonArraStyles.length(); i < length; i++) {
                Object object = jsonArraStyles.get(i);
                // Entries of "styles" that are not objects are skipped without adding a bar.
                if (object instanceof JSONObject) {
                    JSONObject jsonObjectStyle = (JSONObject) object;
                    //一页的数据 如{"基于评价": 70,"基于结论": 30}
                    Iterator<String> iterator = jsonObjectStyle.keys();
                    // Each style object becomes one bean with a left label/value pair and a right
                    // label/value pair.
                    CSProEvaluateReportStudyStyleBean dataBean = new CSProEvaluateReportStudyStyleBean();
                    // j counts the keys: the first key from the iterator fills the left side and
                    // every later key overwrites the right side, so in a three-key object the last
                    // key wins the right.
                    int j = 0;
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object value = jsonObjectStyle.get(key);
                        // Only Integer values are kept; a value such as 50.5, parsed as a Double,
                        // or a string becomes 0. For {"发散思维":77,"收敛思维":23} the left side is 77 and
                        // the right side is 23.
                        if (value != null && value instanceof Integer) {
                            int valueInt = (int) value;
                            if (j == 0) {
                                dataBean.setLeftLabelAndValue(key, valueInt);
                            } else {
                                dataBean.setRightLableAndValue(key, valueInt);
                            }
                        } else {
                            // The label is still recorded when the value is unusable, so a bar
                            // with one valid side shows both labels.
                            if (j == 0) {
                                dataBean.setLeftLabelAndValue(key, 0);
                            } else {
                                dataBean.setRightLableAndValue(key, 0);
                            }
                        }
                        j++;
                    }
                    /**
                     * 只有当数据不为0时才显示分段式文本框
                     */
                    if (dataBean.getLeftValue() != 0 || dataBean.getRightValue() != 0) {
                        // Reached only when at least one side is non-zero; a pair such as
                        // {"a":0,"b":"x"} produces no bar.
                        CSProSegmentedBarLayout csProSegmentedBarLayout = new CSProSegmentedBarLayout(CSProEvaluateReportActivity.this);
                        // The 23dp top padding separates each bar from the one above it in the
                        // container.
                        csProSegmentedBarLayout.setPadding(0, DisplayUtils.dip2px(23), 0, 0);
                        csProSegmentedBarLayout.setSegmentBarData(dataBean);
                        mLlSegmentedviewContainer.addView(csProSegmentedBarLayout);
                    }
                }
            }
        } catch (JSONException e) {
            showErrorView();
            YLog.error(this, "CSProEvaluateReportActivity setStudyStyleData JSONException:", e);
        }
    }

    /**
     * 选择要展示的卡片控件
     *
     * @param csProEvaluateType
     */
    private void chooseCardViewFromType(CSProEvaluateType csProEvaluateType) {
        // A type matching none of these branches leaves every visibility unchanged.
        if (CSProEvaluateType.TYPE_BASIC == csProEvaluateType || CSProEvaluateType.TYPE_STUDY_PREFERENCE == csProEvaluateType) {
            mLayoutBasic.setVisibility(View.VISIBLE);
            mLayoutBasicSubject.setVisibility(View.GONE);
            mLayoutStudyStyle.setVisibility(View.GONE);
            mLoadingDataStatusView.setVisibility(View.GONE);
        } else if (CSProEvaluateType.TYPE_STUDY_STYLE == csProEvaluateType) {
            mLayoutBasic.setVisibility(View.GONE);
            mLayoutBasicSubject.setVisibility(View.GONE);
            mLayoutStudyStyle.setVisibility(View.VISIBLE);
            mLoadingDataStatusView.setVisibility(View.GONE);
        } else if (CSProEvaluateType.TYPE_BASIC_SUBJCET == csProEvaluateType) {
            mLayoutBasic.setVisibility(View.GONE);
            mLayoutBasicSubject.setVisibility(View.VISIBLE);
            mLayoutStudyStyle.setVisibility(View.GONE);
            mLoadingDataStatusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetEvaluateReportFailed(Throwable throwable) {
        // The error state's click listener, set in onCreate, retries the whole request.
        showErrorView();
        YLog.error(this, "获取入学评测报告数据失败", throwable);
    }

    @Override
    public void onGetUserAssessmentReportTypeFailed(Throwable throwable) {
        // A failed type query still loads the common report, so the page does not stay blank.
        getCommonReportData();
        YLog.error(this, throwable);
    }
    //--end--mvp回调

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
        // screen.
        if (mCSProEvaluateReportPresenter != null) {
            mCSProEvaluateReportPresenter.onDetach();
        }
        super.onDestroy();
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        // Both buttons reopen the evaluation center for the same goods id and then close this
        // screen.
        if (id == R.id.btn_basic_next_test_ || id == R.id.btn_study_style_next_test) {
            CSProEvaluateCenterActivity.start(CSProEvaluateReportActivity.this, mGoodsId);
            finish();
        } else if (id == R.id.btn_basic_subject_next_test) {
            // When opened from today's study, an event on the default EventBus is posted instead
            // of opening the center; the screen closes either way.
            if (mFromTodayStudy) {
                EventBus.getDefault().post(new LogicMessage(LogicType.ON_JUMP_TO_CSPRO_TODAY_STUDY));
            } else {
                CSProEvaluateCenterActivity.start(CSProEvaluateReportActivity.this, mGoodsId);
            }
            finish();
        } else if (id == R.id.iv_close) {
            finish();
        }
    }

    /**
     * Hides the three cards and puts the status view in error mode; the teacher-code panel is not
     * touched here.
     */
    public void showErrorView() {
        mLayoutBasic.setVisibility(View.GONE);
        mLayoutBasicSubject.setVisibility(View.GONE);
        mLayoutStudyStyle.setVisibility(View.GONE);
        mLoadingDataStatusView.showErrorView();
    }

    /**
     * Same as showErrorView, but shows the empty state with a fixed message.
     */
    public void showEmptyView() {
        mLayoutBasic.setVisibility(View.GONE);
        mLayoutBasicSubject.setVisibility(View.GONE);
        mLayoutStudyStyle.setVisibility(View.GONE);
        mLoadingDataStatusView.showEmptyView("暂无内容~");
    }

    /**
     * The ids come from activity_cspro_evaluate_report; this must run before any view field is
     * used.
     */
    private void bindView() {
        mIvClose = findViewById(R.id.iv_close);
        mTvBasicSuggestionLabel = findViewById(R.id.tv_basic_suggestion_label);
        mTvBasicSuggestion = findViewById(R.id.tv_basic_suggestion);
        mTvStudyStyleSuggestionLabel = findViewById(R.id.tv_study_style_suggestion_label);
        mTvStudyStyleSuggestion = findViewById(R.id.tv_study_style_suggestion);
        mTvBasicSubjectSuggestion = findViewById(R.id.tv_basic_subject_suggestion);
        mRadarView = findViewById(R.id.radarView);
        mLayoutBasic = findViewById(R.id.layout_basic);
        mLayoutStudyStyle = findViewById(R.id.layout_study_style);
        mLayoutBasicSubject = findViewById(R.id.layout_basic_subject);
        mLoadingDataStatusView = findViewById(R.id.layout_loading_status_view);
        mLlSegmentedviewContainer = findViewById(R.id.ll_segmentedview_container);
        mBtnBasicNextTest = findViewById(R.id.btn_basic_next_test_);
        mBtnStudyStyleNextTest = findViewById(R.id.btn_study_style_next_test);
        mBtnBasicSubjectNextTest = findViewById(R.id.btn_basic_subject_next_test);
        mTvTitle = findViewById(R.id.tv_title);
        mCcPrivatemCCClassReportView = findViewById(R.id.cc_private_class_report);
        mIvTeacherCode = findViewById(R.id.iv_teacher_code);

        // All four clickable views route through onViewClicked, which tells them apart by id.
        mBtnBasicNextTest.setOnClickListener(v -> onViewClicked(v));
        mBtnStudyStyleNextTest.setOnClickListener(v -> onViewClicked(v));
        mBtnBasicSubjectNextTest.setOnClickListener(v -> onViewClicked(v));
        mIvClose.setOnClickListener(v -> onViewClicked(v));
    }
}
