/*
 * Builds the app's table of URI path routes. init receives a UriAnnotationHandler and calls
 * register once per path. Each call pairs a path string with an activity named by its fully
 * qualified class name, plus an array of interceptors for that route. Routes either carry a
 * LoginInterceptor or have an empty array, except the three cast routes at the end, which take a
 * CastConfirmInterceptor instead. The class holds no state, so every call to init repeats the same
 * registrations on the handler it is given.
 */
package com.sankuai.waimai.router.generated;

import com.zaltenex.newclass.cast.CastConfirmInterceptor;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.waimai.router.core.UriInterceptor;

/**
 * ServiceLoader finds this class under the IUriAnnotationInit interface through the registration
 * class in the service package. That class refers to it both by a name string and by a class
 * literal, so renaming this class means changing both there.
 */
public class UriAnnotationInit_c72a69ede3027d1f703ee02450df74e4 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // Targets are given as class-name strings rather than class references, so moving or
        // renaming an activity still compiles, and only the string here stops matching. Each entry
        // also builds its own interceptor instance instead of sharing one.
        handler.register("", "", "/faqDetail", "com.zaltenex.newclass.faq.FAQQuestionDetailActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        // An empty interceptor array means the route has no interceptors. Adding new
        // LoginInterceptor() here would put it behind the same interceptor as /faqDetail.
        handler.register("", "", "/faqCommitQuestionWithSearch", "com.zaltenex.newclass.faq.FAQCommitQuestionWithSearchActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/faq", "com.zaltenex.newclass.faq.FaqGroupListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/FAQRelativeQuestion", "com.zaltenex.newclass.faq.FAQRelativeQuestionActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/SCCourseScheduleDetailAct", "com.zaltenex.newclass.mall.goodsdetail.SCCourseScheduleDetailActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/examService", "com.zaltenex.newclass.studycenter.examservice.NewExamServiceActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/subscription", "com.zaltenex.newclass.studycenter.examservice.ExamInfoSubscriptionActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/SCLiveCalendarActivity", "com.zaltenex.newclass.studycenter.live.SCLiveCalendarActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/courseSchedule", "com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStudyGoodsDetailActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/subject", "com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/examMoKao", "com.zaltenex.newclass.studycenter.mokao.ExamMoKaoListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/materialList", "com.zaltenex.newclass.material.MaterialListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/questionSet", "com.zaltenex.newclass.material.QuestionSetActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/courseMaterial", "com.zaltenex.newclass.material.CourseMaterialActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/publicMaterialList", "com.zaltenex.newclass.material.PublicMaterialListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/offline", "com.zaltenex.newclass.download.AlreadyDownloadActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/materialGroup", "com.zaltenex.newclass.ui.material.MaterialGroupListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/materialDownloadManagerList", "com.zaltenex.newclass.ui.material.MaterialDownloadManagerListActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/PdfViewActivity", "com.zaltenex.newclass.ui.pdfview.PdfViewActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/faqAIDetail", "com.zaltenex.newclass.faq.FAQQuestionAIDetailsActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/faqMyListActivity", "com.zaltenex.newclass.faq.FaqMyListActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/PlayFeedBackAct", "com.zaltenex.newclass.studycenter.coursedetail.PlayFeedbackActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/MP3LessonDetailAct", "com.zaltenex.newclass.studycenter.mp3lession.MP3LessonDetailActivity", false, new UriInterceptor[]{});
        // /SCQuestionSet and /questionSet point at two different classes that are both named
        // QuestionSetActivity, one in the mokao.questionset package and one in the material
        // package. Only the package part of the string tells them apart.
        handler.register("", "", "/SCQuestionSet", "com.zaltenex.newclass.studycenter.mokao.questionset.QuestionSetActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/courseEvaluateCommitAct", "com.zaltenex.newclass.studycenter.evaluate.CourseEvaluateCommitActivity", false, new UriInterceptor[]{});
        // This and the next two cast routes use CastConfirmInterceptor rather than
        // LoginInterceptor, so none of the three carries the login interceptor.
        handler.register("", "", "/castCSProPlayActivity", "com.zaltenex.newclass.cast.log.CastCSProPlayActivity", false, new UriInterceptor[]{new CastConfirmInterceptor()});
        handler.register("", "", "/castCourseRecordPlayActivity", "com.zaltenex.newclass.cast.log.CastCourseRecordPlayActivity", false, new UriInterceptor[]{new CastConfirmInterceptor()});
        handler.register("", "", "/castCourseScheduleLessonPlayActivity", "com.zaltenex.newclass.cast.log.CastCourseScheduleLessonPlayActivity", false, new UriInterceptor[]{new CastConfirmInterceptor()});
    }
}
