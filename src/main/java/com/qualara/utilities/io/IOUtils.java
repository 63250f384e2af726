package com.qualara.utilities.io;

import com.qualara.utilities.functional.Function1;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Stream helpers. Read and write failures come out as RuntimeIOException.
 */
public class IOUtils {

  private static final Logger log = Logger.getLogger(IOUtils.class);

  private IOUtils() {
  }

  /** Closes c, ignoring null and any failure (also an already closed stream). */
  public static void close(AutoCloseable c) {
    // Failures are only logged at debug, so closing never throws.
    if (c != null) {
      try {
        c.close();
      } catch (final Exception e) {
        if (log.isEnabledFor(Level.DEBUG)) {
          log.debug("Cannot close " + c, e);
        }
      }
    }
  }

  /**
   * A null array is ignored; since close swallows failures, every element is tried even after one
   * fails.
   */
  public static void close(AutoCloseable... cs) {
    if (cs != null) {
      for (final AutoCloseable c : cs) {
        close(c);
      }
    }
  }

  /** Closes each item of the collection as close does. */
  public static void close(Collection<? extends AutoCloseable> cs) {
    if (cs != null) {
      for (final AutoCloseable c : cs) {
        close(c);
      }
    }
  }

  /** Reads the whole stream as UTF-8 text and closes it. */
  public static String stringify(InputStream in) {
    // toRawBytes closes the stream, so the caller must not use it afterwards.
    return stringify(in, "UTF-8");
  }

  public static String stringify(InputStream in, String charset) {
    if (in == null) {
      return null;
    }
    try {
      // An unknown charset name throws UnsupportedEncodingException, an IOException, so it also
      // comes out as RuntimeIOException.
      return new String(toRawBytes(in), charset);
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    }
  }

  /** Reads the whole reader and closes it. */
  public static String stringify(Reader reader) {
    if (reader == null) {
      return null;
    }
    try {
      final StringBuilder sb = new StringBuilder();
      final char[] buf = new char[4096];
      int n;
      // Runs until read gives -1; the reader is closed in finally, also on failure.
      while ((n = reader.read(buf)) >= 0) {
        sb.append(buf, 0, n);
      }
      return sb.toString();
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    } finally {
      close(reader);
    }
  }

  /**
   * Copies in to out with a buffer of bufferSize bytes; closes both when close is true (in any
   * case, also on failure).
   */
  public static long copyStream(InputStream in, OutputStream out, int bufferSize, boolean close)
      throws IOException {
    try {
      // A zero or negative size falls back to 4096 bytes.
      final byte[] buf = new byte[bufferSize > 0 ? bufferSize : 4096];
      long total = 0;
      int n;
      while ((n = in.read(buf)) >= 0) {
        out.write(buf, 0, n);
        // Counted in a long, so copies over 2 GB report their full size.
        total += n;
      }
      // Flushed before the finally block, so the data reaches out also when close is false and the
      // caller keeps the stream.
      out.flush();
      return total;
    } finally {
      // Closing swallows its own failures, so an exception from the copy is the one the caller
      // sees.
      if (close) {
        close(in);
        close(out);
      }
    }
  }

  /** Reads the whole stream and closes it. */
  public static byte[] toRawBytes(InputStream in) {
    return toRawBytes(in, 4096, true);
  }

  public static byte[] toRawBytes(InputStream in, int bufferSize) {
    return toRawBytes(in, bufferSize, true);
  }

  /**
   * When close is false, in stays open and remains the caller's to close.
   */
  public static byte[] toRawBytes(InputStream in, int bufferSize, boolean close) {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      final byte[] buf = new byte[bufferSize > 0 ? bufferSize : 4096];
      int n;
      while ((n = in.read(buf)) >= 0) {
        out.write(buf, 0, n);
      }
      return out.toByteArray();
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    } finally {
      if (close) {
        close(in);
      }
    }
  }

  /** The UTF-8 bytes of s as a stream. */
  public static InputStream stringToInputStream(String s) {
    return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
  }

  /** The content of in, read in charset from and given again in charset to. */
  public static InputStream transcode(InputStream in, String from, String to) {
    try {
      // stringify closes the reader and with it in. An unknown from charset is caught below as an
      // IOException.
      final String s = stringify(new InputStreamReader(in, from));
      return new ByteArrayInputStream(s.getBytes(to));
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    }
  }

  /** Writes the stream to file, replacing its content, and closes the stream. */
  public static void writeFile(File file, InputStream in) throws IOException {
    final OutputStream out;
    try {
      // If the file cannot be opened, in is still closed, so writeFile always closes the stream it
      // was given.
      out = new FileOutputStream(file);
    } catch (final IOException e) {
      close(in);
      throw e;
    }
    copyStream(in, out, 8192, true);
  }

  public static void writeFile(File file, byte[] data) throws IOException {
    writeFile(file, new ByteArrayInputStream(data));
  }

  /** Writes data to out, closing out afterwards when close is true. */
  public static void write(OutputStream out, byte[] data, boolean close) {
    try {
      out.write(data);
      out.flush();
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    } finally {
      if (close) {
        close(out);
      }
    }
  }

  public static byte[] serializeObject(Serializable object) {
    final ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try {
      final ObjectOutputStream oos = new ObjectOutputStream(bos);
      oos.writeObject(object);
      // Closing flushes the object stream's buffered data into bos; reading bos before this would
      // give truncated bytes.
      oos.close();
      return bos.toByteArray();
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    }
  }

  public static Object deserializeObject(byte[] data) {
    try {
      // ClassNotFoundException is wrapped as well, so callers see one unchecked type for every
      // failure.
      final ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
      try {
        return ois.readObject();
      } finally {
        close(ois);
      }
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    } catch (final ClassNotFoundException e) {
      throw new RuntimeIOException(e);
    }
  }

  /** Applies f to the resource and closes it afterwards, also when f throws. */
  public static <C extends Closeable, R> R safe(C resource, Function1<C, R> f) {
    // The result of f is returned after the resource is closed, also when f throws.
    try {
      return f.apply(resource);
    } finally {
      close(resource);
    }
  }

  /**
   * Unpacks the zip file source into the folder target (made if missing). Entries that would land
   * outside target are refused.
   */
  public static void unzip(File source, File target) {
    try {
      target.mkdirs();
      // The trailing separator keeps a sibling such as "/out2/x" from passing as inside "/out".
      final String root = target.getCanonicalPath() + File.separator;
      final ZipInputStream zin = new ZipInputStream(new java.io.FileInputStream(source));
      try {
        ZipEntry entry;
        while ((entry = zin.getNextEntry()) != null) {
          final File f = new File(target, entry.getName());
          // The canonical path resolves "..", so an entry like "../x" is refused before anything
          // of it is written.
          if (!f.getCanonicalPath().startsWith(root)) {
            throw new IOException("Zip entry outside the target folder: " + entry.getName());
          }
          if (entry.isDirectory()) {
            f.mkdirs();
          } else {
            // Entries may come without entries for their folders, so parents are made here.
            f.getParentFile().mkdirs();
            final OutputStream out = new FileOutputStream(f);
            try {
              // close is false because zin must stay open for the following entries; only out is
              // closed per entry.
              copyStream(zin, out, 8192, false);
            } finally {
              close(out);
            }
          }
        }
      } finally {
        close(zin);
      }
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    }
  }
}
