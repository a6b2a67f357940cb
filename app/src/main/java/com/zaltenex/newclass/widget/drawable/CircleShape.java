/*
 * Draws one circle centred in the shape's bounds, either filled or outlined, using its own Paint
 * instead of the one passed to draw. The setters store color, radius, style and stroke width.
 * onResize recomputes the centre and applies the stroke width, and draw reads those values each
 * time it runs.
 */
package com.zaltenex.newclass.widget.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class CircleShape extends Shape {
    /**
     * 绘制的圆
     */
    private CircleShape.Circle mCircle = new CircleShape.Circle();
    /**
     * 画笔 Circle 的颜色
     */
    private int circleColor = Color.parseColor("#FF259EF7");
    private Paint mPaint = new Paint();
    private boolean isSolid=true;
    private int strokeWidth;
    /**
     * Holds the centre and radius; the copy constructor lets clone give each shape its own
     * instance.
     */
    private class Circle{

        public Circle(){
        }
        public Circle(CircleShape.Circle circle){
            cx = circle.cx;
            cy = circle.cy;
            radius = circle.radius;
        }
        /**
         * 圆形坐标(x,y)
         */
        private float cx, cy;
        /**
         * 半径
         */
        private float radius;
    }


    public void setColor(int color){
        this.circleColor=color;
    }

    public void setRadius(int radius){
        mCircle.radius=radius;
    }

    public void setIsSolid(boolean isSolid) {
        this.isSolid=isSolid;
    }
    public void setStrokeWidth(int strokeWidth){
        this.strokeWidth=strokeWidth;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        mPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        mPaint.setColor(this.circleColor); // 设置画笔颜色

        if(isSolid){
            mPaint.setStyle(Paint.Style.FILL); // 填充模式
        }else{
            mPaint.setStyle(Paint.Style.STROKE); // 描边模式
        }


        // The radius is reduced by half the stroke width so an outline stays inside the radius;
        // with integer division, a width of 5 removes 2.
        canvas.drawCircle(mCircle.cx, mCircle.cy ,mCircle.radius-strokeWidth/2, mPaint);
    }

    @Override
    protected void onResize(float width, float height) {
        super.onResize(width, height);

        float r = width > height ? height : width;
        // The stroke width reaches the paint only here, so a width set after the last resize takes
        // effect at the next resize.
        if(strokeWidth!=0){
            this.mPaint.setStrokeWidth(strokeWidth);
        }
        // The center is the middle of the bounds, so a 100x60 shape centers at (50, 30).
        mCircle.cx=getWidth()/2f;
        mCircle.cy=getHeight()/2f;
    }


    @Override
    public Shape clone() throws CloneNotSupportedException {
        // The shallow copy from super.clone carries the Paint reference over; only the circle is
        // duplicated.
        CircleShape shape = (CircleShape) super.clone();
        shape.mCircle = new CircleShape.Circle(mCircle);
        return shape;
    }
}
