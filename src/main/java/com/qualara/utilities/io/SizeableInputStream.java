package com.qualara.utilities.io;

import java.io.FilterInputStream;
import java.io.InputStream;

/** An input stream that knows the number of bytes it gives. */
public class SizeableInputStream extends FilterInputStream {

  private final long size;

  public SizeableInputStream(InputStream in, long size) {
    super(in);
    // Only recorded; reads are neither limited to nor counted against it.
    this.size = size;
  }

  public long getSize() {
    return size;
  }
}
