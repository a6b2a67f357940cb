// Stand-in for WMRouter's com.sankuai.waimai.router.annotation.RouterService (WMRouter is not served):
// marks a service implementation; the generated ServiceInit_* classes put it into the ServiceLoader.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterService {
    Class<?>[] interfaces();

    String[] key() default {};

    boolean singleton() default false;
}
