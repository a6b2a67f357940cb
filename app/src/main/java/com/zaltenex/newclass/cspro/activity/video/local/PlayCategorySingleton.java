package com.zaltenex.newclass.cspro.activity.video.local;

/**
 * Where a CSPro video was opened from, kept for the player screen: the entrance ("规划学习", "自主学习", "学习记录",
 * "学习报告", "试卷报告"), the subject (second category), the plan stage and date, the download list the player offers
 * (1: the stage's tasks, 2: the day's plan) and whether its FAQ entry shows. The screen that opens the player sets
 * it just before.
 */
public class PlayCategorySingleton {

    private static final PlayCategorySingleton INSTANCE = new PlayCategorySingleton();

    private String entranceLocation;
    private int secondCategoryId;
    private String secondCategoryName;
    private int downloadType;
    private int stage;
    private String date;
    private boolean showFaq;

    public static PlayCategorySingleton getInstance() {
        return INSTANCE;
    }

    public String getEntranceLocation() {
        return entranceLocation == null ? "" : entranceLocation;
    }

    public void setEntranceLocation(String entranceLocation) {
        this.entranceLocation = entranceLocation;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isShowFaq() {
        return showFaq;
    }

    public void setShowFaq(boolean showFaq) {
        this.showFaq = showFaq;
    }
}
