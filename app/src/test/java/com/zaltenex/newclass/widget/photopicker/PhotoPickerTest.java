/*
 * Exercises the photo picker from the screens that use it. The restudy and homework forms launch
 * PhotoPickerActivity, while the FAQ ask screen and a bare GridPhotoView show the bottom sheet and
 * the camera flow. Pictures and videos are inserted into Robolectric's media store and written as
 * small PNG files before a picker opens, so its grid and album list have real rows to count. Each
 * test takes the started intent from the launching activity's shadow, builds the target from it
 * and idles the main looper after taps so posted work and dialogs run. Permissions are granted
 * through the shadow application or answered by calling onRequestPermissionsResult by hand.
 */
package com.zaltenex.newclass.widget.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.platform.utils.permission.PermissionUtil;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.zaltenex.newclass.widget.photopicker.fragment.PhotoPickerFragment;
import com.zaltenex.newclass.base.AppBasePermissionActivity;
import com.zaltenex.newclass.faq.FAQBaseCommitQuestionActivity;
import com.zaltenex.newclass.faq.FAQCommitQuestionWithSearchActivity;
import com.zaltenex.newclass.faq.params.FAQCommonAnswerParams;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkSubmitActivity;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams;
import com.zaltenex.newclass.studycenter.refund.RestudyRequestActivity;
import com.zaltenex.newclass.widget.photopicker.adapter.PopupDirectoryListAdapter;
import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.zaltenex.newclass.widget.photopicker.utils.PickerHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The photo picker as the refund/restudy/homework screens start it (PhotoPicker.instance()...
 * startPick) and as the FAQ/discover screens embed it (GridPhotoView), on Robolectric's media
 * store (pictures added here) and camera intent.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /**
     * Gives each test a fresh directory for files kept outside the media store, such as the grid's
     * pictures and the video path, and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The base of the FAQ ask screens (a screen that asks for permissions), hosting the picker's widgets. */
    private AppBasePermissionActivity screen;

    /**
     * The callback does nothing; the tests check screens, toasts and intents rather than what the
     * picker reports.
     */
    private final PhotoPicker.PhotoPickerCallback callback = new PhotoPicker.PhotoPickerCallback() {
        @Override
        public void onPhotoPick(boolean userCancel, List<String> photos) {
        }

        @Override
        public void onPhotoCapture(String path) {
        }
    };

    @Before
    public void setUp() {
        // A new host activity for every test, used where the picker is started or GridPhotoView is
        // built without an app screen.
        screen = Robolectric.buildActivity(AppBasePermissionActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // PhotoPicker.instance() hands out shared state, so both are torn down after each test to
        // keep settings such as max count, camera or video from carrying into the next one.
        PhotoPicker.destroy();
        PickerHelper.destroy();
    }

    @Test
    public void pickFromTheGalleryWithAMaximum() throws Exception {
        // Three pictures in two folders: the album check below expects DCIM to hold 2 and Pictures
        // 1, so 所有图片 counts 2 + 1 = 3.
        addPicture("a.jpg", "DCIM/Camera/");
        addPicture("b.jpg", "DCIM/Camera/");
        addPicture("c.jpg", "Pictures/WeiXin/");
        // the restudy screen: "upload the report card", then "from the gallery" (at most 1 picture)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.CAMERA_STORAGE_PERMISSIONS);
        RestudyRequestActivity restudy = Robolectric.buildActivity(RestudyRequestActivity.class).setup().get();
        restudy.findViewById(R.id.restudy_upload_report_card_submit_img_view).performClick();
        restudy.findViewById(R.id.tv_from_gallery).performClick();
        PhotoPickerActivity picker = openPicker(restudy);

        // "done" with nothing chosen
        picker.findViewById(R.id.tv_add).performClick();
        // Done with no selection only toasts; the test goes on using the same picker afterwards.
        assertEquals("还没有选择图片", ShadowToast.getTextOfLatestToast());

        // the albums with their counts, all pictures first
        picker.findViewById(R.id.layout_header_middle).performClick();
        // Runs the posted work that fills the album drop-down before its rows are read.
        idle();
        // (the albums follow their newest picture; pictures added in the same second may come in either order)
        List<String> albums = directoryRows(picker);
        assertEquals("所有图片 3张", albums.get(0));
        assertEquals(new java.util.HashSet<>(Arrays.asList("DCIM 2张", "Pictures 1张")), new java.util.HashSet<>(albums.subList(1, albums.size())));

        // two picked, the second beyond the maximum
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        // Three cells for three pictures, so this grid has no camera cell and position 0 is a
        // picture.
        assertEquals(3, grid.getAdapter().getItemCount());
        // With a maximum of 1, the first tap selects cell 1 and the second is refused, so only
        // cell 1 shows index "1" and the button reads 1/1.
        select(grid, 1);
        select(grid, 2);
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("", "1", ""), Arrays.asList(selectIndex(grid, 0), selectIndex(grid, 1), selectIndex(grid, 2)));
        assertEquals("完成(1/1)", ((TextView) picker.findViewById(R.id.tv_add)).getText().toString());

        // done: the restudy screen shows the picture and can submit it
        picker.findViewById(R.id.tv_add).performClick();
        // No receiveResult is called here, yet the restudy screen is expected to show the picture
        // and enable submit as soon as done is tapped.
        assertTrue(picker.isFinishing());
        assertEquals(View.VISIBLE, restudy.findViewById(R.id.restudy_upload_report_card_result_img_view).getVisibility());
        assertTrue(restudy.findViewById(R.id.restudy_upload_report_card_submit_view).isEnabled());
    }

    @Test
    public void takeAPhotoWithTheCamera() throws Exception {
        // the FAQ ask screen's picture grid
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.CAMERA_STORAGE_PERMISSIONS);
        FAQBaseCommitQuestionActivity ask = askScreen();
        GridPhotoView photos = ask.getPhotosView();
        // The grid starts with one picture from the temporary folder, so the captured photo is
        // expected at index 1.
        photos.addPhotos(Arrays.asList(picture("a.jpg")));

        // "+" -> 拍照: the camera app is asked to write a new file (request 1), through the app's
        // provider: a content:// Uri, as a file:// one may not leave the app
        photos.showPhotoBottomListDialog();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The test plays the camera app, writing the PNG bytes through the content resolver to the
        // Uri the screen chose.
        try (OutputStream out = ask.getContentResolver().openOutputStream(output)) {
            out.write(PICTURE);
        }

        // the screen hands the camera's answer to the grid, which appends the photo written
        shadowOf(ask).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        List<String> picked = photos.getPickedPhoto();
        assertEquals(Arrays.asList(new File(folder.getRoot(), "a.jpg").getPath()), picked.subList(0, 1));
        // A length equal to PICTURE's shows that the bytes written through the Uri are in the file
        // at the path the grid now holds.
        assertEquals(PICTURE.length, new File(picked.get(1)).length());
    }

    @Test
    public void cameraRefusedInThePicker() throws Exception {
        // the picker with its camera cell, as CustomHomeworkSubmitActivity starts it
        PhotoPicker.instance().setMaxCount(9).setShowCamera(true).setCallback(callback).startPick(screen);
        PhotoPickerActivity picker = openPicker(screen);
        RecyclerView grid = picker.findViewById(R.id.rv_photos);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        // Every requested permission is answered as denied, whatever and however many the picker
        // asked for.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals("关闭拍照权限将导致您无法进行拍照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraGrantedButStorageRefusedInThePicker() throws Exception {
        PhotoPicker.instance().setMaxCount(9).setShowCamera(true).setCallback(callback).startPick(screen);
        PhotoPickerActivity picker = openPicker(screen);
        RecyclerView grid = picker.findViewById(R.id.rv_photos);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Only CAMERA is granted; if the picker did not ask for it, indexOf returns -1 and this
        // line throws, failing the test.
        results[Arrays.asList(request.requestedPermissions).indexOf(Manifest.permission.CAMERA)] = PackageManager.PERMISSION_GRANTED;
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // only the camera allowed: no capture is started, and the refusal is told
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        // Nothing may have been started at all, so null counts as a pass as long as no capture
        // intent was started.
        assertTrue(started == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()));
        assertEquals("关闭拍照权限将导致您无法进行拍照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videosHaveATabOfTheirOwn() throws Exception {
        addPicture("a.jpg", "DCIM/Camera/");
        // A video row goes into the video table with an mp4 MIME type, beside one picture in the
        // same folder.
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v.mp4", "DCIM/Camera/", "video/mp4");
        PhotoPicker.instance().setShowVideo(true).setCallback(callback).startPick(screen);
        PhotoPickerActivity picker = openPicker(screen);
        TabLayout tabs = picker.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("视频", tabs.getTabAt(2).getText().toString());

        ((ViewPager) picker.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        PhotoPickerFragment videos = (PhotoPickerFragment) picker.getSupportFragmentManager().getFragments().get(2);
        RecyclerView grid = videos.getView().findViewById(R.id.rv_photos);
        // Only the video is counted, so the video tab leaves the picture out, and its cell shows a
        // duration.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_duration).getVisibility());
    }

    @Test
    public void previewTheAttachedPhotosAndDeleteOne() throws Exception {
        addPicture("a.jpg", "DCIM/Camera/");
        addPicture("b.jpg", "DCIM/Camera/");
        addPicture("c.jpg", "DCIM/Camera/");
        // the photo homework's answer form, whose preview offers deleting: "+" -> 从相册选择, three picked
        startServer();
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.CAMERA_STORAGE_PERMISSIONS);
        CustomHomeworkSubmitParams params = new CustomHomeworkSubmitParams();
        params.setHomeworkId(501);
        params.setGoodsId(5);
        CustomHomeworkSubmitActivity.startActivity(screen, params);
        CustomHomeworkSubmitActivity form = Robolectric.buildActivity(CustomHomeworkSubmitActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The toolbar camera is an app id, so the app's R is named here while the picker's ids
        // come from the picker library's R.
        form.findViewById(com.zaltenex.newclass.R.id.toolbar_camera).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        PhotoPickerActivity picker = openPicker(form);
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        select(grid, 0);
        select(grid, 1);
        select(grid, 2);
        picker.findViewById(R.id.tv_add).performClick();
        // Idling after done lets the three picked paths reach the form's grid before it is read.
        idle();
        GridPhotoView photos = form.findViewById(com.zaltenex.newclass.R.id.dynamic_picture_recycler_view);
        // Copied so the later comparison uses the paths as they were before the delete.
        List<String> picked = new ArrayList<>(photos.getPickedPhoto());
        assertEquals(3, picked.size());

        // Tapping the second photo, position 1, makes the pager show 1 + 1 = 2 of 3.
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_picture).performClick();
        ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PhotoPagerActivity.class.getName(), open.intent.getComponent().getClassName());
        PhotoPagerActivity pager = Robolectric.buildActivity(PhotoPagerActivity.class, open.intent).setup().get();
        idle();
        assertEquals("2/3", ((TextView) pager.findViewById(R.id.tv_top_selected_image_tips)).getText().toString());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.tv_delete).getVisibility());

        // the form asks first: 要删除这张照片吗？ 删除
        pager.findViewById(R.id.tv_delete).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        idle();
        // Deleting the middle photo leaves the first and third, in their old order.
        assertEquals(Arrays.asList(picked.get(0), picked.get(2)), photos.getPickedPhoto());

        // back finishes the preview with RESULT_OK
        pager.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());
        assertTrue(pager.isFinishing());
    }

    @Test
    public void noCameraWhileAVideoIsAttached() {
        // The grid is built directly on the host screen, with a video both attached and listed
        // among its photos.
        GridPhotoView photos = new GridPhotoView(screen);
        Photo video = new Photo(new File(folder.getRoot(), "v.mp4").getPath());
        video.setType(Photo.TYPE_VIDEO);
        photos.addVideo(video);
        photos.addPhotos(Arrays.asList(video.getPath()));

        photos.showPhotoBottomListDialog();
        // The bottom sheet is refused with a toast instead of offering the camera.
        assertEquals("不能同时上传视频和图片", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** The FAQ ask screen as the course screens open it (signed in, against the server stand-in). */
    private FAQBaseCommitQuestionActivity askScreen() throws Exception {
        // Starts the server and signs in first, since the ask screen is opened as a signed-in
        // course screen for goods 5, category 10 and subject 101.
        startServer();
        signIn();
        FAQCommonAnswerParams params = new FAQCommonAnswerParams();
        params.goodsId = 5;
        params.secondCategoryId = 10;
        params.categoryId = 101;
        StudyCenterRouter.startFaqCommitQuestionWithSearch(screen, params);
        Intent started = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(FAQCommitQuestionWithSearchActivity.class, started).setup().get();
    }

    /**
     * Fails unless the next started activity is the picker, and takes that intent off the queue;
     * the idle lets the picker's grid load before it is returned.
     */
    private PhotoPickerActivity openPicker(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), intent.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        idle();
        return picker;
    }

    /** Adds a picture to Robolectric's media store (in the album of its folder); the newest comes first in the picker. */
    public static void addPicture(String name, String folder) throws IOException {
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, folder, "image/jpeg");
    }

    private static void addMedia(Uri table, String name, String folder, String mimeType) throws IOException {
        writePicture(insertMedia(table, name, folder, mimeType));
    }

    /** Adds a row to the media store (as a device's camera app would) and returns the file it names, not yet written. */
    public static File insertMedia(Uri table, String name, String folder, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(table, values);
        // DATA holds the file path the media store gave the new row; nothing is written there yet,
        // which addMedia does next.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return new File(cursor.getString(0));
        }
    }

    private String picture(String name) throws IOException {
        // The file lives only in the temporary folder, not in the media store, so no picker lists
        // it.
        File file = new File(folder.getRoot(), name);
        writePicture(file);
        return file.getPath();
    }

    /** A picture file's bytes: a 1x1 PNG (the picker only lists and passes paths; an upload decodes the picture). */
    private static final byte[] PICTURE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static void writePicture(File file) throws IOException {
        // Media store paths can name folders not yet on disk, so parents are created first; mkdirs
        // returning false when they exist is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PICTURE);
        }
    }

    /** Taps the selection corner of the grid cell. */
    private static void select(RecyclerView grid, int position) {
        // The tap goes to the cell's selection corner, then the looper is idled so the index and
        // the done button update.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_select).performClick();
        idle();
    }

    /** The number shown on the grid cell: its place in the selection, "" when not selected. */
    private static String selectIndex(RecyclerView grid, int position) {
        TextView index = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_selectIndex);
        // A hidden index reads as "", matching the unselected cells in the expectations.
        return index.getVisibility() == View.VISIBLE ? index.getText().toString() : "";
    }

    /** The rows of the album drop-down: name and count. */
    private static List<String> directoryRows(Activity activity) {
        // The album list is found by its adapter type, searching the activity's view tree depth
        // first.
        RecyclerView list = find(activity.getWindow().getDecorView(), PopupDirectoryListAdapter.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to and laid out first, because findViewHolderForAdapterPosition
            // finds no holder for a row that is not attached.
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.tv_dir_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_dir_count)).getText());
        }
        return rows;
    }

    /**
     * Depth-first search that returns the first RecyclerView whose adapter is of the given class,
     * or null when none is.
     */
    private static RecyclerView find(View view, Class<?> adapterClass) {
        if (view instanceof RecyclerView && adapterClass.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapterClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Keeps walking after a match, so every view showing the text gets tapped, not just the first.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // the list row holding the text takes the tap
            View row = view;
            // Climbs to the nearest ancestor with a click listener; if none has one, the topmost
            // view reached takes the tap.
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            row.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now, so posted UI work finishes before
        // the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
