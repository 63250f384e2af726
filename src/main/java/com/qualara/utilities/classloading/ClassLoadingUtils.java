/*
 * Creates objects and looks up classes by name through a given loader or the thread's context
 * class loader, turning most failures into a null result with a debug log. loadClasses ties the
 * parts together: getManifestAttribute collects one main attribute from every META-INF/MANIFEST.MF
 * the loader can see, loadClasses splits each value on commas, and makeInstance builds and
 * type-checks each named class. Manifest values are remembered per manifest URL in a static map
 * shared by all callers. getClassByChildFirst builds a ChildFirstClassLoader over jars located by
 * toURLs, and executeWithThreadClassLoader runs code with a swapped context loader that is put
 * back afterward.
 */
package com.qualara.utilities.classloading;

import com.qualara.utilities.classloading.exception.LoadingException;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.io.IOUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ClassLoadingUtils {

  private static Logger log = Logger.getLogger(ClassLoadingUtils.class);

  /**
   * Uses the calling thread's context class loader; returns null when the class cannot be loaded
   * or instantiated, or is not a T.
   */
  public static <T> T makeInstance(Class<T> clazz, String className) {
    return makeInstance(clazz, Thread.currentThread().getContextClassLoader(), className);
  }

  /**
   * Calls the no-argument constructor; any exception, including a missing or inaccessible
   * constructor, yields null with nothing logged.
   */
  public static <T> T makeInstance(Class<T> clazz) {
    try {
      return clazz.newInstance();
    } catch (final Exception e) {
      return null;
    }
  }

  public static Class<?> classOf(String name) {
    try {
      return Thread.currentThread().getContextClassLoader().loadClass(name);
    } catch (final Exception e) {
      if (log.isEnabledFor(Level.DEBUG)) {
        log.debug("Cannot load class : " + name, e);
      }
      return null;
    }
  }

  public static Class<?> classOf(String name, ClassLoader cl) {
    try {
      return cl.loadClass(name);
    } catch (final Exception e) {
      if (log.isEnabledFor(Level.DEBUG)) {
        log.debug("Cannot load class : " + name, e);
      }
      return null;
    }
  }

  /**
   * The object is built before the type check, so its constructor runs even when the result is
   * then discarded as not assignable to clazz. NoClassDefFoundError is an Error, not an Exception,
   * so it needs its own catch to reach the null return.
   */
  public static <T> T makeInstance(Class<T> clazz, ClassLoader cl, String className) {
    try {
      final Object ref = cl.loadClass(className).newInstance();
      return clazz.isAssignableFrom(ref.getClass()) ? clazz.cast(ref) : null;
    } catch (final Exception e) {
      if (log.isEnabledFor(Level.DEBUG)) {
        log.debug("Cannot create an instance of : " + className, e);
      }
    } catch (final NoClassDefFoundError ncdfe) {
      if (log.isEnabledFor(Level.DEBUG)) {
        log.debug("Cannot create an instance of : " + className, ncdfe);
      }
    }
    return null;
  }

  public static <T> Iterable<T> loadClasses(
      String manifestProperty, Class<T> parent, ClassLoader cl) {
    final List<T> classes = new ArrayList<T>();
    final Collection<String> attrs = getManifestAttribute(manifestProperty, cl);
    for (final String entry : attrs) {
      // Splits on commas and drops the whitespace around them: "a.B , c.D" gives ["a.B", "c.D"],
      // while ",a.B" gives a leading empty name that takes the warning branch.
      final String[] comas = entry.split("\\s*,\\s*");
      for (final String name : comas) {
        if (name != null && !name.isEmpty()) {
          // Names that fail to load or are not a T are skipped, so the result can be shorter than
          // the list of names.
          final T obj = makeInstance(parent, cl, name.trim());
          if (obj != null) {
            classes.add(obj);
          }
        } else {
          if (log.isEnabledFor(Level.WARN)) {
            log.warn("Invalid class name " + name + " for manifest property " + manifestProperty);
          }
        }
      }
    }
    return classes;
  }

  /**
   * Keyed by manifest URL, then attribute name; only non-empty values are stored, so an absent or
   * empty attribute is read from the manifest again on every call.
   */
  private static Map<URL, Map<String, String>> manifestAttributeCache =
      new HashMap<URL, Map<String, String>>();

  public static Collection<String> getManifestAttribute(String name, ClassLoader cl) {
    final List<String> attrs = new ArrayList<String>();
    InputStream in = null;
    try {
      final Enumeration<URL> urls = cl.getResources("META-INF/MANIFEST.MF");
      while (urls.hasMoreElements()) {
        try {
          final URL url = urls.nextElement();
          Map<String, String> attributeCache;
          // A URL seen for the first time gets an empty map before its manifest is read.
          if (manifestAttributeCache.containsKey(url)) {
            attributeCache = manifestAttributeCache.get(url);
          } else {
            attributeCache = new HashMap<String, String>();
            manifestAttributeCache.put(url, attributeCache);
          }
          String attributeValue = null;
          if (attributeCache != null && attributeCache.containsKey(name)) {
            attributeValue = attributeCache.get(name);
          } else {
            try {
              in = url.openStream();
              final Manifest mf = new Manifest(in);
              final Attributes attributes = mf.getMainAttributes();
              attributeValue = attributes.getValue(name);
              if (attributeValue != null) {
                if (!attributeValue.isEmpty()) {
                  attributeCache.put(name, attributeValue);
                } else {
                  if (log.isEnabledFor(Level.WARN)) {
                    log.warn("Empty property " + name + " in manifest " + url);
                  }
                }
              }
            } catch (IOException e) {
              if (log.isEnabledFor(Level.WARN)) {
                log.warn("Resource " + url + " could not be opened. Possibly it has been removed.");
              }
              // Dropping the URL makes the next call start over for that manifest instead of
              // keeping its empty entry.
              manifestAttributeCache.remove(url);
            }
          }
          if (attributeValue != null) {
            attrs.add(attributeValue);
          }
        } catch (Exception e) {
          throw new LoadingException(e);
        } finally {
          IOUtils.close(in);
        }
      }
      return attrs;
    } catch (final Exception e) {
      throw new LoadingException(e);
    }
  }

  /**
   * Needs a class whose protection domain has a code source with a location; the result is that
   * location as a URL string.
   */
  public static String getClassLocation(Class<?> clazz) {
    if (clazz != null) {
      return clazz.getProtectionDomain().getCodeSource().getLocation().toExternalForm();
    } else {
      return null;
    }
  }

  /**
   * Same source as getClassLocation but returns only the URL's file part, which toURLs checks for
   * a .jar suffix.
   */
  public static String getClassFile(Class<?> clazz) {
    if (clazz != null) {
      return clazz.getProtectionDomain().getCodeSource().getLocation().getFile();
    } else {
      return null;
    }
  }

  /**
   * When toURLs finds nothing, the parent loader is used directly; load failures are logged at
   * INFO and return null.
   */
  public static Class<?> getClassByChildFirst(
      String name, ClassLoader parentLoader, ProtectionDomain protectionDomain, String... jarNames) {
    ClassLoader classLoader = null;
    final URL[] urls = toURLs(jarNames);
    if (urls.length > 0) {
      classLoader = new ChildFirstClassLoader(urls, parentLoader, protectionDomain);
    }
    if (classLoader == null) {
      classLoader = parentLoader;
    }
    try {
      return classLoader.loadClass(name);
    } catch (Exception e) {
      if (log.isEnabledFor(Level.INFO)) {
        log.info("Cannot load the class:" + name, e);
      }
      return null;
    }
  }

  private static URL[] toURLs(String... jarNames) {
    final List<URL> list = new ArrayList<URL>();
    String path = getClassFile(ClassLoadingUtils.class);
    if (path != null && path.endsWith(".jar")) {
      // resolve the jar names against the folder holding this class's jar
      int index = path.lastIndexOf("/");
      // Moving one past the last slash keeps the slash, so the folder part ends with a separator.
      index++;
      path = path.substring(0, index);
      // For a path of /opt/app/lib/core.jar the folder is /opt/app/lib/ and a name ext.jar is
      // looked for as /opt/app/lib/ext.jar; names with no file there, or whose URL conversion
      // fails, are left out.
      for (String jarName : jarNames) {
        final String filePath = path + jarName;
        File file = new File(filePath);
        if (file.exists()) {
          try {
            list.add(file.toURI().toURL());
          } catch (Exception e) {
          }
        }
      }
    } else if (jarNames != null && jarNames.length > 0) {
      // otherwise use the folder of the first given name
      File f = new File(jarNames[0]);
      // A name that is a file is replaced by its folder; a folder or a path that does not exist is
      // used as given. Only the first name counts in this branch.
      if (f.isFile()) {
        f = f.getParentFile();
      }
      try {
        list.add(f.toURI().toURL());
      } catch (Exception e) {
      }
    }
    return list.toArray(new URL[0]);
  }

  /**
   * Returns null without calling fun when either argument is null. The finally puts the previous
   * context loader back even when fun throws, so the swap never outlives the call.
   */
  public static <T> T executeWithThreadClassLoader(Function0<T> fun, ClassLoader cl) {
    if (cl != null && fun != null) {
      final ClassLoader currentClassLoader = Thread.currentThread().getContextClassLoader();
      try {
        Thread.currentThread().setContextClassLoader(cl);
        return fun.apply();
      } finally {
        Thread.currentThread().setContextClassLoader(currentClassLoader);
      }
    }
    return null;
  }
}
