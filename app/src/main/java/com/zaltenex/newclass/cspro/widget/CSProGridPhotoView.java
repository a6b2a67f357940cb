/*
 * Shows a list of photo URLs as a grid, 5 columns by default, with spacing between cells. Tapping
 * a photo opens the image viewer while preview is enabled. The view measures itself at full
 * content height so it can sit inside a scrolling parent. Subclasses can change the column count,
 * spacing, maximum count and adapter through protected hooks.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.cspro.adapter.CSProFeedbackPhotoAdapter;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.widget.photopicker.adapter.BaseGridPhotoAdapter;
import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.lorlanex.android.platform.utils.DisplayUtils;

import java.util.List;

/**
 * 描述：网格图片展示控件
 */
public class CSProGridPhotoView extends RecyclerView {

    protected CSProFeedbackPhotoAdapter mPhotoAdapter;
    private boolean enablePhotoPreView = true;  // true：可点击放大图片；false：不可点击放大图片

    public CSProGridPhotoView(@NonNull Context context) {
        this(context, null);
    }

    public CSProGridPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProGridPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs from the constructor, so a subclass's overrides of the hooks are called before that
        // subclass's own fields are set.
        init();
    }

    private void init() {
        // The grid does not scroll by itself; its full height comes from onMeasure.
        setNestedScrollingEnabled(false);
        initAdapter();
        // The listener field is initialized before the constructor body calls init, so it is not
        // null here.
        mPhotoAdapter.setPictureEventListener(mPictureEventListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), getColNum());
        setLayoutManager(gridLayoutManager);
        setAdapter(mPhotoAdapter);
    }

    public boolean isEnablePhotoPreView() {
        return enablePhotoPreView;
    }

    public void setEnablePhotoPreView(boolean enablePhotoPreView) {
        this.enablePhotoPreView = enablePhotoPreView;
    }

    protected int getColNum() {
        return 5;
    }

    protected int getGridSpacing() {
        return DisplayUtils.dip2px(getContext(), 4F);
    }

    protected int getMaxPictureCount() {
        return 5;
    }

    protected CSProFeedbackPhotoAdapter getPhotoAdapter() {
        return new CSProFeedbackPhotoAdapter(getContext(), getColNum(), getGridSpacing(),
                getMaxPictureCount());
    }

    private void initAdapter() {
        // The guard adds the decoration and creates the adapter only once, so calls from setPhotos
        // don't add a second decoration.
        if (mPhotoAdapter == null) {
            GridItemDecoration itemDecoration = new GridItemDecoration(getContext(), getColNum(),
                    getGridSpacing());
            addItemDecoration(itemDecoration);
            mPhotoAdapter = getPhotoAdapter();
        }
    }

    /**
     * 外部调用赋值
     *
     * @param photos
     */
    public void setPhotos(List<String> photos) {
        initAdapter();
        // After the data is replaced, the whole grid is refreshed.
        mPhotoAdapter.setData(photos);
        mPhotoAdapter.notifyDataSetChanged();
    }

    public static class GridItemDecoration extends ItemDecoration {

        private int spacing;
        private int columnCount;
        private Context mContext;

        public GridItemDecoration(Context context, int columnCount, int spacing) {
            mContext = context;
            this.columnCount = columnCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,  @NonNull RecyclerView parent, @NonNull State state) {
            // A lone photo gets no offsets.
            int childCount = parent.getAdapter().getItemCount();
            if (childCount == 1) {
                return;
            }
            int columnPosition = parent.getChildAdapterPosition(view);

            // Every cell except the last in a row gets right spacing, and every row after the
            // first gets top spacing. Example with 5 columns: position 4 gets no right spacing,
            // and position 5 starts row two with top spacing.
            if ((columnPosition + 1) %
                    columnCount != 0) {
                outRect.right = spacing;
            }

            if (columnPosition >= columnCount) {
                outRect.top = spacing;
            }
        }
    }

    private BaseGridPhotoAdapter.PictureEventListener mPictureEventListener = new BaseGridPhotoAdapter.PictureEventListener() {
        public void onVideoClick(int position, Photo photo) {
        }

        /**
         * 查看图片
         */
        @Override
        public void onPhotoClick(int position) {
            // With preview disabled, taps on photos do nothing.
            if (isEnablePhotoPreView()) {
                StudyCenterRouter.startImageViewer(getContext(),
                        mPhotoAdapter.getItem(position));
            }
        }
    };

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MAX_VALUE >> 2 is the largest size that fits a measure spec; with AT_MOST it lets all
        // rows be measured, so the height matches the content. The width spec passes through
        // unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
