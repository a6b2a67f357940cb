/*
 * Declares four GET calls under /liveinfo, each returning an Observable of a BaseRes subclass.
 * getAllLive and getLiveBySecondCategory return pages of live sessions. getGoodsLiveDetailInfo
 * returns one session. getLiveBannerList returns banners for a second category.
 */
package com.edu24.data.server.liveinfo;

import com.edu24.data.server.liveinfo.response.AllLiveListItemRes;
import com.edu24.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.edu24.data.server.liveinfo.response.GoodsLiveDetailRes;
import com.edu24.data.server.response.NewBannerRes;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** The live lessons' API. */
public interface ILiveInfoApi {

    /**
     * Results come grouped by second category. groupPageCount and onePageCount are separate page
     * sizes, both starting from startPosition.
     */
    @GET("/liveinfo/getAllLive")
    Observable<AllLiveListItemRes> getAllLive(@Query("intentIdString") String intentIdString, @Query("startPosition") int startPosition, @Query("groupPageCount") int groupPageCount, @Query("onePageCount") int onePageCount, @Query("passport") String passport);

    /**
     * The session comes back directly as data in GoodsLiveDetailRes.
     */
    @GET("/liveinfo/getGoodsLiveDetailInfo")
    Observable<GoodsLiveDetailRes> getGoodsLiveDetailInfo(@Query("liveId") int liveId, @Query("passport") String passport);

    /**
     * Reuses the general NewBannerRes type rather than a live-specific response.
     */
    @GET("/liveinfo/getLiveBannerList")
    Observable<NewBannerRes> getLiveBannerList(@Query("secondCategoryId") int secondCategoryId, @Query("type") int type);

    /**
     * Unlike getAllLive, the sessions come back as a single ungrouped list in data.list.
     */
    @GET("/liveinfo/getLiveBySecondCategory")
    Observable<CategoryLiveListItemRes> getLiveBySecondCategory(@Query("secondCategoryId") int secondCategoryId, @Query("startPosition") int startPosition, @Query("onePageCount") int onePageCount, @Query("passport") String passport);
}
