/*
 * Holds one recommended group's display data, serializable so it can be passed through a Bundle or
 * Intent. Every field except the selected flag is final and set only in the constructor, so the
 * selection is the one thing that can change after creation.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.recommend;

import java.io.Serializable;

/** One course group of the goods detail's "recommended with it" strip; the shown group is selected. */
public class RecommendItemBean implements Serializable {

    private final long groupId;
    private final String groupName;
    private final String teacherAvatar;
    private final String alias;
    private final String recommendSentence;
    /**
     * The only mutable field. Whoever holds the bean flips it through setSelected, and a
     * serialized copy carries the value it had at that moment.
     */
    private boolean selected;

    public RecommendItemBean(long groupId, String groupName, String teacherAvatar, String alias,
                             String recommendSentence, boolean selected) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.teacherAvatar = teacherAvatar;
        this.alias = alias;
        this.recommendSentence = recommendSentence;
        this.selected = selected;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getAlias() {
        return alias;
    }

    public String getRecommendSentence() {
        return recommendSentence;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
