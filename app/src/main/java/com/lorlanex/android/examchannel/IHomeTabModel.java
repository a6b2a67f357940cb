package com.lorlanex.android.examchannel;

import rx.Observable;

/** The exam channel's home tab data: fetches a category's courses and keeps them for the next start. */
public interface IHomeTabModel {

    /** Fetches the first page of the category's courses and writes it to the cache; emits what was fetched. */
    Observable<HomeCourseBean> cache(String passport, int secondCategoryId, int pageNo, String groupType);
}
