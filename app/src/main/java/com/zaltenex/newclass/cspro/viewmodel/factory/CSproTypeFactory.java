/*
 * Maps each CSPro item view-model class to the layout resource id that renders it, through
 * overloaded type methods that Java picks by the static type of the argument. Each method returns
 * the layout id itself, so that id is the value callers receive as the item type. One shared
 * instance comes from getInstance, which creates it on the first call.
 */
package com.zaltenex.newclass.cspro.viewmodel.factory;

import com.zaltenex.newclass.cspro.viewmodel.CSProItemEvalateModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemImageTitleModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemKnowledgeDetailModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemLearnPatternModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemReviewListModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemSimpleModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemTitleModel;
import com.zaltenex.newclass.mall.goodsdetail.factory.CommonItemTypeFactory;
import com.lorlanex.android.studycenter.R;

public class CSproTypeFactory extends CommonItemTypeFactory {

  /**
   * Layout for the learn-pattern item, returned by the CSProItemLearnPatternModel overload.
   */
  public static final int ITEM_LAYOUT_LEARN_PATTERN = R.layout.layout_item_cs_pro_learn_pattern;

  /*
   *<p>
   * <pre>
   *  标题
   * </pre>
   */
  public static final int ITEM_LAYOUT_TITLE = R.layout.layout_item_cs_pro_title;

  /*
   *<p>
   * <pre>
   *  图片标题
   * </pre>
   */
  public static final int ITEM_LAYOUT_IMAG_TITLE = R.layout.layout_item_cs_pro_image_title;

  /*
   *<p>
   * <pre>
   *  一个包含标题图标内容等的卡片
   * </pre>
   */
  public static final int ITEM_LAYOUT_SIMPLE_CARDVIEW = R.layout.layout_item_cs_pro_simple_cardview;

  /*
   *<p>
   * <pre>
   *   学霸测评
   * </pre>
   */
  public static final int ITEM_LAYOUT_EVALUATE_TEST = R.layout.layout_item_cs_pro_evaluate_test;

  /*
   *<p>
   * <pre>
   * 知识点详情界面的头部
   * </pre>
   */
  public static final int ITEM_LAYOUT_KNOWLEDGE_DETAIL = R.layout.layout_item_cs_pro_knowledge_detail;

  /*
   *<p>
   * <pre>
   * cspro复习
   * </pre>
   */
  public static final int ITEM_LAYOUT_REVIEW_LIST = R.layout.cspro_item_self_task_second_node;

  /**
   * Holds the shared factory; it stays null until the first getInstance call.
   */
  private static CSproTypeFactory mSelf = null;
  /**
   * Creates the factory on the first call and returns that same instance on every later call.
   */
  public static CSproTypeFactory getInstance() {
    if(mSelf == null) {
      mSelf = new CSproTypeFactory();
    }
    return mSelf;
  }

  /**
   * The argument is never read; only its declared type selects this overload, so even a null cast
   * to CSProItemLearnPatternModel returns the learn-pattern layout.
   */
  public int type(CSProItemLearnPatternModel itemLearnPatternModel) {
    return ITEM_LAYOUT_LEARN_PATTERN;
  }

  public int type(CSProItemTitleModel itemTitleModel) {
    return ITEM_LAYOUT_TITLE;
  }

  public int type(CSProItemImageTitleModel itemTitleModel) {
    return ITEM_LAYOUT_IMAG_TITLE;
  }

  public int type(CSProItemSimpleModel itemTitleModel) {
    return ITEM_LAYOUT_SIMPLE_CARDVIEW;
  }

  public int type(CSProItemEvalateModel itemTitleModel) {
    return ITEM_LAYOUT_EVALUATE_TEST;
  }

  public int type(CSProItemKnowledgeDetailModel csProItemKnowledgeDetailModel) {
    return ITEM_LAYOUT_KNOWLEDGE_DETAIL;
  }

  /**
   * The review list takes its layout from a self-task node layout rather than a cs_pro item
   * layout.
   */
  public int type(CSProItemReviewListModel csProItemReviewListModel) {
    return ITEM_LAYOUT_REVIEW_LIST;
  }
}
