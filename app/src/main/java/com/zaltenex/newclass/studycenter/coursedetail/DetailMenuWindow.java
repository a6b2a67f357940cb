/*
 * Shows a full-width popup of course actions as a three-column grid, built once in the constructor
 * from the course type, and passes a tapped item to a DetailMenuListener. The nested adapter binds
 * each item's title and top icon and stores its list position as the view tag. The view holder
 * reads that tag back, starts dismissal, and maps the position to a callback using the same
 * course-type test that decided which items were added. Dismissal from the close view, the root
 * area and the items all goes through the overridden dismiss, which on newer platforms plays an
 * exit animation first.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.GridSpacesItemDecoration;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class DetailMenuWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Course type from the constructor. The value 1 adds the homework item and shifts the later
     * positions, so both the item list and the click mapping read it.
     */
    private int mCourseType;

    public interface DetailMenuListener {
        void onDownloadClick();
        void onDownloadMaterialClicked();

        void onHomeworkClick();
        void onAskClick();
        void onEvaluateClick();
    }

    private DetailMenuListener mListener;

    private RecyclerView mRecyclerView;

    /**
     * One grid cell: a label and a drawable resource that the adapter draws above the text.
     */
    private static class DetailMenuItem {
        String title;
        @DrawableRes
        int drawableResId;

        DetailMenuItem(String title, int drawableResId) {
            this.title = title;
            this.drawableResId = drawableResId;
        }
    }

    /**
     * The height argument goes straight to setHeight, while the width always fills the parent.
     */
    public DetailMenuWindow(Context context, int courseType, DetailMenuListener listener, int height) {
        super(context);
        mListener = listener;
        mCourseType = courseType;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_course_detail_func_layout, null);
        ViewGroup popRootView = contentView.findViewById(R.id.pop_course_detail_func_root_view);
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The spacing is the screen width left after three 65dp cells, split into four with
        // integer division. For example, a 1080px screen at density 3 gives 195px cells, so the
        // spacing is (1080 - 585) / 4 = 123px.
        int itemsWidth = context.getResources().getDisplayMetrics().widthPixels;
        int itemWidth = DisplayUtils.dip2px(context, 65);
        mRecyclerView.addItemDecoration(new GridSpacesItemDecoration((itemsWidth - itemWidth * 3) / 4, true));

        // The capacity matches the item count: five for course type 1, four otherwise. The order
        // added is the order the click switch relies on. For type 1, positions 0 to 4 are video
        // download, material download, homework, ask and evaluate; for other types, ask and
        // evaluate move to positions 2 and 3.
        List<DetailMenuItem> menuItems = new ArrayList<>(courseType == 1 ? 5 : 4);
        menuItems.add(new DetailMenuItem("下载视频", R.mipmap.course_detail_download_func_icon));
        menuItems.add(new DetailMenuItem("下载资料", R.mipmap.ic_course_detail_download_material));
        if(mCourseType == 1){
            menuItems.add(new DetailMenuItem("课后作业", R.mipmap.course_detail_homework_func_icon));
        }
        menuItems.add(new DetailMenuItem("我要提问", R.mipmap.course_detail_ask_func_icon));
        menuItems.add(new DetailMenuItem("我要评价", R.mipmap.course_detail_evaluate_func_icon));
        DetailMenuAdapter menuAdapter = new DetailMenuAdapter(menuItems);
        mRecyclerView.setAdapter(menuAdapter);

        View mCourseCloseView = contentView.findViewById(R.id.pop_course_detail_close_func_view);

        mCourseCloseView.setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setHeight(height);
        // An empty background, set together with outside-touchable and focusable, lets touches
        // outside the popup and the back key close it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        // Taps on the root container around the grid also close the popup, through the animated
        // dismiss.
        popRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(contentView);
    }

    /**
     * Up to KitKat the popup closes at once. On later versions each laid-out item slides down by
     * the popup height while fading out, and the real dismiss runs only when the animation set
     * ends.
     */
    @Override
    public void dismiss() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            super.dismiss();
        } else {
            //自定义退出动画
            AnimatorSet animatorSet = new AnimatorSet();
            final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            final int itemCount = mRecyclerView.getLayoutManager().getItemCount();

            View child = layoutManager.getChildAt(0);
            // The first child starts the builder so the remaining children can be attached with
            // with(), which makes all the animations run together.
            AnimatorSet.Builder builder = animatorSet.play(ObjectAnimator.ofFloat(child, "translationY", getHeight()))
                    .with(ObjectAnimator.ofFloat(child, "alpha", 1, 0));

            for (int i = 1; i < itemCount; i++) {
                child = layoutManager.getChildAt(i);
                builder.with(ObjectAnimator.ofFloat(child, "translationY", getHeight()))
                        .with(ObjectAnimator.ofFloat(child, "alpha", 1, 0));
            }

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Calls the superclass directly, because calling dismiss here would start the
                    // animation again.
                    DetailMenuWindow.super.dismiss();
                }
            });

            // If the animation cannot start, the popup still closes immediately.
            try {
                animatorSet.start();
            } catch (Exception e) {
                super.dismiss();
            }
        }
    }

    public void show(View anchorView) {
        showAsDropDown(anchorView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pop_course_detail_close_func_view) {
            dismiss();
        }
    }

    private class DetailMenuAdapter extends RecyclerView.Adapter<DetailMenuAdapter.DetailMenuViewHolder> {

        private List<DetailMenuItem> mMenuItems;

        private DetailMenuAdapter(List<DetailMenuItem> menuItems) {
            mMenuItems = menuItems;
        }

        @Override
        public @NonNull
        DetailMenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new DetailMenuViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_course_detail_menu, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DetailMenuViewHolder detailMenuViewHolder, int i) {
            DetailMenuItem menuItem = mMenuItems.get(i);
            detailMenuViewHolder.mTextView.setText(menuItem.title);
            detailMenuViewHolder.mTextView.setCompoundDrawablesWithIntrinsicBounds(0, menuItem.drawableResId, 0, 0);
            // Holders are recycled and their click handler is set only once, so the bound position
            // is stored as a tag for the handler to read.
            detailMenuViewHolder.mTextView.setTag(i);
        }

        @Override
        public int getItemCount() {
            return mMenuItems == null ? 0 : mMenuItems.size();
        }

        class DetailMenuViewHolder extends RecyclerView.ViewHolder {

            TextView mTextView;

            public DetailMenuViewHolder(@NonNull View itemView) {
                super(itemView);
                // The item layout's root is cast directly, so item_course_detail_menu must have a
                // TextView as its root.
                mTextView = (TextView) itemView;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss starts before the callback, so on newer platforms the listener
                        // runs while the exit animation plays. Positions 2 and 3 depend on course
                        // type; for example, position 3 calls onAskClick for type 1 and
                        // onEvaluateClick otherwise.
                        int position = (int) v.getTag();
                        dismiss();
                        switch (position) {
                            case 0:
                                mListener.onDownloadClick();
                                break;
                            case 1:
                                mListener.onDownloadMaterialClicked();
                                break;
                            case 2:
                                if(mCourseType == 1) {
                                    mListener.onHomeworkClick();
                                } else {
                                    mListener.onAskClick();
                                }
                                break;
                            case 3:
                                if(mCourseType == 1) {
                                    mListener.onAskClick();
                                } else {
                                    mListener.onEvaluateClick();
                                }
                                break;
                            case 4:
                                mListener.onEvaluateClick();
                                break;
                        }
                    }
                });
            }
        }

    }
}
