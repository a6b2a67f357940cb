/*
 * Line chart that can draw an extra image marker at each highlighted point, under the library's
 * regular marker. drawMarkers repeats the per-highlight checks for the image marker: a valid
 * entry, within the part revealed by the X animation, and inside the content area. It then calls
 * super so the regular marker is drawn on top.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class CSProLineChart extends LineChart {

    private IMarker mMarkerImage;
    
    public CSProLineChart(Context context) {
        super(context);
    }

    public CSProLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSProLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // With no image marker set, only the regular marker is drawn.
        if(mMarkerImage == null || !isDrawMarkersEnabled() || !valuesToHighlight()) {
            super.drawMarkers(canvas);
            return;
        }
        // Skips entries beyond the animated part; with 10 entries at phaseX 0.5, any entry index
        // above 5 is left out.
        for (int i = 0; i < mIndicesToHighlight.length; i++) {
            Highlight highlight = mIndicesToHighlight[i];

            IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());

            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);
            int entryIndex = set.getEntryIndex(e);
            
            // make sure entry not null
            if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX())
                continue;

            float[] pos = getMarkerPosition(highlight);

            // check bounds
            if (!mViewPortHandler.isInBounds(pos[0], pos[1]))
                continue;

            // callbacks to update the content
            mMarkerImage.refreshContent(e, highlight);
            mMarkerImage.draw(canvas, pos[0], pos[1]);
        }
        // Drawn last, so the regular markers sit over the image markers.
        super.drawMarkers(canvas);
    }

    /**
     * Passing null returns the chart to drawing only the regular marker.
     */
    public void setMarkerImage(IMarker mMarkerImage) {
        this.mMarkerImage = mMarkerImage;
    }

}
