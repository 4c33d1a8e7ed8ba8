// Stand-in for the BannerViewPager library (not served on Maven Central): a ViewPager2 banner with optional looping, auto play, page margin / reveal width and a dot indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements LifecycleEventObserver {
    private final ViewPager2 viewPager;
    private final IndicatorView innerIndicator;
    private IndicatorView indicator;
    private BaseBannerAdapter<T> adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();

    private boolean autoPlay = true;
    private boolean canLoop = true;
    private boolean looping = false;
    private boolean disallowParentIntercept = false;
    private int interval = 3000;
    private int pageMargin = 0;
    private int revealWidth = 0;
    private int indicatorVisibility = View.VISIBLE;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (!looping || adapter == null || adapter.getListSize() <= 1 || interval <= 0) return;
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.getItemCount()) {
                viewPager.setCurrentItem(0, false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        innerIndicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        float density = context.getResources().getDisplayMetrics().density;
        lp.bottomMargin = (int) (10 * density);
        addView(innerIndicator, lp);
        indicator = innerIndicator;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = realPosition(position);
                for (ViewPager2.OnPageChangeCallback c : callbacks) c.onPageScrolled(real, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                if (indicator != null) indicator.onPageSelected(real);
                for (ViewPager2.OnPageChangeCallback c : callbacks) c.onPageSelected(real);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback c : callbacks) c.onPageScrollStateChanged(state);
            }
        });
    }

    private int realPosition(int position) {
        return adapter == null ? position : adapter.getRealPosition(position);
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void create() {
        create(new ArrayList<T>());
    }

    public void create(List<? extends T> data) {
        if (adapter == null) throw new IllegalStateException("You must set adapter for BannerViewPager");
        adapter.setCanLoop(canLoop);
        viewPager.setAdapter(adapter);
        applyPageStyle();
        refreshData(data);
    }

    public void refreshData(List<? extends T> data) {
        if (adapter == null) return;
        stopLoop();
        adapter.setData(data);
        int size = adapter.getListSize();
        if (indicator != null) {
            indicator.setPageSize(size);
            indicator.onPageSelected(0);
            indicator.setVisibility(size > 1 ? indicatorVisibility : View.GONE);
        }
        int start = adapter.isLooping() ? size * (BaseBannerAdapter.LOOP_COUNT / 2) : 0;
        viewPager.setCurrentItem(start, false);
        startLoop();
    }

    public List<T> getData() {
        return adapter == null ? new ArrayList<T>() : adapter.getData();
    }

    public int getCurrentItem() {
        return realPosition(viewPager.getCurrentItem());
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void startLoop() {
        if (looping || !autoPlay || adapter == null || adapter.getListSize() <= 1) return;
        looping = true;
        handler.removeCallbacks(loopRunnable);
        if (interval > 0) handler.postDelayed(loopRunnable, interval);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopRunnable);
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        if (looping) {
            handler.removeCallbacks(loopRunnable);
            if (interval > 0) handler.postDelayed(loopRunnable, interval);
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(Math.max(limit, 1));
        return this;
    }

    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        this.disallowParentIntercept = disallow;
        return this;
    }

    /** 0 plain pages; any other style shows neighbours by revealWidth and pageMargin. */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        // This stub ignores the style argument. Neighbouring pages show only when a reveal width
        // above 0 was set before create(), whereas the library's setPageStyle selects the page
        // layout.
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    private void applyPageStyle() {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            int padding = revealWidth > 0 ? revealWidth + pageMargin : 0;
            child.setPadding(padding, 0, padding, 0);
            ((RecyclerView) child).setClipToPadding(padding == 0);
        }
        if (pageMargin > 0) viewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        innerIndicator.setVisibility(View.GONE);
        this.indicator = indicatorView;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        if (indicator != null) indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        if (indicator != null) indicator.setIndicatorStyle(style);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        if (indicator != null) indicator.setSliderWidth(width);
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        if (indicator != null) indicator.setSliderHeight(height);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        if (indicator != null) indicator.setSliderGap(gap);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        if (indicator != null) indicator.setSliderRadius(radius);
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams lp = innerIndicator.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).setMargins(left, top, right, bottom);
            innerIndicator.setLayoutParams(lp);
        }
        return this;
    }

    /** Pauses the loop while the owner is paused and stops it when destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (disallowParentIntercept && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (looping) {
                    stopLoop();
                    resumeAfterTouch = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (resumeAfterTouch) {
                    resumeAfterTouch = false;
                    startLoop();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean resumeAfterTouch = false;

    @Override
    protected void onDetachedFromWindow() {
        boolean wasLooping = looping;
        stopLoop();
        resumeAfterAttach = wasLooping;
        super.onDetachedFromWindow();
    }

    private boolean resumeAfterAttach = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeAfterAttach) {
            resumeAfterAttach = false;
            startLoop();
        }
    }
}
