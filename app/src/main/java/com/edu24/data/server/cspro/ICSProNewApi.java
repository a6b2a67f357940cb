package com.edu24.data.server.cspro;

import com.edu24.data.server.cspro.response.CSProCheckTeacherRes;
import com.edu24.data.server.cspro.response.CSProUserAssessmentRes;
import com.edu24.data.server.response.BooleanRes;
import com.lorlanex.android.platform.server.BaseRes;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The CSPro product's newer API on the japi domain. */
public interface ICSProNewApi {

    @FormUrlEncoded
    @POST("/cspro/v2/collectQuestion")
    Observable<BaseRes> collectQuestion(@Field("passport") String passport, @Field("arg1") int arg1, @Field("questionId") long questionId, @Field("arg3") int arg3);

    @GET("/cspro/v2/isRealHadAddTeacher")
    Observable<CSProCheckTeacherRes> isRealHadAddTeacher(@Query("passport") String passport, @Query("orderId") Long orderId);

    @FormUrlEncoded
    @POST("/cspro/v2/saveUserNpsEvaluate")
    Observable<BooleanRes> saveUserNpsEvaluate(@Field("passport") String passport, @Field("goodsId") Integer goodsId, @Field("productId") Integer productId, @Field("categoryId") Integer categoryId, @Field("pathId") Integer pathId, @Field("recommendValue") Integer recommendValue, @Field("resourceId") Integer resourceId);

    @GET("/cspro/v2/userAssessmentIsShow")
    Observable<CSProUserAssessmentRes> userAssessmentIsShow(@Query("goodsId") int goodsId, @Query("passport") String passport);
}
