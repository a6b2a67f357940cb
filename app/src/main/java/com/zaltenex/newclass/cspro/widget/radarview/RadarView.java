/*
 * Draws a radar (spider) chart from three inputs: vertex labels, layer colours and data sets. Each
 * setter stores its input and calls invalidate, so the view redraws on the next frame. onDraw
 * draws in three passes, each later pass over the earlier ones. First come the filled background
 * layers, then the labels, then each data set as a filled and stroked polygon with optional dots.
 * The number of labels sets the vertex count, and the number of colours sets the layer count.
 * polygon, angle and fraction share one geometry: vertex 0 points straight up, vertices go
 * clockwise, and each value is clamped to its share of maxValue.
 */
package com.zaltenex.newclass.cspro.widget.radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar (spider) chart: one vertex per text, concentric polygon layers filled with the layer
 * colours from the outside in, and each data set drawn as a polygon whose points lie at
 * value / maxValue of the radius.
 */
public class RadarView extends View {

    /**
     * Divisor for every value share; setMaxValue turns zero or negative input into 1, so fraction
     * never divides by zero or by a negative number.
     */
    private float maxValue = 1f;
    /**
     * The caller's list is kept as given, so later changes to it appear at the next redraw.
     */
    private List<Integer> layerColors = new ArrayList<>();
    private List<String> vertexTexts = new ArrayList<>();
    /**
     * getData returns this list itself, so changes made through it appear only when something else
     * triggers a redraw.
     */
    private final List<RadarData> dataList = new ArrayList<>();
    /**
     * One Paint serves layers, data fills, strokes and dots, so style and colour are set again
     * before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxValue(float maxValue) {
        // For example, setMaxValue(0) or setMaxValue(-3) both leave maxValue at 1.
        this.maxValue = maxValue > 0 ? maxValue : 1f;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    /** The layer colours, outermost first; the number of layers is the number of colours. */
    public void setLayerColor(List<Integer> layerColors) {
        this.layerColors = layerColors != null ? layerColors : new ArrayList<>();
        invalidate();
    }

    /** The vertex labels; their number is the number of vertices. */
    public void setVertexText(List<String> vertexTexts) {
        this.vertexTexts = vertexTexts != null ? vertexTexts : new ArrayList<>();
        invalidate();
    }

    public List<String> getVertexText() {
        return vertexTexts;
    }

    public void addData(RadarData data) {
        dataList.add(data);
        invalidate();
    }

    public List<RadarData> getData() {
        return dataList;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width always comes from the spec. Unless the height is exact, it is three quarters of
        // the width, e.g. 400 wide gives 300 high.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width * 3 / 4;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = vertexTexts.size();
        // Fewer than three labels cannot form a polygon, so nothing is drawn, not even the layers.
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves a margin of two text heights for the labels. For example, 400×300 with 36 px text
        // gives 150 − 72 = 78 px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2;
        if (radius <= 0) {
            return;
        }
        int layers = layerColors.size();
        paint.setStyle(Paint.Style.FILL);
        // Layers are drawn outermost first, each smaller than the last, so each colour shows as a
        // ring. With 3 layers the radii are r, 2r/3 and r/3.
        for (int i = 0; i < layers; i++) {
            paint.setColor(layerColors.get(i));
            canvas.drawPath(polygon(cx, cy, radius * (layers - i) / layers, count, null), paint);
        }
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            // Labels sit one text height outside the radius, at the same angle as their vertex.
            // Adding half the text size to y moves the baseline down, so the text centres near
            // that point.
            float tx = (float) (cx + (radius + textPaint.getTextSize()) * Math.sin(angle));
            float ty = (float) (cy - (radius + textPaint.getTextSize()) * Math.cos(angle)) + textPaint.getTextSize() / 2;
            canvas.drawText(vertexTexts.get(i), tx, ty, textPaint);
        }
        // Data sets are drawn in the order they were added, so a later set covers an earlier one
        // where they overlap.
        for (RadarData data : dataList) {
            Path path = polygon(cx, cy, radius, count, data.getValues());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(data.getLineWidth());
            paint.setColor(data.getColor());
            canvas.drawPath(path, paint);
            if (data.isSmallCircleEnable()) {
                paint.setStyle(Paint.Style.FILL);
                // Dots are drawn only where a value exists; a vertex with no value still pulls the
                // polygon to the centre but gets no dot.
                for (int i = 0; i < count && i < data.getValues().size(); i++) {
                    // The dot's radius is twice the line width, at the same clamped distance as
                    // the polygon point.
                    float r = radius * fraction(data.getValues().get(i));
                    double angle = angle(i, count);
                    canvas.drawCircle((float) (cx + r * Math.sin(angle)), (float) (cy - r * Math.cos(angle)),
                            data.getLineWidth() * 2, paint);
                }
            }
        }
    }

    /**
     * A null value counts as 0, and the share is clamped to [0, 1]. With maxValue 100, a value of
     * 150 gives 1, −5 gives 0 and 40 gives 0.4.
     */
    private float fraction(Float value) {
        float v = value == null ? 0f : value;
        return Math.max(0f, Math.min(1f, v / maxValue));
    }

    private static double angle(int index, int count) {
        // Angle 0 is straight up because x uses sin and y subtracts cos; the angle grows
        // clockwise. With 4 vertices: 0, π/2, π and 3π/2.
        return 2 * Math.PI * index / count;
    }

    /** The polygon of the given radius, or of each value's share of it when values are given. */
    private Path polygon(float cx, float cy, float radius, int count, List<Float> values) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            // With null values the polygon is a full-radius layer outline. A vertex beyond the end
            // of the value list gets radius 0, the centre.
            float r = values == null ? radius : radius * (i < values.size() ? fraction(values.get(i)) : 0f);
            double angle = angle(i, count);
            float x = (float) (cx + r * Math.sin(angle));
            float y = (float) (cy - r * Math.cos(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Closing the path joins the last vertex back to vertex 0, which both the fill and the
        // stroke need.
        path.close();
        return path;
    }
}
