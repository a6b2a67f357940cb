/*
 * Maps page paths to Activity class names on the URI handler passed to init, and attaches an
 * interceptor array to each route. The handler is the only shared state: each register call adds
 * one route to it in the listed order, and this class keeps nothing of its own. A separate service
 * entry lists this class under IUriAnnotationInit, which is how the router finds it and then calls
 * init with its handler. The routes fall into three groups: cast playback pages with a cast
 * confirmation interceptor, pages with a login interceptor, and pages with an empty array.
 */
package com.sankuai.waimai.router.generated;

import com.zaltenex.newclass.cast.CastConfirmInterceptor;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.waimai.router.core.UriInterceptor;

/**
 * The class has no fields, so each init call registers the full set of routes again on whatever
 * handler it is given.
 */
public class UriAnnotationInit_d0c60941d56146dbb8381ca003173af7 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // Each of the three cast routes builds its own new CastConfirmInterceptor, so no instance
        // is shared between paths and any state it holds stays per route.
        handler.register("", "", "/castCourseRecordPlayActivity", "com.zaltenex.newclass.cast.log.CastCourseRecordPlayActivity", false
            , new UriInterceptor[] {
                new CastConfirmInterceptor()
            });
        handler.register("", "", "/castCourseScheduleLessonPlayActivity", "com.zaltenex.newclass.cast.log.CastCourseScheduleLessonPlayActivity", false
            , new UriInterceptor[] {
                new CastConfirmInterceptor()
            });
        handler.register("", "", "/castCSProPlayActivity", "com.zaltenex.newclass.cast.log.CastCSProPlayActivity", false
            , new UriInterceptor[] {
                new CastConfirmInterceptor()
            });
        // An empty array attaches no interceptor to this route. The first two arguments and the
        // false flag are identical in every call here, so a new route should copy them unchanged.
        handler.register("", "", "/SCQuestionSet", "com.zaltenex.newclass.studycenter.mokao.questionset.QuestionSetActivity", false
            , new UriInterceptor[] {});
        // The target Activity is named by a string, not a class literal, so moving or renaming
        // that class still compiles; it fails only when the route is used, unless this string is
        // updated to match.
        handler.register("", "", "/courseEvaluateCommitAct", "com.zaltenex.newclass.studycenter.evaluate.CourseEvaluateCommitActivity", false
            , new UriInterceptor[] {});
        handler.register("", "", "/MP3LessonDetailAct", "com.zaltenex.newclass.studycenter.mp3lession.MP3LessonDetailActivity", false
            , new UriInterceptor[] {});
        handler.register("", "", "/PlayFeedBackAct", "com.zaltenex.newclass.studycenter.coursedetail.PlayFeedbackActivity", false
            , new UriInterceptor[] {});
        handler.register("", "", "/faqMyListActivity", "com.zaltenex.newclass.faq.FaqMyListActivity", false
            , new UriInterceptor[] {});
        // Among the FAQ routes, only the list, detail and AI detail pages carry LoginInterceptor,
        // while the commit and related-question pages carry none. Adding or removing it changes
        // which check runs before this page.
        handler.register("", "", "/faqAIDetail", "com.zaltenex.newclass.faq.FAQQuestionAIDetailsActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        handler.register("", "", "/SCCourseScheduleDetailAct", "com.zaltenex.newclass.mall.goodsdetail.SCCourseScheduleDetailActivity", false
            , new UriInterceptor[] {});
        handler.register("", "", "/materialList", "com.zaltenex.newclass.material.MaterialListActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        // "/questionSet" and "/SCQuestionSet" are separate registrations that point to two
        // different QuestionSetActivity classes in different packages, so a caller must use the
        // exact path of the intended one.
        handler.register("", "", "/questionSet", "com.zaltenex.newclass.material.QuestionSetActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        handler.register("", "", "/publicMaterialList", "com.zaltenex.newclass.material.PublicMaterialListActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        handler.register("", "", "/courseMaterial", "com.zaltenex.newclass.material.CourseMaterialActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        // The path "/offline" leads to the download package's AlreadyDownloadActivity, so trace
        // this page by its class name rather than its path.
        handler.register("", "", "/offline", "com.zaltenex.newclass.download.AlreadyDownloadActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        handler.register("", "", "/courseSchedule", "com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStudyGoodsDetailActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        handler.register("", "", "/examMoKao", "com.zaltenex.newclass.studycenter.mokao.ExamMoKaoListActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        handler.register("", "", "/subject", "com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        handler.register("", "", "/SCLiveCalendarActivity", "com.zaltenex.newclass.studycenter.live.SCLiveCalendarActivity", false
            , new UriInterceptor[] {});
        handler.register("", "", "/examService", "com.zaltenex.newclass.studycenter.examservice.NewExamServiceActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        handler.register("", "", "/subscription", "com.zaltenex.newclass.studycenter.examservice.ExamInfoSubscriptionActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        handler.register("", "", "/materialGroup", "com.zaltenex.newclass.ui.material.MaterialGroupListActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        // This route has no interceptor, unlike its sibling "/materialGroup", which carries
        // LoginInterceptor.
        handler.register("", "", "/materialDownloadManagerList", "com.zaltenex.newclass.ui.material.MaterialDownloadManagerListActivity", false
            , new UriInterceptor[] {});
        handler.register("", "", "/PdfViewActivity", "com.zaltenex.newclass.ui.pdfview.PdfViewActivity", false
            , new UriInterceptor[] {});
        handler.register("", "", "/faq", "com.zaltenex.newclass.faq.FaqGroupListActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        handler.register("", "", "/faqDetail", "com.zaltenex.newclass.faq.FAQQuestionDetailActivity", false
            , new UriInterceptor[] {
                new LoginInterceptor()
            });
        handler.register("", "", "/faqCommitQuestionWithSearch", "com.zaltenex.newclass.faq.FAQCommitQuestionWithSearchActivity", false
            , new UriInterceptor[] {});
        handler.register("", "", "/FAQRelativeQuestion", "com.zaltenex.newclass.faq.FAQRelativeQuestionActivity", false
            , new UriInterceptor[] {});
    }
}
