package com.qualara.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies streams. */
public class Copier {

  private Copier() {
  }

  /** Copies all of in to out, then closes both (also on failure). */
  public static long copyStream(InputStream in, OutputStream out) throws IOException {
    // Closing happens in finally, so both streams are closed even when a read or write fails.
    try {
      final byte[] buf = new byte[8192];
      long total = 0;
      int n;
      while ((n = in.read(buf)) >= 0) {
        out.write(buf, 0, n);
        total += n;
      }
      out.flush();
      return total;
    } finally {
      // Nested finally: out is still closed when closing in throws.
      try {
        in.close();
      } finally {
        out.close();
      }
    }
  }
}
