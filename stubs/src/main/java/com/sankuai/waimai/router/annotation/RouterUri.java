// Stand-in for WMRouter's com.sankuai.waimai.router.annotation.RouterUri (WMRouter is not served):
// marks an activity with its route paths and interceptors. The tables that register them are the
// generated UriAnnotationInit_* classes in the tree; nothing reads this annotation at run time.
package com.sankuai.waimai.router.annotation;

import com.sankuai.waimai.router.core.UriInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterUri {
    String[] path();

    Class<? extends UriInterceptor>[] interceptors() default {};
}
