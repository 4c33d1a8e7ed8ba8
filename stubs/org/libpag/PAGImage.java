// Stand-in for org.libpag (served, but its native library can't load on the JVM): an image put into a file's image layer; keeps its bitmap.
package org.libpag;

import android.graphics.Bitmap;

public class PAGImage {
    private final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return new PAGImage(bitmap);
    }

    public Bitmap bitmap() {
        return bitmap;
    }
}
