/*
 * Shows a bottom-aligned picker with camera, gallery and cancel buttons inside a caller-supplied
 * FilterView, and uploads a chosen image. Each button closes or opens the panel and then notifies
 * an optional listener, which handles the actual capture or selection. uploadPic wraps the upload
 * in an RxJava Observable. A local file is decoded to a Bitmap, re-encoded when it is at least 1
 * MB, and sent with the user's authorization; the returned URL is emitted. A path with no local
 * file is passed through unchanged if it is an http(s) URL. The constructor inflates and wires the
 * panel straight away, so the FilterView must be usable by then.
 */
package com.zaltenex.newclass.studycenter.refund;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.edu24.data.ApiUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.studycenter.R;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class CommonImgFilterView implements View.OnClickListener {
    private FilterView mFilterView;
    private Activity mContext;

    /**
     * When this is null, button clicks still toggle the panel but notify no one.
     */
    public OnFilterViewClickListener mOnFilterViewClickListener;

    public void setOnFilterViewClickListener(OnFilterViewClickListener onFilterViewClickListener) {
        this.mOnFilterViewClickListener = onFilterViewClickListener;
    }

    public CommonImgFilterView(Activity context, FilterView filterView) {
        this.mContext = context;
        this.mFilterView = filterView;
        initFilterAndBs2();
    }

    private void initFilterAndBs2() {
        // The view is inflated with a null root, so its layout params are set by hand below.
        View contentView = LayoutInflater.from(this.mContext).inflate(R.layout.view_select_portrait, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.setLayoutParams(lp);
        mFilterView.setContentView(contentView, 1, 300);
        mFilterView.setFilterBgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Background taps are ignored while isWorking reports true, the same guard that
                // toggleSelectLayout uses.
                if (!mFilterView.isWorking()) {
                    mFilterView.toggle();
                }
            }
        });
        View btnTakeCamera = contentView.findViewById(R.id.tv_take_camera);
        View btnFromGallery = contentView.findViewById(R.id.tv_from_gallery);
        View btnCancel = contentView.findViewById(R.id.tv_cancel);
        btnTakeCamera.setOnClickListener(this);
        btnFromGallery.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

    }

    /**
     * Returns null only when no file exists at the path; uploadPic relies on that to treat the
     * path as possibly remote.
     */
    private Bitmap compressBitmapIfNeeded(String imgPath) {
        File file = new File(imgPath);
        if (!file.exists()) {
            return null;
        }

        // The long division happens before widening to double. 1,572,864 bytes gives 1536, then 1,
        // so the image is compressed; 1,048,575 bytes gives 0, so the decoded bitmap is returned
        // as is.
        double imgLength = file.length() / 1024 / 1024; // unit:MB

        Bitmap resultBitmap = ImageUtil.getBitmap(imgPath);
        if (imgLength < 1) {
            return resultBitmap;
        } else {
            return ImageUtil.compressByQuality(resultBitmap, 50, true);
        }
    }

    private boolean isHttpPath(String path) {
        if (!TextUtils.isEmpty(path)
                && (path.startsWith("http://") || path.startsWith("https://"))) {
            return true;
        }
        return false;
    }

    public Observable<String> uploadPic(final String picPath, final Context applicationContext) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Everything runs inside call, so decoding and the upload happen on the
                // subscribing thread, once for each subscription.
                Bitmap uploadBitmap = compressBitmapIfNeeded(picPath);
                if (uploadBitmap == null) {
                    boolean isHttpPath = isHttpPath(picPath);
                    if (isHttpPath) {
                        subscriber.onNext(picPath);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Throwable());
                    }
                } else {
                    String httpPath = null;
                    try {
                        httpPath = ApiUtils.uploadImageSync(StudyCenterUserHelper.getAuthorization(), uploadBitmap);
                        // An empty URL from the server counts as a failure, not as a result.
                        if (TextUtils.isEmpty(httpPath)) {
                            subscriber.onError(new Throwable());
                        } else {
                            subscriber.onNext(httpPath);
                            subscriber.onCompleted();
                        }
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    public void toggleSelectLayout() {
        if (mFilterView != null) {
            if (!mFilterView.isWorking()) {
                // GONE opens the panel; any other visibility, including INVISIBLE, closes it.
                // Nothing happens while isWorking is true or the view is null.
                if (mFilterView.getVisibility() == View.GONE) {
                    mFilterView.in();
                } else {
                    mFilterView.out();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Each button first toggles the panel closed, then calls its listener method.
        if (i == R.id.tv_take_camera) {
            toggleSelectLayout();
            if (mOnFilterViewClickListener != null) {
                mOnFilterViewClickListener.onTakeCameraClick();
            }
        } else if (i == R.id.tv_from_gallery) {
            toggleSelectLayout();
            if (mOnFilterViewClickListener != null) {
                mOnFilterViewClickListener.onChooseGalleryClick();
            }
        } else if (i == R.id.tv_cancel) {
            toggleSelectLayout();
            if (mOnFilterViewClickListener != null) {
                mOnFilterViewClickListener.onCancelClick();
            }
        }
    }

    public interface OnFilterViewClickListener {
        void onTakeCameraClick();

        void onChooseGalleryClick();

        void onCancelClick();
    }
}
