/*
 * A RecyclerView grid of picked photos, or a single video, that lets the user add items from the
 * camera or a gallery picker, preview them, and reorder them by long-press drag. The adapter owns
 * the list of items; mVideoList separately marks video mode, and getColNum turns that into one
 * column or the default column count. New items arrive through the picker or preview callback
 * built by getPhotoAndVideoPickerCallback, or through onActivityResult after a camera shot. The
 * host must forward onActivityResult, onSaveInstanceState and onRestoreInstanceState so the
 * capture manager can supply the photo path.
 */
package com.zaltenex.newclass.widget.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.widget.photopicker.adapter.BaseGridPhotoAdapter;
import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.zaltenex.newclass.widget.photopicker.event.OnRecyclerItemClickListener;
import com.zaltenex.newclass.widget.photopicker.utils.PickerHelper;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageCaptureManager;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.widgets.PhotoBottomListDialog;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * @description 网格图片选择，类加微信朋友圈图片选择
 *
 */
public class GridPhotoView extends RecyclerView {
    /**
     * Read by init when the decoration and adapter are built in the constructor, so calling
     * setGridSpacing later only changes what getGridSpacing returns.
     */
    private int gridSpacing = DisplayUtils.dip2px(getContext(), 4f);
    private View.OnClickListener mAddPictureListener;
    protected GridSelectPhotoAdapter mPhotoAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private PhotoPreview mPreview;
    /**
     * Passed to the adapter when it is created; setMaxPictureCount also pushes later changes to
     * the live adapter, and toPhotoPicker uses it as the picker's limit.
     */
    private int maxPictureCount = 5;
    private ImageCaptureManager captureManager;
    /**
     * A non-empty list means video mode: getColNum then returns 1 column, and checkVideoSelected
     * blocks adding camera photos. It is initialised before the constructor body runs, so init
     * already sees an empty list.
     */
    List<Photo> mVideoList = new ArrayList<>();
    GridLayoutManager gridLayoutManager;
    /**
     * When null, every isShow flag and isPreviewCanDelete return false, and getPickerColNum falls
     * back to the grid's own column count.
     */
    PickerConfig pickerConfig;

    public void setOnDeleteInterceptListener(PhotoPreview.OnDeleteClickInterceptListener onDeleteClickInterceptListener) {
        this.onDeleteClickInterceptListener = onDeleteClickInterceptListener;
    }

    /**
     * Read in toPreview; when null, a delete in the preview goes ahead at once without asking the
     * host.
     */
    private PhotoPreview.OnDeleteClickInterceptListener onDeleteClickInterceptListener;

    public void setPickerConfig(PickerConfig pickerConfig) {
        this.pickerConfig = pickerConfig;
    }

    public GridPhotoView(@NonNull Context context) {
        this(context, null);
    }

    public GridPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run first because it creates the adapter and layout manager that every later call
     * uses; initPreview then picks up the shared preview and the capture manager.
     */
    public GridPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        initPreview();
    }

    /**
     * 清空视频
     */
    private void clearVideoList() {
        // After the clear, getColNum returns getDefaultColNum, so the grid goes back from one
        // column to the multi-column layout.
        if (mVideoList != null) {
            mVideoList.clear();
            gridLayoutManager.setSpanCount(getColNum());
            YLog.info(this, "keepon clearVideoList ");
        }
    }

    /**
     * Subclasses override this to change the photo grid width; it is read when the adapter and
     * decoration are built and whenever the span count is recalculated.
     */
    protected int getDefaultColNum() {
        return 4;
    }

    private void init() {
        setNestedScrollingEnabled(false);
        // Creates mPhotoAdapter through the overridable getPhotoAdapter, so it has to come before
        // any listener is attached to the adapter.
        initAdapter();

        mPhotoAdapter.setPictureEventListener(mPictureEventListener);
        // A host listener replaces the default bottom dialog entirely; without one, tapping the
        // add item opens showPhotoBottomListDialog.
        mPhotoAdapter.setAddPictureListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddPictureListener != null) {
                    mAddPictureListener.onClick(v);
                } else {
                    showPhotoBottomListDialog();
                }
            }
        });
        mPhotoAdapter.setOnDeleteListener(new GridSelectPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // When a delete leaves no items, video mode is reset so the grid returns to
                // default columns and the camera is allowed again.
                if (mPhotoAdapter == null || mPhotoAdapter.getDatas() == null || mPhotoAdapter.getDatas().size() == 0) {
                    //无视频和照片
                    clearVideoList();
                }
            }
        });
        //设置默认
        gridLayoutManager = new GridLayoutManager(getContext(), getColNum());
        setLayoutManager(gridLayoutManager);
        setAdapter(mPhotoAdapter);
        mItemTouchHelper = new ItemTouchHelper(new GriItemTouchHelperCallback());
        addOnItemTouchListener(new OnRecyclerItemClickListener(this) {
            @Override
            public void onItemClick(ViewHolder vh) {
            }

            // A long press on layout position 0 or 1 never starts a drag; any other holder goes to
            // mItemTouchHelper, which then reports moves to GriItemTouchHelperCallback.onMove.
            @Override
            public void onItemLongClick(ViewHolder vh) {
                // 排除添加图片按钮的长按
                if (vh.getLayoutPosition() != 0 && vh.getLayoutPosition() != 1) {
                    // 开启拖拽
                    mItemTouchHelper.startDrag(vh);
                }

            }
        });
        // startDrag only works once the helper is attached to this RecyclerView.
        mItemTouchHelper.attachToRecyclerView(this);
    }

    /**
     * 获取列数
     */
    private int getColNum() {
        // Example: with one video in mVideoList the grid uses 1 column; with an empty list it uses
        // getDefaultColNum, which is 4 unless overridden.
        boolean isVideoType = mVideoList != null && mVideoList.size() > 0;
        int column = isVideoType ? 1 : getDefaultColNum();
        return column;
    }

    public int getGridSpacing() {
        return gridSpacing;
    }

    public void setGridSpacing(int gridSpacing) {
        this.gridSpacing = gridSpacing;
    }

    public int getMaxPictureCount() {
        return maxPictureCount;
    }

    public void setMaxPictureCount(int maxPictureCount) {
        this.maxPictureCount = maxPictureCount;
        if (mPhotoAdapter != null) {
            mPhotoAdapter.setMaxImageCount(maxPictureCount);
        }
    }

    /**
     * Factory hook called once from initAdapter; it passes the column count, spacing and max count
     * in effect at that moment.
     */
    protected GridSelectPhotoAdapter getPhotoAdapter() {
        return new GridSelectPhotoAdapter(getContext(), getColNum(), getGridSpacing(), getMaxPictureCount());
    }

    private void initAdapter() {
        if (mPhotoAdapter == null) {
            // The decoration stores this column count and keeps it; later span count changes do
            // not update it.
            GridItemDecoration itemDecoration = new GridItemDecoration(getContext(), getColNum(), getGridSpacing());
            addItemDecoration(itemDecoration);
            mPhotoAdapter = getPhotoAdapter();
        }
    }

    /**
     * Appends each path in order. At the first path with a video extension the photo is tagged as
     * video, added, the span is set to 1 and the loop stops, so later paths are skipped: with
     * three paths whose second is a video, only the first two are added. mVideoList is left
     * unchanged here.
     */
    public void addPhotos(List<String> photos) {
        initAdapter();
        if (photos != null) {
            for (String photoPath : photos) {
                //判断是否是视频
                // 视频只允许选择一个
                Photo photo = new Photo(photoPath);
                if (photo.isEndWithVideoExtension()) {
                    YLog.info(this, "keepon addPhotos setVideo type");
                    photo.setType("video");
                    mPhotoAdapter.addData(photo);
                    if (gridLayoutManager != null) {
                        //视频列表设置列数
                        gridLayoutManager.setSpanCount(1);
                    }
                    break;
                }
                mPhotoAdapter.addData(photo);
            }
        }
        // Runs even when photos is null, so the grid is refreshed anyway.
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * 添加视频
     */
    public void addVideo(Photo video) {
        // Only records the video for video mode; it neither adds it to the adapter nor changes the
        // span count.
        if (mVideoList != null) {
            mVideoList.add(video);
        }
    }

    /**
     * 初始化预览器与相机工具类
     */
    private void initPreview() {
        // Reuses the preview that is already current if there is one, so repeated views share it.
        mPreview = PhotoPreview.getCurrentPhotoPreview();
        if (mPreview == null) {
            mPreview = PhotoPreview.init();
        }
        captureManager = new ImageCaptureManager(getContext());
    }

    /**
     * 设置添加图片的点击监听
     */
    public void setAddPictureListener(OnClickListener mAddPictureListener) {
        this.mAddPictureListener = mAddPictureListener;
    }

    /**
     * Video and photo clicks both open the preview at the clicked adapter position.
     */
    private BaseGridPhotoAdapter.PictureEventListener mPictureEventListener = new BaseGridPhotoAdapter.PictureEventListener() {
        @Override
        public void onVideoClick(int position, Photo photo) {
            toPreview(position);
        }

        @Override
        public void onPhotoClick(int position) {
            toPreview(position);
        }
    };

    /**
     * 检测视频是否被选择
     */
    private boolean checkVideoSelected() {
        // True only when the adapter has items and mVideoList is non-empty, meaning a video is
        // being shown; camera and the add dialog are refused in that state.
        return mPhotoAdapter != null
                && mPhotoAdapter.getDatas() != null
                && mPhotoAdapter.getDatas().size() > 0
                &&
                getVideoList() != null
                && getVideoList().size() > 0;
    }

    /**
     * Only the camera path repeats the video check; the gallery picker is opened regardless, and
     * its result replaces the whole selection.
     */
    private PhotoBottomListDialog.EventListener mEventListener = new PhotoBottomListDialog.EventListener() {
        public void onTaskCamera() {
            if (checkVideoSelected()) {
                ToastUtil.showMessage(getContext(), "不能同时上传视频和图片");
            } else {
                handleToTakeCamera();
            }
        }

        public void onTaskFromGallery() {
            handleToGallery();
        }
    };

    /**
     * Does nothing when the context does not implement PermissionDelegate; on denial the listener
     * returns false and no further action is taken here.
     */
    private void handleToGallery() {
        Context context = getContext();
        if (context instanceof PermissionDelegate) {
            PermissionDelegate appBasePermissionActivity = (PermissionDelegate) context;
            appBasePermissionActivity.rwStorageByCheckPermission(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {
                @Override
                public void onGrant() {
                    toPhotoPicker();
                }

                public boolean onDenied(Boolean shouldShowRequestPermissionRationale) {
                    return false;
                }
            });
        }
    }

    /**
     * Starts the camera for result with request code 1, which onActivityResult checks; the context
     * must be an Activity for the cast in onGrant.
     */
    private void handleToTakeCamera() {
        Context context = getContext();
        if (context instanceof PermissionDelegate) {
            PermissionDelegate appBasePermissionActivity = (PermissionDelegate) context;
            appBasePermissionActivity.takePhotoByCheckPermission(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {

                @Override
                public void onGrant() {
                    Intent intent = null;
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(getContext());
                    }
                    try {
                        // Any exception here is printed and leaves intent null, so no camera
                        // activity starts.
                        intent = captureManager.dispatchTakePictureIntent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (intent != null) {
                        ((Activity) getContext()).startActivityForResult(intent, 1);
                    }
                }

                public boolean onDenied(Boolean shouldShowRequestPermissionRationale) {
                    return false;
                }
            });
        }
    }

    /**
     * The host activity must forward its result here. For request code 1 with RESULT_OK, the
     * capture manager adds the shot to the gallery and its current path, if not empty, is appended
     * to the grid; video mode and span count are untouched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //判断 是否是拍照的返回
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (captureManager == null) {
                return;
            }
            captureManager.galleryAddPic();
            String path = captureManager.getCurrentPhotoPath();
            if (!TextUtils.isEmpty(path)) {
                mPhotoAdapter.addData(new Photo(path));
                mPhotoAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Returns null for a null or empty argument, otherwise a new modifiable list holding the given
     * paths in order.
     */
    private List<String> pathToPickedPic(String... list) {
        if (list == null || list.length == 0) {
            return null;
        }
        List<String> result = new ArrayList<>();
        result.addAll(Arrays.asList(list));
        return result;
    }

    /**
     * Builds a new callback each call; both the gallery picker and the preview report back through
     * it, so their results replace or extend the grid the same way.
     */
    private PhotoPicker.PhotoAndVideoPickerCallback getPhotoAndVideoPickerCallback() {
        return new PhotoPicker.PhotoAndVideoPickerCallback() {
            @Override
            public void onPhotoPickV2(boolean userCancel, List<Photo> picList) {
                if (!userCancel) {
                    clearVideoList();
                    // Video mode is entered only for a single video item: a list holding just one
                    // video puts it in mVideoList and gives 1 column, while two images give the
                    // default column count.
                    boolean isVideo = picList != null && picList.size() == 1 && picList.get(0).isVideoType();
                    if (isVideo) {
                        mVideoList.addAll(picList);
                    }
                    // Must follow the mVideoList update because getColNum reads it.
                    gridLayoutManager.setSpanCount(getColNum());
                    if (picList != null) {
                        mPhotoAdapter.clearData();
                        mPhotoAdapter.addData(picList);
                        mPhotoAdapter.notifyDataSetChanged();
                        // Items are replaced rather than appended, since the picker was started
                        // with the current selection.
                        onHandleAfterPhotoPick();
                    }
                }

            }

            @Override
            public void onPhotoPick(boolean userCancel, List<String> list) {
                // Replaces the grid with the given paths, each wrapped with its list index; unlike
                // onPhotoPickV2 it leaves video mode and span count as they are.
                if (!userCancel) {
                    if (list == null) {
                        return;
                    }
                    List<Photo> photoList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        photoList.add(new Photo(i, list.get(i)));
                    }
                    if (photoList != null) {
                        mPhotoAdapter.clearData();
                        mPhotoAdapter.addData(photoList);
                        mPhotoAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPhotoCapture(String path) {
                // Leaves video mode, then rebuilds the list as the current items plus the new path
                // and swaps it into the adapter. The second span count update gives the same value
                // as the first, since mVideoList does not change in between.
                YLog.info(this, "keepon onPhotoCapture " + path);
                clearVideoList();
                gridLayoutManager.setSpanCount(getColNum());
                List<Photo> list = new ArrayList<>();
                if (mPhotoAdapter.getDatas() != null) {
                    list.addAll(mPhotoAdapter.getDatas());
                }
                list.add(new Photo(path));
                mPhotoAdapter.clearData();
                mPhotoAdapter.addData(list);
                mPhotoAdapter.notifyDataSetChanged();
                gridLayoutManager.setSpanCount(getColNum());
            }
        };
    }

    private void toPhotoPicker() {
        // Copies the current items so the picker opens with them already selected; getDatas must
        // not be null here, or the ArrayList constructor throws.
        List<Photo> pickedPhoto = new ArrayList<>(mPhotoAdapter.getDatas());
        PhotoPicker.instance()
                .setMaxCount(getMaxPictureCount())
                .setShowCamera(isShowCamera())
                .setShowVideo(isShowVideo())
                .setShowGif(isShowGif())
                .setColumn(getPickerColNum())
                .setSelectedPhotoList(pickedPhoto)
                .setCallback(getPhotoAndVideoPickerCallback()).startPick(getContext());
    }

    /**
     * 是否显示相机
     */
    public boolean isShowCamera() {
        return pickerConfig != null && pickerConfig.isShowCamera();
    }

    /**
     * 是否显示动图
     */
    public boolean isShowGif() {
        return pickerConfig != null && pickerConfig.isShowGif();
    }

    public boolean isShowVideo() {
        return pickerConfig != null && pickerConfig.isShowVideo();
    }

    /**
     * Acts only when the grandparent is a NestedScrollView. The 120 ms delay lets the refreshed
     * grid lay out first, so the scroll to the bottom uses the new height.
     */
    private void onHandleAfterPhotoPick() {
        if (getParent() != null && getParent().getParent() instanceof NestedScrollView) {
            // 选择照片完成后，让scrollview 主动滚动
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((NestedScrollView) getParent().getParent()).fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            }, 120);
        }
    }

    /**
     * 预览是否可删除
     */
    public boolean isPreviewCanDelete() {
        return pickerConfig != null && pickerConfig.isCanDeletePreview();
    }


    /**
     * A set picker config always supplies the picker's column count; otherwise the picker uses
     * this grid's current column count.
     */
    public int getPickerColNum() {
        return pickerConfig != null ? pickerConfig.getColumn() : getColNum();
    }

    /**
     * Every adapter item is marked selected and not playing before being handed to the preview;
     * these are the adapter's own Photo objects, so the flags stay changed. The preview's max
     * count equals the item count, and it reports back through the same picker callback as the
     * gallery.
     */
    protected void toPreview(int position) {
        //正常拍照浏览时 没有图片可预览
        if (mPhotoAdapter.getDatas().size() == 0) {
            return;
        }
        List<Photo> pickedPhoto = new ArrayList<>();
        for (int i = 0; i < mPhotoAdapter.getDatas().size(); i++) {
            Photo photo = mPhotoAdapter.getDatas().get(i);
            photo.setSelected(true);
            photo.setIsPlaying(false);
            pickedPhoto.add(photo);
        }
        mPreview.setMaxCount(mPhotoAdapter.getDatas().size())
                .setPhotos(pickedPhoto)
                .setCurrentPos(position)
                .setPreviewOnly(true).setCanDelete(isPreviewCanDelete(), new PhotoPreview.OnDeleteListener() {
            @Override
            public void onDeleteClickIntercept(Context activity, String photo, PhotoPreview.ITriggerDelete triggerListener) {
                // The host's intercept listener decides whether the delete goes ahead by calling
                // triggerToDelete; with no listener the delete runs at once.
                if (onDeleteClickInterceptListener != null) {
                    onDeleteClickInterceptListener.onDeleteClickIntercept(activity, photo, triggerListener);
                } else {
                    triggerListener.triggerToDelete();
                }
            }

            @Override
            public void onAfterDeleteClick(Photo photo) {
                // finishDelete on the shared PickerHelper is called only when its selected list is
                // not empty.
                List<Photo> photos = PickerHelper.getHelper().getSelectedList();
                if (photos != null && photos.size() > 0) {
                    PickerHelper.getHelper().finishDelete();
                }
            }
        })
                .setTitle("")
                .startPreview((Activity) getContext(), getPhotoAndVideoPickerCallback());
    }

    /**
     * Integer.MAX_VALUE >> 2 is 536870911, which fits in MeasureSpec's size bits; with AT_MOST the
     * grid grows to the height of all its rows instead of scrolling inside itself, so it can sit
     * in a scrolling parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按内容撑开高度，显示全部条目
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Returns paths in the adapter's current order, which reflects drag reordering; an empty list
     * when the adapter has no data.
     */
    public List<String> getPickedPhoto() {
        ArrayList<String> pickedList = new ArrayList<>();
        if (mPhotoAdapter.getDatas() != null) {
            for (Photo data : mPhotoAdapter.getDatas()) {
                pickedList.add(data.getPath());
            }
        }
        return pickedList;
    }

    /**
     * 网格条目间距
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {

        private Context mContext;
        private int spacing;
        private int columnCount;


        public GridItemDecoration(Context context, int columnCount, int spacing) {
            mContext = context;
            this.columnCount = columnCount;
            this.spacing = spacing;
        }


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            // With exactly one item no offsets are set, so a lone item fills its cell without
            // spacing.
            final int childCount = parent.getAdapter().getItemCount();
            if (childCount == 1) {
                return;
            }
            // Example with 4 columns: position 3 gives (3+1)%4 == 0, so no right spacing as it
            // ends a row; position 5 gets right spacing and, being at index 4 or above, top
            // spacing too.
            final int itemPosition = parent.getChildAdapterPosition(view);

            // 非每行最后一个设置右间距
            if ((itemPosition + 1) % columnCount != 0) {
                outRect.right = spacing;
            }
            // 非第一行设置顶部间距
            if (itemPosition >= columnCount) {
                outRect.top = spacing;
            }

        }

    }

    private class GriItemTouchHelperCallback extends ItemTouchHelper.Callback {

        /**
         * 是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的只存在UP和DOWN，如果是网格类RecyclerView则还应该多
         * LEFT和RIGHT
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // A grid needs all four drag directions; swipe flags of 0 turn swiping off, so
            // onSwiped is never reached.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        /**
         * 当某个Item被拖动与另一个Item交换位置变调用此方法  Adapter通过Collections.swap方法进行交换
         *
         * @return true改变了 false没有改变
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Moves the item by swapping neighbours one step at a time, so the items in between
            // shift by one: dragging from 1 to 3 in [a,b,c,d] swaps (1,2) then (2,3), giving
            // [a,c,d,b]. An out-of-range swap is printed and the loop goes on; notifyItemMoved
            // then animates the single move.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {//不同方向的循环
                for (int i = fromPosition; i < toPosition; i++) {
                    try {
                        Collections.swap(mPhotoAdapter.getDatas(), i, i + 1);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    try {
                        Collections.swap(mPhotoAdapter.getDatas(), i, i - 1);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }
            recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        /**
         * 当某个Item被滑动删除的时候
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        /**
         * 当长按选中Item的时候（拖拽开始的时候）调用
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Marks the dragged view selected while a drag is active; clearView resets it when the
            // finger lifts.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setSelected(true);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * 手指松开的时候
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setSelected(false);
        }

    }

    /**
     * The host must call this from its own state saving so the capture manager's state is kept
     * across activity recreation.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (captureManager != null) {
            captureManager.onSaveInstanceState(savedInstanceState);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (captureManager != null) {
            captureManager.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Refuses to open while a video is shown; otherwise the dialog sends camera and gallery
     * choices to mEventListener.
     */
    public void showPhotoBottomListDialog() {
        if (checkVideoSelected()) {
            ToastUtil.showMessage(getContext(), "不能同时上传视频和图片");
        } else {
            PhotoBottomListDialog photoBottomListDialog = new PhotoBottomListDialog(getContext());
            photoBottomListDialog.setEventListener(mEventListener);
            photoBottomListDialog.showAtBottom();
        }
    }

    /**
     * Returns the live list, so callers' changes affect the column count and the video check.
     */
    public List<Photo> getVideoList() {
        return mVideoList;
    }
}
