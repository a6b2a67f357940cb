/*
 * Exercises the refund, scholarship and restudy request flows from a course's services page
 * against a stub server. Each test opens the services page through the study-center router and
 * taps a button on a service row. It answers the confirmation dialogs and follows each started
 * activity by rebuilding the recorded intent. Picture tiles go through the real photo picker,
 * which is fed a picture just before each pick. Assertions read the server's received log: request
 * counts, the last body sent to a path, and the status reload the services page makes.
 */
package com.zaltenex.newclass.studycenter.refund;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowAt;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.showsText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.findButton;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.utils.permission.PermissionUtil;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.examservice.NewExamServiceActivity;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.widget.photopicker.PhotoPicker;
import com.zaltenex.newclass.widget.photopicker.PhotoPickerActivity;
import com.zaltenex.newclass.widget.photopicker.PhotoPickerTest;
import com.zaltenex.newclass.widget.photopicker.utils.PickerHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * Refund and scholarship requests and the restudy request, from an expired course's services (route /examService with
 * the course, as the study tab's expired-course dialog opens it), with the photo picker for the pictures;
 * and the gates and form checks they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundRestudyJobsTest {

    /**
     * Started fresh in setUp for every test; count, last and statusReloaded all read its received
     * log.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startServer();
        signIn();
        // Forget the sign-in requests, so the counts and lookups below only see what the test
        // itself triggers.
        mServer.clearReceived();
        // Camera and storage permissions are granted up front so the upload tiles get past the
        // permission check and open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.CAMERA_STORAGE_PERMISSIONS);
    }

    @After
    public void tearDown() throws Exception {
        settle(mServer);
        // PhotoPicker and PickerHelper are torn down statically after every test, so nothing
        // picked in one test is left over for the next.
        PhotoPicker.destroy();
        PickerHelper.destroy();
    }

    @Test
    public void refundRequestSendsTheFormAndThreeUploadedPictures() throws Exception {
        // The ids choose the stub server's course: 3003/90003 here, while 3004, 3005 and 3006 in
        // later tests give the blocked, refused and under-review states.
        NewExamServiceActivity services = openServices(3003, 90003);
        // On the combined row, tv_left is the refund choice and tv_right the restudy choice, as
        // the two dialogs that follow show.
        row(services, "退费重学服务").findViewById(R.id.tv_left).performClick();
        confirm("退费与重学服务只能选择其一，确定申请退费吗？");
        // next checks that the started intent targets RefundRequestActivity before building it, so
        // opening the wrong screen fails here rather than later.
        RefundRequestActivity refund = next(services, RefundRequestActivity.class);

        fillInTheForm(refund);
        confirm("确定提交退费申请吗？");

        // Uploads and the submit run asynchronously, so the activity finishing is the signal that
        // the whole chain succeeded.
        waitFor(refund::isFinishing);
        assertEquals("退费申请提交成功", ShadowToast.getTextOfLatestToast());
        // One upload per picture page: the transcript, the admission ticket and the ID card.
        assertEquals(3, count("/upload/uploadFile"));
        StubServer.Request sent = last("/refund/submitReFundApply");
        // Values are matched as they appear in the form-encoded body; each picture field only has
        // to begin with http, the uploaded file's URL.
        for (String field : new String[]{"goodsId=3003", "orderId=90003", "applyUserName=%E5%BC%A0%E4%B8%89",
                "phone=13800138000", "bankAccount=6222020200112233445", "applyRefundMoney=1280.50", "bankAreaCity=%E5%B9%BF%E5%B7%9E%E5%B8%82",
                "reportCardUrl=http", "examCardUrl=http", "idCardUrl=http", "actionType=1"}) {
            assertTrue(field + " in " + sent.body, sent.body.contains(field));
        }
        // A plain refund carries no service_id, unlike the scholarship request in the next test.
        assertFalse(sent.body.contains("service_id"));
        // the services page hears of it and reloads the course's status
        waitFor(this::statusReloaded);
    }

    @Test
    public void scholarshipRequestIsSentAsActionFourWithItsService() throws Exception {
        NewExamServiceActivity services = openServices(3003, 90003);
        // The scholarship row has a single centre button, and the form opens without a
        // confirmation step.
        row(services, "奖学金服务").findViewById(R.id.tv_center).performClick();
        RefundRequestActivity scholarship = next(services, RefundRequestActivity.class);
        fillInTheForm(scholarship);
        confirm("确定提交奖学金申请吗？");

        waitFor(scholarship::isFinishing);
        assertEquals("奖学金提交成功", ShadowToast.getTextOfLatestToast());
        String sent = last("/refund/submitReFundApply").body;
        // A scholarship reuses the refund form and endpoint and is told apart by actionType 4 and
        // the row's service id 32, against actionType 1 for a refund.
        assertTrue(sent, sent.contains("actionType=4") && sent.contains("service_id=32"));
    }

    @Test
    public void restudyRequestUploadsTheTranscriptAndSubmitsIt() throws Exception {
        NewExamServiceActivity services = openServices(3003, 90003);
        row(services, "退费重学服务").findViewById(R.id.tv_right).performClick();
        confirm("退费与重学服务只能选择其一，确定申请重学吗？");
        RestudyRequestActivity restudy = next(services, RestudyRequestActivity.class);

        // The restudy screen holds its upload tile directly in its window, so the decor view
        // serves as the page.
        pick(restudy, restudy.getWindow().getDecorView(), R.id.restudy_upload_report_card_submit_img_view, "report.jpg");
        // The result image only becomes visible once the picker has returned a picture, which
        // gives the submit a path to upload.
        assertEquals(View.VISIBLE, restudy.findViewById(R.id.restudy_upload_report_card_result_img_view).getVisibility());
        restudy.findViewById(R.id.restudy_upload_report_card_submit_view).performClick();
        confirm("确定提交重学申请吗？");

        waitFor(restudy::isFinishing);
        assertEquals("申请提交成功，请耐心等待！", ShadowToast.getTextOfLatestToast());
        StubServer.Request sent = last("/refund/submitReStudyMaterial");
        // buyType 1 and secondCategoryId 21 are the values openServices passed to the router,
        // carried through to this request.
        for (String field : new String[]{"goodsId=3003", "orderId=90003", "buyType=1", "secondCategoryId=21", "picUrl=http"}) {
            assertTrue(field + " in " + sent.body, sent.body.contains(field));
        }
        // As with a refund, a restudy request makes the services page fetch the course's status
        // again.
        waitFor(this::statusReloaded);
    }

    @Test
    public void aRefusedRefundIsAskedAgainWithTheLastApplicationFilledIn() throws Exception {
        // Course 3005 has a refused refund, so its row opens the status screen rather than the
        // form.
        NewExamServiceActivity services = openServices(3005, 90005);
        row(services, "退费服务").findViewById(R.id.tv_center).performClick();
        Activity status = next(services, RefundRequestReStudyStatusActivity.class);
        View retry = status.findViewById(R.id.refund_status_btn_view);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The retry button closes the status screen and starts the form in its place.
        retry.performClick();
        assertTrue(status.isFinishing());

        RefundRequestActivity refund = next(status, RefundRequestActivity.class);
        View form = refund.findViewById(R.id.refund_step_view_pager);
        // The form is prefilled from the previous application fetched from the server; the name
        // appearing is the sign that the fetch has arrived.
        waitFor(() -> "张三".equals(((TextView) form.findViewById(R.id.refund_fillin_username_edit)).getText().toString()));
        assertEquals("广东省 广州市", ((TextView) form.findViewById(R.id.refund_fillin_bank_address_text_view)).getText().toString());
        // The prefilled first page already passes its checks, so its next button is enabled
        // without any typing.
        assertTrue(form.findViewById(R.id.refund_fillin_next_step_view).isEnabled());
        assertEquals(View.VISIBLE, form.findViewById(R.id.refund_upload_identify_card_result_img_view).getVisibility());
        // The previous application is looked up by the course's goods id.
        assertTrue(last("/otherj/getLastUserRefundApply").query.contains("goodsId=3005"));
    }

    @Test
    public void aRestudyUnderReviewShowsWhenItWasLastUpdated() throws Exception {
        NewExamServiceActivity services = openServices(3006, 90006);
        row(services, "重学服务").findViewById(R.id.tv_center).performClick();
        Activity status = next(services, RefundRequestReStudyStatusActivity.class);
        // Row 1 of the status list is the review step.
        View review = rowAt(status.findViewById(R.id.refund_status_recycler_view), 1);
        assertEquals("资料审核中", ((TextView) review.findViewById(R.id.refund_repeat_status_notice_view)).getText().toString());
        // The expected day is formatted here with MM-dd in the default time zone rather than
        // written out, so the check does not depend on the zone of the machine running it.
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date(1760500000000L)),
                ((TextView) review.findViewById(R.id.refund_repeat_status_time_view)).getText().toString());
    }

    @Test
    public void aServiceAlreadyUsedOrOutOfReachSaysWhy() throws Exception {
        // Course 3004 makes every service unavailable, each for its own reason.
        NewExamServiceActivity services = openServices(3004, 90004);
        // Each entry holds a row name, the button id on that row and the toast the tap must show.
        Object[][] taps = {
                {"退费服务", R.id.tv_center, "订单中含有其他商品，暂不支持退费，请联系客服！"},
                {"奖学金服务", R.id.tv_center, "已过期，无法申请"},
                {"重学服务", R.id.tv_center, "已达到重学次数限制，不可申请重学！"},
                {"退费重学服务", R.id.tv_left, "已申请重学，无法申请退费哦"},
                {"奖学金重学服务", R.id.tv_right, "已申请奖学金，无法申请重学哦！"},
        };
        for (Object[] tap : taps) {
            row(services, (String) tap[0]).findViewById((Integer) tap[1]).performClick();
            // The row name is the assertion message, so a failure names the service whose toast
            // was wrong.
            assertEquals((String) tap[0], tap[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the five taps may start an activity.
        assertEquals(null, shadowOf(services).getNextStartedActivity());
    }

    @Test
    public void theFormsCheckWhatIsTyped() throws Exception {
        // Built directly from an empty intent with no course behind it, so only the input filters
        // and submit checks are exercised.
        RefundRequestActivity refund = Robolectric.buildActivity(RefundRequestActivity.class, new Intent()).setup().get();
        View form = refund.findViewById(R.id.refund_step_view_pager);
        View next = form.findViewById(R.id.refund_fillin_next_step_view);

        // A name containing a digit, and a bank name containing a surrogate-pair character, are
        // rejected whole and leave the field empty.
        assertEquals("", type(form, R.id.refund_fillin_username_edit, "张三3"));
        assertEquals("不支持数字", ShadowToast.getTextOfLatestToast());
        assertEquals("", type(form, R.id.refund_fillin_bank_name, "工行\uD83D\uDE00"));
        assertEquals("不支持特殊字符", ShadowToast.getTextOfLatestToast());
        // The amount filter keeps what fits instead of clearing it: 12.345 becomes 12.34.
        assertEquals("12.34", type(form, R.id.refund_money_edit, "12.345"));
        assertEquals("最多保留两位小数", ShadowToast.getTextOfLatestToast());
        // Fifty-one characters is one over the limit, and the remark is cut to 50 rather than
        // cleared.
        String reason = "因".repeat(51);
        assertEquals(50, type(form, R.id.refund_fillin_remark_edit, reason).length());
        assertEquals("退费原因最多输入50个字", ShadowToast.getTextOfLatestToast());
        // With the fields rejected or empty, the next button stays disabled.
        assertFalse(next.isEnabled());

        // the last page's submit with no picture on the earlier ones
        ((ViewPager) form).setCurrentItem(3);
        // The page change settles on the main looper, so the looper is idled before the page's
        // views are tapped.
        idle();
        pick(refund, form, R.id.refund_upload_identify_card_choose_img_view, "id.jpg");
        form.findViewById(R.id.refund_upload_identify_card_next_setp_view).performClick();
        confirm("确定提交退费申请吗？");
        // Only the ID card was picked, and submitting reports the missing transcript picture.
        assertEquals("成绩单图片路径异常！", ShadowToast.getTextOfLatestToast());

        // restudy: submitting with no picture
        RestudyRequestActivity restudy = Robolectric.buildActivity(RestudyRequestActivity.class).setup().get();
        restudy.findViewById(R.id.restudy_upload_report_card_submit_view).performClick();
        confirm("确定提交重学申请吗？");
        assertEquals("当前所选照片路径异常！", ShadowToast.getTextOfLatestToast());
        // No upload is attempted when a picture is missing, in either form.
        assertEquals(0, count("/upload/uploadFile"));
    }

    // ------------------------------------------------------------------ helpers

    /** The course's services page, as the study tab's expired-course dialog opens it (the course is out of date). */
    private NewExamServiceActivity openServices(int goodsId, long orderId) throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // After goods and order, 1 and 21 reappear later as buyType and secondCategoryId in the
        // requests checked by the tests.
        StudyCenterRouter.startExamService(home, goodsId, orderId, 1, 21, true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewExamServiceActivity.class.getName(), started.getComponent().getClassName());
        NewExamServiceActivity services = Robolectric.buildActivity(NewExamServiceActivity.class, started).setup().get();
        // The 助学服务 text showing is taken as the sign the page is ready before any row is looked
        // for.
        waitFor(() -> showsText(services.getWindow().getDecorView(), "助学服务"));
        return services;
    }

    /** The list row whose service name is exactly the given one. */
    private static View row(Activity services, String name) {
        // The services list is the first RecyclerView found in a depth-first walk of the window.
        RecyclerView list = (RecyclerView) find(services.getWindow().getDecorView(), RecyclerView.class);
        // Rows are scanned in adapter order and the first exact title wins, so 退费服务 does not match
        // the 退费重学服务 row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            TextView title = row.findViewById(R.id.tv_service_name);
            if (title != null && name.contentEquals(title.getText())) {
                return row;
            }
        }
        // Throwing an AssertionError turns a missing row into a test failure that names the
        // service.
        throw new AssertionError("no row " + name);
    }

    /** The latest dialog says the message; its right button ("确定") is tapped. */
    private static void confirm(String message) {
        // Only the most recent dialog is checked, so each confirm must come straight after the tap
        // that raised its dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(message, hasText(dialog.getWindow().getDecorView(), message));
        dialog.findViewById(R.id.tv_right).performClick();
        // Idle the main looper so whatever the confirmation posts has run before the caller
        // asserts.
        idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next recorded start from the given activity, requires it to target the given
        // class, and builds that activity through setup, which runs it up to resumed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String type(View form, int id, String text) {
        EditText edit = form.findViewById(id);
        edit.setText(text);
        // Returns the text after setText, so the caller sees what the field's input filters kept.
        return edit.getText().toString();
    }

    /** The form's four pages: basic info (the bank's city chosen), then the transcript, admission ticket and ID card pictures. */
    private static void fillInTheForm(Activity refund) throws Exception {
        View form = refund.findViewById(R.id.refund_step_view_pager);
        type(form, R.id.refund_fillin_username_edit, "张三");
        type(form, R.id.refund_fillin_phone_edit, "13800138000");
        type(form, R.id.refund_money_edit, "1280.50");
        type(form, R.id.refund_fillin_bank_account_edit, "6222020200112233445");
        type(form, R.id.refund_fillin_bank_account_user, "张三");
        type(form, R.id.refund_fillin_bank_name, "工商银行广州分行");
        type(form, R.id.refund_fillin_remark_edit, "考试未通过");
        // The bank's city comes from a picker dialog, and accepting it with 确定 as it opens fills
        // in the address the form requires.
        form.findViewById(R.id.refund_fillin_bank_address_text_view).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        View next = form.findViewById(R.id.refund_fillin_next_step_view);
        // All first-page fields are now valid, which is what enables the next button.
        assertTrue(next.isEnabled());
        next.performClick();

        // Each picture page is picked and then advanced; the last page's button is the submit that
        // raises the confirmation.
        pick(refund, form, R.id.refund_upload_report_card_submit_img_view, "report.jpg");
        form.findViewById(R.id.refund_upload_report_card_next_step_view).performClick();
        pick(refund, form, R.id.refund_upload_assist_card_choose_img_view, "ticket.jpg");
        form.findViewById(R.id.refund_upload_assist_card_next_setp_view).performClick();
        pick(refund, form, R.id.refund_upload_identify_card_choose_img_view, "id.jpg");
        form.findViewById(R.id.refund_upload_identify_card_next_setp_view).performClick();
    }

    /** On the form's current page: the upload tile, "从相册选择", then one picture chosen in the photo picker. */
    private static void pick(Activity screen, View page, int tile, String name) throws Exception {
        // The picture is added before the picker opens so that its grid has a photo at position 0
        // to select.
        PhotoPickerTest.addPicture(name, "DCIM/Camera/");
        page.findViewById(tile).performClick();
        // The tile opens a chooser whose gallery option is found among the screen's own views.
        screen.findViewById(R.id.tv_from_gallery).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), intent.getComponent().getClassName());
        // The picker is built from the recorded intent, and idling lets it load its grid before
        // position 0 is looked up.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        idle();
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        // layout_select marks the first photo, and tv_add hands the selection back to the screen.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_select).performClick();
        picker.findViewById(R.id.tv_add).performClick();
        // Idle again so the chosen picture reaches the form before the caller checks or advances.
        idle();
    }

    private int count(String path) {
        // Counts every received request to the path, whatever its query or body.
        return (int) mServer.received().stream().filter(r -> r.path.equals(path)).count();
    }

    /** The services page, told of the request, fetched the course's refund/restudy status again. */
    private boolean statusReloaded() {
        // Matching on goods 3003 and category 21 fits only the course opened by openServices(3003,
        // ...) in the refund and restudy tests.
        return mServer.received().stream().anyMatch(r -> r.path.equals("/otherj/getServiceVoLis")
                && r.query.contains("goodsId=3003") && r.query.contains("secondCategoryId=21"));
    }

    private StubServer.Request last(String path) {
        // The variable is overwritten on every match, so the newest request to the path is the one
        // returned.
        StubServer.Request found = null;
        for (StubServer.Request r : mServer.received()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        // Fails with the path in the message when nothing was sent there.
        assertNotNull("nothing sent to " + path, found);
        return found;
    }


    private static View find(View v, Class<?> type) {
        // The walk is depth-first: the view itself first, then its children in order, and null
        // when nothing matches.
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper now, so posted UI work finishes before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
