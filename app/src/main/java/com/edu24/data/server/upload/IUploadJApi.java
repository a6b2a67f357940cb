package com.edu24.data.server.upload;

import com.edu24.data.server.response.StringRes;
import com.lorlanex.android.platform.server.BaseRes;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

/** The file upload API (whole files and multipart uploads). */
public interface IUploadJApi {

    /** Uploads one whole file; the answer's data is the file's URL. */
    @Multipart
    @POST("/upload/uploadFile")
    Call<StringRes> uploadFile(@Query("passport") String passport, @Part MultipartBody.Part file);

    /** Starts a multipart upload of a file; the answer carries its upload id. */
    @FormUrlEncoded
    @POST("/upload/multipartInit")
    Observable<UploadPartInitRes> multipartInit(@Field("passport") String passport, @Field("fileName") String uploadFileName, @Field("fileType") int fileType);

    /** Uploads one part (a form with the passport and the part's bytes). */
    @POST("/upload/multipartUpload")
    Call<UploadPartRes> multipartUpload(@Body MultipartBody body, @Query("fileName") String fileName, @Query("passport") String passport,
            @Query("partNumber") int partNumber, @Query("partSize") long partSize, @Query("uploadId") String uploadId);

    /** Joins the uploaded parts (a JSON list of them) into the file. */
    @FormUrlEncoded
    @POST("/upload/multipartComplete")
    Call<BaseRes> multipartComplete(@Field("passport") String passport, @Field("uploadId") String uploadId, @Field("fileName") String uploadFileName,
            @Field("parts") String parts);
}
