/*
 * Wraps one teacher bean from a goods record as a Visitable list item. Its type() returns
 * StudyCenterAdapter.ITEM_TEACHERS, which lets that adapter tell teacher rows apart from other
 * items.
 */
package com.zaltenex.newclass.studycenter.home.model;

import com.edu24.data.server.sc.entity.SCGoodsBean;
import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.lorlanex.android.platform.model.Visitable;

public class StudyCenterTeacherModel implements Visitable {
    private SCGoodsBean.TeachersBean teacher;

    public SCGoodsBean.TeachersBean getTeacher() {
        return teacher;
    }

    public void setTeacher(SCGoodsBean.TeachersBean teacher) {
        this.teacher = teacher;
    }

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TEACHERS;
    }
}
