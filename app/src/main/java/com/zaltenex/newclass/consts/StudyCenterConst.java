/*
 * Holds study-center constants: app and organisation identifiers, social and mini-program ids,
 * service host names, integer codes for evaluate, product, playback, access and download states,
 * and preference keys. Most top-level and mini-program fields are public static but not final, so
 * any code can reassign them at runtime and readers see the latest value. KJAPI_REALM_NAME has no
 * initializer and stays null until something assigns it. The integer groups are nested static
 * classes that serve only as namespaces.
 */
package com.zaltenex.newclass.consts;

/**
 * 学习中心相关常量
 */
public class StudyCenterConst {

    // 学习中心BAppId
    public static String B_APP_ID = "edu24olapp";
    // 学习中心 orgId
    public static int ORG_ID = 2;
    // 学习中心 分享登录微信id
    public static String SHARE_LOGIN_WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    // kjapi 服务域名
    public static String KJAPI_REALM_NAME;

    //  评论、反馈 webid
    public static int WEB_ID = 7825;
    // 学习中心主站域名
    public static String MZHAN_REALM_NAME = "http://m.studycenter.example";

    public static final class WeChatMiniProgramID {
        // 商城小程序原始ID
        public static String MALL_MINI_PROGRAM = "MALL_MINI_PROGRAM_ID_PLACEHOLDER";
        // 快题库小程序原始ID
        public static String KUAITIKU_MINI_PROGRAM = "KUAITIKU_MINI_PROGRAM_ID_PLACEHOLDER";
    }

    public static final class WeChatXCodeNickName {
        // 快题库小程序nick name
        public static String KUAITIKU_MINI_PRO_NAME = "kuaitiku_wxapp";
    }

    // cspro 保存轨迹上传对象
    public static final class EvaluateTypeClass {
        /**
         * The codes are 0, 1 and 3, with no 2 in this group, so they cannot serve as a contiguous
         * array index.
         */
        public static final int PRODUCT_RECORD_TYPE = 0;// 录播课
        public static final int PRODUCT_LIVE_TYPE = 1;// 直播以及直播回放 录播课
        public static final int PRODUCT_COMMIT_CSPRO_TYPE = 3;// 上传后的保存 录播课
    }

    //产品类型
    public static final class ProductTypeClass {
        /**
         * The codes are sparse, ranging from 0 to 25, so a switch or map suits lookups better than
         * an array indexed by code.
         */
        public static final int ProductTypeRecord = 0;  //录播
        public static final int ProductTypeEpaper = 2;
        public static final int ProductTypeEBook = 10;  //电子书
        public static final int ProductTypeLive = 13;   //直播
        public static final int ProductTypeMoKao = 14;  //模考
        public static final int ProductTypeSecretResource = 15; //课件
        public static final int ProductTypeInteractiveLesson = 23; //互动系统
        public static final int ProductTypeMp3Lesson = 24; //MP3
        public static final int ProductTypeThirdPW = 25; //第三方
    }


    // 录播课回放的上传服务端时所属的状态
    public static final class LessonCanWatchStatusClass {
        public static final int LessonCanNotWatchType = 0;  // 课程不能播放
        public static final int LessonCanWatchType = 1;   // 课程能正常播放
        public static final int LessonReadyToUpdate = 2;   // 课程准备上传到服务器
    }

    // 课程查看资格分类
    public static final class CourseWatchTypeClass {
        public static final int CourseBuyType = 0;   // 课程购买查看
        public static final int CourseWhiteListType = 1;   // 课程白名单查看
        public static final int CourseTryType = 2;  // 课程查看权益
        public static final int CourseNotBuyType = 4;  // 课程未购买
    }

    // 课程下载状体
    public static final class LessonDownloadTypeClass {
        /**
         * Not downloaded is -1, so an int that defaults to 0 reads as downloading or paused, not
         * as absent.
         */
        public static final int LessonNotDownload = -1;  // 还没有下载过
        public static final int LessonDownloading = 0;   // 下载中或暂停中
        public static final int LessonAlreadyDownload = 1;   // 下载完成
    }

    /**
     * From here on the fields are final, so they are compile-time constants inlined into callers.
     */
    public static final String PREFERENCE_COMMON = "com.zaltenex.qa.PREFERENCE_COMMON";
    public static final String PREFERENCE_USER_PRIVATE = "com.zaltenex.qa.PREFERENCE_USER_PRIVATE";
    // 上一次上传的下载方式
    public static final String DOWNLOAD_TYPE = "DOWNLOAD_TYPE";

    // 判断是否待更新的flag
    public static final String NEED_UPDATE_VERSION = "NEED_UPDATE_VERSION";

    //滚动到首页视图后是否引导播放视频动画
    public static final String IS_EVER_SHOW_VIDEO_GUIDE = "is_ever_show_video_guide";
}
