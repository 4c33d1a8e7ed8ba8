/*
 * Gives a fragment's page name, page code and the lifecycle observer used for its page tracking.
 */
package com.xy.track.ui;

import com.xy.track.observer.FragmentLifecycleObserver;

/**
 * Fragment 页面埋点：页面名称、页面编码与其页面观察者
 */
public interface IFragmentPoint {

    String getPageName();

    String getPageCode();

    FragmentLifecycleObserver getFragmentLifecycleObserver();
}
