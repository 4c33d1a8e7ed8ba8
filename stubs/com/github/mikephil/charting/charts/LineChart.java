// Stand-in for the chart library's line chart (not served on Maven Central): a View that draws its line data sets, dashed grid and axis labels on a Canvas; touch, drag and zoom are not supported.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private LineData mData;
    /**
     * The description and legend only hold their settings and are never drawn here, whereas the
     * library's chart draws both while they are enabled.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDrawGridBackground = false;
    private float mPhaseX = 1f;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /** Grid steps up the y axis: Y_COUNT + 1 lines and labels. */
    private static final int Y_COUNT = 5;
    private static final ValueFormatter VALUE_FORMATTER = new ValueFormatter() {};

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(Color.rgb(200, 200, 200));
        mGridPaint.setStrokeWidth(dp(0.5f));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(dp(10f));
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public LineData getData() { return mData; }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public boolean isDragEnabled() { return mDragEnabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float yMin = mData.getYMin(), yMax = mData.getYMax();
        if (yMax == yMin) {
            yMin -= 1f;
            yMax += 1f;
        }
        float yPad = (yMax - yMin) * 0.1f;
        yMin -= yPad;
        yMax += yPad;
        float xMin = mData.getXMin(), xMax = mData.getXMax();
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        mTextPaint.setTextSize(dp(10f));
        float textH = mTextPaint.getTextSize();
        // Room for every label drawn: the y labels beside the grid, half the first and last x labels.
        int first = (int) Math.ceil(xMin), last = (int) Math.floor(xMax);
        float firstX = mXAxis.isEnabled() ? xLabelWidth(first) / 2 + dp(2) : 0;
        float lastX = mXAxis.isEnabled() ? xLabelWidth(last) / 2 + dp(2) : 0;
        float left = getPaddingLeft() + Math.max(firstX, mAxisLeft.isEnabled() ? maxLabelWidth(yMin, yMax) + dp(6) : dp(8));
        float right = getWidth() - getPaddingRight() - Math.max(lastX, mAxisRight.isEnabled() ? maxLabelWidth(yMin, yMax) + dp(6) : dp(12));
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float top = getPaddingTop() + dp(10) + (mXAxis.isEnabled() && xTop ? textH + dp(4) : 0);
        float bottom = getHeight() - getPaddingBottom() - dp(6) - (mXAxis.isEnabled() && !xTop ? textH + dp(4) : 0);
        if (right <= left || bottom <= top) return;
        float w = right - left, h = bottom - top;

        if (mDrawGridBackground) {
            Paint bg = new Paint();
            bg.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, bg);
        }
        // Horizontal grid lines and y labels.
        for (int i = 0; i <= Y_COUNT; i++) {
            float value = yValue(yMin, yMax, i);
            float y = bottom - h * i / Y_COUNT;
            if (mAxisLeft.isEnabled()) {
                mGridPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
                canvas.drawLine(left, y, right, y, mGridPaint);
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(round(value)), left - dp(4), y + textH / 3, mTextPaint);
            }
            // Only labels are drawn for the right axis, with no grid lines of its own, whereas the
            // library draws grid lines for each enabled y axis.
            if (mAxisRight.isEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mAxisRight.getValueFormatter().getFormattedValue(round(value)), right + dp(4), y + textH / 3, mTextPaint);
            }
        }
        // Vertical grid lines and x labels at whole x values.
        if (mXAxis.isEnabled()) {
            int step = Math.max(1, (last - first) / 6 + 1);
            mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int x = first; x <= last; x += step) {
                float px = left + w * (x - xMin) / (xMax - xMin);
                canvas.drawLine(px, top, px, bottom, mGridPaint);
                float ty = xTop ? top - dp(4) : bottom + dp(4) + textH;
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x), px, ty, mTextPaint);
            }
        }
        // Lines, circles and values, revealed up to the animation phase.
        float xLimit = xMin + (xMax - xMin) * mPhaseX;
        // isDrawFilledEnabled is never read, so no area is filled under a line, unlike the
        // library, which fills it when a set asks for it.
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            mPath.reset();
            boolean started = false;
            for (Entry e : values) {
                if (e.getX() > xLimit) break;
                float px = left + w * (e.getX() - xMin) / (xMax - xMin);
                float py = bottom - h * (e.getY() - yMin) / (yMax - yMin);
                if (started) mPath.lineTo(px, py);
                else mPath.moveTo(px, py);
                started = true;
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            mLinePaint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(mPath, mLinePaint);
            mLinePaint.setPathEffect(null);
            mLinePaint.setStyle(Paint.Style.FILL);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            float radius = dp(set.getCircleRadius());
            for (Entry e : values) {
                if (e.getX() > xLimit) break;
                float px = left + w * (e.getX() - xMin) / (xMax - xMin);
                float py = bottom - h * (e.getY() - yMin) / (yMax - yMin);
                mLinePaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, mLinePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mLinePaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, radius / 2f, mLinePaint);
                }
                canvas.drawText(VALUE_FORMATTER.getFormattedValue(round(e.getY())), px, py - radius - dp(3), mTextPaint);
            }
            mTextPaint.setTextSize(dp(10f));
        }
    }

    private static float round(float v) {
        return Math.round(v * 100f) / 100f;
    }

    /** The widest of the y labels that onDraw draws. */
    private float maxLabelWidth(float yMin, float yMax) {
        float widest = 0;
        for (int i = 0; i <= Y_COUNT; i++) {
            widest = Math.max(widest, mTextPaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(round(yValue(yMin, yMax, i)))));
        }
        return widest;
    }

    /** The value at grid step {@code i} of Y_COUNT. */
    private static float yValue(float yMin, float yMax, int i) {
        return yMin + (yMax - yMin) * i / Y_COUNT;
    }

    private float xLabelWidth(int x) {
        return mTextPaint.measureText(mXAxis.getValueFormatter().getFormattedValue(x));
    }
}
