/*
 * A floating overlay that shows one bitmap in a zoomable PhotoView over a translucent black
 * backdrop; tapping the image dismisses the overlay through the inherited dismiss().
 */
package com.zaltenex.newclass.cspro.widget.floating;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * <pre>
 *     desc   :  图片Floating类
 * </pre>
 */

public class FloatingImageView extends FloatingView<PhotoView> {

    public FloatingImageView(Context context) {
        super(context);
    }

    public FloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FloatingImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Builds the PhotoView on first use through setContent() and then swaps in the bitmap, so
     * repeated calls reuse one view. It does not make the overlay visible, which still needs
     * appear(). Returns this for chaining.
     */
    public FloatingImageView setBitmap(Bitmap bitmap){
        setContent();
        PhotoView photoView = getUniView();
        photoView.setImageBitmap(bitmap);
        return this;
    }

    @Override
    protected PhotoView buildView() {
        PhotoView view = new PhotoView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // LayoutParams here is RelativeLayout.LayoutParams, inherited from the superclass, so the
        // view fills the backdrop and stays centered in it.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(layoutParams);
        // ARGB value: alpha 0xB0 gives a translucent black behind the image.
        view.setBackgroundColor(0xB0000000);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                Log.d("onViewTap ", x + "," + y);
                dismiss();
            }
        });
        return view;
    }
}
