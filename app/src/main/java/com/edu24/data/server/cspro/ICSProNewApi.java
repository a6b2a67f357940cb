/*
 * Declares the Retrofit endpoints of the CSPro v2 API: each method maps to one fixed path under
 * /cspro/v2, with the user's passport sent as a query parameter or form field. Most methods return
 * an RxJava Observable, so the request is built at call time and sent when the caller subscribes.
 * getDownloadMaterialFileListSyn returns a retrofit Call instead, which the caller must execute or
 * enqueue itself. Parameters of boxed types such as Integer and Long may be null, and Retrofit
 * then leaves that parameter out of the request. Several replies come wrapped in
 * SCBaseResponseRes, and others use their own response types.
 */
package com.edu24.data.server.cspro;

import com.edu24.data.server.cspro.entity.CSProStageTaskBean;
import com.edu24.data.server.cspro.entity.CSProStagesBean;
import com.edu24.data.server.cspro.response.CSProCheckTeacherRes;
import com.edu24.data.server.cspro.response.CSProDownloadMaterialFileRes;
import com.edu24.data.server.cspro.response.CSProDownloadMaterialRes;
import com.edu24.data.server.cspro.response.CSProDownloadVideoRes;
import com.edu24.data.server.cspro.response.CSProVideoDownloadListRes;
import com.edu24.data.server.cspro.response.CSProStudyMethodRes;
import com.edu24.data.server.cspro.response.CSProTeacherRes;
import com.edu24.data.server.cspro.response.CSProUserAssessmentRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.edu24.data.server.studycenter.response.ExamDetailsRes;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The CSPro product's newer API on the japi domain. */
public interface ICSProNewApi {

    /**
     * All four fields are primitives, so every form sent carries passport, type, questionId and
     * isCancel.
     */
    @FormUrlEncoded
    @POST("/cspro/v2/collectQuestion")
    Observable<BaseRes> collectQuestion(@Field("passport") String passport, @Field("type") int type, @Field("questionId") long questionId, @Field("isCancel") int isCancel);

    @GET("/cspro/v2/getAssistTeacherByOrderId")
    Observable<CSProTeacherRes> getAssistTeacherByOrderId(@Query("passport") String passport, @Query("orderId") long orderId);

    /**
     * The reply is a Call, not an Observable, so nothing is sent until execute() or enqueue() runs
     * on it. Each paging and filter argument is boxed, so a null one is dropped from the query.
     */
    @GET("/cspro/v2/getDownloadMaterialFileListSyn")
    Call<CSProDownloadMaterialFileRes> getDownloadMaterialFileListSyn(@Query("passport") String passport, @Query("categoryId") Long categoryId, @Query("id") Long id, @Query("productId") Long productId, @Query("graphType") Integer graphType, @Query("studyMethod") Integer studyMethod, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * The paging here goes by rows and from, unlike the pageNo and pageSize used by the file list
     * above.
     */
    @GET("/cspro/v2/getDownloadMaterialList")
    Observable<CSProDownloadMaterialRes> getDownloadMaterialList(@Query("passport") String passport, @Query("categoryId") Long categoryId, @Query("productId") Long productId, @Query("goodId") Integer goodId, @Query("rows") Integer rows, @Query("from") Integer from);

    @GET("/cspro/v2/getKnowledgeTarget")
    Observable<SCBaseResponseRes<com.edu24.data.server.cspro.response.CSProTargetRes.TargetBean>> getKnowledgeTarget(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("productId") Integer productId);

    @GET("/cspro/v2/getPaperDetails")
    Observable<SCBaseResponseRes<ExamDetailsRes>> getPaperDetails(@Query("passport") String passport, @Query("paperId") Integer paperId);

    /**
     * A null argument is left out of the URL. For example, stage = null gives
     * /cspro/v2/getStageTasks?passport=..&productId=..&categoryId=..&secondCategoryId=.. with no
     * stage parameter.
     */
    @GET("/cspro/v2/getStageTasks")
    Observable<SCBaseResponseRes<List<CSProStageTaskBean>>> getStageTasks(@Query("passport") String passport, @Query("productId") Integer productId, @Query("categoryId") Integer categoryId, @Query("secondCategoryId") Integer secondCategoryId, @Query("stage") Integer stage);

    @GET("/cspro/v2/getStagesByProduct")
    Observable<SCBaseResponseRes<List<CSProStagesBean>>> getStagesByProduct(@Query("passport") String passport, @Query("productId") Integer productId, @Query("categoryId") Integer categoryId, @Query("type") Integer type);

    @GET("/cspro/v2/getStudyMethodList")
    Observable<SCBaseResponseRes<List<CSProStudyMethodRes>>> getStudyMethodList(@Query("passport") String passport, @Query("productId") Integer productId, @Query("categoryId") Integer categoryId);

    @GET("/cspro/v2/getDownloadVideoList")
    Observable<CSProDownloadVideoRes> getDownloadVideoList(@Query("passport") String passport, @Query("categoryId") Long categoryId, @Query("productId") Long productId);

    /**
     * date is passed as a String exactly as the caller formats it. Nothing in this interface fixes
     * its format.
     */
    @GET("/cspro/v2/getVideoDownloadList")
    Observable<CSProVideoDownloadListRes> getVideoDownloadList(@Query("passport") String passport, @Query("type") Integer type, @Query("productId") Long productId, @Query("categoryId") Integer categoryId, @Query("date") String date, @Query("stage") Integer stage);

    @GET("/cspro/v2/isRealHadAddTeacher")
    Observable<CSProCheckTeacherRes> isRealHadAddTeacher(@Query("passport") String passport, @Query("orderId") Long orderId);

    /**
     * curDate is a Long query value. The server's answer comes back as a Boolean inside the
     * SCBaseResponseRes wrapper.
     */
    @GET("/cspro/v2/judgeUserNpsPopup")
    Observable<SCBaseResponseRes<Boolean>> judgeUserNpsPopup(@Query("passport") String passport, @Query("curDate") Long curDate, @Query("goodsId") Integer goodsId, @Query("productId") Integer productId, @Query("categoryId") Integer categoryId);

    /**
     * This is form-encoded, and each field is boxed, so any null value is left out of the posted
     * form.
     */
    @FormUrlEncoded
    @POST("/cspro/v2/saveUserNpsEvaluate")
    Observable<BooleanRes> saveUserNpsEvaluate(@Field("passport") String passport, @Field("goodsId") Integer goodsId, @Field("productId") Integer productId, @Field("categoryId") Integer categoryId, @Field("pathId") Integer pathId, @Field("recommendValue") Integer recommendValue, @Field("resourceId") Integer resourceId, @Field("npsType") Integer npsType);

    /**
     * goodsId is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("/cspro/v2/userAssessmentIsShow")
    Observable<CSProUserAssessmentRes> userAssessmentIsShow(@Query("goodsId") int goodsId, @Query("passport") String passport);
}
