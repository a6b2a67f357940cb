package com.sankuai.waimai.router.generated;

import com.zaltenex.newclass.discover.util.AuthInterceptor;
import com.zaltenex.newclass.discover.util.ForwardAuthInterceptor;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.waimai.router.core.UriInterceptor;

/**
 * Generated codes. DO NOT EDIT.
 */
public class UriAnnotationInit_e546978d9ae0dc4221d3f2b02985a93b implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/report", "com.zaltenex.newclass.discover.report.DiscoverReportActivity", false, 
            // interceptors:
            new UriInterceptor[]{
                new LoginInterceptor()
            }
        );
        handler.register("", "", "/articleDetailAct", "com.zaltenex.newclass.discover.video.VideoArticleDetailActivity", false, 
            // interceptors:
            new UriInterceptor[]{}
        );
        handler.register("", "", "/messageDynamic", "com.zaltenex.newclass.discover.MessageDynamicActivity", false, 
            // interceptors:
            new UriInterceptor[]{
                new LoginInterceptor()
            }
        );
        handler.register("", "", "/forwardDynamic", "com.zaltenex.newclass.discover.DiscoverForwardDynamicActivity", false, 
            // interceptors:
            new UriInterceptor[]{
                new LoginInterceptor(),new ForwardAuthInterceptor()
            }
        );
        handler.register("", "", "/topicDetail", "com.zaltenex.newclass.discover.TopicDetailActivity", false, 
            // interceptors:
            new UriInterceptor[]{}
        );
        handler.register("", "", "/attention", "com.zaltenex.newclass.discover.DiscoverAttentionActivity", false, 
            // interceptors:
            new UriInterceptor[]{}
        );
        handler.register("", "", "/publishDynamic", "com.zaltenex.newclass.discover.DiscoverPublishDynamicActivity", false, 
            // interceptors:
            new UriInterceptor[]{
                new LoginInterceptor(),new AuthInterceptor()
            }
        );
        handler.register("", "", "/authorDetailAct", "com.zaltenex.newclass.discover.ArticleAuthorDetailActivity", false, 
            // interceptors:
            new UriInterceptor[]{}
        );
    }
}
