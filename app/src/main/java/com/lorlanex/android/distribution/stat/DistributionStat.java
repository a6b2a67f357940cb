/*
 * Thin wrappers that give each distribution event a fixed name and a fixed argument order before
 * passing it to StatAgent.onEvent. Three events end with the ambassador's role and uid;
 * AmbassadorManager reports 0 and 0 for a user who is no ambassador.
 */
package com.lorlanex.android.distribution.stat;

import android.content.Context;

import com.lorlanex.android.platform.stat.StatAgent;

/** Statistics events of the distribution courses. */
public final class DistributionStat {

    private DistributionStat() {
    }

    public static void onRetailCourseBuy(Context context, String belongPage, int goodsGroupId, String goodsGroupName,
                                         int secondCategoryId, String secondCategoryName, int role, long uid) {
        StatAgent.onEvent(context, "RetailCourseBuy", belongPage, goodsGroupId, goodsGroupName, secondCategoryId,
                secondCategoryName, role, uid);
    }

    public static void onRetailViewCourseDetail(Context context, String belongPage, int goodsGroupId, String goodsGroupName,
                                                int secondCategoryId, String secondCategoryName, int role, long uid) {
        StatAgent.onEvent(context, "RetailViewCourseDetail", belongPage, goodsGroupId, goodsGroupName, secondCategoryId,
                secondCategoryName, role, uid);
    }
    /**
     * Has no belongPage; it adds the chosen goods' ids and names as strings and the paid and
     * original prices, passed on as doubles unchanged.
     */
    public static void onRetailCourseConfirm(Context context, int goodsGroupId, String goodsGroupName, int secondCategoryId,
                                             String secondCategoryName, String goodsIds, String goodsNames,
                                             double payPrice, double originalPrice, int role, long uid) {
        StatAgent.onEvent(context, "RetailCourseConfirm", goodsGroupId, goodsGroupName, secondCategoryId,
                secondCategoryName, goodsIds, goodsNames, payPrice, originalPrice, role, uid);
    }
    /**
     * Sends no role or uid, unlike the three events above.
     */
    public static void onRetailCoursePromoteClick(Context context, String belongPage, int goodsGroupId, String goodsGroupName,
                                                  int secondCategoryId, String secondCategoryName) {
        StatAgent.onEvent(context, "RetailCoursePromoteClick", belongPage, goodsGroupId, goodsGroupName, secondCategoryId,
                secondCategoryName);
    }
}
