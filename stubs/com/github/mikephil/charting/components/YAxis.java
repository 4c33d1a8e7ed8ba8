// Stand-in for the chart library's y axis (not served on Maven Central): a left or right value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
