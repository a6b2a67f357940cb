/*
 * Declares presenter calls for study reports: today's and overall reports by date and category,
 * goods statistics and user categories.
 */
package com.zaltenex.newclass.cspro.presenter;

public interface CSProStudyReportContract {
    interface Presenter {
        void getTodayStudyReport(String authorization, long date, long categoryId);
        void getAlStudyReport(String authorization, long date, long categoryId);

        void getGoodsStatistics(long goodsId);
        void getUserCategory(int categoryType, int productType);
    }
}
