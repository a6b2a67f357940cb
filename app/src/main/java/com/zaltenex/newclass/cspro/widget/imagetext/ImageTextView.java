/*
 * A custom text view that lays out a mixed list of HtmlElement items (text runs, one optional tag
 * label and images) into its own lines and paints them on the canvas. setModel stores the
 * elements, with the tag element first when one is set, and starts an asynchronous Glide load for
 * each image. onMeasure computes the content width and, when the cached height is stale, rebuilds
 * the line list through measureContentHeight and nodeToLines; onDraw then walks those lines. Each
 * ImageTarget scales its bitmap, can change the element's size and reset the cached height, and
 * stores the bitmap by model index. A touch that goes down and comes up on a drawn image opens it
 * in a popup.
 */
package com.zaltenex.newclass.cspro.widget.imagetext;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.utils.htmlparser.HtmlElement;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaltenex.newclass.cspro.widget.floating.FloatingImageView;
import com.zaltenex.newclass.cspro.widget.floating.FloatingView;
import com.lorlanex.android.base.module.AbsApp;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.jetbrains.annotations.NotNull;

/**
 * 文字&图片混合显示View
 */
public class ImageTextView extends AppCompatTextView {

    private static final String TAG = "ImageTextView";

    /**
     * Elements in display order. A position in this list is the key used in the images map, and
     * the tag element takes index 0 when present.
     */
    private List<HtmlElement> mModel;

    /**
     * Synthetic element of type "tag". Only setModel inserts it, so setTag must be called before
     * setModel to have any effect.
     */
    private HtmlElement mTag;

    /**
     * Width available to elements: the measured width minus compound padding. ImageTarget also
     * fills it in when an image arrives before the first measure.
     */
    protected int mContentWidth;
    protected int mContentHeight;
    /**
     * Caps the height of images that carry no explicit width and height. It is also the height of
     * the touch hit box for every image.
     */
    protected int mDefaultHeight;
    /**
     * Zero means no cap. It is stored here because onMeasure is overridden and never calls super.
     */
    private int mMaxWidth;
    private float mTextSize;
    private float mTagTextSize;
    private int mTextColor;
    private int mTagColor;
    private int mTagBgColor;
    private int mLineSpacing;//行间距

    private Paint mTextPaint;
    private Paint mBitmapPaint;
    private Paint mTagBgPaint;

    /**
     * Rebuilt only by measureContentHeight and read by onDraw, so drawing always uses the lines
     * from the last non-cached measure.
     */
    private List<Line> mLines = new ArrayList<>();//行元素列表

    /**
     * Filled asynchronously by ImageTarget and keyed by element index in mModel. onDraw also
     * writes each image's last drawn position into its wrapper.
     */
    protected Map<Integer, BitmapWrapper> images = new HashMap<>();

    private float mDownX;
    private float mDownY;
    private PopupWindow mPopupWindow;
    private int mTouchSlop;
    /**
     * Zero means stale. Any change to width, text size, spacing, model or an image's size resets
     * it, which makes onMeasure rebuild the lines.
     */
    private int mCacheContentHeight;

    private int mTagPaddingHorizontal;
    private int mTagPaddingVertical;

    /**
     * Set on detach and cleared on attach. Image callbacks and hit tests check it.
     */
    protected boolean hasDetached;
    private DisplayMetrics mDm;
    /**
     * Corner radii in pixels for the tag background. mTagRightDp is added to the tag's measured
     * width and subtracted from its background width.
     */
    protected int mTagTopLeftRadius;
    protected int mTagTopRightRadius;
    protected int mTagBottomRightRadius;
    protected int mTagBottomLeftRadius;
    protected int mTagRightDp;


    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The paints must exist before the setters below run, because those setters write into
     * mTextPaint.
     */
    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mModel = new ArrayList<>();

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);

        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);

        mTagBgPaint = new Paint();
        mTagBgPaint.setAntiAlias(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.lorlanex.android.studycenter.R.styleable.ImageTextView, defStyleAttr, 0);

        setTextColor(typedArray.getColor(com.lorlanex.android.studycenter.R.styleable.ImageTextView_mainTextColor, getResources().getColor(com.lorlanex.android.studycenter.R.color.text_content)));
        setTextSize(typedArray.getDimensionPixelSize(com.lorlanex.android.studycenter.R.styleable.ImageTextView_mainTextSize, DisplayUtils.dip2px(context, 13)));
        // The fallback 6 is raw pixels, not dp, because getDimensionPixelOffset returns the
        // default unconverted.
        setLineSpacing(typedArray.getDimensionPixelOffset(com.lorlanex.android.studycenter.R.styleable.ImageTextView_lineSpacing, 6));
        setTagColor(typedArray.getColor(com.lorlanex.android.studycenter.R.styleable.ImageTextView_tagTextColor, getResources().getColor(com.lorlanex.android.studycenter.R.color.question_tag_txt_color)));

        mDefaultHeight = typedArray.getDimensionPixelSize(com.lorlanex.android.studycenter.R.styleable.ImageTextView_defaultHeight, DisplayUtils.dip2px(context, 104));

        // The tag size defaults to the main text size, so it depends on setTextSize having run
        // first.
        mTagTextSize = typedArray.getDimensionPixelSize(com.lorlanex.android.studycenter.R.styleable.ImageTextView_tagTextSize, (int)mTextSize);

        mTagPaddingVertical = typedArray.getDimensionPixelSize(com.lorlanex.android.studycenter.R.styleable.ImageTextView_tagPaddingVertical, DisplayUtils.dip2px(context, 4));
        mTagPaddingHorizontal = typedArray.getDimensionPixelSize(com.lorlanex.android.studycenter.R.styleable.ImageTextView_tagPaddingHorizontal, DisplayUtils.dip2px(context, 4));
        mTagTopLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_tagCornerTopLeft, 0);
        mTagRightDp = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_tagRightDp, 0);
        mTagTopRightRadius = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_tagCornerTopRight, 0);
        mTagBottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_tagCornerBottomLeft, 0);
        mTagBottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_tagCornerBottomRight, 0);
        mTagBottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_tagCornerBottomRight, 0);
        setTagBgColor(typedArray.getColor(R.styleable.ImageTextView_tagBgColor, getResources().getColor(R.color.transparent)));
        typedArray.recycle();

        // Touch slop is the distance a finger may drift before the gesture counts as movement,
        // used by tendToMove.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Screen metrics supply the fallback width when the width spec is UNSPECIFIED or the
        // content width comes out non-positive.
        mDm = context.getResources().getDisplayMetrics();
    }

    /**
     * Only the background paint is updated and there is no invalidate, so the new color shows on
     * the next draw.
     */
    protected void setTagBgColor(int color) {
        if(mTagBgColor == color){
            return;
        }
        mTagBgColor = color;
        mTagBgPaint.setColor(mTagBgColor);
    }

    /**
     * 最大宽度
     *
     * @param maxpixels
     */
    @Override
    public void setMaxWidth(int maxpixels) {
        mMaxWidth = maxpixels;
        super.setMaxWidth(maxpixels);
    }

    /**
     * 字体颜色
     * @param color
     */
    @Override
    public void setTextColor(int color) {
        // super is called before the equality check so TextView state always follows. The custom
        // paint and the redraw are skipped when the color is unchanged.
        super.setTextColor(color);
        if(color == mTextColor){
            return;
        }
        mTextColor = color;
        mTextPaint.setColor(mTextColor);
        invalidate();
    }

    /**
     * 字体大小
     * @param size
     */
    @Override
    public void setTextSize(float size) {
        // The raw value goes straight into mTextPaint as pixels. Line breaking depends on it, so
        // the cached height is reset.
        super.setTextSize(size);
        if(mTextSize == size){
            return;
        }
        mTextSize = size;
        mTextPaint.setTextSize(mTextSize);
        mCacheContentHeight = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 设置默认高度
     * @param defaultHeight
     */
    public void setDefaultHeight(int defaultHeight) {
        // Only a redraw is requested. Element heights already computed by ImageTarget keep the
        // earlier cap until images load again.
        if(mDefaultHeight == defaultHeight){
            return;
        }
        mDefaultHeight = defaultHeight;
        invalidate();
    }

    public void setTagColor(int color) {
        if(mTagColor == color){
            return;
        }
        mTagColor = color;
        invalidate();
    }

    /**
     * Spacing is part of the summed content height, so the cache is reset and a new layout is
     * requested.
     */
    public void setLineSpacing(int pix) {
        if(mLineSpacing == pix){
            return;
        }
        mLineSpacing = pix;
        mCacheContentHeight = 0;
        requestLayout();
        invalidate();
    }

    public int getLineSpacing() {
        return mLineSpacing;
    }

    /**
     * 设置model
     */
    public void setModel(List<HtmlElement> model) {
        // A null argument is ignored. mModel is created in init, so the first check only guards
        // against a call made before init.
        if (mModel == null || model == null) {
            return;
        }
        // The comparison is against the stored list, which holds the tag element first if one was
        // prepended.
        if (mModel.equals(model)) {
            return;
        }
        mModel.clear();
        // Cached bitmaps are keyed by old indices, so they are dropped. Late callbacks for the old
        // list are rejected by the identity check in onResourceReady.
        images.clear();
        // Prepending the tag shifts every image index by one.
        if (mTag != null) {
            mModel.add(mTag);
        }
        mModel.addAll(model);
        // Loads start before layout. Results arrive later and can trigger another layout through
        // ImageTarget.
        loadImage();
        mCacheContentHeight = 0;
        requestLayout();
        invalidate();
    }

    private long mQid;

    public void setQid(long qid) {
        this.mQid = qid;
    }

    public void setTag(String str) {
        mTag = new HtmlElement("tag", "", str, 0, 0);
    }

    /**
     * 加载图片
     */
    private void loadImage() {
        // Each image element gets a target that captures its current index. The loop stops
        // entirely if the host Activity is finishing or destroyed.
        if (mModel.size() == 0) {
            return;
        }
        for (int i = 0; i < mModel.size(); i++) {
            final HtmlElement element = mModel.get(i);
            if (element.type.equals("image")) {
                ImageTarget imageTarget = new ImageTarget(i, element);
                if(getContext() instanceof Activity) {
                    if (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
                        return;
                    }
                }
                // The application context is used, so the request is not bound to the Activity.
                // Stale or detached results are filtered in onResourceReady.
                Glide.with(AbsApp.get())
                        .asBitmap()
                        .load(element.url)
                        .into(imageTarget);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;
        // AT_MOST and EXACTLY both take the full offered width, so the view fills the available
        // width rather than wrapping its content. UNSPECIFIED falls back to the screen width.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                measureWidth = widthSize;
                break;
            case MeasureSpec.EXACTLY:
                measureWidth = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                measureWidth = mDm.widthPixels;
                break;
            default:
                break;
        }
        if (mMaxWidth > 0) {
            measureWidth = Math.min(measureWidth, mMaxWidth);
        }

        int oldContentWidth = mContentWidth;
        // For example, a measured width of 1080 with 30 px compound padding on each side gives a
        // content width of 1020.
        mContentWidth = measureWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if(mContentWidth <= 0){
            mContentWidth = mDm.widthPixels - getCompoundPaddingLeft() - getCompoundPaddingRight();
        }
        // Line breaks depend on the width, so a new width forces the lines to be rebuilt.
        if (mContentWidth != oldContentWidth) {
            mCacheContentHeight = 0;
        }
        // measureContentHeight also rebuilds mLines as a side effect. When the cache is used, the
        // lines from the earlier pass stay in place.
        int contentHeight = mCacheContentHeight > 0 ? mCacheContentHeight : measureContentHeight();

        // EXACTLY ignores the content height. An unknown mode leaves the height at 0.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                measureHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                measureHeight = contentHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
                measureHeight = contentHeight;
                break;
            default:
                break;
        }
        // Padding is added in every mode, so an EXACTLY height grows by the vertical padding.
        measureHeight += getCompoundPaddingBottom() + getCompoundPaddingTop();
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // TextView draws its own text first. The custom lines are painted over it.
        super.onDraw(canvas);
        if (mLines == null || mLines.size() == 0) {
            return;
        }
        int startX = getCompoundPaddingLeft();
        int drawedHeight = getCompoundPaddingTop();
        for (Line line : mLines) {
            List<HtmlElement> lineNodes = line.nodes;
            if (lineNodes == null || lineNodes.size() == 0) {
                continue;
            }
            int drawedWidth = startX;
            for (HtmlElement element : lineNodes) {
                if (element.type.equals("text")) {
                    // The baseline sits at the line top plus the text line height minus the
                    // descent. With top 10, line height 40 and descent 9, the baseline is 41. This
                    // uses the text height, not line.lineHeight, so text in a line made tall by an
                    // image stays near the top.
                    canvas.drawText(element.value, drawedWidth, drawedHeight + lineHeight() - mTextPaint.getFontMetrics().descent, mTextPaint);
                    Log.v(TAG, canvas.getWidth()+","+getWidth()+","+element.value + "," + drawedWidth + "," + mContentWidth);
                } else if (element.type.equals("tag")) {
                    drawTag(canvas, drawedHeight, drawedWidth, element);

                } else if (element.type.equals("image")) {
                    if (images != null && images.size() > 0) {
                        // indexOf returns the first element equal to this one, and that index is
                        // the key used by ImageTarget.
                        int index = mModel.indexOf(element);
                        BitmapWrapper bitmapWrapper = images.get(index);
                        if (bitmapWrapper != null && bitmapWrapper.getBitmap() != null) {
                            Bitmap bitmap = bitmapWrapper.getBitmap();
                            // An image with explicit size was already scaled to its final size in
                            // ImageTarget, so it is drawn whole, offset by the font leading.
                            if(element.initWidth > 0 && element.initHeight > 0){
                                canvas.drawBitmap(bitmap, drawedWidth, drawedHeight + mTextPaint.getFontMetrics().leading, mBitmapPaint);
                            }else{
                                // Otherwise the top bh rows and bw columns of the bitmap are
                                // copied at the same size, so an image taller than mDefaultHeight
                                // is cut off at the bottom.
                                int bw = mContentWidth;
                                int bh = bitmap.getHeight() > mDefaultHeight ? mDefaultHeight : bitmap.getHeight();
                                Rect srcRect = new Rect(0,0,bw,bh);
                                int left = drawedWidth;
                                int top = (int) (drawedHeight + mTextPaint.getFontMetrics().leading);
                                int right = left + bw;
                                int bottom = top + bh;
                                Rect targetRect = new Rect(left,top,right,bottom);
                                canvas.drawBitmap(bitmap, srcRect, targetRect, mBitmapPaint);
                            }

                            // The position is kept for hit testing in onTouchEvent. top is the
                            // line top, without the leading.
                            bitmapWrapper.left = drawedWidth;//float
                            bitmapWrapper.top = drawedHeight;
                            images.put(index, bitmapWrapper);
                        }else{
                            // This placeholder is drawn only while at least one other image is
                            // cached. The shared text paint is turned white for the rectangle and
                            // its color is then restored.
                            mTextPaint.setColor(Color.WHITE);
                            canvas.drawRect(drawedWidth,(drawedHeight + mTextPaint.getFontMetrics().leading),(drawedWidth+element.width),(drawedHeight+element.height),mTextPaint);
                            mTextPaint.setColor(mTextColor);
                        }
                    }
                }
                // Each element advances x by its stored width. For text this is the measured width
                // of the piece.
                drawedWidth += element.width;
            }
            // This advance matches measureContentHeight, which sums line heights and adds spacing
            // between lines.
            drawedHeight += (line.lineHeight + getLineSpacing());
        }
    }

    /**
     * h is read at the main text size before the paint switches to the tag size, and the paint is
     * restored at the end because mTextPaint is shared. The background runs from the line top plus
     * the tag-size descent down to the line bottom.
     */
    protected void drawTag(Canvas canvas, int drawedHeight, int drawedWidth, HtmlElement element) {
        int h = lineHeight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float drawY = drawedHeight + h - mTextPaint.getFontMetrics().descent;
        mTextPaint.setColor(mTagColor);
        mTextPaint.setTextSize(mTagTextSize);

        lineHeight();

        // The element width includes both paddings plus mTagRightDp. For example, text 60, padding
        // 8 and right 6 give a width of 82 and a background 76 wide.
        float right = element.width - mTagRightDp;

        RectF bound = new RectF(drawedWidth, (drawedHeight + mTextPaint.getFontMetrics().descent), (drawedWidth + right), (drawedHeight + h));

        Path path = new Path();
        // Path.addRoundRect takes an x and y radius for each corner, in the order top-left,
        // top-right, bottom-right, bottom-left.
        float[] roundRadius = new float[]{mTagTopLeftRadius, mTagTopLeftRadius, //top-left
                mTagTopRightRadius, mTagTopRightRadius,   //top-right
                mTagBottomRightRadius, mTagBottomRightRadius, //bottom-right
                mTagBottomLeftRadius, mTagBottomLeftRadius}; //bottom-left

        path.addRoundRect(bound, roundRadius, Path.Direction.CCW);
        canvas.drawPath(path,mTagBgPaint);
        // The x offset places the text inside the left padding. fm was read at the main size, so
        // the baseline follows the main font's top.
        canvas.drawText(element.value, drawedWidth + mTagPaddingHorizontal, drawedHeight - fm.top, mTextPaint);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
    }


    /**
     *获取内容的高度
     */
    private int measureContentHeight() {
        // preLine carries the last line into the next element so content keeps flowing on it. The
        // first element always creates a line, so mLines is non-empty from then on and get(size -
        // 1) is valid. An empty model yields no lines and a height of 0.
        Line preLine = null;
        if (mLines != null && mLines.size() > 0) {
            mLines.clear();
        }
        for (int i = 0; i < mModel.size(); i++) {
            HtmlElement node = mModel.get(i);
            // nodeToLines returns only newly created lines. preLine is updated in place, so it is
            // not added twice.
            mLines.addAll(nodeToLines(preLine, node));
            preLine = mLines.get(mLines.size() - 1);
        }
        int h = 0;
        for (int i = 0; i < mLines.size(); i++) {
            h += mLines.get(i).lineHeight;
        }
        // Spacing goes only between lines. For example, three lines of 40 with spacing 6 give 120
        // + 12 = 132.
        h += Math.max(0, mLines.size() - 1) * mLineSpacing;
        mCacheContentHeight = h;
        return h;
    }

    /**
     * Mutates the passed line in place and returns only the lines it creates. The last line in
     * mLines becomes the continuation point for the next element.
     */
    private List<Line> nodeToLines(Line preLine, HtmlElement node) {
        List<Line> lines = new ArrayList<>();
        Line line = preLine;
        if (line == null) {
            line = new Line();
            lines.add(line);
        }
        long h = lineHeight();
        // w is the width still free on the current line. It can be 0, for example after a newline
        // element.
        long w = mContentWidth - line.lineWidth;
        if (node.type.equals("image")) {
            // An image that fits joins the current line and raises its height to the larger of the
            // text height and the image height.
            if (node.width <= w) {
                line.nodes.add(node);
                line.lineHeight = node.height > h ? node.height : h;
                line.lineWidth += node.width;
            } else {
                // A fresh line is started only when the current one already has content, so an
                // empty line is reused.
                if (line.lineWidth != 0) {
                    line = new Line();
                    lines.add(line);
                }
                // A wide image is fitted to the content width with its aspect kept. For example,
                // 1200x600 in a width of 1000 gives a line height of 500.
                if(node.width > mContentWidth) {
                    line.lineWidth = mContentWidth;
                    line.lineHeight = (long) (node.height * mContentWidth * 1.0f / node.width);
                }else{
                    line.lineWidth = node.width;
                    line.lineHeight = node.height;
                }
                line.nodes.add(node);
            }
        } else if (node.type.equals("text") || node.type.equals("tag")) {
            String nodeType = node.type.equals("text") ? "text" : "tag";
            // A newline element marks the line full. The next element then sees w = 0 and starts
            // on a new line.
            if (node.value.equals("\n")) {
                line.nodes.add(node);
                line.lineWidth = mContentWidth;
            } else {
                // breakText counts the characters that fit in w at the current paint size, which
                // is the main text size even for tags.
                int index = mTextPaint.breakText(node.value, 0, node.value.length(), true, w, null);
                if (index > 0) {
                    //本行能放下一部分文字
                    HtmlElement newNode = new HtmlElement(nodeType, null, node.value.substring(0, index), 0, 0);
                    if ("tag".equals(nodeType)) {
                        mTextPaint.setTextSize(mTagTextSize);
                        // A tag piece is measured at the tag size plus padding on both sides and
                        // mTagRightDp. The paint size is restored right after.
                        newNode.width = (long) mTextPaint.measureText(newNode.value) + (mTagPaddingHorizontal * 2) + mTagRightDp;
                        mTextPaint.setTextSize(mTextSize);
                    } else {
                        newNode.width = (long) mTextPaint.measureText(newNode.value);
                    }
                    line.nodes.add(newNode);
                    line.lineWidth += newNode.width;
                    if (line.lineHeight < h) {
                        line.lineHeight = h;
                    }
                }

                // The remaining characters go onto fresh lines of full content width. For example,
                // "abcdefgh" with 3 fitting now and 4 per line gives "abc" here, then "defg" and
                // "h".
                long nodeLeftValueStartIndex = index;
                int newIndex;
                while (nodeLeftValueStartIndex < node.value.length()) {
                    String leftStr = node.value.substring((int) nodeLeftValueStartIndex);
                    newIndex = mTextPaint.breakText(leftStr, 0, leftStr.length(), true, mContentWidth, null);
                    // If not even one character fits, one whole code point is forced so the loop
                    // always advances and a surrogate pair is never split.
                    if (newIndex == 0) {
                        newIndex = Character.charCount(leftStr.codePointAt(0));
                    }
                    HtmlElement newNode = new HtmlElement(nodeType, null, leftStr.substring(0, newIndex), 0, 0);
                    newNode.width = (long) mTextPaint.measureText(newNode.value);
                    Line l = new Line();
                    l.lineHeight = h;
                    l.lineWidth = newNode.width;
                    l.nodes.add(newNode);
                    lines.add(l);
                    nodeLeftValueStartIndex += newIndex;
                }
            }
        }
        return lines;
    }

    /**
     * Uses the paint's current size, so during drawTag it reflects the tag size. For example, top
     * -30.2 and bottom 8.1 give ceil(38.3) = 39.
     */
    private int lineHeight() {
        int h = 0;
        if (mTextPaint != null) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            h = (int) Math.ceil(fm.bottom - fm.top);
        }
        return h;
    }

    /**
     * One laid-out row: its elements plus the width used and the height they need.
     */
    private class Line {
        long lineWidth;
        long lineHeight;
        List<HtmlElement> nodes;//计算后的元素节点

        Line() {
            nodes = new ArrayList<>();
        }
    }

    /**
     * Captures the model index and element identity at request time so a late result can be
     * matched to the list it was made for.
     */
    private class ImageTarget extends SimpleTarget<Bitmap> {
        private HtmlElement mHtmlElement;
        private int index;

        public ImageTarget(int index,HtmlElement htmlElementWrapper) {
            this.index = index;
            this.mHtmlElement = htmlElementWrapper;
        }

        @Override
        public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
            if(hasDetached){
                return;
            }
            // Identity comparison rejects results from a replaced model, or from an element that
            // no longer sits at this index.
            if (index >= mModel.size() || mModel.get(index) != mHtmlElement) {
                return;
            }
            Bitmap bitmap = resource;
            // The element's earlier size, used below to detect whether layout must change.
            int originImgWidth = (int) mHtmlElement.width;
            int originImgHeight = (int) mHtmlElement.height;
            int bw, bh;

            // Covers an image arriving before the first measure: screen width minus 15 dp on each
            // side.
            if(mContentWidth<=0){
                mContentWidth = mDm.widthPixels - DisplayUtils.dip2px(getContext(),15)*2;
            }

            // Explicit dp size is converted to pixels and capped at the content width with the
            // aspect kept. For example, 400x300 dp at density 3 gives 1200x900, and with content
            // width 1000 that becomes 1000x750 using integer division.
            if (mHtmlElement.initWidth > 0 && mHtmlElement.initHeight > 0) {
                //解析HTML中的width和height属性进行缩放
                int w = DisplayUtils.dip2px(getContext(),mHtmlElement.initWidth);
                int h = DisplayUtils.dip2px(getContext(),mHtmlElement.initHeight);

                if (w > mContentWidth) {
                    bitmap = Bitmap.createScaledBitmap(resource, mContentWidth, (h * mContentWidth / w), true);
                } else {
                    bitmap = Bitmap.createScaledBitmap(resource, w, h, true);
                }
                bh = bitmap.getHeight();
                bw = bitmap.getWidth();

            } else {

                // Without explicit size the bitmap is scaled to the content width. For example,
                // 500x300 with content width 1000 gives 1000x600, and the recorded height is then
                // capped at mDefaultHeight.
                int w = resource.getWidth();//带入图像真实宽度
                int h = resource.getHeight();
                //按内容宽度等比缩放
                bitmap = Bitmap.createScaledBitmap(resource, mContentWidth, (h * mContentWidth / w), true);

                bw = mContentWidth;
                bh = bitmap.getHeight() > mDefaultHeight? mDefaultHeight: bitmap.getHeight();

            }

            // update 宽高
            if (originImgWidth != bw || originImgHeight != bh) {
                // A new size means different line breaks, so the cache is cleared and a new layout
                // is requested.
                mHtmlElement.width = bw;
                mHtmlElement.height = bh;
                mCacheContentHeight = 0;
                requestLayout();
            }
            //缩放后保存
            File file = new File(getContext().getCacheDir(), Integer.toHexString(mHtmlElement.url.hashCode()) + "_" + FilenameUtils.getName(mHtmlElement.url));
            try {
                // The file lets BitmapWrapper reload the bitmap after its weak reference is
                // cleared. If the save fails, the wrapper has no path and the bitmap cannot come
                // back once collected.
                ImageUtil.saveBitmap(bitmap, file.getAbsolutePath(), Bitmap.CompressFormat.PNG);
                images.put(index, new BitmapWrapper(bitmap, file.getAbsolutePath()));
            } catch (IOException e) {
                YLog.error(this, "onResourceReady: ", e);
                images.put(index, new BitmapWrapper(bitmap));
            }
            invalidate();
        }
    }

    /**
     * 图片弱引用及其缓存文件路径
     */
    public static class BitmapWrapper {
        private WeakReference<Bitmap> mWeakReference;
        public float top, left;
        private String mFilePath;

        public BitmapWrapper(Bitmap bitmap) {
            this.mWeakReference = new WeakReference<Bitmap>(bitmap);
        }

        public BitmapWrapper(Bitmap bitmap, String filePath) {
            this.mWeakReference = new WeakReference<Bitmap>(bitmap);
            this.mFilePath = filePath;
        }

        /**
         * When the reference is empty or cleared, the bitmap is decoded again from the file and
         * wrapped anew. Without a path it returns null.
         */
        public Bitmap getBitmap() {
            if (mWeakReference == null || mWeakReference.get() == null) {
                if (!TextUtils.isEmpty(mFilePath)) {
                    Bitmap b = BitmapFactory.decodeFile(mFilePath);
                    mWeakReference = new WeakReference<Bitmap>(b);
                    return b;
                }
                return null;
            }
            return mWeakReference.get();
        }

        public String getBitmapPath() {
            return mFilePath;
        }

        /**
         * Drops the reference, so the next getBitmap decodes from the file if a path exists.
         */
        public void release() {
            mWeakReference = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                if (tendToMove(event)) {
                    Bitmap bitmap = getImageBitmap(event.getX(), event.getY());
                    if (bitmap != null) {
                        mHasJustDown = true;
                        // After the timeout the flag clears, so a press held too long does not
                        // open the popup on release.
                        postDelayed(checkClickTimeOut, ViewConfiguration.getGlobalActionKeyTimeout());
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // An up within the timeout that lands on an image shows it in the popup and passes
                // the wrapper to the subclass hook. Other ups go to TextView.
                if (mHasJustDown) {
                    removeCallbacks(checkClickTimeOut);
                    BitmapWrapper bitmapWrapper = getImageBitmapWrapper(event.getX(), event.getY());
                    if (bitmapWrapper != null) {
                        showBitmap(bitmapWrapper.getBitmap());
                        showBitmapWrapper(bitmapWrapper);
                        return true;
                    }
                    break;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * True while the event stays within touch slop of the recorded down point.
     */
    private boolean tendToMove(MotionEvent event) {
        return Math.abs(event.getX() - mDownX) < mTouchSlop
                && Math.abs(event.getY() - mDownY) < mTouchSlop;
    }

    /**
     * Every image's hit box spans the full content width and mDefaultHeight from its drawn
     * position, with exclusive bounds, whatever the bitmap's real size. HashMap order decides
     * which image wins when boxes overlap, and getBitmap may decode a file during the test.
     */
    protected Bitmap getImageBitmap(float x, float y) {
        if(hasDetached) {
            return null;
        }
        if (images == null) {
            return null;
        }
        for (Map.Entry<Integer, BitmapWrapper> entry : images.entrySet()) {
            if (entry != null &&
                    entry.getValue() != null &&
                    entry.getValue().getBitmap() != null) {
                float top = entry.getValue().top;
                float left = entry.getValue().left;
                float bottom = top + mDefaultHeight;
                float right = left + mContentWidth;
                if (x > left && x < right && y > top && y < bottom) {
                    return entry.getValue().getBitmap();
                }
            }
        }
        return null;
    }

    /**
     * Same hit box and ordering as getImageBitmap, but returns the wrapper so callers get the
     * cached file path too.
     */
    protected BitmapWrapper getImageBitmapWrapper(float x, float y) {
        if(hasDetached) {
            return null;
        }
        if (images == null) {
            return null;
        }
        for (Map.Entry<Integer, BitmapWrapper> entry : images.entrySet()) {
            if (entry != null &&
                    entry.getValue() != null &&
                    entry.getValue().getBitmap() != null) {
                float top = entry.getValue().top;
                float left = entry.getValue().left;
                float bottom = top + mDefaultHeight;
                float right = left + mContentWidth;
                if (x > left && x < right && y > top && y < bottom) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Set by a down on an image. The up handler reads it and checkClickTimeOut clears it.
     */
    private boolean mHasJustDown = false;
    private Runnable checkClickTimeOut = new Runnable() {
        @Override
        public void run() {
            mHasJustDown = false;
        }
    };

    /**
     * Shows the bitmap full screen in a popup centered over this view's window. The popup is
     * dismissed when the floating view reports it is no longer floating.
     */
    protected void showBitmap(Bitmap bitmap) {
        FloatingImageView floatingImageView = new FloatingImageView(getContext());
        floatingImageView.setBitmap(bitmap).appear();
        mPopupWindow = new PopupWindow();
        mPopupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        floatingImageView.setOnFloatingChangedLister(new FloatingView.OnFloatingChangedLister() {
            @Override
            public void onChange(boolean isFloating) {
                if (!isFloating && mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.setContentView(floatingImageView);
        mPopupWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
    }

    /**
     * Empty hook for subclasses, called after the popup opens.
     */
    protected void showBitmapWrapper(BitmapWrapper bitmapWrapper) {
    }

    /**
     * Closes the popup only if it exists and is showing.
     */
    private void dismissBitmap() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the detached flag so image results and hit tests apply again after reattach.
        hasDetached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach handling is routed through an overridable method so subclasses can add their own
        // cleanup.
        checkInOnDetachedFromWindow();
    }

    protected void checkInOnDetachedFromWindow(){
        // While set, image results and touch hit-tests are ignored for this view.
        hasDetached = true;
    }
}
