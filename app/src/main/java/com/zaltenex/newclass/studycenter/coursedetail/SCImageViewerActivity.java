/*
 * Opens one paragraph image full screen and lets the user zoom it, save it, and, on leaving,
 * report the paragraph as passed. onCreate reads the paragraph from the intent, uses its content
 * as the single image source, and sets up a ViewPager. The pager's adapter creates a zoomable
 * SubsamplingScaleImageView per page and fills it with a bitmap loaded by Glide. The save button
 * checks storage permission before ImageSimpleDownloader writes the current page's image, and the
 * shared listener then asks the media scanner to index the file. The back text finishes the
 * activity and, when the paragraph's rule is 1, sends a local pass broadcast carrying it.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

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

/*
 * 图片浏览界面（讲义图片浏览只能后退才能提交闯关）
 */
public class SCImageViewerActivity extends AppBasePermissionActivity {
    /**
     * Image URLs shown by the pager; onCreate fills it with exactly one entry, the paragraph
     * content.
     */
    private List<String> mSources;
    /**
     * Starting page, read from the select_position extra. startActivity does not put that extra,
     * so launches through it start at page 0.
     */
    private int currentPosition = 0;
    private CSProParagraphInfo mParagraph;

    /**
     * Packs the ids and the parcelable paragraph into extras; onCreate reads the paragraph back
     * under the same key.
     */
    public static void startActivity(Context activity,
                                     int category_id,
                                     int second_category_id,
                                     long productId,
                                     int goodsId,
                                     CSProParagraphInfo paragraphInfo) {
        Intent intent = new Intent(activity, SCImageViewerActivity.class);
        intent.putExtra("category_id", category_id);
        intent.putExtra("second_category_id", second_category_id);
        intent.putExtra("productId", productId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("paragraph", paragraphInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitScreenOrientation() {
        // Overrides the base activity's orientation hook to allow any orientation, so the image
        // can be viewed in landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentPosition = getIntent().getIntExtra("select_position", 0);
        // The paragraph must be present: its content becomes the only image source and its name
        // the title.
        mParagraph = getIntent().getParcelableExtra("paragraph");

        mSources = new ArrayList<>(1);
        mSources.add(mParagraph.getContent());

        setContentView(R.layout.sc_activity_image_viewer);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter(new OnSingleTapImageOutsideListener() {

            @Override
            public void onSingleTapImageOutside() {
            }
        }));
        CirclePageIndicator indicator = findViewById(R.id.indicator);
        // The indicator is bound to the pager so it tracks page changes; the pager is then moved
        // to the starting page.
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(currentPosition);

        //图片下载按钮
        ImageView download = (ImageView) findViewById(R.id.iv_download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is saved only after permission is granted. The URL is taken from the
                // pager's current page at grant time, so it matches what is on screen. A denial
                // only shows a failure toast.
                rwStorageByCheckPermission(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {
                    @Override
                    public void onGrant() {
                        download(mSources.get(viewPager.getCurrentItem()));
                    }

                    @Override
                    public boolean onDenied(Boolean lastTime) {
                        ToastUtil.showMessageWithFail(SCImageViewerActivity.this, "保存失败");
                        return false;
                    }
                });
            }
        });

        //顶部title设置
        TextView title = (TextView) findViewById(R.id.middle_text);
        title.setText(mParagraph.getName());

        findViewById(R.id.left_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The pass is reported only when the user leaves through this button, and only for
                // paragraphs whose rule is 1.
                if(mParagraph.getRule() == 1) {
                    passExercise();
                }
            }
        });
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void passExercise() {
        // Sent through LocalBroadcastManager, so only receivers in this process registered for the
        // sc_pass_paragraph action get the paragraph.
        Intent intent = new Intent("sc_pass_paragraph");
        intent.putExtra("paragraph", mParagraph);
        LocalBroadcastManager.getInstance(SCImageViewerActivity.this).sendBroadcast(intent);
    }

    /**
     * Downloads the URL into the app's image download directory; results arrive through
     * mDownloadListener.
     */
    private void download(String url) {
        ImageSimpleDownloader imageSimpleDownloader = new ImageSimpleDownloader(
                url,
                AppPathUtil.getImageDownloadPath(SCImageViewerActivity.this),
                mDownloadListener, SCImageViewerActivity.this);
        imageSimpleDownloader.start();
    }

    private ImageSimpleDownloader.DownloadListener mDownloadListener = new ImageSimpleDownloader.DownloadListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted(String downloadPath) {
            // The media scan broadcast lets gallery apps see the saved file, and the toast shows
            // its full path.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(downloadPath));
            intent.setData(uri);
            SCImageViewerActivity.this.sendBroadcast(intent);
            ToastUtil.showMessage(getApplicationContext(), "已保存到：" + downloadPath);
        }

        @Override
        public void onError(Throwable e) {
            // The failure toast appends the throwable's message.
            ToastUtil.showMessage(getApplicationContext(), "保存失败：" + e.getMessage());
        }
    };


    /**
     * Creates one zoomable view per source. The view itself is the page key, which is why
     * isViewFromObject compares by identity and destroyItem removes that object.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private OnSingleTapImageOutsideListener mSingleTapImageOutsideListener;

        public ImagePagerAdapter(OnSingleTapImageOutsideListener listener) {
            mSingleTapImageOutsideListener = listener;
        }

        @Override
        public int getCount() {
            return mSources == null ? 0 : mSources.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public @NonNull
        Object instantiateItem(@NonNull ViewGroup container, int position) {

            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(container.getContext());

            ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Caps zoom at a scale of 10.
            imageView.setMaxScale(10f);
            imageView.setLayoutParams(mLayoutParams);
            container.addView(imageView, mLayoutParams);
            // Glide decodes the source to a Bitmap and skips the memory cache for this request;
            // GlideSimpleTarget then hands the result to the view.
            Glide.with(SCImageViewerActivity.this)
                    .asBitmap()
                    .load(mSources.get(position))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .into(new GlideSimpleTarget(imageView));

            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnSingleTapImageOutsideListener {
        void onSingleTapImageOutside();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Connects Glide to SubsamplingScaleImageView, which takes its image as an ImageSource
     * wrapping the decoded bitmap.
     */
    private class GlideSimpleTarget extends SimpleTarget<Bitmap> {

        private SubsamplingScaleImageView mView;

        public GlideSimpleTarget(SubsamplingScaleImageView view) {
            mView = view;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            mView.setImage(
                    ImageSource.bitmap(resource)
            );
        }
    }
}
