/*
 * Full-screen landscape viewer that treats a paragraph's content string as an image source.
 * onCreate reads the paragraph and the isCSPro flag from the launch Intent and puts the content
 * into a one-item list. A ViewPager shows that list as zoomable SubsamplingScaleImageViews filled
 * by Glide. The download button checks storage permission, saves the current page's image with
 * ImageSimpleDownloader, asks the media scanner to index the file and shows the saved path. The
 * skip button closes the screen; when the paragraph's rule is 1, it also sends a local broadcast
 * that the paragraph was passed.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.zaltenex.newclass.base.AppBasePermissionActivity;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.zaltenex.newclass.utils.ImageSimpleDownloader;
import com.zaltenex.newclass.widget.viewpager.indicator.CirclePageIndicator;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.studycenter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CSProImageViewerActivity extends AppBasePermissionActivity {

    /**
     * Image sources for the pager; onCreate fills it with exactly one entry, the paragraph
     * content, so there is a single page.
     */
    private List<String> mSources;
    /**
     * Starting page, read from the "select_position" extra; startActivity below never puts that
     * extra, so launches through it start at 0.
     */
    private int currentPosition = 0;
    /**
     * Chooses the pass broadcast action; it is true when the extra is missing.
     */
    private boolean mIsCSPro = true;

    /**
     * The paragraph is cast to Parcelable so the Parcelable overload of putExtra is picked. Of the
     * extras put here, onCreate reads only "paragraph" and "isCSPro".
     */
    public static void startActivity(Context context, int categoryId, int secondCategoryId, long productId, int goodsId, CSProParagraphInfo paragraph, boolean isCSPro) {
        Intent intent = new Intent(context, CSProImageViewerActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("productId", productId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("paragraph", (android.os.Parcelable) paragraph);
        intent.putExtra("isCSPro", isCSPro);
        context.startActivity(intent);
    }

    private CSProParagraphInfo mParagraph;

    private TextView mPassText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentPosition = getIntent().getIntExtra("select_position", 0);
        // The paragraph extra must be present, because it is dereferenced two lines below and
        // again for the title.
        mParagraph = (CSProParagraphInfo) getIntent().getParcelableExtra("paragraph");
        mIsCSPro = getIntent().getBooleanExtra("isCSPro", true);
        mSources = new ArrayList<>(1);
        mSources.add(mParagraph.getContent());
        setContentView(R.layout.cspro_activity_image_viewer);
        final ViewPager viewPager = findViewById(R.id.view_pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(new OnSingleTapImageOutsideListener() {
            @Override
            public void onSingleTapImageOutside() {

            }
        });
        viewPager.setAdapter(mAdapter);

        CirclePageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(currentPosition);

        ImageView download = findViewById(R.id.iv_download);
        // On grant, the image shown on the current page is downloaded. On denial, only a failure
        // toast appears.
        download.setOnClickListener(view -> rwStorageByCheckPermission(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {
            @Override
            public void onGrant() {
                download(mSources.get(viewPager.getCurrentItem()));
            }

            @Override
            public boolean onDenied(@Nullable Boolean shouldShowRequestPermissionRationale) {
                ToastUtil.showMessageWithFail(CSProImageViewerActivity.this, "保存失败");
                return false;
            }
        }));

        TextView topLayout = findViewById(R.id.middle_text);
        topLayout.setText(mParagraph.getName());
        findViewById(R.id.left_text).setOnClickListener(view -> finish());

        mPassText = findViewById(R.id.text_pass);
        mPassText.setEnabled(false);
        // finish only asks for the activity to close, so passExercise still runs after it and
        // sends its broadcast.
        mPassText.setOnClickListener(v -> {
            finish();
            // Only paragraphs whose rule is 1 send the pass broadcast; any other rule just closes
            // the screen.
            if (mParagraph.getRule() == 1) {
                passExercise();
            }
        });
        mPassText.setText("跳过练习");
        mPassText.setEnabled(true);
    }

    @Override
    protected void onInitScreenOrientation() {
        // Forces landscape whatever the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void passExercise() {
        // The action depends on isCSPro; only receivers registered with LocalBroadcastManager in
        // this process for that action get the paragraph.
        Intent intent = new Intent(mIsCSPro ?
                "cspro_pass_paragraph" : "sc_pass_paragraph");
        intent.putExtra("paragraph", (android.os.Parcelable) mParagraph);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        private OnSingleTapImageOutsideListener mSingleTapImageOutsideListener;

        public ImagePagerAdapter(OnSingleTapImageOutsideListener l) {
            this.mSingleTapImageOutsideListener = l;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mSources == null ? 0 : mSources.size();
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // Each page's key object is its view, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Each page gets a new image view allowing up to 10x zoom. Glide decodes the source as
            // a Bitmap while skipping its memory cache and hands it to the view through
            // GlideSimpleTarget.
            final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(container.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setMaxScale(10f);
            imageView.setLayoutParams(layoutParams);
            container.addView(imageView, layoutParams);
            Glide.with(CSProImageViewerActivity.this).asBitmap()
                    .load(mSources.get(position))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .into(new GlideSimpleTarget(imageView));
            return imageView;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            // Removes the same view that instantiateItem returned as the page key.
            container.removeView((View) object);
        }

    }

    /**
     * Glide target that wraps the decoded Bitmap in an ImageSource so the view can display and
     * zoom it.
     */
    private class GlideSimpleTarget extends SimpleTarget<Bitmap> {
        private SubsamplingScaleImageView mView;

        public GlideSimpleTarget(SubsamplingScaleImageView view) {
            mView = view;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            mView.setImage(ImageSource.bitmap(resource));
        }
    }

    public interface OnSingleTapImageOutsideListener {
        void onSingleTapImageOutside();
    }

    /**
     * Saves to the app's image download folder from AppPathUtil; results arrive in
     * mDownloadListener.
     */
    private void download(String path) {
        ImageSimpleDownloader downloader = new ImageSimpleDownloader(path, AppPathUtil.getImageDownloadPath(this),
                mDownloadListener, this);
        downloader.start();
    }

    private ImageSimpleDownloader.DownloadListener mDownloadListener = new ImageSimpleDownloader.DownloadListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onCompleted(String path) {
            // Tells the media scanner about the saved file so gallery apps can list it.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri = Uri.fromFile(new File(path));
            intent.setData(uri);
            CSProImageViewerActivity.this.sendBroadcast(intent);
            ToastUtil.showMessage(getApplicationContext(), "已保存到：" + path);
        }

        @Override
        public void onError(Throwable throwable) {
            // A Throwable with no message gives the text "保存失败：null" through string concatenation.
            ToastUtil.showMessage(getApplicationContext(), "保存失败：" + throwable.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
