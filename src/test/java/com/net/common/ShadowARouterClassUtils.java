/*
 * A Robolectric shadow for ARouter's ClassUtils.getFileNameByPackageName. It returns the fully
 * qualified names of the classes that sit directly in a package. It asks the class loader for
 * every resource root of the package path, reads entry names from jar roots and file names from
 * directory roots, and passes each through add(). add() keeps only .class files directly in the
 * package.
 */
package com.net.common;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part of ARouter's route scan: there is no dex under Robolectric, so list the package's classes on the class path. */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        // getResources returns every root holding this path, so a package spread over a jar and a
        // class directory yields names from both; the set drops duplicates.
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                // try-with-resources closes the jar after the scan. Every entry of the jar is
                // visited, and add() keeps only those in the package.
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) add(names, e.nextElement().getName(), path);
                }
            } else {
                // list() gives bare file names, so they are prefixed with the path to match the
                // form of jar entries. It returns null when the root is not a directory.
                String[] files = new File(url.toURI()).list();
                if (files != null) for (String f : files) add(names, path + "/" + f, path);
            }
        }
        return names;
    }

    private static void add(Set<String> names, String entry, String path) {
        // Finding no further '/' after the package prefix rules out subpackages. For path com/x,
        // "com/x/A.class" becomes com.x.A and "com/x/y/B.class" is rejected. The 6 removed is the
        // length of ".class", and nested classes such as A$B.class pass.
        if (entry.startsWith(path + "/") && entry.endsWith(".class") && entry.indexOf('/', path.length() + 1) < 0) {
            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
        }
    }
}
