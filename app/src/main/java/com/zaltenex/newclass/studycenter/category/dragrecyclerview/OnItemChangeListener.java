/*
 * Callback contract for drag reordering: it reports moves and decides whether a position may be
 * dragged or dropped on.
 */
package com.zaltenex.newclass.studycenter.category.dragrecyclerview;

/**
 * <pre>
 *     desc   : ItemChangeListener监听
 * </pre>
 */
public interface OnItemChangeListener {
    void onItemMoved(int form, int target);

    boolean onItemDrag(int position);

    boolean onItemDrop(int position);
}
