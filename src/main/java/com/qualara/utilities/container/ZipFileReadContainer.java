/*
 * Reads a zip container file lazily: the first call that needs content opens the file, reads the
 * container properties, overlays the extra metadata given to the constructor, and loads the
 * properties of every data entry. Queries are then answered from those maps, while entry data is
 * streamed from the open zip file on request. After close, the next query opens the file again.
 */
package com.qualara.utilities.container;

import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.RuntimeIOException;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Reads a zip container file written by ZipFileWriteContainer; it opens itself on first use. */
public class ZipFileReadContainer implements Closeable {

  private final String location;

  /**
   * Built by toMap, so null pairs and pairs with a null name or value are left out.
   */
  private final Map<String, String> extraMetaData;

  private ZipFile zip;

  private Map<String, String> metaData;

  private final Map<String, Map<String, String>> entryMetaData =
      new LinkedHashMap<String, Map<String, String>>();

  public ZipFileReadContainer(String location) {
    this(location, null);
  }

  /** extraMetaData is added to the container metadata read from the file. */
  public ZipFileReadContainer(String location, Iterable<Tuple2<String, String>> extraMetaData) {
    this.location = location;
    this.extraMetaData = ContainerUtils.toMap(extraMetaData);
  }

  public String getFileLocation() {
    return location;
  }

  public synchronized void open() throws IOException {
    // A non-null zip marks the container as open, so calling open again does nothing until close
    // resets it.
    if (zip != null) {
      return;
    }
    zip = new ZipFile(new File(location));
    metaData = new LinkedHashMap<String, String>();
    final ZipEntry cm = zip.getEntry(ContainerUtils.CONTAINER_META);
    if (cm != null) {
      final InputStream in = zip.getInputStream(cm);
      try {
        metaData.putAll(ContainerUtils.readMap(in));
      } finally {
        in.close();
      }
    }
    // Applied after the file's properties, so an extra value replaces a stored one with the same
    // key.
    metaData.putAll(extraMetaData);
    final Enumeration<? extends ZipEntry> en = zip.entries();
    while (en.hasMoreElements()) {
      final ZipEntry ze = en.nextElement();
      // Every zip entry outside META-INF/ becomes a data entry, folder entries such as a/
      // included.
      if (!ContainerUtils.isMetaEntry(ze.getName())) {
        final ZipEntry me = zip.getEntry(ContainerUtils.entryMetaName(ze.getName()));
        // A data entry without its own properties entry keeps this empty map.
        Map<String, String> m = new LinkedHashMap<String, String>();
        if (me != null) {
          final InputStream in = zip.getInputStream(me);
          try {
            m = ContainerUtils.readMap(in);
          } finally {
            in.close();
          }
        }
        entryMetaData.put(ze.getName(), m);
      }
    }
  }

  /**
   * Lets the query methods open the file on demand, turning IOException into the unchecked
   * RuntimeIOException.
   */
  private void ensureOpen() {
    try {
      open();
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    }
  }

  public boolean isOpen() {
    return zip != null;
  }

  public synchronized void close() throws IOException {
    if (zip != null) {
      try {
        zip.close();
      } finally {
        // Reset even if closing fails, so the next query reopens the file; metaData is replaced on
        // that reopen.
        zip = null;
        entryMetaData.clear();
      }
    }
  }

  /** The container's name as written, else the file name. */
  public String getName() {
    ensureOpen();
    final String n = metaData.get(ContainerUtils.NAME_KEY);
    // For example, a file /x/data.zip with no container.name gives data.zip.
    return n != null ? n : new File(location).getName();
  }

  public Iterable<Tuple2<String, String>> getContainerMetaData() {
    ensureOpen();
    final Map<String, String> m = new LinkedHashMap<String, String>(metaData);
    m.remove(ContainerUtils.NAME_KEY);
    return ContainerUtils.toTuples(m);
  }

  /** The names of the data entries. */
  public Set<String> getEntriesSet() {
    ensureOpen();
    return new LinkedHashSet<String>(entryMetaData.keySet());
  }

  /** The entry of that name, null if there is none. */
  public Entry.ReadEntry getContainerEntry(String key) {
    ensureOpen();
    final Map<String, String> m = entryMetaData.get(key);
    return m == null ? null : ContainerUtils.readEntry(key, m, data());
  }

  /** The first entry whose "mime-type" is mimeType, null if there is none. */
  public Entry.ReadEntry getContainerEntryByMimeType(String mimeType) {
    ensureOpen();
    for (final Map.Entry<String, Map<String, String>> e : entryMetaData.entrySet()) {
      if (mimeType != null && mimeType.equals(e.getValue().get("mime-type"))) {
        return ContainerUtils.readEntry(e.getKey(), e.getValue(), data());
      }
    }
    return null;
  }

  private Function1<String, InputStream> data() {
    return new Function1<String, InputStream>() {

      @Override
      public InputStream apply(String name) {
        // Reopens the file if the container was closed after the entry was handed out.
        ensureOpen();
        try {
          // The stream depends on the open zip file, so closing the container ends it.
          return zip.getInputStream(zip.getEntry(name));
        } catch (final IOException e) {
          throw new RuntimeIOException(e);
        }
      }
    };
  }

  /** The whole container file as a stream. */
  public InputStream asInputStream() {
    try {
      // Reads the file directly, whether or not the container is open.
      return new FileInputStream(location);
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    }
  }
}
