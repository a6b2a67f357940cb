package com.zaltenex.newclass.studycenter.coursedetail.listener;

/**
 *@Des: 留言的监听器
 */
interface LeaveMessageListener{
    /**
     * 留言按钮点击的事件
     */
    void onLeaveMessageClick();
}
