// Stand-in for the ViewPagerIndicator library (not served on Maven Central): draws one slider per page, the selected one highlighted.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    /** Style 0 draws circles; any other style draws rounded bars of sliderHeight. */
    private int style = 0;
    private int pageSize = 0;
    private int current = 0;
    private float sliderWidth;
    private float sliderHeight;
    private float sliderGap;
    private float sliderRadius = -1;
    private int normalColor = Color.parseColor("#80FFFFFF");
    private int checkedColor = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set only goes to View: no indicator settings are read from XML here, so the
     * sizes stay at 8, 8 and 4 dp and the colours at their defaults until the setters change them,
     * unlike the library's IndicatorView, which takes its settings from its XML attributes.
     */
    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        sliderWidth = 8 * density;
        sliderGap = 8 * density;
        sliderHeight = 4 * density;
    }

    public void setIndicatorStyle(int style) { this.style = style; requestLayout(); }

    public void setSliderWidth(float width) { this.sliderWidth = width; requestLayout(); }

    public void setSliderHeight(float height) { this.sliderHeight = height; requestLayout(); }

    public void setSliderGap(float gap) { this.sliderGap = gap; requestLayout(); }

    public void setSliderRadius(float radius) { this.sliderRadius = radius; invalidate(); }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (current >= pageSize) current = 0;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    private float itemHeight() {
        return style == 0 ? sliderWidth : sliderHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(pageSize <= 0 ? 0 : pageSize * sliderWidth + (pageSize - 1) * sliderGap);
        int h = (int) Math.ceil(itemHeight());
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageSize <= 1) return;
        float h = itemHeight();
        float total = pageSize * sliderWidth + (pageSize - 1) * sliderGap;
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - h) / 2f;
        float radius = sliderRadius >= 0 ? sliderRadius : h / 2f;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            rect.set(left, top, left + sliderWidth, top + h);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += sliderWidth + sliderGap;
        }
    }
}
