/*
 * Holds study-plan data in memory, keyed by date strings. Per-day task lists and today-study data
 * live in two LruCaches of 30 entries each. The plan list is kept both whole and as a date-to-plan
 * map. All methods except the resource-id search lock on the manager. After destroy the containers
 * are null, so no other method may be called on the same instance.
 */
package com.zaltenex.newclass.cspro.controller;

import android.util.LruCache;

import com.edu24.data.server.cspro.entity.CSProTodayStudyData;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CSProStudyPlanDataManager {

    /**
     * LruCache's default sizeOf counts each entry as 1, so caching a 31st distinct date evicts the
     * least recently used day.
     */
    private LruCache<String, List<CSProStudyPlanDetailRes.StudyPlanDetail>> mStudyPlanDetailCache = new LruCache(30);

    private LruCache<String, CSProTodayStudyData> mStudyDataCache = new LruCache(30);

    /**
     * Never cleared by cacheStudyPlanList. Dates from earlier lists stay until clearAllCache, and
     * a later plan with the same date replaces the earlier one.
     */
    private Map<String, CSProStudyPlanRes.StudyPlan> mStudyPlanListCacheMap = new HashMap<>();
    /**
     * Null until the first cacheStudyPlanList and again after clearAllCache.
     */
    private List<CSProStudyPlanRes.StudyPlan> mCacheStudyPlanList;

    /**
     * Empties every container first, then drops them.
     */
    public void destroy() {
        clearAllCache();

        this.mStudyPlanDetailCache = null;
        this.mStudyDataCache = null;

        this.mStudyPlanListCacheMap = null;
        this.mCacheStudyPlanList = null;
    }

    /**
     * Copies the list instead of keeping the caller's, and a null argument yields an empty list.
     * For example, a list with two plans for the same date keeps both here, but the map keeps only
     * the second.
     */
    public synchronized void cacheStudyPlanList(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        mCacheStudyPlanList = new ArrayList<>(0);
        if (studyPlanList != null) {
            mCacheStudyPlanList.addAll(studyPlanList);
            for (CSProStudyPlanRes.StudyPlan studyPlan : studyPlanList) {
                mStudyPlanListCacheMap.put(studyPlan.getDate(), studyPlan);
            }
        }
    }

    public synchronized List<CSProStudyPlanRes.StudyPlan> getCacheStudyPlanList() {
        return mCacheStudyPlanList;
    }

    /**
     * Returns null for a date that was never cached.
     */
    public synchronized CSProStudyPlanRes.StudyPlan getCacheStudyPlan(String dateTime) {
        if (mStudyPlanListCacheMap.containsKey(dateTime)) {
            return mStudyPlanListCacheMap.get(dateTime);
        }
        return null;
    }

    /**
     * A null list is stored as an empty one. A day cached with no tasks then returns an empty
     * list, while a day never cached returns null, and the resource-id search below can iterate
     * every value.
     */
    public synchronized void cacheStudyPlanDetail(List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetailList, String dateTime) {
        if (studyPlanDetailList == null) {
            mStudyPlanDetailCache.put(dateTime, new ArrayList<CSProStudyPlanDetailRes.StudyPlanDetail>(0));
        } else {
            mStudyPlanDetailCache.put(dateTime, studyPlanDetailList);
        }
    }

    public synchronized List<CSProStudyPlanDetailRes.StudyPlanDetail> getStudyPlanDetailTaskCache(String dateTime) {
        return mStudyPlanDetailCache.get(dateTime);
    }

    /**
     * Keyed by the caller's keyTime, which clearSomeDayCacheData treats as the same date string
     * used for the detail cache.
     */
    public synchronized void cacheTodayStudyData(CSProTodayStudyData todayStudyData, String keyTime) {
        mStudyDataCache.put(keyTime, todayStudyData);
    }

    public synchronized CSProTodayStudyData getTodayStudyDataCache(String keyTime) {
        return mStudyDataCache.get(keyTime);
    }

    /**
     * 清除指定天的缓存数据
     */
    public synchronized void clearSomeDayCacheData(String dateTime) {
        // Removes the day from the two LRU caches only; the plan list and the plan map keep it.
        mStudyPlanDetailCache.remove(dateTime);
        mStudyDataCache.remove(dateTime);
    }

    /**
     * 清空缓存
     */
    public synchronized void clearAllCache() {
        // Leaves the containers in place, so caching can continue afterwards, unlike destroy.
        mStudyPlanDetailCache.evictAll();
        mStudyDataCache.evictAll();
        mStudyPlanListCacheMap.clear();
        mCacheStudyPlanList = null;
    }

    /**
     * 根据 resourceId 查找本地缓存的 StudyPlanDetail
     */
    public List<CSProStudyPlanDetailRes.StudyPlanDetail> getStudyPlanDetailByResourceId(long resourceId) {
        List<CSProStudyPlanDetailRes.StudyPlanDetail> resultList = new ArrayList<>(0);
        // snapshot() copies the cache in least- to most-recently-used order and does not change
        // recency. Matches are therefore collected oldest-accessed day first, and one resource
        // planned on several days yields several entries.
        Iterator<Map.Entry<String, List<CSProStudyPlanDetailRes.StudyPlanDetail>>> iterator = mStudyPlanDetailCache.snapshot().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<CSProStudyPlanDetailRes.StudyPlanDetail>> entry = iterator.next();
            List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetailList = entry.getValue();
            for (CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail : studyPlanDetailList) {
                if (studyPlanDetail.getResourceId() == resourceId) {
                    resultList.add(studyPlanDetail);
                }
            }
        }
        return resultList;
    }
}
