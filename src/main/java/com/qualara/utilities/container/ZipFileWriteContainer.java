package com.qualara.utilities.container;

import com.qualara.utilities.functional.Tuple2;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a zip container to the file location/name. Entries are written one after the other: the
 * stream of an entry ends when it is closed or when the next entry is created. The metadata is
 * written when the container is closed.
 */
public class ZipFileWriteContainer implements Closeable {

  /**
   * Also written as the container metadata under ContainerUtils.NAME_KEY when the container is
   * closed.
   */
  private final String name;

  private final File file;

  private final Map<String, String> metaData;

  private final Map<String, Map<String, String>> entryMetaData =
      new LinkedHashMap<String, Map<String, String>>();

  private ZipOutputStream zip;

  private EntryStream current;

  public ZipFileWriteContainer(String name, String location, Iterable<Tuple2<String, String>> metaData) {
    this.name = name;
    this.file = new File(location, name);
    this.metaData = ContainerUtils.toMap(metaData);
  }

  public String getName() {
    return name;
  }

  public String getFileLocation() {
    return file.getPath();
  }

  public Iterable<Tuple2<String, String>> getContainerMetaData() {
    return ContainerUtils.toTuples(metaData);
  }

  public void open() throws IOException {
    if (zip == null) {
      // The absolute file is used so that a bare relative name still has a parent folder to
      // create.
      final File parent = file.getAbsoluteFile().getParentFile();
      // mkdirs gives false for a folder that already exists, so existence is checked first.
      if (parent != null && !parent.exists() && !parent.mkdirs()) {
        throw new IOException("Cannot create folder " + parent);
      }
      // Only reached while not open, so a second open() never truncates a file already being
      // written.
      zip = new ZipOutputStream(new FileOutputStream(file));
    }
  }

  public boolean isOpen() {
    return zip != null;
  }

  /** Starts a new entry and gives the stream to write its data to; opens the container if needed. */
  public OutputStream createContainerEntry(Entry entry) throws IOException {
    open();
    // The previous stream is marked closed first, so a late close() on it cannot end the entry
    // started next.
    endCurrent();
    // ZipOutputStream rejects a repeated entry name. A name equal to ContainerUtils.CONTAINER_META
    // would clash with the metadata written at close.
    zip.putNextEntry(new ZipEntry(entry.getName()));
    entryMetaData.put(entry.getName(), ContainerUtils.toMap(entry.getMetaData()));
    current = new EntryStream(zip);
    return current;
  }

  private void endCurrent() throws IOException {
    if (current != null) {
      current.close();
      current = null;
    }
  }

  /** Ends the last entry, writes the metadata and closes the file. */
  public void close() throws IOException {
    // Closing a container that was never opened creates no file.
    if (zip == null) {
      return;
    }
    try {
      endCurrent();
      // Works on a copy, so getContainerMetaData never shows the name key. The name replaces any
      // value already under that key.
      final Map<String, String> containerMeta = new LinkedHashMap<String, String>(metaData);
      containerMeta.put(ContainerUtils.NAME_KEY, name);
      zip.putNextEntry(new ZipEntry(ContainerUtils.CONTAINER_META));
      ContainerUtils.writeMap(containerMeta, zip);
      zip.closeEntry();
      // Entry metadata is written in the order the entries were created.
      for (final Map.Entry<String, Map<String, String>> e : entryMetaData.entrySet()) {
        zip.putNextEntry(new ZipEntry(ContainerUtils.entryMetaName(e.getKey())));
        ContainerUtils.writeMap(e.getValue(), zip);
        zip.closeEntry();
      }
    } finally {
      // Runs even if writing the metadata fails, so a second close() returns at once.
      zip.close();
      zip = null;
    }
  }

  /** The written container, to be read. */
  public ZipFileReadContainer asReadable() {
    // Passes the container metadata as given, without the name key added at close.
    return new ZipFileReadContainer(getFileLocation(), getContainerMetaData());
  }

  /** The data stream of one entry: closing it ends the entry, not the zip. */
  private static class EntryStream extends FilterOutputStream {

    private final ZipOutputStream zip;

    private boolean closed;

    EntryStream(ZipOutputStream zip) {
      super(zip);
      this.zip = zip;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
      // Forwards the whole range, because FilterOutputStream would write it one byte at a time.
      zip.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
      // Repeated closes end the entry only once, and the zip itself is never closed here.
      if (!closed) {
        closed = true;
        zip.closeEntry();
      }
    }
  }
}
