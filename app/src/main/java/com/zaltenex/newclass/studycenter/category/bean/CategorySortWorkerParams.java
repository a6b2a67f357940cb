package com.zaltenex.newclass.studycenter.category.bean;

/** The subject order to report, kept as JSON in the disk cache until ReportCategorySortWorker sends it. */
public class CategorySortWorkerParams {
    public String categorySortList;
    public int sortType;
    public long orderId;
    public int goodsId;
}
