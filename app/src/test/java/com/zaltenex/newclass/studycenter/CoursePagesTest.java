/*
 * Uses a SignedInServer rule, whose received(path, text) reports whether a matching request
 * arrived. Two tests start the course update and course description pages from a HomeActivity
 * through their Companion start methods. open takes the started intent, checks its class and
 * builds the page with it, and the tests then wait for texts drawn from the server's answers. The
 * third test sends the description pages' parameter objects through a parcel and checks that their
 * ids and category survive.
 */
package com.zaltenex.newclass.studycenter;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.throughParcel;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.edu24.data.server.sc.entity.SCGoodsProductCategory;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.order.SignedInServer;
import com.zaltenex.newclass.studycenter.coursedescription.CourseDescActivity;
import com.zaltenex.newclass.studycenter.coursedescription.bean.CourseDescParams;
import com.zaltenex.newclass.studycenter.coursedescription.bean.CourseDescProductParams;
import com.zaltenex.newclass.studycenter.coursedescription.bean.CourseDescStageParams;
import com.zaltenex.newclass.studycenter.courseupdate.CourseUpdateActivity;
import com.zaltenex.newclass.studycenter.courseupdate.bean.CourseUpdateParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My course page's tools: what changed in the course and its description, from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoursePagesTest {

    @Rule
    public final SignedInServer mServer = new SignedInServer();

    @Test
    public void courseUpdateListsTheNewLessonsAndMarksThemSeen() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CourseUpdateParams params = new CourseUpdateParams();
        params.setGoodsId(3001);
        CourseUpdateActivity.Companion.start(home, params);
        Activity page = open(home, CourseUpdateActivity.class);
        View root = page.getWindow().getDecorView();

        // The lesson list is filled after the server answers, so the test waits for the count text
        // before checking the lesson names.
        waitFor(() -> hasText(root, "更新 3 讲"));
        assertTrue(hasText(root, "会计实务基础精讲"));
        assertTrue(hasText(root, "经济法基础精讲"));
        // the newest update's position is reported as seen
        waitFor(() -> mServer.received("/studycenter/saveUserViewProductUpdate", "viewPosition=2026-12-10_1"));
    }

    @Test
    public void courseDescriptionShowsEachStageOfTheSubject() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CourseDescParams params = new CourseDescParams();
        params.setGoodsId(3001);
        // One subject with category 101, passed as JSON; the stage request below must carry that
        // id.
        params.setScGoodsProductCategoryListToJson("[{\"category\":101,\"categoryName\":\"初级会计实务\"}]");
        CourseDescActivity.Companion.start(home, params);
        Activity page = open(home, CourseDescActivity.class);
        View root = page.getWindow().getDecorView();

        waitFor(() -> hasText(root, "基础阶段") && hasText(root, "冲刺阶段"));
        // Checked once the stages are shown, since the stages come from this request.
        assertTrue(mServer.received("/studycenter/getUserStageProductInfo", "categoryId=101"));
        waitFor(() -> hasText(root, "会计实务基础精讲"));
    }

    /** A subject's and a stage's page params keep the course's ids through a parcel, as a saved page's arguments. */
    @Test
    public void theDescriptionPagesParamsKeepTheirIdsThroughAParcel() {
        CourseDescParams params = new CourseDescParams();
        params.setGoodsId(3001);
        params.setOrderId(90001);
        params.setBuyType(1);
        CourseDescProductParams product = new CourseDescProductParams(params);
        SCGoodsProductCategory subject = new SCGoodsProductCategory();
        subject.category = 101;
        product.setScGoodsProductCategory(subject);
        product.setScGoodsProductCategoryListToJson("[{\"category\":101}]");

        // throughParcel writes the object to a parcel and reads it back, as the system does with a
        // saved page's arguments.
        CourseDescProductParams read = throughParcel(product);
        assertEquals(3001, read.getGoodsId());
        assertEquals(90001, read.getOrderId());
        assertEquals(1, read.getBuyType());
        assertEquals("[{\"category\":101}]", read.getScGoodsProductCategoryListToJson());
        assertEquals(101, read.getScGoodsProductCategory().category);
        // A stage's params are built from the subject's params, so they also keep goods id 3001
        // and category 101 after their own trip through a parcel.
        CourseDescStageParams stage = throughParcel(new CourseDescStageParams(product));
        assertEquals(3001, stage.getGoodsId());
        assertEquals(101, stage.getScGoodsProductCategory().category);
    }

    private static Activity open(Activity from, Class<? extends Activity> expected) {
        // Takes the next started intent from the calling activity, checks that it targets the
        // expected page, and builds the page from that intent so it receives the params.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }
}
