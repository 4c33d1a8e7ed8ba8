// Stand-in for the APK channel reader (not served on Maven Central): the APK built here carries no channel, so none is read.
package com.baidu.appwalle;

import android.content.Context;

public class ChannelReader {
    /** The channel the installed APK carries, "" when it carries none (its caller sends it as a non-null query value). */
    public static String get(Context context) {
        return "";
    }
}
