/*
 * Flies elementNum copies of a drawable, or plain points when none is set, from a start point to
 * an end point. Each element has its own ValueAnimator, whose 0..1 progress is stored in valueTs
 * and drawn in onDraw along a straight line or a quadratic Bézier curve. startAnimation stores the
 * endpoints and calls init, which discards earlier animators, builds random control points when
 * funcType is 2 and creates staggered or randomly timed animators; startAnimation then starts
 * them. A shared listener counts ended animators, and its wrapper clears callFlag so that a new
 * run can start.
 */
package com.net.common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class CoinsFlyAnimationView extends View {
    private Drawable elementDrawable;
    private Point mP0;
    private Point mP1;
    /**
     * Progress per element, indexed like mPcs and mValueAnimators. onDraw skips values of exactly
     * 0 or 1, so elements still waiting on their start delay, or already finished, are not drawn.
     */
    private float[] valueTs;
    private final Paint mPaint = new Paint();
    private final List<Point> mPcs = new ArrayList<>();
    private final List<ValueAnimator> mValueAnimators = new ArrayList<>();
    private int elementNum = 8;
    private int funcType = 1;//曲线类型：1是直线，2是二次贝塞尔曲线
    private int moveType = 1;//1是按固定间隔依次飞出，2是随机延迟和时长飞出
    private int elementDrawableSize = 67;
    private int elementDrawableTargetSize = 26;
    private final Random mRandom = new SecureRandom();
    private boolean mInitFlag = false;
    private long duration = 800L;
    private int randomDelay = 400;
    private final AtomicInteger mAtomicInteger = new AtomicInteger();
    public AnimationEndListener mAnimationEndListener;
    private final boolean showLines = false;
    private final Path mPath = new Path();
    /**
     * Set while a run is active so that startAnimation ignores overlapping calls. Only the
     * wrapping listener built in startAnimation clears it.
     */
    private boolean callFlag = false;

    public CoinsFlyAnimationView(Context context) {
        super(context);
    }

    public CoinsFlyAnimationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CoinsFlyAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public CoinsFlyAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * Writes one animator's value into its own slot and invalidates the view, so onDraw redraws
     * with fresh progress on each frame.
     */
    private class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private int index = 0;
        private float[] valueTs;

        ValueUpdateListener(float[] valueTs, int index) {
            this.valueTs = valueTs;
            this.index = index;
        }

        @Override // android.animation.ValueAnimator.AnimatorUpdateListener
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            this.valueTs[this.index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            CoinsFlyAnimationView.this.invalidate();
        }
    }

    /**
     * Requires mP0 and mP1 to be set, as startAnimation does first; otherwise the distance step
     * throws NullPointerException.
     */
    public void init() {
        this.mInitFlag = true;
        this.mPaint.setAntiAlias(true);
        this.mPaint.setColor(-16776961);
        this.mPaint.setStrokeWidth(3.0F);
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.valueTs = new float[elementNum];
        this.mPcs.clear();
        if (!this.mValueAnimators.isEmpty()) {
            for (int i = 0; i < this.mValueAnimators.size(); i++) {
                this.mValueAnimators.get(i).cancel();
            }
        }
        this.mValueAnimators.clear();
        // Cancelling the old animators can end them and bump the shared counter, so the counter is
        // zeroed only after they are cancelled and cleared.
        this.mAtomicInteger.set(0);
        double centerk = centerk(this.mP0, this.mP1);
        // Spread for the control points is 120dp plus 40% of the straight distance. For example,
        // endpoints 300px apart at density 2 give 240 + 120 = 360px.
        double distance = dp2Px(120.0f) + (Math.sqrt(Math.pow(Math.abs(this.mP0.x - this.mP1.x), 2.0d) + Math.pow(Math.abs(this.mP0.y - this.mP1.y), 2.0d)) * 0.4d);
        for (int i = 0; i < this.elementNum; i++) {
            float fx = 0.0f;
            float fy = 0.2f;
            // fx and fy set the divisor for the base point from the direction of travel. A value
            // of 0 keeps the plain midpoint, while ±0.2 divides the coordinate sum by 2.2 or 1.8;
            // an x sum of 440 gives 200 or 244 instead of 220.
            if (this.funcType == 2) {
                if (this.mP0.x == this.mP1.x) {
                    if (this.mP0.y > this.mP1.y) {
                        fy = -0.2f;
                    }
                } else if (this.mP0.y == this.mP1.y) {
                    if (this.mP0.x > this.mP1.x) {
                        fx = -0.2f;
                    } else {
                        fx = 0.2f;
                    }
                    fy = 0.0f;
                } else if (this.mP0.y > this.mP1.y && this.mP0.x < this.mP1.x) {
                    fx = 0.2f;
                    fy = -0.2f;
                } else if (this.mP0.y < this.mP1.y && this.mP0.x < this.mP1.x) {
                    fx = 0.2f;
                } else if (this.mP0.y >= this.mP1.y || this.mP0.x <= this.mP1.x) {
                    fx = -0.2f;
                    fy = -0.2f;
                } else {
                    fx = -0.2f;
                }
                // 控制点：在两端点连线的垂直方向上随机偏移
                Point point = new Point();
                // nextInt(100) - 50 lies in -50..49, so the factor runs from -1 to 0.98. With
                // distance 360 and a draw of 75, the offset is 0.5 × 0.6 × 360 = 108.
                double offset = ((this.mRandom.nextInt(100) - 50) / 50.0f) * 0.6d * distance;
                point.x = (int) (((this.mP1.x + this.mP0.x) / (fx + 2.0f)) + dx(centerk, offset));
                // The y offset is negated unless one coordinate grows while the other shrinks,
                // which is exactly when centerk's slope is positive. dx and dy both follow the
                // offset's sign, so for negative slopes the flip keeps the shift on the
                // perpendicular. In the aligned cases it only changes side or has no effect.
                if ((this.mP0.y <= this.mP1.y || this.mP0.x >= this.mP1.x)
                        && (this.mP0.y < this.mP1.y && this.mP0.x < this.mP1.x || this.mP0.y >= this.mP1.y || this.mP0.x <= this.mP1.x)) {
                    offset = -offset;
                }
                point.y = (int) (((this.mP1.y + this.mP0.y) / (fy + 2.0f)) + dy(centerk, offset));
                this.mPcs.add(point);
            }
            if (this.moveType == 1) {
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.addUpdateListener(new ValueUpdateListener(this.valueTs, i));
                animator.setInterpolator(new DecelerateInterpolator(1.0f));
                animator.setDuration(this.duration);
                animator.setRepeatCount(0);
                // Fixed stagger: element i waits i × (randomDelay + duration) / elementNum ms.
                // With the defaults that is 150 × i, so the last of 8 starts at 1050ms.
                animator.setStartDelay(((this.randomDelay + this.duration) / this.elementNum) * i);
                animator.addListener(this.mAnimatorListener);
                this.mValueAnimators.add(animator);
            } else {
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.addUpdateListener(new ValueUpdateListener(this.valueTs, i));
                animator.setInterpolator(new DecelerateInterpolator(1.2f));
                // nextInt needs a positive bound, so a bound of 0 gives no random part here or in
                // the start delay below. With the defaults, durations are 800..932ms
                // and delays are 0..399ms.
                animator.setDuration(this.duration + (this.randomDelay / 3 > 0 ? this.mRandom.nextInt(this.randomDelay / 3) : 0));
                animator.setRepeatCount(0);
                animator.setStartDelay(this.randomDelay > 0 ? this.mRandom.nextInt(this.randomDelay) : 0);
                animator.addListener(this.mAnimatorListener);
                this.mValueAnimators.add(animator);
            }
        }
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.mInitFlag) {
            return;
        }
        for (int i = 0; i < this.valueTs.length; i++) {
            if (this.valueTs[i] != 1.0f && this.valueTs[i] != 0.0f) {
                Point point = null;
                int funcType = this.funcType;
                if (funcType == 1) {
                    point = onceBezierFunValue(this.valueTs[i], this.mP0, this.mP1);
                } else if (funcType == 2) {
                    point = twiceBezierFunValue(this.valueTs[i], this.mP0, this.mPcs.get(i), this.mP1);
                }
                // A null point means funcType is neither 1 nor 2, and returning here also skips
                // every remaining element.
                if (point == null) {
                    return;
                }
                int elementSize = getElementSize(this.valueTs[i]);
                Drawable drawable = this.elementDrawable;
                if (drawable != null) {
                    drawable.setBounds(point.x - elementSize, point.y - elementSize, point.x + elementSize, point.y + elementSize);
                    this.elementDrawable.draw(canvas);
                } else {
                    canvas.drawPoint(point.x, point.y, this.mPaint);
                }
            }
        }
    }

    /**
     * Interpolates the half-size linearly from elementDrawableSize/2 at progress 0 to
     * elementDrawableTargetSize/2 at 1. At density 2 the defaults give 67px and 26px, so progress
     * 0.5 yields 26 + 41 × 0.5, truncated to 46.
     */
    public int getElementSize(float progress) {
        float targetHalf = dp2Px(this.elementDrawableTargetSize) / 2.0f;
        return (int) (targetHalf + ((dp2Px(this.elementDrawableSize) / 2.0f) - targetHalf) * (1.0f - progress));
    }

    public Drawable getElementDrawable() {
        return this.elementDrawable;
    }

    public void setElementDrawable(Drawable drawable) {
        this.elementDrawable = drawable;
    }

    public int getElementDrawableSize() {
        return this.elementDrawableSize;
    }

    public void setElementDrawableSize(int elementDrawableSize) {
        if (elementDrawableSize < 1) {
            return;
        }
        this.elementDrawableSize = elementDrawableSize;
    }

    /**
     * A null point throws, and calls made while a run is active return without effect. The
     * animators start from this call, so it must run on a thread with a Looper, as ValueAnimator
     * needs.
     */
    public synchronized void startAnimation(final Point start, final Point end, final AnimationEndListener animationEndListener) {
        if (start == null || end == null) {
            throw new RuntimeException("起点/终点坐标点不允许为空!");
        } else if (!callFlag) {
            callFlag = true;
            // The wrapper clears callFlag before forwarding, so the caller's listener can start
            // another run.
            this.mAnimationEndListener = () -> {
                callFlag = false;
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd();
                }
            };
            this.mP0 = start;
            this.mP1 = end;
            init();
            for (int i = 0; i < this.elementNum; i++) {
                this.mValueAnimators.get(i).start();
            }
        }
    }

    private final Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Counts finished animators and fires once the count reaches the run's animator count. A cancelled
            // ValueAnimator also reports onAnimationEnd, so it counts too.
            if (mAtomicInteger.incrementAndGet() >= mValueAnimators.size() && mAnimationEndListener != null) {
                mAnimationEndListener.onAnimationEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Straight-line interpolation, where t 0.25 from (0,0) to (100,200) gives (25,50). A t of
     * exactly 0 returns p0 itself, and any other t outside (0, 1) returns p2 itself.
     */
    public Point onceBezierFunValue(float t, Point p0, Point p2) {
        if (t > 0.0f && t < 1.0f) {
            float f = 1.0f - t;
            double x = (p0.x * f) + (p2.x * t);
            double y = (p0.y * f) + (t * p2.y);
            return new Point((int) x, (int) y);
        } else if (t == 0.0f) {
            return p0;
        } else {
            return p2;
        }
    }

    /**
     * Quadratic Bézier with weights (1-t)², 2(1-t)t and t², so t 0.5 gives weights 0.25, 0.5 and
     * 0.25. Endpoints are handled as in onceBezierFunValue.
     */
    public Point twiceBezierFunValue(float t, Point p0, Point p1, Point p2) {
        if (t > 0.0f && t < 1.0f) {
            float f = 1.0f - t;
            float f0 = f * f;
            float f1 = 2.0f * f * t;
            float f2 = t * t;
            double x = (p0.x * f0) + (p1.x * f1) + (p2.x * f2);
            double y = (p0.y * f0) + (p1.y * f1) + (p2.y * f2);
            return new Point((int) x, (int) y);
        } else if (t == 0.0f) {
            return p0;
        } else {
            return p2;
        }
    }

    private int dp2Px(float value) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and adding 0.5 before the cast rounds to the
        // nearest pixel.
        return (int) (TypedValue.applyDimension(1, value, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Returns -(Δx/Δy), the slope perpendicular to the line from a to b; for example, (0,0) to
     * (100,50) gives -2. The value 0 marks equal y and Double.MAX_VALUE marks equal x, sentinels
     * that dx and dy handle separately.
     */
    private double centerk(Point a, Point b) {
        if (b.y == a.y) {
            return 0.0d;
        }
        return b.x == a.x ? Double.MAX_VALUE : -((1.0f * (b.x - a.x)) / (b.y - a.y));
    }

    /**
     * Splits length d along slope k so that dx² + dy² = d², with both parts keeping d's sign. For
     * example, k -2 and d 100 give about 44.7 here and 89.4 from dy. For k 0 the whole shift goes
     * to y, and for MAX_VALUE it goes to x.
     */
    private double dx(double k, double d) {
        if (k == 0.0d) {
            return 0.0d;
        }
        if (k == Double.MAX_VALUE) {
            return d;
        }
        double sqrt = Math.sqrt((d * d) / ((k * k) + 1.0d));
        return d < 0.0d ? -sqrt : sqrt;
    }

    private double dy(double k, double d) {
        if (k == 0.0d) {
            return d;
        }
        if (k == Double.MAX_VALUE) {
            return 0.0d;
        }
        double sqrt = Math.sqrt(((k * k) * (d * d)) / ((k * k) + 1.0d));
        return d < 0.0d ? -sqrt : sqrt;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        if (duration < 0) {
            return;
        }
        this.duration = duration;
    }

    public int getRandomDelay() {
        return this.randomDelay;
    }

    public void setRandomDelay(int randomDelay) {
        // Negative values are ignored. Zero turns off the random parts of init's timing, which
        // init guards before calling nextInt.
        if (randomDelay < 0) {
            return;
        }
        this.randomDelay = randomDelay;
    }

    public int getElementNum() {
        return this.elementNum;
    }

    public void setElementNum(int elementNum) {
        this.elementNum = elementNum;
    }

    public int getFuncType() {
        return this.funcType;
    }

    public void setFuncType(int funcType) {
        // Read by init and onDraw. Any value other than 1 or 2 builds no control points and draws
        // nothing.
        this.funcType = funcType;
    }

    public int getMoveType() {
        return this.moveType;
    }

    public void setMoveType(int moveType) {
        this.moveType = moveType;
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
