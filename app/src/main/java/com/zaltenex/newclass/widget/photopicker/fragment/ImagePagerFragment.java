/*
 * Shows a full-screen pager over the photos and videos of the current PhotoPreview, starting at
 * its current position, and keeps the check mark, the top tip and the add button in step with the
 * shared PickerHelper by registering as its listener. In preview-only mode the selection controls
 * are hidden and a delete button may appear; a deletion goes through the preview's
 * OnDeleteListener, which triggers the toggle and the removal from the adapter. Videos play
 * through one RelationAssist attached to the page view tagged with the photo's path, currentVideo
 * records which photo is playing, and changing page pauses it. On first draw the pager grows from
 * a reduced, offset state, runExitAnimation reverses that before running the caller's action, and
 * onDestroyView unregisters listeners and releases the player and adapter.
 */
package com.zaltenex.newclass.widget.photopicker.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zaltenex.newclass.widget.photopicker.PhotoPicker;
import com.zaltenex.newclass.widget.photopicker.PhotoPreview;
import com.zaltenex.newclass.widget.photopicker.adapter.PhotoPagerAdapter;
import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.zaltenex.newclass.widget.photopicker.entity.PhotoPickPlayItem;
import com.zaltenex.newclass.widget.photopicker.utils.PickerHelper;
import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.photopicker.databinding.PickerPickerFragmentImagePagerBinding;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import playerbase.event.OnErrorEventListener;
import playerbase.event.OnPlayerEventListener;
import playerbase.player.RelationAssist;

/**
 * 描述:预览界面的fragment
 */
public class ImagePagerFragment extends Fragment implements PickerHelper.OnSelectedStateChangeListener,
        PickerHelper.OnSelectedPhotoCountChangeListener {
    /**
     * Shared selection state, obtained and registered in onCreateView and unregistered in
     * onDestroyView.
     */
    private PickerHelper helper;

    /**
     * 动画时间
     */
    public static final long ANIM_DURATION = 200L;

    /**
     * Starting scale and offset of the enter animation and end values of the exit animation,
     * filled in by initArgs once the pager has been measured; they stay 0 until then.
     */
    private float scaleX;
    private float scaleY;
    private int translateX;
    private int translateY;
    /**
     * Maximum selection count, used as the second number on the add button.
     */
    private int mMaxCount;

    private PickerPickerFragmentImagePagerBinding binding;
    private PhotoPagerAdapter mPagerAdapter;
    private PhotoPreview preview;
    /**
     * Start page taken from the preview; swiping does not update it, so setSelectedView uses it
     * only for the initial check state.
     */
    private int currentItem = 0;

    /**
     * Photo list from the preview, handed to the adapter and indexed by page position in
     * onPageSelected.
     */
    private List<Photo> photos;
    /**
     * Set by playPosition and cleared by pauseVideo; setCurrentVideoPlayState does nothing while
     * it is null.
     */
    private Photo currentVideo; /* 当前正在播放的视频 */

    private RelationAssist mRelationAssist; /* 视频状态管理 / 播放控制 */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PickerPickerFragmentImagePagerBinding.inflate(inflater, container, false);
        // The current PhotoPreview supplies the mode flags, photo list, start position and delete
        // listener used throughout.
        preview = PhotoPreview.getCurrentPhotoPreview();

        if (preview.isPreviewOnly()) {
            binding.tvTopSelectedImageTips.setVisibility(View.VISIBLE);
            binding.ivSelected.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
            // Delete is offered only when deletion is allowed and a listener exists, because the
            // delete click in setViewPager acts only through that listener.
            if (preview.isCanDelete() && preview.getOnDeleteListener() != null) {
                binding.tvDelete.setVisibility(View.VISIBLE);
            } else {
                binding.tvDelete.setVisibility(View.GONE);
            }
        } else {
            binding.tvTopSelectedImageTips.setVisibility(View.GONE);
            binding.ivSelected.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // With a selection, return RESULT_OK carrying extra_action_finish_choose =
                    // true to the starting activity and close; otherwise show a toast.
                    if (helper != null && helper.isHasSelected()) {
                        Intent intent = new Intent();
                        intent.putExtra("extra_action_finish_choose", true);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        ToastUtil.showMessage(getActivity(), "还没有选择图片", 0);
                    }
                }
            }
        });

        // Registered before the initial selectedCount call so that later selection changes also
        // update the check mark and button.
        helper = PickerHelper.getHelper();
        helper.addStateChangeListener(this);
        helper.addSelectedChangeListener(this);

        currentItem = preview.getCurrentPos();

        mMaxCount = PhotoPicker.instance().getMaxCount();

        photos = preview.getPhotos();

        // The adapter's play and pause buttons route to playPosition and pauseVideo.
        mPagerAdapter = new PhotoPagerAdapter(Glide.with(this), photos, new PhotoPagerAdapter.OnPlayButtonClickListener() {
            @Override
            public void onPlayButtonClick(Photo photo, int position) {
                playPosition(photo, position);
            }

            @Override
            public void onPauseButtonClick(Photo photo, int position) {
                pauseVideo();
            }
        });

        // Waits until the pager has been measured so initArgs reads real sizes; the listener
        // removes itself so the enter animation runs once, and returning true lets the frame draw.
        final ViewTreeObserver observer = binding.vpPhotos.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.vpPhotos.getViewTreeObserver().removeOnPreDrawListener(this);
                initArgs();
                runEnterAnimation();
                return true;
            }
        });

        // Sets the add button label from the selection as it stands when the view is built.
        selectedCount(helper.getSelectedList().size(), helper.isSelectedVideo());
        setViewPager();
        setSelectedView();
        return binding.getRoot();
    }

    private void setViewPager() {
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when the pager has no pages, so get() on the photo list is not reached
                // with an empty list.
                if (mPagerAdapter != null && mPagerAdapter.getCount() > 0) {

                    PhotoPreview.OnDeleteListener onDeleteListener = preview.getOnDeleteListener();
                    if (onDeleteListener != null) {
                        final Photo photo = preview.getPhotos().get(binding.vpPhotos.getCurrentItem());
                        onDeleteListener.onDeleteClickIntercept(getActivity(), photo.getPath(),
                                new PhotoPreview.ITriggerDelete() {
                                    @Override
                                    public void triggerToDelete() {
                                        // Re-reads the page shown when deletion is confirmed,
                                        // which is not the captured photo if the user swiped in
                                        // between.
                                        Photo photo = preview.getPhotos().get(binding.vpPhotos.getCurrentItem());
                                        // Flips the photo's selection in the shared helper,
                                        // removes it from the adapter and refreshes the pages
                                        // before telling the listener which photo went.
                                        helper.toggleSelection(getActivity(), photo);
                                        mPagerAdapter.removeData(photo);
                                        mPagerAdapter.notifyDataSetChanged();
                                        onDeleteListener.onAfterDeleteClick(photo);
                                    }
                                });
                    }

                }
            }
        });

        binding.vpPhotos.setAdapter(mPagerAdapter);
        binding.vpPhotos.setCurrentItem(currentItem);
        // Keeps three pages on each side of the current one created.
        binding.vpPhotos.setOffscreenPageLimit(3);
        binding.vpPhotos.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The check mark follows the pager's current item, while the indicator gets the
                // scroll position, which during a drag is the leftmost visible page.
                int currentPos = binding.vpPhotos.getCurrentItem();
                Photo photo = preview.getPhotos().get(currentPos);
                binding.ivSelected.setSelected(photo.isSelected());
                setPagerIndicator(position);
            }

            @Override
            public void onPageSelected(int position) {
                Photo photo = photos.get(position);
                // Pauses only when the newly selected page shows a different file from the playing
                // video.
                if (currentVideo != null && !TextUtils.equals(photo.getPath(), currentVideo.getPath())) {
                    pauseVideo();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // One player for the whole fragment, moved between page containers by playPosition and
        // destroyed in onDestroyView.
        mRelationAssist = new RelationAssist(getContext());
        mRelationAssist.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                // -99019 carries position and duration in int_arg1 and int_arg2, which are only
                // logged; -99016 and -99007 mark the current video as stopped and -99004 as
                // playing; other codes are ignored.
                switch (eventCode) {
                    case -99019:
                        if (bundle != null) {
                            int curr = bundle.getInt("int_arg1");
                            int duration = bundle.getInt("int_arg2");
                            YLog.debug("keepon timerUpdate", "curr = " + curr + ",duration = " + duration);
                        }
                        break;

                    case -99016:
                    case -99007:
                        setCurrentVideoPlayState(false);
                        break;

                    case -99004:
                        setCurrentVideoPlayState(true);
                        break;
                    default:
                        break;
                }
            }
        });

        mRelationAssist.setOnErrorEventListener(new OnErrorEventListener() {
            @Override
            public void onErrorEvent(int eventCode, Bundle bundle) {
                YLog.info(this, "keepon onErrorEvent " + eventCode);
            }
        });


        mRelationAssist.getSuperContainer().setBackgroundColor(Color.BLACK);

        // Registered after the player exists; pauses playback on every page selection.
        binding.vpPhotos.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pauseVideo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Does nothing before setViewPager has created the player; otherwise it pauses, redraws the
     * pages with the play flag off and then forgets the current video.
     */
    private void pauseVideo() {
        if (mRelationAssist != null) {
            mRelationAssist.pause();
            setCurrentVideoPlayState(false);
            if (currentVideo != null) {
                currentVideo.setIsPlaying(false);
                currentVideo = null;
            }
        }
    }

    /**
     * Stores the flag on the current photo and refreshes the adapter so the page can redraw its
     * play or pause control.
     */
    private void setCurrentVideoPlayState(boolean isPlaying) {
        if (currentVideo != null) {
            currentVideo.setIsPlaying(isPlaying);
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    private void playPosition(Photo photo, final int position) {
        currentVideo = photo;

        // Relies on the adapter tagging each page's FrameLayout with the photo's path; the search
        // covers only pages the pager has created, and if two photos share a path the first match
        // wins.
        FrameLayout superContainer = (FrameLayout) binding.vpPhotos.findViewWithTag(photo.getPath());
        mRelationAssist.attachContainer(superContainer, true);

        // Wraps the local path in a PhotoPickPlayItem, whose getDefaultVideoUrl returns that path.
        PhotoPickPlayItem photoPlayItem = new PhotoPickPlayItem();

        String path = photo.getPath();
        photoPlayItem.setDownloadedFilePath(path);

        // The source is set before play so the player starts the newly chosen file.
        mRelationAssist.setDataSource(photoPlayItem);
        mRelationAssist.play();

        YLog.info(this, "keepon playPosition " + superContainer + " path=" + path);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the index and tip whenever the fragment returns to the foreground.
        setPagerIndicator(binding.vpPhotos.getCurrentItem());
    }

    private void setPagerIndicator(int current) {
        if (getActivity() instanceof IRefreshIndex) {
            ((IRefreshIndex)getActivity()).onRefreshIndex(current);
        }
        // Shows a one-based page number and the selected count; page 0 with 2 photos selected
        // passes 1 and 2 to picker_done_with_count_simple.
        binding.tvTopSelectedImageTips.setText(getString(R.string.picker_done_with_count_simple, current + 1, helper.getSelectedList().size()));
    }

    private void setSelectedView() {
        List<Photo> photos = preview.getPhotos();
        // With an empty list or an out-of-range start index, the check mark gets neither its
        // initial state nor its click listener.
        if (photos == null || photos.isEmpty()) {
            return;
        }
        if (currentItem >= photos.size()) {
            return;
        }
        Photo photo = preview.getPhotos().get(currentItem);
        binding.ivSelected.setSelected(photo.isSelected());
        binding.ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the page visible at click time, not on currentItem, then shows the
                // photo's new selected state.
                Photo photo = preview.getPhotos().get(binding.vpPhotos.getCurrentItem());
                helper.toggleSelection(getActivity(), photo);
                binding.ivSelected.setSelected(photo.isSelected());
            }
        });
    }

    private void initArgs() {
        // Always two thirds of full size for a nonzero width: 1080 wide gives 360 / 1080 * 2 =
        // 0.667.
        scaleX = ((float) binding.vpPhotos.getWidth() / 3) / binding.vpPhotos.getWidth() * 2;
        scaleY = ((float) binding.vpPhotos.getHeight() / 3) / binding.vpPhotos.getHeight() * 2;

        // A sixth of the size in integer pixels, 1080 / 3 / 2 = 180; with the pivot at the
        // top-left corner, 180 + 720 + 180 = 1080, so the shrunken pager starts centred.
        translateX = binding.vpPhotos.getWidth() / 3 / 2;
        translateY = binding.vpPhotos.getHeight() / 3 / 2;
    }

    private void runEnterAnimation() {
        try {
            // The pivot at the top-left corner is what lets the initArgs offsets centre the scaled
            // pager; runExitAnimation relies on it still being set.
            binding.vpPhotos.setPivotX(0);
            binding.vpPhotos.setPivotY(0);
            binding.vpPhotos.setScaleX(scaleX);
            binding.vpPhotos.setScaleY(scaleY);
            binding.vpPhotos.setTranslationX(translateX);
            binding.vpPhotos.setTranslationY(translateY);

            AnimatorSet set = new AnimatorSet();
            // Scale and translation return to 1 and 0 together over 200 ms and slow down at the
            // end.
            set.setDuration(ANIM_DURATION).setTarget(binding.vpPhotos);
            set.setInterpolator(new DecelerateInterpolator());
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.vpPhotos, "scaleX", 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.vpPhotos, "scaleY", 1f);
            ObjectAnimator translateX = ObjectAnimator.ofFloat(binding.vpPhotos, "translationX", 0f);
            ObjectAnimator translateY = ObjectAnimator.ofFloat(binding.vpPhotos, "translationY", 0f);
            set.play(scaleX).with(scaleY).with(translateX).with(translateY);
            set.start();

            // Fades the pager's background drawable in from transparent over the same duration, as
            // a separate animator.
            ObjectAnimator va = ObjectAnimator.ofInt(binding.vpPhotos.getBackground(), "alpha", 0, 255);
            va.setDuration(ANIM_DURATION);
            va.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 退出时的动画
     *
     * @param endAction 动画完毕时的执行相关操作
     */
    public void runExitAnimation(final Runnable endAction) {
        // Returns the pager to the initArgs scale and offset while fading the view to alpha 0,
        // speeding up over 200 ms.
        AnimatorSet set = new AnimatorSet();
        set.setDuration(ANIM_DURATION).setTarget(binding.vpPhotos);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }
            @Override public void onAnimationEnd(Animator animation) {
                // AnimatorSet also calls onAnimationEnd after a cancel, so endAction runs in that
                // case too.
                endAction.run();
            }
            @Override public void onAnimationCancel(Animator animation) {
            }
            @Override public void onAnimationRepeat(Animator animation) {
            }
        });
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.vpPhotos, "scaleX", this.scaleX);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.vpPhotos, "scaleY", this.scaleY);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(binding.vpPhotos, "translationX", translateX);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.vpPhotos, "translationY", translateY);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.vpPhotos, "alpha", 0f);
        set.play(scaleX).with(scaleY).with(translationX).with(translationY).with(alpha);
        set.start();

        // Fades the background drawable out in parallel with the view.
        ObjectAnimator va = ObjectAnimator.ofInt(binding.vpPhotos.getBackground(), "alpha", 255, 0);
        va.setDuration(ANIM_DURATION);
        va.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the helper from calling back into this fragment's views after they
        // are gone.
        helper.removeStateChangeListener(this);
        helper.removeSelectedChangeListener(this);
        // Detaches the adapter before the player and adapter are released.
        binding.vpPhotos.setAdapter(null);

        if (mRelationAssist != null) {
            mRelationAssist.destroy();
        }

        if (mPagerAdapter != null) {
            mPagerAdapter.onDestroy();
        }
    }


    @Override
    public void onSelectedChanged(Photo photo) {
        if (preview.getPhotos() == null || preview.getPhotos().isEmpty()) {
            return;
        }
        // Updates the check mark only when the changed photo, compared with equals, is the one on
        // the page now shown.
        if (photo.equals(preview.getPhotos().get(binding.vpPhotos.getCurrentItem()))) {
            binding.ivSelected.setSelected(photo.isSelected());
        }
    }

    @Override
    public void selectedCount(int currentCount, boolean isSelectedVideo) {
        // No selection shows "添加", a selected video shows "完成", and otherwise count and maximum
        // are shown: 3 of 9 passes 3 and 9 to picker_done_with_count.
        if (currentCount <= 0) {
            binding.tvAdd.setText("添加");
        } else {
            if (isSelectedVideo) {
                binding.tvAdd.setText("完成");
            } else {
                binding.tvAdd.setText(getString(R.string.picker_done_with_count, currentCount, mMaxCount));
            }
        }
    }
}
