package com.qualara.utilities.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream that counts the bytes read, up to a known length. */
public class PositionalInputStream extends FilterInputStream {

  private final long length;

  private long position;

  private long mark;

  public PositionalInputStream(InputStream in, long length) {
    super(in);
    // Counting starts at 0, whatever was read from in before this wrapper.
    this.length = length;
  }

  /** The number of bytes read (or skipped) so far. */
  public long getPosition() {
    return position;
  }

  public long getLength() {
    return length;
  }

  /** True once length bytes have been read. */
  public boolean atEnd() {
    // Reads are not held to length; reading past it is possible, and atEnd only compares the
    // count.
    return position >= length;
  }

  @Override
  public int read() throws IOException {
    final int b = super.read();
    if (b >= 0) {
      position++;
    }
    return b;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    final int n = super.read(b, off, len);
    // The -1 at end of stream is not counted.
    if (n > 0) {
      position += n;
    }
    return n;
  }

  @Override
  public long skip(long n) throws IOException {
    final long s = super.skip(n);
    position += s;
    return s;
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    // The position is saved with the mark so reset restores the count along with the stream.
    mark = position;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    // super.reset runs first, so if it throws (mark unsupported or invalid) the position stays as
    // it was.
    position = mark;
  }
}
