/*
 * Opens a local e-book file in a `ReadingFragment` and surrounds it with a title bar, a font-size
 * slider, a chapter list and a one-time guide. `start` passes the file path and book id.
 * `onCreate` rejects an empty path, an id below 1 or a missing file, restores the saved font step,
 * adds the fragment, schedules the title bar to hide, and shows the guide. Fragment callbacks fill
 * the chapter cache, handle taps and finish the screen on open or sign errors. A chapter picked in
 * `BookChapterListActivity` comes back through `onActivityResult` and is passed to the fragment.
 * The SDK controller singleton is closed in `onDestroy`.
 */
package com.zaltenex.newclass.ebook.reading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zaltenex.android.ebookviewsdk.BookIndexInfo;
import com.zaltenex.android.ebookviewsdk.EBookSDKController;
import com.zaltenex.android.ebookviewsdk.ReadingFragment;
import com.zaltenex.android.hqdns.HQDns;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.widget.LinePointView;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.GuidePedometer;
import com.yy.android.educommon.widget.GuideWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookReadingActivity extends AppBaseActivity
        implements ReadingFragment.OnReadingFragmentListener, ReadingFragment.OnFontSizeChangeListener, LinePointView.OnStepChangeListener{

    /**
     * Message id sent through `mHandler` and handled in `onHandleMessage` to hide the title
     * layout.
     */
    private static final int MSG_HIDE_TITLEBAR = 1;
    /**
     * Milliseconds before the title layout hides itself.
     */
    private static final int HIDE_TITLEBAR_DELAY = 3000;

    /**
     * Host name used in `onSignError` both for the `HQDns` lookup and as the key of the SDK host
     * config, paired with `EBOOKPORT`.
     */
    private static final String EBOOKDNS = "ebook-host.example";
    private static final int EBOOKPORT = 443;

    private final static String TAG = "BookReadingActivity";

    public static void start(Context context, String bookFilePath, int bookId) {
        Intent starter = new Intent(context, BookReadingActivity.class);
        starter.putExtra("book_file_path", bookFilePath);
        starter.putExtra("book_id", bookId);
        context.startActivity(starter);
    }

    private ReadingFragment mReadingFragment;

    private View mTitleLayout;
    private View mFontChangeLayout;
    private LinePointView mLinePointView;
    private TitleBar mTitleBar;

    private ModuleBaseActivity.UIHandler mHandler;

    /**
     * Starts empty and only grows in `onGetBookContents`; the same list object is handed to the
     * chapter list, so opening it before contents arrive shows no rows.
     */
    private ArrayList<BookIndexInfo.BookContent> mBookContents = new ArrayList<>(0); // 缓存目录目录

    /**
     * Font offsets indexed by the saved slider position 0..6, where position 3 means no change; a
     * stored position outside 0..6 would make indexing throw.
     */
    private static final int[] FONT_SIZE_CHANGE_STEP = {-6, -4, -2, 0, 2, 4, 6};

    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        // The cast relies on `mHandler` having been built with this activity in `onCreate`.
        BookReadingActivity bookReadingActivity = (BookReadingActivity)activity;
        switch (msg.what) {
            case MSG_HIDE_TITLEBAR:
                bookReadingActivity.hideTitleBar();
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_reading);

        String filePath = getIntent().getStringExtra("book_file_path");
        int bookId = getIntent().getIntExtra("book_id", 0);
        YLog.info(this, "ebook file path: %s bookid: %d", filePath, bookId);

        // A missing `book_id` extra reads as 0, so it is rejected here just like an empty path.
        if (TextUtils.isEmpty(filePath) || bookId < 1) {
            // 错误的文件路径，直接退出
            finish();
            return;
        }

        File file = new File(filePath);

        if (!file.exists()) {
            // 文件不存在
            YLog.info(this, "the file path %s not exists!", filePath);
            finish();
            return;
        }

        mTitleLayout = findViewById(R.id.title_layout);
        mFontChangeLayout = findViewById(R.id.font_change_layout);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mLinePointView = (LinePointView) findViewById(R.id.line_point_view);

        // The stored position drives both the slider's selected point and the fragment's starting
        // offset; for example, position 5 gives an offset of +4.
        int fontSizePosition = PrefStore.getInstance().getFontSizePosition();
        mLinePointView.setOnSelectPoint(fontSizePosition);
        mLinePointView.setOnStepChangeListener(this);

        View rightView = getLayoutInflater().inflate(R.layout.layout_book_titlebar_right, null);
        rightView.findViewById(R.id.book_content).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Passes the fragment's current chapter so the list can highlight it; the result
                // is handled in `onActivityResult`.
                BookChapterListActivity.start(BookReadingActivity.this, mBookContents, mReadingFragment.getCurrentChapterIndex());
            }
        });
        rightView.findViewById(R.id.font_size).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The font button only toggles the size panel; the panel is also hidden whenever
                // `toggleTitleLayout` hides the title.
                if (mFontChangeLayout.getVisibility() == View.VISIBLE) {
                    mFontChangeLayout.setVisibility(View.GONE);
                } else {
                    mFontChangeLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mTitleBar.setRightCustomView(rightView);

        mReadingFragment = ReadingFragment.newInstance(filePath, bookId, FONT_SIZE_CHANGE_STEP[fontSizePosition]);
        // `replace` puts the reader into the `R.id.content` container.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mReadingFragment).commit();

        mHandler = new ModuleBaseActivity.UIHandler(this);
        // Hides the title layout `HIDE_TITLEBAR_DELAY` ms after opening.
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_TITLEBAR, HIDE_TITLEBAR_DELAY);

        showGuide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK controller is a singleton and is closed whenever this activity is destroyed.
        EBookSDKController.getInstance().close();
    }

    private void showGuide() {
        // Returns early once `PrefStore` reports the guide flag as done.
        if (PrefStore.getInstance().beenDone("TAG_SHOW_EBOOK_GUIDE")) {
            // 引导页已显示
            return;
        }
        final View rootView = findViewById(R.id.root_view);
        // Posting to the root view defers the guide until that view is attached, so the window has
        // a view to anchor to.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                GuideWindow.show(BookReadingActivity.this, rootView, new GuideWindow.GuideViewFactory() {
                    @Override
                    public View onCreateView(final GuidePedometer pedometer, int id) {
                        final View view = getLayoutInflater().inflate(R.layout.ebook_guide_layout, null);
                        view.findViewById(R.id.btn_try).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The try button signals the pedometer that the guide step is
                                // complete.
                                pedometer.onComplete();
                            }
                        });
                        return view;
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BookChapterListActivity.REQUEST_CODE_CHAPTER_LIST && resultCode == Activity.RESULT_OK) {
            // -1 is the fallback for a missing extra and means no navigation.
            int chapterIndex = data.getIntExtra(BookChapterListActivity.EXTRA_CHAPTER_INDEX, -1);
            if (chapterIndex == -1) {
                return;
            }
            mReadingFragment.navigateTo(chapterIndex);
        }
    }

    @Override
    public void onGetBookContents(List<BookIndexInfo.BookContent> bookContents) {
        // A null list is ignored; contents are appended, so each callback adds to the cache rather
        // than replacing it.
        if (bookContents != null) {
            mBookContents.addAll(bookContents);
        }
    }

    @Override
    public void onOpenError(int error, String reason) {
        YLog.error(this, "book open error code %d msg %s", error, reason);
        // The reason string is shown as-is, and the screen closes because no book is open.
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSignError(int status, String msg) {
        YLog.error(this, "book sign error code %d msg %s", status, msg);
        // Status 999 shows the app's network tip string; any other status shows the message from
        // the SDK.
        Toast.makeText(this, status == 999 ? getString(R.string.book_open_network_tips) : msg, Toast.LENGTH_SHORT).show();
        // 特定错误码时，用HQDns解析到的ip更新电子书服务器的host配置
        if (status == 995 || status == 996 || status == 997) {
            // For statuses 995, 996 and 997, the host is resolved through `HQDns`. A non-empty IP
            // is registered with the SDK for `EBOOKDNS` on port 443 and a tip is shown. The
            // activity finishes in every case.
            String dnsIp = HQDns.getInstance().getIpByHostAsync(EBOOKDNS);
            YLog.error(this, "book sign in dnsIp is " + dnsIp);
            if (!TextUtils.isEmpty(dnsIp)) {
                ToastUtil.showMessage(getApplicationContext(), R.string.book_open_sign_dns_error_tips);
                EBookSDKController.getInstance().getEbookSDK().addHostConfig(EBOOKDNS, dnsIp, EBOOKPORT);
            }
        }
        finish();
    }

    @Override
    public boolean onTapCenter() {
        // 点击了阅读内容区域的中间区域
        toggleTitleLayout();
        return true;
    }

    @Override
    public void onTapImage(String imgFilePath) {
        // 点击了阅读内容区域的图片区域
        if (TextUtils.isEmpty(imgFilePath)) {
            // Empty paths are only logged; the image viewer is not opened.
            YLog.warn(this, "image file path: %s", imgFilePath);
            return;
        }
        // 打开图片查看
        StudyCenterRouter.startImageViewer(this, imgFilePath);
    }

    /**
     * Hiding also closes the font panel, while showing reveals only the title layout. This toggle
     * does not reschedule the auto-hide message.
     */
    private void toggleTitleLayout() {
        if (mTitleLayout.getVisibility() == View.VISIBLE) {
            mFontChangeLayout.setVisibility(View.GONE); // 隐藏
            mTitleLayout.setVisibility(View.GONE); // 隐藏
        } else {
            mTitleLayout.setVisibility(View.VISIBLE); // 显示
        }
    }

    private void showTitleBar() {
        // Removing the pending hide first restarts the 3000 ms countdown instead of letting an
        // older message hide the bar early.
        mHandler.removeMessages(MSG_HIDE_TITLEBAR);
        mTitleLayout.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_TITLEBAR, HIDE_TITLEBAR_DELAY);
    }

    private void hideTitleBar() {
        mTitleLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onPreLoadText() {
        // Returns false in both load hooks, handling nothing here.
        return false;
    }

    @Override
    public boolean onPostLoadText() {
        return false;
    }

    // 书籍字体大小改变，
    @Override
    public void onFontSizeChanged() {

    }

    @Override
    public void onStepChanged(int step) {
        // Saved before resizing so the next open restores the same slider position.
        PrefStore.getInstance().setFontSizePosition(step);
        // The new size is 49 plus the step offset: step 0 gives 43, step 3 gives 49 and step 6
        // gives 55.
        float x = 49;
        x += FONT_SIZE_CHANGE_STEP[step];
        mReadingFragment.onSizeSelectChanged(x);
    }
}
