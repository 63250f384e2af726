package com.qualara.utilities.classloading.dynamicclassloader;

import java.security.CodeSource;
import java.util.jar.Manifest;

/** A loaded resource: its name, bytes, code source and the manifest of the jar that holds it. */
public interface Resource {

  String getName();

  byte[] getBytes();

  CodeSource getCodeSource();

  /**
   * May be null; DynamicClassLoader then defines the package without attributes.
   */
  Manifest getManifest();
}
