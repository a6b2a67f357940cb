/*
 * Attaches an inline view to StudyCenterStageGroupListPresenter and keeps what its two success
 * callbacks deliver in one-element arrays, which the anonymous class can write and the waits can
 * poll. A schedule's stage groups come first, flattened into a node list. Then the lessons of the
 * open stage are asked for through the node and product bean taken from that list. Leftover server
 * work is settled at the end.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.server.entity.ProductGroupBean;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeCourseScheduleLesson;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeProduct;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeStage;
import com.zaltenex.newclass.studycenter.courseschedule.entity.StudyCenterStageGroupListModel;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.IStudyCenterStageGroupListContract;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.StudyCenterStageGroupListPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServer;

/**
 * A schedule's stage tree: its stage groups and stages from the schedule server (a stage that opens later keeps
 * its opening time, which the page checks before loading it), and an open stage's lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleStageTreeTest {

    @Test
    public void aScheduleListsItsStagesAndAnOpenStageItsLessons() throws Exception {
        StubServer server = startServer();
        signIn();
        // One-element arrays stand in for locals, because the anonymous view can only capture
        // effectively final variables.
        StudyCenterStageGroupListModel[] tree = new StudyCenterStageGroupListModel[1];
        List<?>[] lessons = new List<?>[1];
        StudyCenterStageGroupListPresenter presenter = new StudyCenterStageGroupListPresenter();
        // Both failure callbacks are empty, so a failed load shows up only as a waitFor that never
        // sees its result.
        presenter.onAttach(new IStudyCenterStageGroupListContract.View() {
            @Override public void onGetStageGroupListFailure(Throwable e) { }
            @Override public void onGetStageGroupList(StudyCenterStageGroupListModel model) { tree[0] = model; }
            @Override public void onGetLessonListByStageIdSuccess(int position, BaseNode node, List<BaseNode> nodeList, long lastPlay,
                                                                  ProductGroupBean.ProductTypeBean stage) { lessons[0] = nodeList; }
            @Override public void onGetLessonListByStageIdFailure(Throwable e) { }
            @Override public boolean isActive() { return true; }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
            @Override public void showLoadingView() { }
            @Override public void hideLoadingView() { }
        });

        presenter.getStageGroupListByScheduleId(5001, 8201, 3);
        waitFor(() -> tree[0] != null);
        List<BaseNode> nodes = tree[0].getNodeList();
        // The flat list holds the stage node followed by its two product nodes, which is why the
        // products are read at indexes 1 and 2.
        assertEquals(3, nodes.size());
        assertEquals("基础阶段", ((NodeStage) nodes.get(0)).getStageName());
        ProductGroupBean.ProductTypeBean open = ((NodeProduct) nodes.get(1)).getProductBean();
        ProductGroupBean.ProductTypeBean later = ((NodeProduct) nodes.get(2)).getProductBean();
        assertEquals("教材精讲", open.name);
        // The later product keeps goodsType 3 and an unlockTime after the current wall-clock time,
        // the opening time the page checks before loading it.
        assertEquals(3, later.goodsType);
        assertTrue(later.unlockTime > System.currentTimeMillis());

        // Position 1 is passed with the node at index 1, matching where the open product sits in
        // the list.
        presenter.getLessonListByStageId(1, nodes.get(1), 8201, 5001, open);
        waitFor(() -> lessons[0] != null);
        assertEquals(3, lessons[0].size());
        assertEquals("第1讲 资金的时间价值", ((NodeCourseScheduleLesson) lessons[0].get(0)).getData().getName());
        // Lets outstanding server work finish before the test ends.
        settle(server);
    }
}
