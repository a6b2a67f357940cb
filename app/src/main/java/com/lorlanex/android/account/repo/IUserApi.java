/*
 * Retrofit interface for the user server in which each method returns an RxJava Observable. The
 * paths have no leading slash, so Retrofit resolves them against the base URL's path rather than
 * the host root.
 */
package com.lorlanex.android.account.repo;

import com.lorlanex.android.account.response.UserBaseRes;
import com.lorlanex.android.account.response.UserInfoBeanResponse;
import com.lorlanex.android.account.response.UserResponseRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The user server. */
public interface IUserApi {

    /**
     * Despite its name, it posts all six form fields (uid, token, birthday, email, id_card and
     * name) to user/updateUserInfo.
     */
    @FormUrlEncoded
    @POST("user/updateUserInfo")
    Observable<UserResponseRes> updateUserBirthdayAndEmail(@Field("uid") long uid, @Field("token") String token,
                                                           @Field("birthday") String birthday,
                                                           @Field("email") String email,
                                                           @Field("id_card") String idCard,
                                                           @Field("name") String name);

    @FormUrlEncoded
    @POST("user/appActivate")
    Observable<UserBaseRes> appActivate(@Field("channel") String channel);

    /**
     * A GET with token, uid and type as query parameters.
     */
    @GET("user/getUserInfo")
    Observable<UserInfoBeanResponse> getUserInfo(@Query("token") String token, @Query("uid") long uid,
                                                 @Query("type") int type);
}
