/*
 * Reads a zip container from a stream into memory once, on the first call that needs it, and
 * answers every later query from that copy. open separates the META-INF/ metadata entries from the
 * data entries, then parses the container properties and each data entry's properties. It also
 * keeps the raw bytes for asInputStream.
 */
package com.qualara.utilities.container;

import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.io.RuntimeIOException;

import java.io.Closeable;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A zip container read from a stream (as ZipFileWriteContainer writes them). The stream is read
 * whole into memory on first use.
 */
public class ZipContainerStream implements Serializable, Closeable {

  private static final long serialVersionUID = 1L;

  /**
   * The stream is transient, while the raw bytes and parsed maps are not, so a serialized copy
   * keeps what was read.
   */
  private transient InputStream in;

  private byte[] raw;

  private Map<String, byte[]> entries;

  private Map<String, String> metaData;

  private Map<String, Map<String, String>> entryMetaData;

  public ZipContainerStream(InputStream in) {
    this.in = in;
  }

  public synchronized void open() {
    // A non-null entries map marks the container as already read, so later calls return at once.
    if (entries != null) {
      return;
    }
    try {
      if (raw == null) {
        raw = IOUtils.toRawBytes(in);
      }
      entries = new LinkedHashMap<String, byte[]>();
      metaData = new LinkedHashMap<String, String>();
      entryMetaData = new LinkedHashMap<String, Map<String, String>>();
      final Map<String, byte[]> metas = new LinkedHashMap<String, byte[]>();
      final ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(raw));
      try {
        ZipEntry ze;
        while ((ze = zin.getNextEntry()) != null) {
          final ByteArrayOutputStream bos = new ByteArrayOutputStream();
          IOUtils.copyStream(zin, bos, 8192, false);
          // Entries under META-INF/ are set apart as metadata and are never listed as data
          // entries.
          if (ContainerUtils.isMetaEntry(ze.getName())) {
            metas.put(ze.getName(), bos.toByteArray());
          } else {
            entries.put(ze.getName(), bos.toByteArray());
          }
        }
      } finally {
        IOUtils.close(zin);
      }
      final byte[] cm = metas.get(ContainerUtils.CONTAINER_META);
      if (cm != null) {
        metaData.putAll(ContainerUtils.readMap(new ByteArrayInputStream(cm)));
      }
      // Only data entries get metadata maps: a data entry without a properties entry gets an empty
      // map, and a properties entry with no matching data entry is ignored.
      for (final String name : entries.keySet()) {
        final byte[] m = metas.get(ContainerUtils.entryMetaName(name));
        entryMetaData.put(
            name,
            m != null
                ? ContainerUtils.readMap(new ByteArrayInputStream(m))
                : new LinkedHashMap<String, String>());
      }
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    }
  }

  /** Nothing is held open: the content stays in memory. */
  public void close() throws IOException {
    IOUtils.close(in);
  }

  public String getName() {
    open();
    // Null when the container properties have no container.name value.
    return metaData.get(ContainerUtils.NAME_KEY);
  }

  public Iterable<Tuple2<String, String>> getMetaData() {
    open();
    final Map<String, String> m = new LinkedHashMap<String, String>(metaData);
    // The name is reported by getName, so it is left out of the metadata pairs.
    m.remove(ContainerUtils.NAME_KEY);
    return ContainerUtils.toTuples(m);
  }

  public Set<String> getEntriesSet() {
    open();
    return new LinkedHashSet<String>(entries.keySet());
  }

  public Entry.ReadEntry getContainerEntry(String key) {
    open();
    final Map<String, String> m = entryMetaData.get(key);
    // Null for an unknown name and for META-INF/ names, which are not data entries.
    return m == null ? null : ContainerUtils.readEntry(key, m, data());
  }

  public Entry.ReadEntry getContainerEntryByMimeType(String mimeType) {
    open();
    for (final Map.Entry<String, Map<String, String>> e : entryMetaData.entrySet()) {
      // Entries are tried in zip order, and the first whose mime-type metadata matches wins; a
      // null mimeType matches none.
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
        // Each call wraps the stored bytes in a new stream, so each read starts at the beginning
        // of the entry.
        return new ByteArrayInputStream(entries.get(name));
      }
    };
  }

  /** The whole container as a stream. */
  public InputStream asInputStream() {
    open();
    return new ByteArrayInputStream(raw);
  }
}
