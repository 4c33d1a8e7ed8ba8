// Stand-in for the wheel picker library's date wheel (not served on Maven Central): three android NumberPicker wheels for year, month and day within a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity startValue = DateEntity.target(1970, 1, 1);
    private DateEntity endValue = DateEntity.today();
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnValueChangedListener((p, o, n) -> linkMonths());
        monthWheel.setOnValueChangedListener((p, o, n) -> linkDays());
        setRange(startValue, endValue);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** 0 = year/month/day, 1 = year/month, 2 = month/day. */
    public void setDateMode(int mode) {
        yearWheel.setVisibility(mode == 2 ? GONE : VISIBLE);
        dayWheel.setVisibility(mode == 1 ? GONE : VISIBLE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        if (formatter != null) {
            yearWheel.setFormatter(formatter::formatYear);
            monthWheel.setFormatter(formatter::formatMonth);
            dayWheel.setFormatter(formatter::formatDay);
        } else {
            yearWheel.setFormatter(null);
            monthWheel.setFormatter(null);
            dayWheel.setFormatter(null);
        }
    }

    public void setRange(DateEntity start, DateEntity end) {
        if (start == null) start = DateEntity.target(1970, 1, 1);
        if (end == null) end = DateEntity.today();
        if (start.toValue() > end.toValue()) {
            DateEntity t = start;
            start = end;
            end = t;
        }
        startValue = start;
        endValue = end;
        yearWheel.setMinValue(start.getYear());
        yearWheel.setMaxValue(end.getYear());
        linkMonths();
    }

    public void setDefaultValue(DateEntity value) {
        if (value == null) return;
        long v = Math.max(startValue.toValue(), Math.min(endValue.toValue(), value.toValue()));
        DateEntity d = v == value.toValue() ? value : (v == startValue.toValue() ? startValue : endValue);
        yearWheel.setValue(d.getYear());
        linkMonths();
        monthWheel.setValue(d.getMonth());
        linkDays();
        dayWheel.setValue(d.getDay());
    }

    private void linkMonths() {
        int year = yearWheel.getValue();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        int old = monthWheel.getValue();
        monthWheel.setMinValue(min);
        monthWheel.setMaxValue(max);
        monthWheel.setValue(resetWhenLinkage ? min : Math.max(min, Math.min(max, old)));
        linkDays();
    }

    private void linkDays() {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        int min = (year == startValue.getYear() && month == startValue.getMonth()) ? startValue.getDay() : 1;
        int max = (year == endValue.getYear() && month == endValue.getMonth()) ? endValue.getDay() : daysOf(year, month);
        int old = dayWheel.getValue();
        dayWheel.setMinValue(min);
        dayWheel.setMaxValue(max);
        dayWheel.setValue(resetWhenLinkage ? min : Math.max(min, Math.min(max, old)));
    }

    private static int daysOf(int year, int month) {
        switch (month) {
            case 2:
                return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (NumberPicker w : wheels()) w.setSelectionDividerHeight(enabled ? Math.max(1, w.getSelectionDividerHeight()) : 0);
    }

    public void setIndicatorColor(int color) {
        // NumberPicker draws its divider with the theme drawable; only its thickness can be set.
    }

    public void setIndicatorSize(float size) {
        for (NumberPicker w : wheels()) w.setSelectionDividerHeight(Math.max(1, Math.round(size)));
    }

    public void setAtmosphericEnabled(boolean enabled) {
        for (NumberPicker w : wheels()) w.setVerticalFadingEdgeEnabled(enabled);
    }

    public void setVisibleItemCount(int count) {
        // NumberPicker always shows three rows.
    }

    public void setTextColor(int color) {
        // NumberPicker has one text colour; the selected one is used.
    }

    public void setSelectedTextColor(int color) {
        for (NumberPicker w : wheels()) w.setTextColor(color);
    }

    public void setTextSize(float px) {
        for (NumberPicker w : wheels()) w.setTextSize(px);
    }

    public void setSelectedTextSize(float px) {
        // NumberPicker has one text size, so this sets the same size as setTextSize for every row,
        // whereas the library's wheel sizes the selected row separately from the others.
        for (NumberPicker w : wheels()) w.setTextSize(px);
    }

    public void setSelectedTextBold(boolean bold) {
        // NumberPicker has one text style for all rows.
    }

    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private NumberPicker[] wheels() {
        return new NumberPicker[]{yearWheel, monthWheel, dayWheel};
    }
}
