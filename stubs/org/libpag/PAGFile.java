// Stand-in for org.libpag (served, but its native library can't load on the JVM): an animation file, known by its path only (its content is
// not read, so it has no size and no editable layers); keeps the time settings and the texts and images put into it.
package org.libpag;

import android.content.res.AssetManager;

import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
    private final String path;
    private long duration = 0;
    private int timeStretchMode = 0;
    private final Map<Integer, PAGText> texts = new HashMap<>();
    private final Map<Integer, PAGImage> images = new HashMap<>();

    private PAGFile(String path) {
        super(0, 0);
        this.path = path;
    }

    public static PAGFile Load(String path) {
        return path == null || !new java.io.File(path).isFile() ? null : new PAGFile(path);
    }

    /** The asset is not opened: nothing is drawn from it. */
    public static PAGFile Load(AssetManager manager, String path) {
        return path == null ? null : new PAGFile("assets://" + path);
    }

    public String path() {
        return path;
    }

    public long duration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int timeStretchMode() {
        return timeStretchMode;
    }

    public void setTimeStretchMode(int mode) {
        timeStretchMode = mode;
    }

    /** The file's layers are not read, so it reports no editable text or image layers. */
    public int numTexts() {
        return 0;
    }

    public int numImages() {
        return 0;
    }

    public PAGText getTextData(int index) {
        PAGText kept = texts.get(index);
        PAGText copy = new PAGText();
        if (kept != null) copy.text = kept.text;
        return copy;
    }

    public void replaceText(int index, PAGText text) {
        if (text == null) texts.remove(index); else texts.put(index, text);
    }

    public void replaceImage(int index, PAGImage image) {
        if (image == null) images.remove(index); else images.put(index, image);
    }

    public PAGText text(int index) {
        return texts.get(index);
    }

    public PAGImage image(int index) {
        return images.get(index);
    }
}
