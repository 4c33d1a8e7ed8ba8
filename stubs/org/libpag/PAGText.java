// Stand-in for org.libpag (served, but its native library can't load on the JVM): the text of an editable text layer.
package org.libpag;

public class PAGText {
    public String text = "";
}
