// Stand-in for the chart library's line data set interface (not served on Maven Central): what the line chart reads to draw a set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();

    String getLabel();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();

    float getValueTextSize();

    DashPathEffect getDashPathEffect();

    DashPathEffect getFormLineDashEffect();

    float getFormLineWidth();

    float getFormSize();
}
