package com.lorlanex.android.base.module.widget;

/**
 * An item of a flow (tag) list, as com.edu24.data.server.entity.FlowListItemBean, under the name the order part imports.
 */
public class FlowListItemBean extends com.edu24.data.server.entity.FlowListItemBean {
}
