/*
 * Displays a list of image URLs as square thumbnails in a grid whose height grows to fit every
 * row. setImageData hands the URLs to an inner adapter, which sizes each cell from the screen
 * width and loads it with Glide. Tapping a cell opens the image viewer on a copy of the full list
 * at that position.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;

public class QuestionGridImageView extends GridView {
    public QuestionGridImageView(Context context) {
        super(context);
        init();
    }

    public QuestionGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public QuestionGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private ImageAdapter mAdapter;
    private void init() {
        mAdapter = new ImageAdapter(getContext());
        setAdapter(mAdapter);
        setOnItemClickListener(itemClickListener);
        screenWidth = DisplayUtils.getScreenWidth(getContext());
    }

    /**
     * Replaces the adapter's data and notifies the grid, so every visible cell is rebound.
     */
    public void setImageData(ArrayList<String> imageList) {
        if(mAdapter != null) {
            mAdapter.setData(imageList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private class ImageAdapter extends AbstractBaseAdapter<String> {

        public ImageAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New cells are inflated and sized once; recycled cells reuse the holder stored in
            // their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_question_image_item_view, null);
                holder = new ViewHolder();
                holder.content_picture = (ImageView) convertView.findViewById(R.id.content_picture);
                // The cell side is a quarter of the screen width minus two margins and two 10dp
                // gaps; e.g. a 1080px width, a 30px margin and 10dp as 30px give (1080 - 60 - 60)
                // / 4 = 240px.
                int dim = (screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.question_view_margin) * 2 - DisplayUtils.dip2px(mContext, 10) * 2 )/ 4;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dim, dim);
                // AbsListView.LayoutParams is required because the cell's parent is the grid; the
                // FrameLayout params only carry the width and height.
                convertView.setLayoutParams(new AbsListView.LayoutParams(params));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String imageUrl = getItem(position);
            // Each bind loads the URL at this position, so a recycled cell is overwritten with the
            // new image.
            Glide.with(QuestionGridImageView.this.getContext()).load(imageUrl).into(holder.content_picture);

            return convertView;
        }

        private class ViewHolder {
            ImageView content_picture;
        }
    }

    private int screenWidth;
    /**
     * Copies the adapter's list into a new ArrayList for the viewer and opens it at the tapped
     * position.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            StudyCenterRouter.startImageViewerNewTask(getContext(), new ArrayList<>(mAdapter.getDatas()), position);
        }
    };

    /**
     * An AT_MOST height of Integer.MAX_VALUE >> 2 lets the grid measure all rows at full height,
     * so it can sit inside a scrolling parent; the shift keeps the size clear of the two high bits
     * that MeasureSpec uses for the mode.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
