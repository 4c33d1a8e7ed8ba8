// Stand-in for the chart library's description label (not served on Maven Central): the chart draws no description when disabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
