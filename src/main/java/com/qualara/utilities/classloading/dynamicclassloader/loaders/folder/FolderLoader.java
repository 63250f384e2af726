/*
 * Serves classpath-style lookups from the jar files sitting directly in one folder. The
 * constructor opens a JarFile for each .jar file found there, and every lookup walks that list in
 * order, so a name present in several jars resolves to the first one for getResource and
 * loadResource, while getResources returns every match. release closes those handles and empties
 * the list, after which lookups find nothing.
 */
package com.qualara.utilities.classloading.dynamicclassloader.loaders.folder;

import com.qualara.utilities.classloading.dynamicclassloader.Resource;
import com.qualara.utilities.classloading.dynamicclassloader.ResourceLoader;
import com.qualara.utilities.classloading.dynamicclassloader.loaders.impl.ResourceEntity;
import com.qualara.utilities.classloading.exception.LoadingException;
import com.qualara.utilities.io.IOUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class FolderLoader implements ResourceLoader {

  private String folder;

  private List<JarFile> jars = new ArrayList<JarFile>();

  public FolderLoader(String folder) {
    this.folder = folder;
    this.init();
  }

  /**
   * A folder that does not exist leaves the loader empty; subfolders are not searched, and a jar
   * that cannot be opened fails construction with a LoadingException.
   */
  private void init() {
    final File f = new File(this.folder);
    if (f.exists()) {
      final File[] children =
          f.listFiles(
              new FileFilter() {

                @Override
                public boolean accept(File pathName) {
                  return pathName.isFile() && pathName.getName().endsWith(".jar");
                }
              });

      for (final File file : children) {
        try {
          this.jars.add(new JarFile(file.getAbsoluteFile()));
        } catch (final IOException e) {
          throw new LoadingException(e);
        }
      }
    }
  }

  /**
   * Closes the JarFile handles opened in init and empties the loader.
   */
  @Override
  public void release() {
    IOUtils.close(this.jars);
    this.jars.clear();
  }

  public String getFolder() {
    return this.folder;
  }

  @Override
  public URL getResource(String name) {

    try {
      for (final JarFile jar : this.jars) {
        final JarEntry entry = jar.getJarEntry(name);
        if (entry != null) {
          // The URL joins the jar's path and the entry name with the jar: scheme's !/ separator,
          // the same form used by getResources and loadResource.
          return new URL("jar:file:///" + jar.getName() + "!/" + name);
        }
      }
    } catch (final MalformedURLException e) {
      throw new LoadingException(e);
    }

    return null;
  }

  @Override
  public List<URL> getResources(String name) {
    // Returns an empty list, not null, when no jar holds the name.
    final List<URL> resources = new ArrayList<URL>();

    try {
      for (final JarFile jar : this.jars) {
        final JarEntry entry = jar.getJarEntry(name);
        if (entry != null) {
          resources.add(new URL("jar:file:///" + jar.getName() + "!/" + name));
        }
      }
    } catch (final MalformedURLException e) {
      throw new LoadingException(e);
    }

    return resources;
  }

  @Override
  public Resource loadResource(String name) {

    for (final JarFile jar : this.jars) {
      final JarEntry entry = jar.getJarEntry(name);
      if (entry != null) {
        try {
          final URL url = new URL("jar:file:///" + jar.getName() + "!/" + name);
          final Manifest manifest = jar.getManifest();
          // The entry is read into raw before getCertificates is called below, since JarEntry only
          // reports certificates once its data has been read through.
          final byte[] raw = IOUtils.toRawBytes(jar.getInputStream(entry));

          // The CodeSource ties the entry's URL to its signers, and the jar's whole manifest
          // travels with the bytes.
          final Resource resource =
              new ResourceEntity(
                  entry.getName(), new CodeSource(url, entry.getCertificates()), manifest, raw);
          return resource;
        } catch (final Exception e) {
          throw new LoadingException(e);
        }
      }
    }

    return null;
  }
}
