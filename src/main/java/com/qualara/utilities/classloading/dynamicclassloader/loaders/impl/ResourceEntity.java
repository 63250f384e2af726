/*
 * Holds a resource's name, bytes, code source and manifest as given and returns them unchanged.
 * The byte array is stored and returned as the same array, so changes the caller makes to it show
 * through getBytes.
 */
package com.qualara.utilities.classloading.dynamicclassloader.loaders.impl;

import com.qualara.utilities.classloading.dynamicclassloader.Resource;

import java.security.CodeSource;
import java.util.jar.Manifest;

/** A resource held in memory. */
public class ResourceEntity implements Resource {

  private final String name;

  private final CodeSource codeSource;

  private final Manifest manifest;

  private final byte[] bytes;

  public ResourceEntity(String name, CodeSource codeSource, Manifest manifest, byte[] bytes) {
    this.name = name;
    this.codeSource = codeSource;
    this.manifest = manifest;
    this.bytes = bytes;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public byte[] getBytes() {
    return bytes;
  }

  @Override
  public CodeSource getCodeSource() {
    return codeSource;
  }

  @Override
  public Manifest getManifest() {
    return manifest;
  }
}
