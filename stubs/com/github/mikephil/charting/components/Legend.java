// Stand-in for the chart library's legend (not served on Maven Central): the form drawn before each data set label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private LegendForm mForm = LegendForm.SQUARE;

    public LegendForm getForm() { return mForm; }

    public void setForm(LegendForm form) { mForm = form; }
}
