package com.qualara.utilities.classloading;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.ProtectionDomain;

/**
 * A URL class loader that looks in its own URLs before its parent; java.* classes always come from
 * the parent. Its classes get the permissions of the given protection domain when one is given.
 */
public class ChildFirstClassLoader extends URLClassLoader {

  private final ProtectionDomain protectionDomain;

  public ChildFirstClassLoader(URL[] urls, ClassLoader parent, ProtectionDomain protectionDomain) {
    super(urls, parent);
    this.protectionDomain = protectionDomain;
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
          // Not found locally: ask the parent.
          c = null;
        }
      }
      if (c == null) {
        // With no parent, findSystemClass asks the system class loader.
        c = getParent() != null ? getParent().loadClass(name) : findSystemClass(name);
      }
      if (resolve) {
        resolveClass(c);
      }
      return c;
    }
  }

  @Override
  protected PermissionCollection getPermissions(CodeSource codesource) {
    // The domain's permissions replace those of the code source; they are not added to them.
    if (protectionDomain != null && protectionDomain.getPermissions() != null) {
      return protectionDomain.getPermissions();
    }
    return super.getPermissions(codesource);
  }
}
