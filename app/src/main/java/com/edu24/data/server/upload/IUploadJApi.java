package com.edu24.data.server.upload;

import com.lorlanex.android.platform.server.BaseRes;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** The file upload API (whole files and multipart uploads). */
public interface IUploadJApi {

    @GET("/upload/multipartComplete")
    Call<BaseRes> multipartComplete(@Query("passport") String passport, @Query("uploadId") String uploadId, @Query("uploadFileName") String uploadFileName, @Query("request") String request);

    @GET("/upload/multipartInit")
    Observable<UploadPartInitRes> multipartInit(@Query("passport") String passport, @Query("uploadFileName") String uploadFileName, @Query("arg2") int arg2);

    @GET("/upload/multipartUpload")
    Call<UploadPartRes> multipartUpload(@Query("build") String build, @Query("fileName") String fileName, @Query("passport") String passport, @Query("partNumber") String partNumber, @Query("partSize") int partSize, @Query("uploadId") String uploadId);
}
