package com.zalrotia.xtheme;

/**
 * Ids for data-binding variables; _all (0) stands for every variable at once. The ids match
 * com.net.common.BR, since the bindings of every module share one id space.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
