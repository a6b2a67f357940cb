package com.zaltenex.newclass.widget.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * The served PDF viewer fork with the finger-zoom callback its callers expect
 * (PDFView.OnFingerZoomListener of the library they were written for): after a two-finger pinch
 * the listener hears whether the page got larger or smaller.
 */
public class FingerZoomPDFView extends PDFView {

    public interface OnFingerZoomListener {
        void onFingerZoom(boolean isEnlarge);
    }

    private OnFingerZoomListener mOnFingerZoomListener;
    private float mZoomAtPinchStart = -1;

    public FingerZoomPDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public void setOnFingerZoomListener(OnFingerZoomListener listener) {
        mOnFingerZoomListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN && mZoomAtPinchStart < 0) {
            mZoomAtPinchStart = getZoom();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mZoomAtPinchStart >= 0) {
            float start = mZoomAtPinchStart;
            mZoomAtPinchStart = -1;
            if (mOnFingerZoomListener != null && getZoom() != start) {
                mOnFingerZoomListener.onFingerZoom(getZoom() > start);
            }
        }
        return handled;
    }
}
