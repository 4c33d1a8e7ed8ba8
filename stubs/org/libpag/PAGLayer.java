// Stand-in for org.libpag (served, but its native library can't load on the JVM): a layer of an animation; keeps its start time and editable index.
package org.libpag;

public class PAGLayer {
    private long startTime = 0;
    private int editableIndex = -1;

    public long startTime() {
        return startTime;
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    public int editableIndex() {
        return editableIndex;
    }
}
