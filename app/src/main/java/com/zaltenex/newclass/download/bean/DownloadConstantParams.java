/*
 * Shared constants: the mime types treated as in-progress or finished downloads, plus the numeric
 * resource type codes.
 */
package com.zaltenex.newclass.download.bean;

public class DownloadConstantParams {
    /**
     * Every entry of DOWNLOADED_MIME_TYPES also appears in this array.
     */
    public static final String[] DOWNLOADING_MIME_TYPES = { "video/edu5", "video/course_schedule", "video/cspro", "material/cspro", "material/pdfepub"};
    public static final String[] DOWNLOADED_MIME_TYPES = { "video/cspro", "material/cspro" };

    public static int TYPE_RESOURCE_DEFAULT = 1;				//普通视频课程
    public static int TYPE_RESOURCE_CSPRO = 2;					//普通课程移动面授
    public static int TYPE_RESOURCE_SERVICE_COURSE = 3;			//服务版课程视频
    public static int TYPE_RESOURCE_SERVICE_CSPRO = 4;			//服务版课程移动面授
    public static int TYPE_RESOURCE_COURSE_SCHEDULE = 5;		//学习计划跟进自动下载
    public static int TYPE_RESOURCE_SELECT_DOWNLOAD_COURSE_SCHEDULE = 6;		//学习计划跟进用户手动选择下载
	/**
	 * 未知分期用的名称
	 */
	public static final String UNKNOW_NAME = "未知";
}
