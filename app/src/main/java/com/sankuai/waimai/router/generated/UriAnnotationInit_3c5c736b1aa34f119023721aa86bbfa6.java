/*
 * Maps in-app paths to activity class names given as strings, each registered with the exported
 * flag false. Some routes also get interceptors that run before the activity opens. Where a route
 * has two interceptors, they are passed login first and then the authorization check. Each
 * register call creates its own interceptor instances, so routes share no interceptor objects.
 */
package com.sankuai.waimai.router.generated;

import com.zaltenex.newclass.discover.util.AuthInterceptor;
import com.zaltenex.newclass.discover.util.ForwardAuthInterceptor;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_3c5c736b1aa34f119023721aa86bbfa6 implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler handler) {
        // Routes registered without interceptors open their activity without a login check.
        handler.register("", "", "/articleDetailAct", "com.zaltenex.newclass.discover.video.VideoArticleDetailActivity", false);
        handler.register("", "", "/report", "com.zaltenex.newclass.discover.report.DiscoverReportActivity", false, new LoginInterceptor());
        handler.register("", "", "/forwardDynamic", "com.zaltenex.newclass.discover.DiscoverForwardDynamicActivity", false, new LoginInterceptor(), new ForwardAuthInterceptor());
        handler.register("", "", "/messageDynamic", "com.zaltenex.newclass.discover.MessageDynamicActivity", false, new LoginInterceptor());
        handler.register("", "", "/attention", "com.zaltenex.newclass.discover.DiscoverAttentionActivity", false);
        // Publishing, like forwarding, requires login followed by a separate authorization
        // interceptor.
        handler.register("", "", "/publishDynamic", "com.zaltenex.newclass.discover.DiscoverPublishDynamicActivity", false, new LoginInterceptor(), new AuthInterceptor());
        handler.register("", "", "/authorDetailAct", "com.zaltenex.newclass.discover.ArticleAuthorDetailActivity", false);
        handler.register("", "", "/topicDetail", "com.zaltenex.newclass.discover.TopicDetailActivity", false);
    }
}
