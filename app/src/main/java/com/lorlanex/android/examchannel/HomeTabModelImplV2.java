package com.lorlanex.android.examchannel;

import com.edu24.data.server.IServerApi;
import com.edu24.data.server.impl.IOtherjApi;
import com.google.gson.Gson;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;

import rx.Observable;

/**
 * The home tab model over the server's goods groups: the category's first page of courses, kept in the
 * disk cache under "key_home_course_" + the category id (the key the start-up cache job checks). The
 * exam channel's other lists (from otherjApi) are not cached.
 */
public class HomeTabModelImplV2 implements IHomeTabModel {

    private static final int PAGE_ROWS = 10;

    private final IServerApi mServerApi;
    private final SimpleDiskLruCache mCache;

    public HomeTabModelImplV2(IServerApi serverApi, SimpleDiskLruCache cache, IOtherjApi otherjApi, int secondCategoryId) {
        mServerApi = serverApi;
        mCache = cache;
    }

    @Override
    public Observable<HomeCourseBean> cache(String passport, int secondCategoryId, int pageNo, String groupType) {
        return mServerApi.getGoodsGroupData(passport, 0, secondCategoryId, groupType, pageNo, (pageNo - 1) * PAGE_ROWS, PAGE_ROWS)
                .map(res -> {
                    HomeCourseBean bean = new HomeCourseBean();
                    bean.secondCategoryId = secondCategoryId;
                    if (res != null && res.data != null) {
                        bean.goodsGroups.addAll(res.data);
                    }
                    // Only a page with courses is kept; the cache is closed once written.
                    if (!bean.goodsGroups.isEmpty()) {
                        mCache.set("key_home_course_" + secondCategoryId, new Gson().toJson(bean));
                    }
                    mCache.close();
                    return bean;
                });
    }
}
