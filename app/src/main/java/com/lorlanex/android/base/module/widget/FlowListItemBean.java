package com.lorlanex.android.base.module.widget;

/**
 * The base of an item shown as a text tag in a flow list (FlowTextAdapter).
 */
public class FlowListItemBean {
}
