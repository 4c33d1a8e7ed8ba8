// Stand-in for the chart library's line data set (not served on Maven Central): the points of one line and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private List<Entry> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 8f;
    private boolean mDrawCircleHole = true;
    private boolean mDrawFilled = false;
    private float mFormLineWidth = 1f;
    private DashPathEffect mFormLineDashEffect;
    private float mFormSize = 8f;
    private float mValueTextSize = 17f;
    private DashPathEffect mDashPathEffect;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
    }

    @Override
    public List<Entry> getValues() { return mValues; }

    public void setValues(List<Entry> values) {
        mValues = values == null ? new ArrayList<>() : values;
    }

    /** Values are read directly when drawing, so there is nothing cached to refresh. */
    public void notifyDataSetChanged() {
    }

    @Override
    public String getLabel() { return mLabel; }

    /** Entries here carry no icons, so there is never one to draw. */
    public void setDrawIcons(boolean enabled) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override
    public DashPathEffect getDashPathEffect() { return mDashPathEffect; }

    /** The stand-in chart draws no highlight line. */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    @Override
    public int getColor() { return mColor; }

    public void setColor(int color) { mColor = color; }

    @Override
    public int getCircleColor() { return mCircleColor; }

    public void setCircleColor(int color) { mCircleColor = color; }

    @Override
    public float getLineWidth() { return mLineWidth; }

    public void setLineWidth(float width) { mLineWidth = width; }

    @Override
    public float getCircleRadius() { return mCircleRadius; }

    public void setCircleRadius(float radius) { mCircleRadius = radius; }

    @Override
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }

    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }

    @Override
    public boolean isDrawFilledEnabled() { return mDrawFilled; }

    /**
     * Only stored here, since this LineChart never fills below a line; the library's chart does
     * when this is set.
     */
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }

    /**
     * The form width, dash and size feed only the legend, which this LineChart never draws.
     */
    @Override
    public float getFormLineWidth() { return mFormLineWidth; }

    public void setFormLineWidth(float width) { mFormLineWidth = width; }

    @Override
    public DashPathEffect getFormLineDashEffect() { return mFormLineDashEffect; }

    public void setFormLineDashEffect(DashPathEffect effect) { mFormLineDashEffect = effect; }

    @Override
    public float getFormSize() { return mFormSize; }

    public void setFormSize(float size) { mFormSize = size; }

    @Override
    public float getValueTextSize() { return mValueTextSize; }

    public void setValueTextSize(float size) { mValueTextSize = size; }
}
