// Stand-in for org.libpag (served, but its native library can't load on the JVM): a composition of layers with a size; keeps the layers added.
package org.libpag;

import java.util.ArrayList;
import java.util.List;

public class PAGComposition extends PAGLayer {
    private final int width;
    private final int height;
    final List<PAGLayer> layers = new ArrayList<>();

    PAGComposition(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static PAGComposition Make(int width, int height) {
        return new PAGComposition(width, height);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public boolean addLayer(PAGLayer layer) {
        return layer != null && layers.add(layer);
    }

    public PAGLayer[] getLayersByName(String layerName) {
        return new PAGLayer[0];
    }
}
