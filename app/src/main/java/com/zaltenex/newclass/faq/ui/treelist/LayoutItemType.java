package com.zaltenex.newclass.faq.ui.treelist;

/**
 * 当Bean想要占据多种Item的时候 要显示多种Adapter的时候
 * 就要Bean实现这个接口
 *
 * 目的：在bindViewHolder方法里 通过判断getItemViewType == {@link LayoutItemType#getItemType}
 * 来给不同的Bean设置不通的Adapter
 */
public interface LayoutItemType {
    /**
     * This Bean Data class's Item Layout Res
     * @return 返回的是布局文件的ID
     */
    int getLayoutId();

    /**
     * This Bean Data class's ItemType
     * To makesure all Layout's ItemType is unique
     * @return 返回的是ItemType
     */
    int getItemType();
}
