package com.zaltenex.newclass.redirect.studycenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zaltenex.newclass.cspro.activity.CSProNewStudyReportActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkAnswersViewActivity;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams;
import com.zaltenex.newclass.utils.StudyCenterURLUtils;
import com.lorlanex.android.platform.redirect.SimpleRedirect;

import de.greenrobot.event.EventBus;

public class StudyCenterPlayRedirect extends SimpleRedirect {


    @Override
    public boolean redirect(Context context,String url){
        boolean ret = url.startsWith("app://enterCenter");
        if (ret) {
            Uri uri = Uri.parse(url);
            String path = uri.getLastPathSegment();
            String sleepUserPushId = uri.getQueryParameter("sleepUserPushId");
            String source = uri.getQueryParameter("source");
            // Both values must be non-empty, so a link carrying only one of them sends no message.
            // The wake message is posted before navigation and whatever the path is, including
            // paths that open no screen.
            if (!TextUtils.isEmpty(sleepUserPushId) && !TextUtils.isEmpty(source) ) {
                // 通知学习中心：用户经推送唤醒
                LogicMessage logicMessage = LogicMessage.newMessage(LogicType.STUDY_CENTER_WAKE);
                logicMessage.put("sleepUserPushId", sleepUserPushId);
                logicMessage.put("source", source);
                EventBus.getDefault().post(logicMessage);

            }
            // Segment matching is exact and case-sensitive, and each segment string must stay
            // spelled as written, "CSProStudyReprot" included, for existing links to keep
            // resolving.
            if ("videoDetail".equals(path)) {
                jumpStudyCenterPlay(context, uri);
            } else if ("CSProVideo".equals(path)) {
                jumpCSProPlay(context, uri);
            } else if ("CSProStudyReprot".equals(path)) {
                jumpCSProStudyReprot(context, uri);
            }else if("customHomeworkCorrectDetails".equals(path)){
                jumpCustomHomeworkCorrectDetails(context,uri);
            }
        }
        return ret;
    }


    /**
     * Reads all five IDs as longs through getLongQueryParameter, copies them into one
     * CustomHomeworkAnswerParamsParams, and hands that object to the answers view activity.
     */
    private void jumpCustomHomeworkCorrectDetails(Context context, Uri uri) {
        long productId = StudyCenterURLUtils.getLongQueryParameter(uri, "productId");
        long goodsId = StudyCenterURLUtils.getLongQueryParameter(uri, "goodsId");
        long homeworkId = StudyCenterURLUtils.getLongQueryParameter(uri, "homeworkId");
        long categoryId = StudyCenterURLUtils.getLongQueryParameter(uri, "categoryId");
        long objId = StudyCenterURLUtils.getLongQueryParameter(uri, "objId");

        CustomHomeworkAnswerParamsParams customHomeworkAnswerParamsParams = new CustomHomeworkAnswerParamsParams();
        customHomeworkAnswerParamsParams.setProductId(productId);
        customHomeworkAnswerParamsParams.setCategoryId(categoryId);
        customHomeworkAnswerParamsParams.setGoodsId(goodsId);
        customHomeworkAnswerParamsParams.setHomeworkId(homeworkId);
        customHomeworkAnswerParamsParams.setObjId(objId);

        CustomHomeworkAnswersViewActivity.startActivity(context, customHomeworkAnswerParamsParams);
    }

    /**
     * Reads every ID as an int, then lets productType choose the screen: 0 opens the record
     * detail, 1 opens the live detail, and any other value opens nothing. resourceId reaches only
     * the live branch.
     */
    private  void jumpStudyCenterPlay(Context context,Uri uri){
        int productId = StudyCenterURLUtils.getIntQueryParameter(uri, "productId");
        int goodsId = StudyCenterURLUtils.getIntQueryParameter(uri, "goodsId");
        int secondCategoryId = StudyCenterURLUtils.getIntQueryParameter(uri, "secondCategoryId");
        int categoryId = StudyCenterURLUtils.getIntQueryParameter(uri, "categoryId");
        int productType = StudyCenterURLUtils.getIntQueryParameter(uri, "productType");
        int lessonId = StudyCenterURLUtils.getIntQueryParameter(uri, "lessonId");
        int resourceId = StudyCenterURLUtils.getIntQueryParameter(uri, "resourceId");
        if (productType == 0) {
            // The record detail takes positional arguments with an empty string in the
            // product-name slot. lessonId is passed last, so argument order here must match
            // showActivity.
            CourseRecordDetailActivity.showActivity(context, productId, categoryId, goodsId, "", secondCategoryId,lessonId);
        } else if(productType == 1) {
            // Example: "?productType=1&productId=12&lessonId=5&resourceId=9" opens the live detail
            // with courseId 12, lesson 5 and resource 9, and an empty product name.
            CourseLiveDetailParams params = new CourseLiveDetailParams();
            params.setCourseId(productId);
            params.setCategoryId(categoryId);
            params.setGoodsId(goodsId);
            params.setProductName("");
            params.setSecondCategory(secondCategoryId);
            params.setEnterPlayLessonId(lessonId);
            params.setEnterPlayResourceId(resourceId);
            CourseLiveDetailActivity.showActivity(context, params);
        }
    }

    /**
     * Builds a CSProVideoPlayParams from the link's IDs plus pathSource and pathId, then starts
     * CSProVideoPlayActivity with it.
     */
    private void jumpCSProPlay(Context context,Uri uri){
        int resourceId = StudyCenterURLUtils.getIntQueryParameter(uri, "resourceId");
        int knowledgeId = StudyCenterURLUtils.getIntQueryParameter(uri, "knowledgeId");
        int categoryId = StudyCenterURLUtils.getIntQueryParameter(uri, "categoryId");
        int secondCategoryId = StudyCenterURLUtils.getIntQueryParameter(uri, "secondCategoryId");
        int goodsId = StudyCenterURLUtils.getIntQueryParameter(uri, "goodsId");
        int productId = StudyCenterURLUtils.getIntQueryParameter(uri, "productId");
        int pathSource = StudyCenterURLUtils.getIntQueryParameter(uri, "pathSource");
        StudyCenterURLUtils.getIntQueryParameter(uri, "planDate");
        int pathId = StudyCenterURLUtils.getIntQueryParameter(uri, "pathId");
        CSProVideoPlayParams csProVideoPlayParams = new CSProVideoPlayParams();
        csProVideoPlayParams.setResourceId(resourceId);
        csProVideoPlayParams.setKnowledgeId(knowledgeId);
        // The knowledge name is not carried in the link, so it is set to an empty string.
        csProVideoPlayParams.setKnowledgeName("");
        csProVideoPlayParams.setCategoryId(categoryId);
        csProVideoPlayParams.setSecondCategoryId(secondCategoryId);
        csProVideoPlayParams.setGoodsId(goodsId);
        csProVideoPlayParams.setProductId(productId);
        // These three show flags are forced to false whatever the URL contains, so playback opened
        // from a link hides next task, the FAQ question button and homework.
        csProVideoPlayParams.setShowNextTask(false);
        csProVideoPlayParams.setShowFAQQuestionButton(false);
        csProVideoPlayParams.setShowHomework(false);
        csProVideoPlayParams.setPathSource(pathSource);
        csProVideoPlayParams.setPathId(pathId);
        CSProVideoPlayActivity.showActivity(context, csProVideoPlayParams);
    }

    /**
     * Only type, goodsId, goodsName, secondCategoryId and secondCategoryName reach
     * CSProNewStudyReportActivity.start. Two positions receive null and one receives a fixed true.
     */
    private void jumpCSProStudyReprot(Context context,Uri uri){
        int mGoodsId =StudyCenterURLUtils.getIntQueryParameter(uri, "goodsId");
        // getQueryParameter returns null when goodsName is absent, and that null is passed on
        // unchanged.
        String mGoodsName = uri.getQueryParameter("goodsName");
        StudyCenterURLUtils.getIntQueryParameter(uri, "productId");
        StudyCenterURLUtils.getIntQueryParameter(uri, "categoryId");
        uri.getQueryParameter("categoryName");
        int mSecondCategoryId = StudyCenterURLUtils.getIntQueryParameter(uri, "secondCategoryId");
        String mSecondCategoryName =uri.getQueryParameter("secondCategoryName");
        StudyCenterURLUtils.getLongQueryParameter(uri, "productId");
        int type =StudyCenterURLUtils.getIntQueryParameter(uri, "type");
        CSProNewStudyReportActivity.start(context,type,mGoodsId, mGoodsName,
                null, mSecondCategoryId, mSecondCategoryName,
                true, null);

    }
}
