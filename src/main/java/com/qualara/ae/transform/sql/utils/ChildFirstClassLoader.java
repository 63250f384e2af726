/*
 * Class loader over the same URLs as a given URLClassLoader, but with that loader's parent as its
 * own parent, so the given loader is skipped. For names that match a configured package prefix,
 * loadClass first defines the class itself; all other names, and matches it cannot find, go to
 * normal parent-first loading.
 */
package com.qualara.ae.transform.sql.utils;

import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class ChildFirstClassLoader extends URLClassLoader {
    private List<String> packages = new ArrayList<String>();

    public ChildFirstClassLoader(URLClassLoader parent, String packages) {
        super(parent.getURLs(), parent.getParent());
        if (packages != null && !packages.trim().isEmpty()) {
            // " a.b , ,c.d" becomes ["a.b", "c.d"], while null or blank input leaves the list
            // empty, so every class loads parent-first.
            String [] packageNames = packages.trim().split(",");
            for (String name : packageNames) {
                if (name != null && !name.trim().isEmpty()) {
                    this.packages.add(name.trim());
                }
            }
        }
    }

    @Override
    public Class<?> loadClass(String name, boolean resolve)
        throws ClassNotFoundException {
        synchronized (this) {
            Class<?> c = null;
            if (isLoadable(name)) {
                // try to find class myself
                try {
                    c = findClass(name);
                    if (resolve) {
                        resolveClass(c);
                    }
                } catch (ClassNotFoundException e) {
                    // will let parent try
                }
            }
            if (c == null) {
                // Normal URLClassLoader delegation, which can still find the class in this
                // loader's own URLs after the parent fails.
                c = super.loadClass(name, resolve);
            }
            return c;
        }
    }

    private boolean isLoadable(String name) {
        for (String p : packages) {
            // A plain prefix match, so "com.foo" also matches "com.foobar.X".
            if (name.startsWith(p)) {
                return true;
            }
        }
        return false;
    }

}
