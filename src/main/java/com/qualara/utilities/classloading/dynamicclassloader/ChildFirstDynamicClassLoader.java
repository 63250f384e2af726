package com.qualara.utilities.classloading.dynamicclassloader;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * A dynamic class loader that looks in its own resource loaders before its parent, so the classes
 * of a module folder win over the server's own; java.* classes always come from the parent.
 */
public class ChildFirstDynamicClassLoader extends DynamicClassLoader {

  public ChildFirstDynamicClassLoader(ClassLoader parent, ResourceLoader... loaders) {
    super(parent, loaders);
  }

  @Override
  protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    // Per-name lock: two threads cannot define the same class twice.
    synchronized (getClassLoadingLock(name)) {
      Class<?> c = findLoadedClass(name);
      // java.* is left to the parent; the JVM refuses to define java.* classes in a user loader.
      if (c == null && !name.startsWith("java.")) {
        try {
          c = findClass(name);
        } catch (final ClassNotFoundException e) {
          c = null;
        }
      }
      if (c == null) {
        c = getParent().loadClass(name);
      }
      if (resolve) {
        resolveClass(c);
      }
      return c;
    }
  }

  @Override
  public URL getResource(String name) {
    // Own loaders first; super.getResource then does the usual lookup through the parent.
    final URL url = findResource(name);
    return url != null ? url : super.getResource(name);
  }

  @Override
  public Enumeration<URL> getResources(String name) throws IOException {
    // Own URLs come before the parent's; a URL found by both appears twice.
    final List<URL> urls = new ArrayList<URL>(Collections.list(findResources(name)));
    if (getParent() != null) {
      urls.addAll(Collections.list(getParent().getResources(name)));
    }
    return Collections.enumeration(urls);
  }
}
