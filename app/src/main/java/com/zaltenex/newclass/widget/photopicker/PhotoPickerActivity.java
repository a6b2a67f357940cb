/*
 * Runs a media picker screen: a ViewPager whose tabs each hold a PhotoPickerFragment, plus a
 * header title that drops down a list of the visible fragment's directories. Picking a directory
 * renames the header and passes its index to the visible fragment. Selection state lives in the
 * shared PickerHelper. The close, cancel and back paths call finishPick(true); the complete path
 * calls finishPick(false) only when something is selected; finish() then destroys the helper.
 * Fragments can also ask the activity to check camera and storage permissions before taking a
 * photo, and the outcome comes back through a listener.
 */
package com.zaltenex.newclass.widget.photopicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.widget.photopicker.adapter.PopupDirectoryListAdapter;
import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.zaltenex.newclass.widget.photopicker.entity.PhotoDirectory;
import com.zaltenex.newclass.widget.photopicker.fragment.IHandleCompleteAddAction;
import com.zaltenex.newclass.widget.photopicker.fragment.IRefreshIndex;
import com.zaltenex.newclass.widget.photopicker.fragment.PhotoPickerFragment;
import com.zaltenex.newclass.widget.photopicker.utils.PickerHelper;
import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.photopicker.databinding.PickerActivityPhotoPickerBinding;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.permission.PermissionUtil;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.dropdownmenu.CheckTitle;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends AppCompatActivity
        implements PickerHelper.OnSelectedPhotoCountChangeListener,
        IRefreshIndex, IHandleCompleteAddAction {

    private PickerActivityPhotoPickerBinding binding;

    /**
     * Drives the header title and its triangle icon, and shows or hides the filter view that holds
     * the directory list.
     */
    private CheckTitle checkTitle;
    RecyclerView mTitleRecyclerView;
    PopupDirectoryListAdapter popupDirectoryListAdapter;
    /**
     * Fragment of the visible tab. Both setPrimaryItem and onPageSelected update it. It stays null
     * until the pager sets a primary item, so every use checks it first.
     */
    private PhotoPickerFragment currentPickerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PickerActivityPhotoPickerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Registers this activity with the shared helper for selected-count callbacks.
        PickerHelper.getHelper().addSelectedChangeListener(this);
        // Order matters: initSelectRv must run before initDefaultRvHeight and initFilter, because
        // both read mTitleRecyclerView and initFilter puts it inside the filter view.
        initListener();
        initSelectRv();
        initDefaultRvHeight();
        initFilter();
        initViewPager();
        binding.layoutHeaderMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the directories from the visible tab on every tap, since each tab has
                // its own list. The height is adjusted before notifying so the list redraws at its
                // new size.
                if (currentPickerFragment != null) {
                    popupDirectoryListAdapter.setData(currentPickerFragment.getDirectories());
                }
                adjustHeight();
                popupDirectoryListAdapter.notifyDataSetChanged();
                checkTitle.toggle();
            }
        });
    }

    public void handleAdd() {

    }

    /**
     * Binds the header title and triangle to the filter view, with the directory list as its
     * content. Tapping the dimmed background closes the dropdown.
     */
    private void initFilter() {
        checkTitle = new CheckTitle(this, binding.tvHeaderName, binding.ivHeaderTriangle);
        checkTitle.setCheckedIconResourceId(R.mipmap._picker_icon_triangle_up);
        checkTitle.setNoCheckedIconResourceId(R.mipmap._picker_icon_triangle_down);
        binding.filterView.setContentView(mTitleRecyclerView,0,300);
        checkTitle.setFilterView(binding.filterView);
        binding.filterView.setFilterBgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFilterView();
            }
        });
    }

    /**
     * Unchecks the title first so its icon and checked state agree with the hidden list, then
     * slides the filter view out.
     */
    private void hideFilterView() {
        if (checkTitle != null) {
            checkTitle.setChecked(false);
        }
        binding.filterView.out();
    }

    /**
     * Builds the dropdown directory list in code, with a white rounded-bottom background and a
     * vertical layout.
     */
    private void initSelectRv(){
        mTitleRecyclerView = new RecyclerView(this);
            mTitleRecyclerView.setBackgroundColor(getResources().getColor(android.R.color.white));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mTitleRecyclerView.setLayoutManager(linearLayoutManager);
        // A RecyclerView created in code has no layout params yet, so new RelativeLayout params
        // are made here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleRecyclerView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTitleRecyclerView.setLayoutParams(layoutParams);
            mTitleRecyclerView.setBackground(getResources().getDrawable(R.drawable.shape_white_round_bottom_5dp));
        popupDirectoryListAdapter = new PopupDirectoryListAdapter(this);
        // On a directory click: rename the header, close the dropdown with toggle, then have the
        // visible fragment switch to that position.
        popupDirectoryListAdapter.setBaseOnItemClickListener(new AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<PhotoDirectory>() {
            @Override
            public void onItemClick(PhotoDirectory photoDirectory, int position) {
                handleHeaderName(photoDirectory);
                checkTitle.toggle();
                if (currentPickerFragment != null) {
                    currentPickerFragment.handleCurrent(position);
                }
            }

        });
        mTitleRecyclerView.setAdapter(popupDirectoryListAdapter);
    }

    private void handleHeaderName(PhotoDirectory photoDirectory) {
        if (photoDirectory != null) {
            binding.tvHeaderName.setText(photoDirectory.getName());
        }
    }

    /**
     * Sets the starting list height to six and a half rows, which leaves the last visible row cut
     * in half. For example, a 60px item height gives 390px.
     */
    private void initDefaultRvHeight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleRecyclerView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (getResources().getDimensionPixelOffset(R.dimen.__picker_dir_item_height) * 6.5f);
        mTitleRecyclerView.setLayoutParams(layoutParams);
    }


    private void initListener() {
        // Both close and cancel abandon the pick. The finish() that follows also destroys the
        // shared helper.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerHelper.getHelper().finishPick(true);
                finish();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerHelper.getHelper().finishPick(true);
                finish();
            }
        });
    }

    /**
     * Directory count at which the dropdown stops growing row by row.
     */
    int COUNT_MAX = 7;
    PickerViewPagerAdapter pickerViewPagerAdapter;

    /**
     * Sizes the list from its directory count; itemCount is reused to hold the pixel height. Below
     * 7 directories it shows max(count, 3) rows; from 7 on it is capped at 6.5 rows. With a 60px
     * row, 2 directories give 180px, 5 give 300px and 10 give 390px. The height is written
     * straight into the existing layout params.
     */
    public void adjustHeight() {
        if (popupDirectoryListAdapter == null || mTitleRecyclerView == null) return;
        int itemCount = popupDirectoryListAdapter.getItemCount();
        if (itemCount < COUNT_MAX) {
            if (itemCount < 3) {
                itemCount = 3;
            }
            itemCount *= getResources().getDimensionPixelSize(R.dimen.__picker_dir_item_height);
        } else {
            itemCount = (int) (getResources().getDimensionPixelOffset(R.dimen.__picker_dir_item_height) * 6.5f);
        }
        mTitleRecyclerView.getLayoutParams().height = itemCount;
    }

    /**
     * When the picker enables video, there are three tabs of types 3, 1 and 2. Otherwise there is
     * one tab of type 1, and the tab strip is hidden.
     */
    private void initViewPager() {
        ArrayList<TabModel> tabModels = new ArrayList<>();
        if (PhotoPicker.instance() != null && PhotoPicker.instance().isShowVideo()) {
            tabModels.add(new TabModel(3, "全部"));
            tabModels.add(new TabModel(1, "图片"));
            tabModels.add(new TabModel(2, "视频"));
        } else {
            tabModels.add(new TabModel(1, "图片"));
        }
        pickerViewPagerAdapter = new PickerViewPagerAdapter(getSupportFragmentManager(), tabModels);
        binding.viewPager.setAdapter(pickerViewPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Keeps up to two pages alive on each side of the current one, so with three tabs all
        // fragments stay attached and keep their state.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Finds the page's fragment by the tag FragmentPagerAdapter gave it. If no
                // fragment is found, currentPickerFragment keeps its previous value.
                PagerAdapter adapter = binding.viewPager.getAdapter();
                if (adapter instanceof FragmentPagerAdapter) {
                    final String tag = makeFragmentName(binding.viewPager.getId(), ((FragmentPagerAdapter) adapter).getItemId(position));
                    Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(tag);
                    if (fragmentByTag instanceof PhotoPickerFragment) {
                        currentPickerFragment = (PhotoPickerFragment) fragmentByTag;
                    }
                }
                // Shows in the header the directory that the newly visible tab has chosen.
                if (currentPickerFragment != null) {
                    //当前是哪个选中的文件夹
                    PhotoDirectory currentPhotoDirectory = currentPickerFragment.getCurrentPhotoDirectory();
                    handleHeaderName(currentPhotoDirectory);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (tabModels.size() > 1) {
            binding.tabLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the tag format FragmentPagerAdapter uses for the fragments it adds. For example,
     * pager id 5 and item id 1 give "android:switcher:5:1". By default the item id is the
     * position.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Each tab's fragment is created from its TabModel type.
     */
    class PickerViewPagerAdapter extends FragmentPagerAdapter {
        private List<TabModel> tabModelList;

        public PickerViewPagerAdapter(@NonNull FragmentManager fm, List<TabModel> tabModelList) {
            super(fm);
            this.tabModelList = tabModelList;
        }

        /**
         * Runs whenever a page becomes primary, including the first page after the initial layout,
         * so currentPickerFragment is set before any swipe happens.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof PhotoPickerFragment) {
                currentPickerFragment = (PhotoPickerFragment) object;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabModelList.get(position).getName();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            TabModel tabModel = tabModelList.get(position);
            // FragmentPagerAdapter calls this only when no fragment is tagged for that position
            // yet.
            return PhotoPickerFragment.newInstance(tabModel.getType());
        }

        @Override
        public int getCount() {
            // A null tab list gives an empty pager instead of an exception.
            return tabModelList != null ? tabModelList.size() : 0;
        }
    }

    @Override
    public void onBackPressed() {
        // Back cancels the pick. super.onBackPressed then ends in finish(), which destroys the
        // helper.
        if (PickerHelper.getHelper() != null) {
            PickerHelper.getHelper().finishPick(true);
        }
        super.onBackPressed();
    }

    @Override
    public void selectedCount(int count, boolean isSelectedVideo) {

    }

    @Override
    public void finish() {
        // Destroys the shared helper after the activity finishes. The null check skips this when
        // the helper is already gone.
        super.finish();
        if (PickerHelper.getHelper() != null) {
            PickerHelper.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefreshIndex(int index) {
    }

    /**
     * With no selection, or a null one, a toast is shown and the screen stays open. Otherwise the
     * pick completes with finishPick(false) and the activity closes.
     */
    @Override
    public void handCompleteAddAction() {
        //点击完成操作
        List<Photo> photoList = PickerHelper.getHelper().getSelectedList();
        if (photoList == null || photoList.size() <= 0) {
            //没有选到图片
            ToastUtil.showMessage(this, "还没有选择图片", 0);
            return;
        }
        PickerHelper.getHelper().finishPick(false);
        finish();
    }

    /**
     * Request code that lets onRequestPermissionsResult tell the photo permission request apart
     * from others.
     */
    public static final int PERMISSON_REQUEST_CODE_TAKE_PHOTO = 0x1001;
    private OnPermissionAndDeniedGrantListener mOnPermissionGrantListener;

    /**
     * The listener is kept for the asynchronous permission result. On API levels below 23 (no
     * runtime permissions), or when nothing is missing, onGrant is called right away. Otherwise
     * only the missing permissions are requested.
     */
    public void takePhotoByCheckPermission(OnPermissionAndDeniedGrantListener onPermissionGrantListener) {
        mOnPermissionGrantListener = onPermissionGrantListener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> missPermissions = PermissionUtil
                    .checkMissedPermissions(this, PermissionUtil.CAMERA_STORAGE_PERMISSIONS);

            if (missPermissions.isEmpty()) {
                if (onPermissionGrantListener != null) {
                    onPermissionGrantListener.onGrant();
                }
            } else {
                String[] permissions = new String[missPermissions.size()];
                missPermissions.toArray(permissions);
                ActivityCompat
                        .requestPermissions(this, permissions, PERMISSON_REQUEST_CODE_TAKE_PHOTO);
            }
        } else {
            if (onPermissionGrantListener != null) {
                onPermissionGrantListener.onGrant();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Picks the first denied permission for the rationale check. It defaults to CAMERA when
        // none was denied, in which case the value goes unused.
        if (requestCode == PERMISSON_REQUEST_CODE_TAKE_PHOTO) {
            String deniedPermission = Manifest.permission.CAMERA;
            for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermission = permissions[i];
                    break;
                }
            }
            handlePermissionResult(grantResults, deniedPermission);
        }
    }

    /**
     * A preview that returns RESULT_OK with the finish-choose extra set completes the pick, the
     * same way the complete button does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isHandleComplete = false;
        if (data != null) {
            isHandleComplete = data.getBooleanExtra("extra_action_finish_choose",
                    false);
        }
        if (requestCode == PhotoPreview.REQUEST_CODE_PREVIEW
                && resultCode == Activity.RESULT_OK && isHandleComplete) {
            handCompleteAddAction();
        }
    }

    /**
     * An empty result array, as with an interrupted request, counts as denied. The toast appears
     * only when the listener is absent or returns false and the system would still show a
     * rationale. After a permanent denial the rationale is false, so nothing is shown.
     */
    private void handlePermissionResult(@NonNull int[] grantResults, String permission) {
        boolean isHandleDenied = false;
        // Every requested permission must be granted for the outcome to count as granted.
        boolean isAllGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
        }
        if (isAllGranted) {
            if (mOnPermissionGrantListener != null) {
                mOnPermissionGrantListener.onGrant();
            }
        } else {
            boolean isShowTip = ActivityCompat
                    .shouldShowRequestPermissionRationale(this, permission);
            if (mOnPermissionGrantListener != null) {
                isHandleDenied = mOnPermissionGrantListener.onDenied(isShowTip);
            }
            if (!isHandleDenied && isShowTip) {
                ToastUtil.showMessage(this, "关闭拍照权限将导致您无法进行拍照");
            }
        }
    }


    /**
     * onGrant runs once all permissions are granted. onDenied receives the rationale flag and
     * returns true to suppress the default toast.
     */
    public interface OnPermissionAndDeniedGrantListener {
        void onGrant();

        /**
         * 处理权限被拒绝的情况
         *
         * @param isShowTip 系统权限弹窗出现
         * @return true 处理标志位，自己进行处理权限被拒绝
         */
        boolean onDenied(Boolean isShowTip);
    }
}
