/*
 * View-type constants shared by the adapter and the item decoration.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

public class LiveAuditorItemTypeFactory {
  public static final int ITEM_TYPE_LIVE_AUDITOR = 9;
  public static final int ITEM_TYPE_LIVE_AUDITOR_TITLE = 10;
}
