package com.qualara.utilities.classloading.dynamicclassloader;

import java.net.URL;
import java.util.List;

/** A source of classes and resources for a DynamicClassLoader. */
public interface ResourceLoader {

  /** The URL of the first resource of that name, null if there is none. */
  URL getResource(String name);

  /** The URLs of all resources of that name. */
  List<URL> getResources(String name);

  /** The first resource of that name, read, or null if there is none. */
  Resource loadResource(String name);

  /** Frees what the loader holds. */
  void release();
}
