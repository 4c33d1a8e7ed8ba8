// Stand-in for org.libpag (served, but its native library can't load on the JVM): the scale modes a PAGView keeps.
package org.libpag;

public class PAGScaleMode {
    public static final int None = 0;
    public static final int Stretch = 1;
    public static final int LetterBox = 2;
    public static final int Zoom = 3;
}
