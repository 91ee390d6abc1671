package com.melsanor.sophon.dev;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric there is no dex: DexFile's natives are no-ops, so {@code new DexFile(apk).entries()} has no
 * name list (NPE in DFEnum). This answers the native {@code DexFile.getClassNameList} with the classes found in the
 * classpath directories (target/classes holds the app's and the AARs' classes, i.e. what the APK's dex would hold).
 * ARouter's ClassUtils lists classes this way to find its generated route tables.
 */
@Implements(className = "dalvik.system.DexFile", isInAndroidSdk = false)
public class ShadowDexFile {

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws IOException, URISyntaxException {
        // A TreeSet sorts the names and drops a class found under more than one root.
        Set<String> names = new TreeSet<>();
        // The cookie is ignored, so every DexFile gets the same list, built from each classpath
        // root.
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources("");
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            // Only file: URLs can be walked as directories; other roots, such as jars, add
            // nothing.
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            // toURI decodes escapes such as %20, which the URL's raw path would keep.
            Path root = Paths.get(url.toURI());
            try (Stream<Path> files = Files.walk(root)) {
                // "com/x/A.class" becomes "com.x.A", where 6 is the length of ".class". Nested
                // classes keep their '$'.
                files.map(p -> root.relativize(p).toString())
                        .filter(s -> s.endsWith(".class"))
                        .forEach(s -> names.add(s.substring(0, s.length() - 6).replace(File.separatorChar, '.')));
            }
        }
        // The array is empty when no class file is found.
        return names.toArray(new String[0]);
    }
}
