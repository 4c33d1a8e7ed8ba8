// Stand-in for org.libpag (served, but its native library can't load on the JVM): a plain View that keeps the composition, progress,
// repeat count and scale mode set on it and draws nothing; play() reports start to the listeners on the main thread, and for a finite
// repeat count (> 0) the repeats and the end right after, so callers waiting for the end go on; 0 or less plays on until stop().
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private double progress = 0.0;
    private int repeatCount = 1;
    private int scaleMode = PAGScaleMode.LetterBox;
    private boolean playing = false;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable run = this::runPlay;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        progress = 0.0;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double value) {
        progress = Math.max(0.0, Math.min(1.0, value));
    }

    public int repeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int scaleMode() {
        return scaleMode;
    }

    public void setScaleMode(int mode) {
        scaleMode = mode;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    /** Nothing is drawn; start (and, for a finite repeat count, repeats and end) is reported on the next main-thread turn. */
    public void play() {
        if (playing || composition == null) return;
        playing = true;
        main.post(run);
    }

    public void stop() {
        main.removeCallbacks(run);
        if (!playing) return;
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }

    public void freeCache() {
    }

    private void runPlay() {
        if (!playing) return;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
            if (!playing) return;
        }
        if (repeatCount <= 0) return;
        for (int i = 1; i < repeatCount; i++) {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationRepeat(this);
        }
        if (!playing) return;
        playing = false;
        progress = 1.0;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
    }
}
