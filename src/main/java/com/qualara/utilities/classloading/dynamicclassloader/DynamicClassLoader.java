/*
 * Loads classes and resources from a list of resource loaders, searched in constructor order, for
 * names the parent loader cannot resolve. findClass takes the first loader that returns the class
 * file, defines its package from that resource's manifest, and then defines the class under the
 * resource's code source. findResource stops at the first URL found, while findResources merges
 * the URLs from all loaders.
 */
package com.qualara.utilities.classloading.dynamicclassloader;

import java.io.IOException;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * A class loader that defines classes from the resources its resource loaders find, after asking
 * its parent first (the usual order).
 */
public class DynamicClassLoader extends ClassLoader {

  private final List<ResourceLoader> loaders = new ArrayList<ResourceLoader>();

  /**
   * A null loaders array leaves the list empty, so findClass throws ClassNotFoundException unless
   * loaders are later added through getLoaders.
   */
  public DynamicClassLoader(ClassLoader parent, ResourceLoader... loaders) {
    super(parent);
    if (loaders != null) {
      Collections.addAll(this.loaders, loaders);
    }
  }

  /**
   * Returns the live list, not a copy, so loaders added to it are searched by later lookups.
   */
  protected List<ResourceLoader> getLoaders() {
    return loaders;
  }

  @Override
  protected Class<?> findClass(String name) throws ClassNotFoundException {
    // For example, a.b.C becomes a/b/C.class.
    final String resName = name.replace('.', '/') + ".class";
    for (final ResourceLoader loader : loaders) {
      final Resource res = loader.loadResource(resName);
      if (res != null) {
        // The package is defined before the class, so the class's package carries the attributes
        // of the manifest.
        definePackageFor(name, res.getManifest());
        final byte[] bytes = res.getBytes();
        return defineClass(
            name, bytes, 0, bytes.length, new ProtectionDomain(res.getCodeSource(), null, this, null));
      }
    }
    throw new ClassNotFoundException(name);
  }

  private void definePackageFor(String className, Manifest manifest) {
    final int dot = className.lastIndexOf('.');
    if (dot < 0) {
      return;
    }
    final String pkg = className.substring(0, dot);
    // A package this loader has already defined, whether for an earlier class or by another
    // thread, is kept as it is.
    if (getDefinedPackage(pkg) != null) {
      return;
    }
    try {
      if (manifest != null) {
        final Attributes a = manifest.getMainAttributes();
        definePackage(
            pkg,
            a.getValue(Attributes.Name.SPECIFICATION_TITLE),
            a.getValue(Attributes.Name.SPECIFICATION_VERSION),
            a.getValue(Attributes.Name.SPECIFICATION_VENDOR),
            a.getValue(Attributes.Name.IMPLEMENTATION_TITLE),
            a.getValue(Attributes.Name.IMPLEMENTATION_VERSION),
            a.getValue(Attributes.Name.IMPLEMENTATION_VENDOR),
            null);
      } else {
        definePackage(pkg, null, null, null, null, null, null, null);
      }
    } catch (final IllegalArgumentException e) {
      // defined meanwhile by another thread
    }
  }

  @Override
  protected URL findResource(String name) {
    for (final ResourceLoader loader : loaders) {
      final URL url = loader.getResource(name);
      if (url != null) {
        return url;
      }
    }
    return null;
  }

  @Override
  protected Enumeration<URL> findResources(String name) throws IOException {
    // The linked set drops a URL that several loaders report and keeps the order in which URLs
    // were first found.
    final Set<URL> urls = new LinkedHashSet<URL>();
    for (final ResourceLoader loader : loaders) {
      urls.addAll(loader.getResources(name));
    }
    return Collections.enumeration(urls);
  }

  /** Releases the resource loaders. */
  public void release() {
    for (final ResourceLoader loader : loaders) {
      loader.release();
    }
  }
}
