/*
 * Shows a local PDF file full screen with horizontal, page-snapped paging, remembers the last
 * viewed page for each file name, and offers sharing and study-path logging. onCreate reads the
 * extras filled by showActivity and restores the saved page into pageNumber before loading the
 * file. onPageChanged keeps pageNumber current so that onDestroy can store it. Sharing runs
 * sharePDF, then dealResultWithoutMapIntent, then getCompatibleIntent, and any failure other than
 * ActivityNotFoundException falls back to forceGetFileUri with a plain file URI. Finger-zoom
 * events set mCurrentActionType and ask the study-path delegate to save a log, which reads its
 * values back through mStudyPathLogParamValueGetter.
 */
package com.zaltenex.newclass.ui.pdfview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.edu24.data.db.entity.DBUploadStudyPathLog;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studypathupload.IStudyPathDelegate;
import com.zaltenex.newclass.studypathupload.StudyPathUpLoadDelegate;
import com.zaltenex.newclass.widget.pdf.FingerZoomPDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.shockwave.pdfium.PdfDocument;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RouterUri(path = "/PdfViewActivity")
public class PdfViewActivity extends AppBaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    private TitleBar mTitleBar;
    private FingerZoomPDFView mPDFView;

    /**
     * Key under which the last viewed page is stored and read in PrefStore, and also the title bar
     * text.
     */
    private String mFileName;

    /**
     * Zero-based page index, seeded from PrefStore, passed to defaultPage, updated by
     * onPageChanged and written back in onDestroy.
     */
    private int pageNumber;

    private boolean mCanShare;

    /**
     * This overload leaves the product and goods extras unset, so onCreate reads both as 0.
     */
    public static void showActivity(Context context, String filePath, String fileName, boolean canShare) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra("extra_file_path", filePath);
        intent.putExtra("extra_file_name", fileName);
        intent.putExtra("extra_can_share", canShare);
        context.startActivity(intent);
    }

    //额外传入productId和goodsId，用于上传学习路径日志
    public static void showActivity(Context context, String filePath, String fileName, boolean canShare, int productId, int goodsId) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra("extra_file_path", filePath);
        intent.putExtra("extra_file_name", fileName);
        intent.putExtra("extra_can_share", canShare);
        intent.putExtra("extra_product_id", productId);
        intent.putExtra("extra_goods_id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        // 非刘海屏：内容延伸到状态栏下，状态栏透明；刘海屏：黑色状态栏
        if(!DisplayUtils.hasNotch(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(
                        getWindow().getDecorView().getSystemUiVisibility()
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
                    View decor = getWindow().getDecorView();
                    // Setting 0 drops every flag, including the fullscreen layout flags used on
                    // the other branch.
                    decor.setSystemUiVisibility(0);
                    getWindow().setStatusBarColor(Color.BLACK);
                }
            }

        mTitleBar = findViewById(R.id.title_bar);
        mPDFView = findViewById(R.id.pdfView);
        // The lambda runs only on later user zooms, so mStudyPathDelegate, assigned at the end of
        // onCreate, is set by then.
        mPDFView.setOnFingerZoomListener(isEnlarge -> {
            upLoadCSProMaterialEvent(isEnlarge);
        });
        String filePath = getIntent().getStringExtra("extra_file_path");
        mFileName = getIntent().getStringExtra("extra_file_name");

        mCanShare = getIntent().getBooleanExtra("extra_can_share", false);
        // The title bar's right button is the share trigger wired in initListener, so hiding it is
        // what disables sharing.
        if (!mCanShare) {
            mTitleBar.setRightVisibility(View.GONE);
        }

        // Must run before displayFromPath, because defaultPage reads pageNumber when the load is
        // configured.
        pageNumber = PrefStore.getInstance().getPdfFileLastStartPageNumber(mFileName);

        mTitleBar.setTitle(mFileName);

        // An empty or null path only shows a toast; the share listener is still attached below
        // with the same path.
        if (!TextUtils.isEmpty(filePath)) {
            displayFromPath(filePath);
        } else {
            ToastUtil.showMessage(getApplicationContext(), "pdf文件路径异常！");
        }

        initListener(filePath);
        //传参
        mProductId = getIntent().getIntExtra("extra_product_id", 0);
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mStudyPathDelegate = new StudyPathUpLoadDelegate(this, mStudyPathLogParamValueGetter, getCompositeSubscription());
    }

    @Override
    protected void onInitScreenOrientation() {
        // Overrides the base hook so the screen may follow the device in any orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    private void initListener(String filePath) {
        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                sharePDF(PdfViewActivity.this, filePath);
            }
        });
    }

    private void displayFromPath(String filePath) {
        File file = new File(filePath);
        // A missing file stops here with a toast, so the view is never loaded and onPageChanged
        // never fires.
        if (!file.exists()) {
            ToastUtil.showMessage(getApplicationContext(), "pdf文件不存在，读取失败！");
            return;
        }
        // Pages fit both width and height, snap to screen edges and scroll sideways. Taps go to
        // mOnTapListener, and load and page-change callbacks come back to this activity.
        mPDFView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(0) // in dp
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .pageSnap(true) // snap pages to screen boundaries
                .swipeHorizontal(true)
                .onTap(mOnTapListener)
                .load();
    }

    private void showOrDisTitleBar(final boolean isShow) {
        // The visibility change is applied 500 ms after the call, not immediately.
        mTitleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTitleBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }, 500);
    }

    private OnTapListener mOnTapListener = new OnTapListener() {
        @Override
        public boolean onTap(MotionEvent e) {
            // Only ACTION_DOWN events are handled. The screen is split into three zones: with a
            // width of 1080, 1080/2 = 540 and 1080/6 = 180, so rawX ≤ 360 goes back a page, rawX ≥
            // 720 goes forward, and the middle third does nothing.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                int screenWidth = DisplayUtils.getScreenWidth(getApplicationContext());
                if (e.getRawX() <= (screenWidth / 2 - screenWidth / 6)) {
                    mPDFView.jumpTo(mPDFView.getCurrentPage() - 1, true);
                } else if (e.getRawX() >= (screenWidth / 2 + screenWidth / 6)) {
                    mPDFView.jumpTo(mPDFView.getCurrentPage() + 1, true);
                }
            }
            // Returning false reports the tap as not consumed.
            return false;
        }
    };

    @Override
    public void onPageError(int page, Throwable t) {
        ToastUtil.showMessage(getApplicationContext(), "pdf文件解析失败！");
    }

    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = mPDFView.getDocumentMeta();
        // Walks the table of contents from the root with a one-dash prefix.
        printBookmarksTree(mPDFView.getTableOfContents(), "-");
    }

    /**
     * Depth-first recursion into any bookmark that has children, adding one dash to sep for each
     * nesting level.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Keeps the latest page so onDestroy persists the page the user last reached.
        pageNumber = page;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saved after super.onDestroy; if no page change fired, the value read in onCreate is
        // written back unchanged.
        PrefStore.getInstance().setPdfFileLastStartPageNumber(mFileName, pageNumber);
    }

    public static void sharePDF(Context context, String filePath) {

        Intent intentSend = null;

        // ActivityNotFoundException is caught before the general Exception, so a missing handler
        // only shows its text. Any other failure is logged and retried through forceGetFileUri.
        try {
            intentSend = dealResultWithoutMapIntent(context,
                    filePath, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
            context.startActivity(intentSend);

        } catch (ActivityNotFoundException e) {
            ToastUtil.showMessage(context.getApplicationContext(), e.toString());
        } catch (Exception e) {
            YLog.error(context, e);
            forceGetFileUri(context, filePath);
        }
    }

    private static Intent dealResultWithoutMapIntent(Context context, String filePath, boolean higherOsIntent) {

        // Used only as a query to list the activities that can receive an ACTION_SEND of this PDF.
        Intent sendIntent = getCompatibleIntent(context, filePath, higherOsIntent);

        List<ResolveInfo> resolveInfos = context.getPackageManager()
                .queryIntentActivities(sendIntent, 0);

        List<Intent> targetIntents = new ArrayList<>();

        for (ResolveInfo resolveInfo : resolveInfos) {
            // Keeps only activities whose package name, lowercased, contains a fixed substring and
            // whose class is one of two fixed names.
            if (resolveInfo.activityInfo.packageName.toLowerCase().contains("tencent") &&
                    ("com.tencent.mm.ui.tools.ShareImgUI".equals(resolveInfo.activityInfo.name) ||  // 微信
                            "com.tencent.mobileqq.activity.JumpActivity".equals(resolveInfo.activityInfo.name))) {  // QQ

                // Each match gets a freshly built intent, so each carries its own URI, type and
                // read grant before being pinned to one component.
                Intent target = getCompatibleIntent(context, filePath, higherOsIntent);

                target.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                targetIntents.add(target);
            }
        }

        // The first match becomes the chooser's main intent and the rest become extra entries.
        // With two matches, one is primary and one is in EXTRA_INITIAL_INTENTS. With none,
        // remove(0) throws IndexOutOfBoundsException, which sharePDF's general catch routes to
        // forceGetFileUri.
        Intent intentSend = Intent.createChooser(targetIntents.remove(0), "分享文件至");
        intentSend.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[]{}));

        return intentSend;
    }

    private static Intent getCompatibleIntent(Context context, String filePath, boolean higherOsIntent) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        if (higherOsIntent) {
            // From Android N, a content URI is built with the authority "<package>.provider". The
            // path is passed through Uri.decode first, so percent escapes such as %20 become plain
            // characters. FileProvider throws if the file lies outside its configured paths, which
            // also lands in the fallback.
            Uri shareUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".provider"
                    , new File(Uri.decode(filePath)));
            intent.setDataAndType(shareUri, "application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);

            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            Uri shareUri = Uri.fromFile(new File(filePath));

            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            intent.setDataAndType(shareUri, "application/pdf");
        }

        return intent;
    }

    private static void forceGetFileUri(Context context, String filePath) {
        // An empty path ends sharing with a toast, since no URI can be built.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showMessage(context.getApplicationContext(), "文件路径异常！");
            return;
        }

        File shareFile = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   // 兼容 7.0 使用file://
            try {
                Method rMethod = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                rMethod.invoke(null);
            } catch (Exception e) {
                YLog.error("file provider error", e);
            }
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri shareUri = Uri.fromFile(shareFile);
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        intent.setDataAndType(shareUri, "application/pdf");

        // 过滤获取到QQ与微信
        List<ResolveInfo> resolveInfos = context.getPackageManager()
                .queryIntentActivities(intent, 0);

        List<Intent> targetIntents = new ArrayList<>();

        for (ResolveInfo resolveInfo : resolveInfos) {
            // Applies the same package and class filter as dealResultWithoutMapIntent.
            if (resolveInfo.activityInfo.packageName.toLowerCase().contains("tencent") &&
                    ("com.tencent.mm.ui.tools.ShareImgUI".equals(resolveInfo.activityInfo.name) ||  // 微信
                            "com.tencent.mobileqq.activity.JumpActivity".equals(resolveInfo.activityInfo.name))) {  // QQ

                Intent target = new Intent(Intent.ACTION_SEND);

                target.putExtra(Intent.EXTRA_STREAM, shareUri);
                target.setDataAndType(shareUri, "application/pdf");
                target.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                targetIntents.add(target);
            }
        }

        // Checking the size first avoids the empty-list remove(0) throw. No match shows a toast
        // and there is no further fallback.
        if (targetIntents.size() > 0) {
            Intent intentSend = Intent.createChooser(targetIntents.remove(0), "分享文件至");
            intentSend.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[]{}));

            context.startActivity(intentSend);
        } else {
            ToastUtil.showMessage(context.getApplicationContext(), "目前尚未安装QQ与微信，暂不支持其他应用分享！");
        }
    }

    /**
     * Both are read in onCreate and returned by the getter as the product and goods ids of each
     * log.
     */
    private int mProductId;
    private int mGoodsId;

    protected IStudyPathDelegate mStudyPathDelegate;
    /**
     * Set by upLoadCSProMaterialEvent just before a save and read back through getActionType.
     */
    protected String mCurrentActionType;

    /**
     * Supplies the values the study-path delegate reads when it saves a log. Apart from the action
     * type and the two ids, every method returns a constant.
     */
    private IStudyPathDelegate.StudyPathLogParamValueGetter mStudyPathLogParamValueGetter =
            new IStudyPathDelegate.StudyPathLogParamValueGetter() {
                @Nullable
                @Override
                public DBUploadStudyPathLog getDBUploadStudyPathLog() {
                    return null;
                }

                @NotNull
                @Override
                public String getActionType() {
                    return getCurrentActionType();
                }

                @Override
                public long getResourceId() {
                    return 0;
                }

                @Nullable
                @Override
                public String getOldSpeed() {
                    return null;
                }

                @Nullable
                @Override
                public String getNewSpeed() {
                    return null;
                }

                @Override
                public int getResourceType() {
                    return 0;
                }

                @Override
                public int getWatchType() {
                    return 2;
                }

                @Override
                public int getVideoPosition() {
                    return 0;
                }

                @Override
                public int getTeacherId() {
                    return 0;
                }

                @Override
                public long getProductId() {
                    return mProductId;
                }

                @Override
                public int getGoodsId() {
                    return mGoodsId;
                }
            };

    private void upLoadCSProMaterialEvent(boolean isEnlarge) {
        // The shrink label is set first and replaced when isEnlarge is true, so each zoom event
        // yields exactly one of the two labels.
        setCurrentActionType("资料缩放");
        if (isEnlarge) {
            setCurrentActionType("资料放大");
        }
        // The action type must be set before this call, because the delegate reads it through the
        // getter during the save.
        mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
    }

    protected void setCurrentActionType(String actionType) {
        mCurrentActionType = actionType;
    }

    protected String getCurrentActionType() {
        return mCurrentActionType;
    }

}
