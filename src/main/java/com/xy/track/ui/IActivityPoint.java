/*
 * Declares the page name and page code used for page tracking.
 */
package com.xy.track.ui;

/**
 * 页面埋点：页面名称与页面编码
 */
public interface IActivityPoint {

    String getPageName();

    String getPageCode();
}
