package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.edu24.data.server.entity.EvaluateBean;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.edu24.data.server.studycenter.response.SCBulletDetailsRes;
import com.edu24.data.server.studycenter.response.SCMockTestRes;
import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

/**
 * Presenter and view contracts shared by the record detail screens. CourseRecordContract and
 * CourseRecordContractV1 extend both.
 */
public interface BaseRecordContract {
    interface IBaseCourseRecordDetailPresenter<V extends  IBaseRecordDetailView> extends MvpPresenter<V>{
        /**
         * 同步视频学习记录
         *
         * @param lessonId 课时ID
         * @param productId
         * @param goodsId 商品ID
         * @param currentLearnTime 播放时间
         * @param isSeeFinish
         * @param length 视频总时长
         */
        void saveSynVideoLearnState(int lessonId, int productId, int goodsId, long currentLearnTime, boolean isSeeFinish, long length);

        /**
         * 判断课程是否可以提问
         * @param goodsId
         */
        void getCourseCanAsk(int goodsId);

        /**
         * 获取扫码听课，二维码信息
         * @param goodsId
         */
        void getCourseQrCode(final int goodsId);

        /**
         * 获取免费分享课信息
         */
        void getShareFreeCourse(final int goodsId);

        /**
         * The result arrives through onGetEpaperList on the view.
         */
        void getEPaperList(final int courseId, int bigGoodsId, int smallGoodsId);

        /**
         * 调查问卷NPS弹窗展示
         *
         * @param currentTime
         * @param bigGoodsId 对应的课程id
         * @param smallGoodsId
         * @param onFirstOpen
         */
        void judgeUserNpsPopup(long currentTime, int bigGoodsId, int smallGoodsId, boolean onFirstOpen);

        /**
         * 讲义评级接口
         *
         * @param courseId 课程id
         * @param eventId 事件ID 1：讲义点赞 2：讲义点踩 3：答疑点赞 4：答疑点踩 5：课程点赞  6：课程点踩  7：师资点赞 8：师资点踩
         * @param client 客户端
         * @param score 分数
         * @param source 操作来源 0:H5, 1:APP
         */
        void saveUserNpsEvaluate(int courseId, int eventId, int client, int score, int source);

        /**
         * 判断课程是否支持弹幕聊天
         *
         * @param categoryId
         */
        void getIsSupportBulletChat(int categoryId);

        /**
         * 保存聊天
         *
         * @param text           弹幕内容
         * @param playTime       弹幕视频位置
         * @param bigGoodsId     产品id
         * @param type
         * @param categoryId
         * @param subjectId
         * @param productId
         * @param secondCategory
         * @param orderId
         * @param resourceId
         * @param scheduleId
         * @param stageId
         * @param teacherId
         */
        void saveBulletChat(String text, int playTime, int bigGoodsId, int type, Integer categoryId, Integer subjectId, Integer productId,
                            Integer secondCategory, Integer orderId, Integer resourceId, Integer scheduleId, Integer stageId, Integer teacherId);

        /**
         * The result comes back through onGetMultipleBannerSuccess or onGetMultipleBannerFailure.
         */
        void getMultipleBanner(int categoryId, int courseId);

        /**
         * 回放页
         *
         * @param bannerId bannerId
         * @param id       用户id
         * @param showed   是否查看，0-未查看，1-已经查看
         * @param cancel   是否关闭，0-未关闭，1-已经关闭
         */
        void uploadBannerFeedback(long bannerId, long id, boolean showed, boolean cancel);

        /**
         * 获取资料列表
         * @param categoryId
         * @param productId
         * @param resourceId
         */
        void getResourceParagraphs(int categoryId, int productId, long resourceId);

        /**
         * 获取我的评价
         * @param objId
         * @param objType
         */
        void getOwnEvaluate(int objId, int objType);
    }


    /**
     * Callbacks for the requests above. Most requests have a success callback, and some also have
     * a failure callback.
     */
    interface IBaseRecordDetailView extends MvpView {
        /**
         * The view supplies the download manager, so the presenter does not create its own.
         */
        DownloadManager getDownloadManager();


        /**
         * setCourseCanAsk and onGetIsCanAskResult both carry a can-ask flag. Which one is called
         * depends on the presenter implementation.
         */
        void setCourseCanAsk(boolean canAsk);

        void onGetCourseQrCodeSuccess(String url);
        void onGetCourseQrCodeFailure(Throwable e);
        void onGetShareFreesCourseSuccess(boolean share);

        void onLoadSynVideoLogSuccess();

        void onGetEpaperList(SCMockTestRes res);
        /**
         * Takes whether to show the popup, together with the onFirstOpen flag that
         * judgeUserNpsPopup receives.
         */
        void onGetNpsPopup(boolean result, boolean isTimeCheck);
        void onSaveNpsEvaluate(boolean success);

        void onGetSupportBulletChat(boolean isSupport);
        /**
         * Result and failure pair for saveBulletChat.
         */
        void onGetSaveBulletChat(SCBulletDetailsRes res);
        void onGetSaveBulletChatFailure(Throwable e);

        void onGetMultipleBannerSuccess(NewBannerBean newBannerBean);
        void onGetMultipleBannerFailure(Throwable throwable, boolean hasData);

        void onGetIsCanAskResult(boolean canAsk);

        /**
         * Reports the own evaluation with the objId and objType it was requested for alongside the
         * bean.
         */
        void onGetOwnEvaluateSuccess(EvaluateBean bean, int objId, int objType);
        void onGetOwnEvaluateFailure(Throwable e);
        /**
         * The resource id is passed with the paragraphs so the view can tell which resource they
         * belong to.
         */
        void onGetResourceParagraphs(long resourceId, List<CSProParagraphInfo> paragraphs);
    }
}
