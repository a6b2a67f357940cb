/*
 * Shows a study report for one purchased goods. The goods record comes from the launching intent
 * or, after recreation, from the database by its saved id. It fills the header with the name, end
 * date and remaining days, and places either a tabbed total report fragment or an ordinary report
 * fragment below. setStudyReportBean supplies the report data that onShareReportData later renders
 * into a long share image inside a popup. A successful share is reported for credit through a
 * presenter whose callbacks show a toast.
 */
package com.zaltenex.newclass.studycenter.studyreport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.StudyReportBean;
import com.edu24.data.server.integration.share.NotifyShareCreditContract;
import com.edu24.data.server.integration.share.NotifyShareCreditPresenter;
import com.edu24.data.server.integration.share.ShareCrediteRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.studyreport.widget.ShareReportContentView;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Implements the share-credit view so the presenter created in handleShareSuccess can call back
 * into this activity.
 */
public class StudyReportActivity extends AppBaseActivity implements NotifyShareCreditContract.INotifyShareCreditMvpView {
    private TitleBar mTitleBar;
    private int mGoodsId;
    private TextView mGoodsDetailNameView;
    private TextView mGoodsEffectiveDateView;
    private TextView mGoodsEffectDistanceDateView;
    /**
     * Formats the goods end time for the header; the pattern writes year, month and day with
     * Chinese unit characters.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Goods record behind the page; stays null if neither the intent nor the database lookup
     * supplies one, and then the header is left unfilled.
     */
    private DBUserGoods mDBUserGoods;
    private int mGoodsType;
    /**
     * Per-section entries for the share image; cleared and refilled by initShareList.
     */
    private List<StudyReportTypeLearnTimeBean> mStudyReportTypeLearnTimeBeans = new ArrayList<>();
    /**
     * Created on the first share request and reused afterwards, together with the bitmap it was
     * given.
     */
    private SharePopWindowV2 mSharePopWindow;

    /**
     * Passes the whole goods record as a serializable extra; onCreate reads it back under the same
     * key.
     */
    public static void showActivity(Context context, DBUserGoods dbUserGoods) {
        Intent intent = new Intent(context, StudyReportActivity.class);
        intent.putExtra("extra_user_goods", dbUserGoods);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id is saved; when the extra is missing on recreation, onCreate reloads the full
        // record from the database by this id.
        outState.putSerializable("save_user_goods_id", mGoodsId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_report);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mGoodsDetailNameView = (TextView) findViewById(R.id.study_report_goods_detail_name);
        mGoodsEffectiveDateView = (TextView) findViewById(R.id.study_report_goods_detail_effective_date);
        mGoodsEffectDistanceDateView = (TextView) findViewById(R.id.study_report_goods_detail_effective_distance_date);
        mDBUserGoods = (DBUserGoods) getIntent().getSerializableExtra("extra_user_goods");
        if (mDBUserGoods != null) {
            mGoodsId = mDBUserGoods.getGoodsId();
        } else {
            // Fallback when the extra is missing: use the id saved by onSaveInstanceState and take
            // the first matching database row; with no saved state the id stays 0 and the record
            // stays null.
            if (savedInstanceState != null) {
                mGoodsId = savedInstanceState.getInt("save_user_goods_id");
                List<DBUserGoods> dbUserGoodsList = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                        .where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId)).list();
                if (dbUserGoodsList != null && dbUserGoodsList.size() > 0) {
                    mDBUserGoods = dbUserGoodsList.get(0);
                }
            }

        }

        if (mDBUserGoods != null) {
            if (mDBUserGoods.isGoodsOutOfDate()) {
                mGoodsEffectDistanceDateView.setText(getString(R.string.out_of_date_notice_string));
            } else {
                // milliseconds per day
                long day = (mDBUserGoods.getSafeEndTime() - System.currentTimeMillis()) / 86400000L;
                // day comes from integer division, which truncates: an end time 2.5 days away
                // yields 216,000,000 / 86,400,000 = 2.
                setDistanceEndDay(mGoodsEffectDistanceDateView, day);
            }
            mGoodsDetailNameView.setText(mDBUserGoods.getGoodsName());
            // The shown end date uses getEndTime, while the day count above uses getSafeEndTime.
            Date date = new Date(mDBUserGoods.getEndTime());
            mGoodsEffectiveDateView.setText(getString(R.string.user_goods_detail_act_effect_end_string_notice, simpleDateFormat.format(date)));
        }
        // Runs even when no record was found; the choice of fragment depends only on mGoodsId.
        addFragment();
    }

    /**
     * The per-goods preference flag picks the layout: with it, the tabbed total report, which also
     * needs the second category; without it, the ordinary course report alone. replace clears
     * whatever the container held before.
     */
    private void addFragment() {
        boolean ishavePrivateSchool = PrefStore.getInstance().getIsHavePrivateSchoolByGoodsId(mGoodsId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (ishavePrivateSchool) {
            TotalTypeReportFrg totalTypeReportFrg = new TotalTypeReportFrg();
            totalTypeReportFrg.setGoodsId(mGoodsId);
            totalTypeReportFrg.setSecondCategoryId(mDBUserGoods.getSecondCategory());
            fragmentTransaction.replace(R.id.study_frg_layout, totalTypeReportFrg);
        } else {
            OrdinaryCourseReportFrg ordinaryCourseReportFrg = new OrdinaryCourseReportFrg();
            ordinaryCourseReportFrg.setGoodsId(mGoodsId);
            fragmentTransaction.replace(R.id.study_frg_layout, ordinaryCourseReportFrg);
        }
        fragmentTransaction.commit();
    }

    /**
     * Formats the day count into the resource string, then colors its digits. indexOf finds the
     * first place the number text occurs, so for day 12 the span covers the first two-character
     * run "12" in the formatted text.
     */
    private void setDistanceEndDay(TextView textView, long day) {
        String string = getResources().getString(R.string.user_goods_detail_distance_end_days, day);
        textView.setText(string);

        String numStr = Long.toString(day);
        int index = string.indexOf(numStr);

        // Builds the span over the plain text just set, so the colored version replaces it.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText().toString());
        final ForegroundColorSpan blueSpan = new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color.new_course_frg_last_exam_day_text_color));
        spannableStringBuilder.setSpan(blueSpan, index, index + numStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    private int getNumCount(long num) {
        int count = 1;
        while ((num = num / 10) > 0) {
            count++;
        }
        return count;
    }

    /**
     * Report data supplied from outside through setStudyReportBean; read only when the share popup
     * is first built.
     */
    private StudyReportBean mStudyReportBean;

    public void setStudyReportBean(StudyReportBean studyReportBean) {
        mStudyReportBean = studyReportBean;
    }

    NotifyShareCreditContract.INotifyShareCreditMvpPresenter mShareCreditMvpPresenter;
    /**
     * Goods name used as the share title in statistics; stays null when there is no goods record.
     */
    String shareTile = null;

    /**
     * Records a click event. The first call builds the share list, popup, long-image view and
     * bitmap; later calls only show the same popup, so report data set after the first call does
     * not reach the image.
     */
    public void onShareReportData() {
        StatAgent.onEvent(getApplicationContext(), "CourseList_StudentReport_clickShare");
        if (mSharePopWindow == null) {
            initShareList();
            mSharePopWindow = new SharePopWindowV2(this) {
                @Override
                public ArrayList<ShareTypeModel> getDefaultDatas() {
                    // The popup offers the picture share types.
                    return getPictureTypeDatas();
                }
            };

            shareReportContentView = new ShareReportContentView(this);
            // initShareList must have filled the list before this view receives it.
            shareReportContentView.setReportContent(mStudyReportTypeLearnTimeBeans);
            if (mDBUserGoods != null) {
                Category secondCategoryInfo = null;
                secondCategoryInfo = DbStore.g().getCategoryStorage().getCategoryById(mDBUserGoods.getSecondCategory());
                if (secondCategoryInfo != null) {
                    shareReportContentView.setSecondCategoryViewText(secondCategoryInfo.name);
                }
                shareTile = mDBUserGoods.getGoodsName();
            }

            // Rendered once here; a null result is kept and checked when a channel is picked.
            final Bitmap shareBitmap = getShareBitmap();
            mSharePopWindow.setShareBitmap(shareBitmap);
            mSharePopWindow.setFullScreen();

            mSharePopWindow.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {
                @Override
                public void onShareSuccess(@Nullable SHARE_MEDIA share_media) {
                    handleShareSuccess();
                }

                @Override
                public void onShareClick(ShareTypeModel shareTypeModel) {
                    // The bitmap could not be rendered, so the share-failed tip is shown instead
                    // of sharing.
                    if (shareBitmap == null) {
                        ToastUtil.showMessage(StudyReportActivity.this, getResources().getString(R.string.share_failed_tips));
                        return;
                    }
                    mSharePopWindow.shareWeChatImg(StudyReportActivity.this,
                            shareBitmap, shareTypeModel.getShareMedia());
                    // Logs the page name, channel, goods id, title and content type for
                    // statistics.
                    StatAgent.onAppShare(getApplicationContext(), "学习报告页", shareTypeModel.getShareChannel()
                            , mGoodsId, shareTile, "图片");
                }

                @Override
                public void onPublishToCommunityClick(String filePath) {
                    AppRouter.startPublishDynamicActivity(StudyReportActivity.this, filePath);
                }
            });
        }
        // The title bar serves as the anchor view that gives the popup its window; Gravity.BOTTOM
        // places the popup at the bottom of the screen.
        mSharePopWindow.showAtLocation(mTitleBar, Gravity.BOTTOM, 0, 0);
    }

    private ShareReportContentView shareReportContentView;//分享长图的contentView

    /**
     * Draws the long-image view off screen. It is measured at the display's real size with EXACTLY
     * specs, its root is laid out at screen width and measured height, and that area is drawn into
     * an ARGB_8888 bitmap. Any exception is printed and yields null; for example, a measured
     * height of zero makes createBitmap throw.
     */
    private Bitmap getShareBitmap() {
        Bitmap resultBitmap = null;
        try {
            ViewGroup shareContentRootView = shareReportContentView.getShareContentRootView();

            Point point = new Point();
            DisplayUtils.getDisplayRealSize(this, point);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(point.x,
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(point.y,
                    View.MeasureSpec.EXACTLY);

            shareReportContentView.measure(widthSpec, heightSpec);
            shareContentRootView.layout(0, 0, DisplayUtils.getScreenWidth(this),
                    shareContentRootView.getMeasuredHeight());
            Bitmap shareBitmap = Bitmap.createBitmap(DisplayUtils.getScreenWidth(this),
                    shareContentRootView.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shareBitmap);
            shareContentRootView.draw(canvas);
            shareContentRootView.setDrawingCacheEnabled(false);
            resultBitmap = shareBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBitmap;
    }

    /**
     * Turns the report bean into one entry per present section, in the fixed order video (type 1),
     * live (2), homework (3), paper (4). The learn-time text holds a different measure per type:
     * total study length, finished lesson count, finished question count, finished percent. A null
     * bean leaves the list empty.
     */
    private void initShareList() {
        mStudyReportTypeLearnTimeBeans.clear();
        if (mStudyReportBean != null) {
            if (mStudyReportBean.videoStudyReportBean != null) {
                StudyReportTypeLearnTimeBean videoStudyReport = new StudyReportTypeLearnTimeBean();
                videoStudyReport.mStudyReportType = 1;
                videoStudyReport.mStudyReportLearnTime = mStudyReportBean.videoStudyReportBean.totalStudyLength;
                mStudyReportTypeLearnTimeBeans.add(videoStudyReport);
            }
            if (mStudyReportBean.liveStudyReportBean != null) {
                StudyReportTypeLearnTimeBean liveStudyReport = new StudyReportTypeLearnTimeBean();
                liveStudyReport.mStudyReportType = 2;
                liveStudyReport.mStudyReportLearnTime = String.valueOf(mStudyReportBean.liveStudyReportBean.finishLessonCount);
                mStudyReportTypeLearnTimeBeans.add(liveStudyReport);
            }
            if (mStudyReportBean.homeworkStudyReportBean != null) {
                StudyReportTypeLearnTimeBean quizeStudyReport = new StudyReportTypeLearnTimeBean();
                quizeStudyReport.mStudyReportType = 3;
                quizeStudyReport.mStudyReportLearnTime = String.valueOf(mStudyReportBean.homeworkStudyReportBean.finishQuestionCount);
                mStudyReportTypeLearnTimeBeans.add(quizeStudyReport);
            }
            if (mStudyReportBean.paperStudyReportBean != null) {
                StudyReportTypeLearnTimeBean paperStudyReport = new StudyReportTypeLearnTimeBean();
                paperStudyReport.mStudyReportType = 4;
                paperStudyReport.mStudyReportLearnTime = String.valueOf(mStudyReportBean.paperStudyReportBean.finishPercentCount);
                mStudyReportTypeLearnTimeBeans.add(paperStudyReport);
            }
        }

    }

    /**
     * The presenter is created and attached on the first successful share and reused after that.
     * It sends the account token, share type, content type, task and goods id, and answers through
     * the two callbacks below.
     */
    private void handleShareSuccess() {
        if (mShareCreditMvpPresenter == null) {
            mShareCreditMvpPresenter = new NotifyShareCreditPresenter();
            mShareCreditMvpPresenter.onAttach(this);
        }
        mShareCreditMvpPresenter.notifyShareCredit(ServiceFactory.getAccountService().getHqToken(), ShareCrediteRes.TYPE_SHARE
                , ShareCrediteRes.CONTENT_TYPE_OTHER, ShareCrediteRes.TASK_OTHER_SAHRE, mGoodsId);
    }

    @Override
    public void onNotifyShareCreditSuccess(int creditIncr, long contentId) {
        // Shows the share toast together with the credit gained.
        ToastUtil.showCreiditMessage(this, "分享成功", creditIncr);
    }

    @Override
    public void onNotifyShareCreditFailed(Throwable tr, long contentId) {
        // On failure the same share text is shown, without a credit amount.
        ToastUtil.showCreiditMessage(this, "分享成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter only if handleShareSuccess created one.
        if (mShareCreditMvpPresenter != null) {
            mShareCreditMvpPresenter.onDetach();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMeng share SDK so its share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
