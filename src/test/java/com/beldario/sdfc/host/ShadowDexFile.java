package com.beldario.sdfc.host;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric, DexFile's natives are no-ops, so ARouter's ClassUtils.getFileNameByPackageName
 * (new DexFile(sourceDir).entries()) finds nothing. This shadow makes entries() list the classes in
 * ARouter's generated package com.alibaba.android.arouter.routes from the class path (directories
 * such as target/classes, and jars), so the real LogisticsCenter.init loads roots, interceptors and
 * providers as on a device.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    static final String PACKAGE_DIR = "com/alibaba/android/arouter/routes";

    @Implementation
    protected Enumeration<String> entries() {
        TreeSet<String> names = new TreeSet<>();
        try {
            Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(PACKAGE_DIR);
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                    if (files == null) continue;
                    for (File f : files) {
                        String n = f.getName();
                        if (n.endsWith(".class")) {
                            names.add(PACKAGE_DIR.replace('/', '.') + "." + n.substring(0, n.length() - 6));
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection c = (JarURLConnection) url.openConnection();
                    c.setUseCaches(false);
                    try (JarFile jar = c.getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String n = e.nextElement().getName();
                            if (n.startsWith(PACKAGE_DIR + "/") && n.endsWith(".class")
                                    && n.indexOf('/', PACKAGE_DIR.length() + 1) < 0) {
                                names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Collections.enumeration(names);
    }
}
