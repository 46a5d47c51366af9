/*
 * Stands in for ARouter's class-listing utility under Robolectric. For a package,
 * getFileNameByPackageName collects class names from the test class path by reading jar entries or
 * listing a directory, so that ARouter can load its generated route tables.
 */
package com.cytelor.life;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * The host's part of ARouter under Robolectric: on a device ARouter finds its route tables by scanning the
 * APK's dex files; here they are listed from the class path.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    /**
     * Scans every class-loader root for the package path. A jar root filters all of the jar's
     * entries by the path prefix, which also takes in subpackages. A directory root is listed only
     * one level deep. The set removes duplicates across roots.
     */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(path + "/") && name.endsWith(".class")) {
                        // Cutting six characters drops ".class"; for example, com/x/Foo.class
                        // under com.x becomes com.x.Foo, and inner classes keep their $ names.
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                // listFiles gives null for a path that is not a readable directory, and that case
                // is treated as empty.
                File[] files = new File(root.getPath()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        classNames.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                    }
                }
            }
        }
        return classNames;
    }
}
