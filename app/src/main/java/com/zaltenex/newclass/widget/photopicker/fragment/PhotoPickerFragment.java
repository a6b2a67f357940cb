/*
 * Builds one tab's grid screen. onCreateView reads the tab type, registers with the shared
 * PickerHelper, queries the media store into albums and shows album 0. After that, the helper's
 * callbacks relabel the done button and redraw the grid. Selection marks are read from the
 * helper's list each time a cell binds, matched by Photo equality, so a change made anywhere
 * through the helper shows on the next redraw. The camera cell goes through the host activity's
 * permission check and then an ImageCaptureManager, whose state survives recreation through the
 * save and restore hooks. A captured photo skips the selection and goes straight to the callback.
 */
package com.zaltenex.newclass.widget.photopicker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.photopicker.databinding.PickerFragmentPhotoPickerBinding;
import com.lorlanex.android.photopicker.databinding.PickerItemCameraBinding;
import com.lorlanex.android.photopicker.databinding.PickerItemPhotoBinding;
import com.lorlanex.android.platform.utils.ImageCaptureManager;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.zaltenex.newclass.widget.photopicker.PhotoPicker;
import com.zaltenex.newclass.widget.photopicker.PhotoPickerActivity;
import com.zaltenex.newclass.widget.photopicker.PhotoPreview;
import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.zaltenex.newclass.widget.photopicker.entity.PhotoDirectory;
import com.zaltenex.newclass.widget.photopicker.event.OnPhotoClickListener;
import com.zaltenex.newclass.widget.photopicker.utils.PickerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One tab of the picker: the device's media store (pictures, videos or both, by the tab's type)
 * grouped into albums, the first album being all of them. The grid shows the chosen album, with a
 * camera cell first when PhotoPicker shows the camera; tapping a cell's corner selects it through
 * PickerHelper, tapping the picture previews it.
 */
public class PhotoPickerFragment extends Fragment implements PickerHelper.OnSelectedPhotoCountChangeListener,
        PickerHelper.OnSelectedStateChangeListener {

    /**
     * Tab types. TYPE_IMAGE queries only the pictures table, TYPE_VIDEO only the videos table and
     * TYPE_ALL both. The type also picks the name of the all-items album and whether the camera
     * cell can show.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_ALL = 3;

    /**
     * Key under which newInstance stores the type; onCreateView reads it back, with TYPE_IMAGE as
     * the fallback.
     */
    private static final String EXTRA_TYPE = "extra_picker_type";
    /**
     * Compared in onActivityResult to pick out the result of the camera intent started by
     * takePhoto.
     */
    private static final int REQUEST_CODE_CAMERA = 1;

    /**
     * Set in onCreateView; selectedCount returns early until then.
     */
    private PickerFragmentPhotoPickerBinding binding;
    private int type = TYPE_IMAGE;
    /**
     * After loadDirectories, index 0 is the all-items album and the rest follow in the order their
     * first (newest) item was met.
     */
    private final List<PhotoDirectory> directories = new ArrayList<>();
    /**
     * The album the adapter draws. It is null before the first handleCurrent, and the grid is then
     * empty apart from the camera cell.
     */
    private PhotoDirectory currentDirectory;
    private PhotoGridAdapter adapter;
    /**
     * Created lazily on the first camera grant, or from saved state; onActivityResult ignores a
     * camera result while it is null.
     */
    private ImageCaptureManager captureManager;
    /**
     * The selection shared with the other picker screens; this fragment only listens to it and
     * forwards toggles to it.
     */
    private PickerHelper helper;

    /**
     * The type goes into the arguments so that a recreated fragment reads the same tab type.
     */
    public static PhotoPickerFragment newInstance(int type) {
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read on every view creation; without arguments the field keeps its TYPE_IMAGE default.
        if (getArguments() != null) {
            type = getArguments().getInt(EXTRA_TYPE, TYPE_IMAGE);
        }
        binding = PickerFragmentPhotoPickerBinding.inflate(inflater, container, false);
        // Registered here and removed in onDestroyView, so the helper calls back only while a view
        // exists; adding twice is ignored by the helper.
        helper = PickerHelper.getHelper();
        helper.addSelectedChangeListener(this);
        helper.addStateChangeListener(this);

        PhotoPicker picker = PhotoPicker.instance();
        // Math.max keeps the span count at least 1, since a column setting of zero or less is not
        // a usable grid span.
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, picker.getColumn())));
        // The camera cell is offered only when PhotoPicker enables it and the tab can show
        // pictures.
        adapter = new PhotoGridAdapter(picker.isShowCamera() && type != TYPE_VIDEO);
        adapter.setOnPhotoClickListener(new OnPhotoClickListener() {
            @Override
            public void onClick(View v, int position, boolean showCamera) {
                // The adapter position counts the camera cell at 0, so with the camera shown,
                // position 3 is photo 2; a result of -1 (the camera cell) is ignored below.
                int index = showCamera ? position - 1 : position;
                if (picker.isPreviewEnable() && currentDirectory != null && index >= 0) {
                    // The preview gets a copy of the whole album list and opens at the tapped
                    // photo.
                    preview(new ArrayList<>(currentDirectory.getPhotos()), index);
                }
            }
        });
        binding.rvPhotos.setAdapter(adapter);

        // The album switch is hidden in this screen.
        binding.tvSwitch.setVisibility(View.GONE);
        binding.tvPreview.setText("预览");
        binding.tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews only the selection, starting at the first photo chosen; with nothing
                // selected the tap does nothing (selectedCount also disables the button).
                if (helper.isHasSelected()) {
                    preview(new ArrayList<>(helper.getSelectedList()), 0);
                }
            }
        });
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing is left to the host activity; if it does not implement
                // IHandleCompleteAddAction, the tap does nothing.
                if (getActivity() instanceof IHandleCompleteAddAction) {
                    ((IHandleCompleteAddAction) getActivity()).handCompleteAddAction();
                }
            }
        });

        // Loads synchronously during view creation, then shows the all-items album before the
        // first layout.
        loadDirectories();
        handleCurrent(0);
        // Sets the button label and the preview state for a selection made before this view
        // existed, since the helper only calls back on the next change.
        selectedCount(helper.getSelectedList().size(), helper.isSelectedVideo());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        helper.removeSelectedChangeListener(this);
        helper.removeStateChangeListener(this);
    }

    /** The albums of this tab, the album of all photos first. */
    public List<PhotoDirectory> getDirectories() {
        // Returns the live list, not a copy, so callers see it refilled by a reload.
        return directories;
    }

    public PhotoDirectory getCurrentPhotoDirectory() {
        return currentDirectory;
    }

    /** Shows the album at the position of getDirectories(). */
    public void handleCurrent(int position) {
        // Positions outside the list are ignored, and the current album stays as it was.
        if (position < 0 || position >= directories.size()) {
            return;
        }
        // Clears every flag first, so only the chosen album is marked selected.
        for (PhotoDirectory directory : directories) {
            directory.setSelected(false);
        }
        currentDirectory = directories.get(position);
        currentDirectory.setSelected(true);
        // The adapter is null if this runs before onCreateView; the album is still recorded and
        // drawn once the adapter exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void preview(List<Photo> photos, int position) {
        // Without a host activity there is nothing to start the preview from, so nothing happens.
        if (getActivity() == null) {
            return;
        }
        // Opens an editable preview, with previewOnly set to false, capped at PhotoPicker's max
        // count.
        PhotoPreview.init()
                .setPhotos(photos)
                .setCurrentPos(position)
                .setMaxCount(PhotoPicker.instance().getMaxCount())
                .setPreviewOnly(false)
                .startPreview(getActivity(), null);
    }

    // ------------------------------------------------------------------ media store

    private void loadDirectories() {
        // Clearing first keeps a reload from duplicating albums.
        directories.clear();
        // Rows from both tables are collected together because each query is sorted only within
        // its own table; the sort below merges them by date added, descending. For example, a
        // picture added at 200 comes before a video added at 150.
        List<Object[]> rows = new ArrayList<>();
        if (type != TYPE_VIDEO) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, rows);
        }
        if (type != TYPE_IMAGE) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, rows);
        }
        // newest first
        Collections.sort(rows, (a, b) -> Long.compare((Long) b[1], (Long) a[1]));
        // The all-items album is named for the tab type.
        String allName = type == TYPE_VIDEO ? "所有视频" : type == TYPE_ALL ? "图片和视频" : "所有图片";
        // The all-items album uses an empty id; bucket albums use the store's bucket id.
        PhotoDirectory all = new PhotoDirectory("", allName);
        // The LinkedHashMap keeps albums in the order first met, and since rows are newest first,
        // that is the order of each album's newest item.
        Map<String, PhotoDirectory> buckets = new LinkedHashMap<>();
        for (Object[] row : rows) {
            Photo photo = (Photo) row[0];
            // Marks a freshly loaded photo that the helper already holds as selected, matched by
            // equality.
            if (helper.getSelectedList().contains(photo)) {
                photo.setSelected(true);
            }
            all.addPhoto(photo);
            String bucketId = (String) row[2];
            // Rows without a bucket id are keyed by their album name instead, so rows given the
            // default name from query share one album.
            if (bucketId.isEmpty()) {
                bucketId = (String) row[3];
            }
            PhotoDirectory bucket = buckets.get(bucketId);
            if (bucket == null) {
                // The album gets the row's name, whatever served as its key.
                bucket = new PhotoDirectory(bucketId, (String) row[3]);
                buckets.put(bucketId, bucket);
            }
            bucket.addPhoto(photo);
        }
        // The all-items album is added first so that position 0 in handleCurrent always means
        // every item.
        directories.add(all);
        directories.addAll(buckets.values());
    }

    /** Adds rows {photo, date added, album id, album name} of one media table. */
    private void query(Uri uri, boolean video, List<Object[]> rows) {
        // The video projection adds DURATION and is otherwise the same as the picture projection.
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED};
        // Sorted newest first by the store. A null cursor adds no rows.
        Cursor cursor = requireContext().getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        // The finally block closes the cursor even if reading a row throws.
        try {
            // getColumnIndex returns -1 for a column the store lacks; the reads below check for
            // that and use a default.
            int idCol = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int dataCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int bucketIdCol = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID);
            int bucketNameCol = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
            int mimeCol = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            int dateCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
            int durationCol = video ? cursor.getColumnIndex(MediaStore.MediaColumns.DURATION) : -1;
            boolean showGif = PhotoPicker.instance().isShowGif();
            while (cursor.moveToNext()) {
                // Rows with no file path are skipped, because Photo and Glide work from the path.
                String path = cursor.getString(dataCol);
                if (path == null) {
                    continue;
                }
                // A row with no MIME type is kept without the kind check below.
                String mime = mimeCol >= 0 ? cursor.getString(mimeCol) : null;
                if (mime != null) {
                    // Lower-cased so that the prefix and gif checks ignore case; for example,
                    // image/gif in the pictures table is dropped when gifs are off.
                    mime = mime.toLowerCase(Locale.ROOT);
                    // each table lists its own kind only; gifs only when PhotoPicker shows them
                    if (!mime.startsWith(video ? "video/" : "image/") || (!video && !showGif && mime.contains("gif"))) {
                        continue;
                    }
                }
                // Id 0 when the table has no id column.
                Photo photo = new Photo(idCol >= 0 ? cursor.getInt(idCol) : 0, path);
                if (video) {
                    photo.setType(Photo.TYPE_VIDEO);
                    // Duration is kept in milliseconds, which formatDuration expects; 0 when
                    // absent.
                    photo.setDuration(durationCol >= 0 ? cursor.getLong(durationCol) : 0);
                }
                // Null album fields become an empty id and a default name, so loadDirectories
                // never reads null from a row.
                String bucketId = bucketIdCol >= 0 ? cursor.getString(bucketIdCol) : null;
                String bucketName = bucketNameCol >= 0 ? cursor.getString(bucketNameCol) : null;
                rows.add(new Object[]{photo, dateCol >= 0 ? cursor.getLong(dateCol) : 0L,
                        bucketId != null ? bucketId : "", bucketName != null ? bucketName : "其他"});
            }
        } finally {
            cursor.close();
        }
    }

    // ------------------------------------------------------------------ camera

    private void takePhoto() {
        // The camera needs PhotoPickerActivity, which runs the permission check; under any other
        // host the tap does nothing.
        if (!(getActivity() instanceof PhotoPickerActivity)) {
            return;
        }
        ((PhotoPickerActivity) getActivity()).takePhotoByCheckPermission(new PhotoPickerActivity.OnPermissionAndDeniedGrantListener() {
            @Override
            public void onGrant() {
                // One manager is kept, so onActivityResult reads the path of the latest picture
                // taken.
                if (captureManager == null) {
                    captureManager = new ImageCaptureManager(requireContext());
                }
                try {
                    // Started from the fragment, so the result comes back to this
                    // onActivityResult; if the intent cannot be built or started, a toast is shown
                    // instead.
                    startActivityForResult(captureManager.dispatchTakePictureIntent(), REQUEST_CODE_CAMERA);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(getContext(), "无法打开相机");
                }
            }

            @Override
            public boolean onDenied(Boolean isShowTip) {
                // A denial returns false and does nothing else here.
                return false;
            }
        });
    }

    /** A photo taken goes to the callback's onPhotoCapture, and the picker closes. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result is handled, and only if a manager exists to give the
        // path.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && captureManager != null) {
            // The new file is added to the gallery before its path is read and handed over.
            captureManager.galleryAddPic();
            String path = captureManager.getCurrentPhotoPath();
            PhotoPicker.PhotoPickerCallback callback = PhotoPicker.instance().getCallback();
            // With no path or no callback nothing is delivered, yet the picker still closes below.
            if (path != null && callback != null) {
                callback.onPhotoCapture(path);
            }
            // The picker closes right after a capture, and any selection in the helper is not
            // handed over here.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the capture state so the path of a picture being taken survives recreation of the
        // activity.
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Any saved state creates a fresh manager and restores it from the bundle, replacing an
        // existing one.
        if (savedInstanceState != null) {
            captureManager = new ImageCaptureManager(requireContext());
            captureManager.onRestoreInstanceState(savedInstanceState);
        }
    }

    // ------------------------------------------------------------------ selection

    @Override
    public void selectedCount(int count, boolean isSelectedVideo) {
        // Returns early until onCreateView has inflated the view.
        if (binding == null) {
            return;
        }
        // The plain label is used with nothing selected or with a video; otherwise the count is
        // shown against the max, for example 2 with a max of 9.
        if (count <= 0 || isSelectedVideo) {
            binding.tvAdd.setText("完成");
        } else {
            binding.tvAdd.setText(getString(R.string.picker_done_with_count, count, PhotoPicker.instance().getMaxCount()));
        }
        // Preview is enabled only while something is selected.
        binding.tvPreview.setEnabled(count > 0);
    }

    @Override
    public void onSelectedChanged(Photo photo) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Converts milliseconds to mm:ss with whole seconds. For example, 125000 gives 125 s and
     * "02:05". Minutes are not wrapped into hours, so 3725000 gives "62:05".
     */
    private static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The grid of the current album, with the camera cell first when it is shown. */
    private class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View types that let the camera cell and the photo cells use different layouts.
         */
        private static final int TYPE_CAMERA = 100;
        private static final int TYPE_PHOTO = 101;

        /**
         * Fixed when the adapter is built; it decides whether photo indexes are shifted by one.
         */
        private final boolean showCamera;
        private OnPhotoClickListener onPhotoClickListener;

        PhotoGridAdapter(boolean showCamera) {
            this.showCamera = showCamera;
        }

        void setOnPhotoClickListener(OnPhotoClickListener listener) {
            onPhotoClickListener = listener;
        }

        /**
         * Reads currentDirectory on every call, so after handleCurrent notifies, the grid shows
         * the new album.
         */
        private List<Photo> photos() {
            return currentDirectory != null ? currentDirectory.getPhotos() : Collections.<Photo>emptyList();
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 can be the camera cell, and only when the camera is shown.
            return showCamera && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
        }

        @Override
        public int getItemCount() {
            // One extra cell for the camera when it is shown.
            return photos().size() + (showCamera ? 1 : 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_CAMERA) {
                PickerItemCameraBinding cameraBinding = PickerItemCameraBinding.inflate(inflater, parent, false);
                // The camera cell has no per-position state, so its click is set once when it is
                // created.
                cameraBinding.getRoot().setOnClickListener(v -> takePhoto());
                return new RecyclerView.ViewHolder(cameraBinding.getRoot()) {
                };
            }
            // All other positions use a photo cell.
            return new PhotoHolder(PickerItemPhotoBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The camera holder needs no binding; photo cells shift their position back by one
            // when the camera occupies 0.
            if (holder instanceof PhotoHolder) {
                ((PhotoHolder) holder).bind(photos().get(showCamera ? position - 1 : position), position);
            }
        }

        private class PhotoHolder extends RecyclerView.ViewHolder {
            private final PickerItemPhotoBinding itemBinding;

            PhotoHolder(PickerItemPhotoBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }

            void bind(Photo photo, int position) {
                // Loads from the file path; the default image covers both loading and failure.
                Glide.with(itemBinding.ivPhoto).load(photo.getPath()).dontAnimate().thumbnail(0.5f)
                        .placeholder(R.mipmap._picker_default_photo_image).error(R.mipmap._picker_default_photo_image)
                        .into(itemBinding.ivPhoto);
                // indexOf is 1-based with 0 for not selected, so values above 0 mean selected, and
                // the number shown is the photo's place in the selection.
                int index = helper.indexOf(photo);
                itemBinding.ivSelected.setSelected(index > 0);
                itemBinding.tvSelectIndex.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
                itemBinding.tvSelectIndex.setText(index > 0 ? String.valueOf(index) : "");
                if (photo.isVideoType()) {
                    itemBinding.tvDuration.setVisibility(View.VISIBLE);
                    itemBinding.tvDuration.setText(formatDuration(photo.getDuration()));
                } else {
                    itemBinding.tvDuration.setVisibility(View.GONE);
                }
                // Both selection areas toggle through the helper, which notifies the listeners;
                // onSelectedChanged then redraws the grid.
                itemBinding.layoutSelect.setOnClickListener(v -> helper.toggleSelection(getContext(), photo));
                itemBinding.ivSelected.setOnClickListener(v -> helper.toggleSelection(getContext(), photo));
                // The position is captured at bind time; since each selection change rebinds every
                // cell, it matches the current album.
                itemBinding.ivPhoto.setOnClickListener(v -> {
                    if (onPhotoClickListener != null) {
                        onPhotoClickListener.onClick(v, position, showCamera);
                    }
                });
            }
        }
    }
}
