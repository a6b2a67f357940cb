/*
 * Wraps CircleShape in a ShapeDrawable, fixing color and radius at construction and forwarding
 * fill style and stroke width to the shape; ShapeDrawable resizes the shape to the drawable's
 * bounds.
 */
package com.zaltenex.newclass.widget.drawable;

import android.graphics.drawable.ShapeDrawable;

public class CircleShapeDrawable extends ShapeDrawable {

    private CircleShape circleShape=new CircleShape();

    public CircleShapeDrawable(int color,int radius) {
        super();
        circleShape.setColor(color);
        circleShape.setRadius(radius);

        setShape(circleShape);
    }

    public void setIsSolid(boolean isSolid){
        circleShape.setIsSolid(isSolid);
    }

    public void setStrokeWidth(int strokeWidth){
        circleShape.setStrokeWidth(strokeWidth);
    }

}
