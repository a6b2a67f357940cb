/*
 * Holds the state shared by the course tree nodes of a BaseRecyclerViewAdapterHelper node adapter:
 * the live lesson model, the child nodes, position indices, last-lesson markers, a draft download
 * URL and two click listeners. Subclasses fill mModel and mChildNodeList, the adapter reads the
 * children through getChildNode, and BaseExpandNode supplies the expand state. Apart from
 * getLiveLessonId the class has no logic, so indices, flags and listeners must be set by callers
 * before the adapter binds the node.
 */
package com.zaltenex.newclass.studycenter.playerdetails.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeItemClickListener;
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class BaseCourseNode extends BaseExpandNode {
    protected int index;
    protected int categoryId;
    protected String categoryName;
    protected ProductLiveLessonModel mModel;
    /**
     * Stored by reference rather than copied, so later edits to the passed list show up in the
     * tree.
     */
    protected List<BaseNode> mChildNodeList;
    //最后一节课
    protected boolean isLast;
    // 最后一个父节点id
    protected long lastParentPlayLessonId;

    //最后一节课（包含回播）
    private long lastPlaybackLessonId;

    /**
     * These three indices start at -1 and keep it until a setter runs, so -1 reads as unset;
     * index, by contrast, defaults to 0.
     */
    private int childIndex = -1;

    private int courseVideoIndex = -1;
    private int listPosition = -1;
    private String draftDownloadUrl;

    /**
     * Both listeners are public fields that also have accessors, and either route sets the same
     * value.
     */
    public NodeItemClickListener mItemClickListener;
    public View.OnClickListener homeworkClickListener;

    public String getDraftDownloadUrl() {
        return draftDownloadUrl;
    }

    public void setDraftDownloadUrl(String draftDownloadUrl) {
        this.draftDownloadUrl = draftDownloadUrl;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public int getCourseVideoIndex() {
        return courseVideoIndex;
    }

    public void setCourseVideoIndex(int courseVideoIndex) {
        this.courseVideoIndex = courseVideoIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public long getLastPlaybackLessonId() {
        return lastPlaybackLessonId;
    }

    public void setLastPlaybackLessonId(long lastPlaybackLessonId) {
        this.lastPlaybackLessonId = lastPlaybackLessonId;
    }

    public long getLastParentPlayLessonId() {
        return lastParentPlayLessonId;
    }

    public void setLastParentPlayLessonId(long lastParentPlayLessonId) {
        this.lastParentPlayLessonId = lastParentPlayLessonId;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public ProductLiveLessonModel getModel() {
        return mModel;
    }

    public void setModel(ProductLiveLessonModel mModel) {
        this.mModel = mModel;
    }

    public void setChildNodeList(List<BaseNode> mChildNodeList) {
        this.mChildNodeList = mChildNodeList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the held list unchanged; null, the state before any list is set, means this node has
     * no children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return mChildNodeList;
    }

    public NodeItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(NodeItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public View.OnClickListener getHomeworkClickListener() {
        return homeworkClickListener;
    }

    public void setHomeworkClickListener(View.OnClickListener homeworkClickListener) {
        this.homeworkClickListener = homeworkClickListener;
    }

    /**
     * Returns the model's getHqLessonId value, or 0 when no model is set, so 0 also stands for no
     * lesson.
     */
    public long getLiveLessonId() {
        if (mModel != null) {
            return mModel.getHqLessonId();
        }
        return 0L;
    }
}
