/*
 * Wraps another DataOutput and forwards each standard write call to it unchanged. The one addition
 * writes a map of strings as an entry count followed by alternating key and value strings.
 */
package com.qualara.utilities.io;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

/** A DataOutput that also writes string maps (properties), as DataInputEx reads them back. */
public class DataOutputEx implements DataOutput {

  /**
   * Every write goes to this destination. The constructor stores it without a null check, so a
   * null shows up as a NullPointerException on the first write.
   */
  private final DataOutput out;

  public DataOutputEx(DataOutput out) {
    this.out = out;
  }

  /** Writes the number of entries, then each key and value as UTF strings. */
  public void writeProperties(Map<String, String> props) throws IOException {
    // The count comes first so a reader knows how many pairs follow; an empty map writes only the
    // int 0. Example: {a=1} gives the int 1, then UTF "a", then UTF "1".
    out.writeInt(props.size());
    for (final Map.Entry<String, String> e : props.entrySet()) {
      // Entries go out in the map's iteration order. Under the DataOutput contract, writeUTF
      // throws UTFDataFormatException for a string whose encoded form exceeds 65535 bytes.
      out.writeUTF(e.getKey());
      out.writeUTF(e.getValue());
    }
  }

  @Override
  public void write(int b) throws IOException {
    out.write(b);
  }

  @Override
  public void write(byte[] b) throws IOException {
    out.write(b);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
  }

  @Override
  public void writeBoolean(boolean v) throws IOException {
    out.writeBoolean(v);
  }

  @Override
  public void writeByte(int v) throws IOException {
    out.writeByte(v);
  }

  @Override
  public void writeShort(int v) throws IOException {
    out.writeShort(v);
  }

  @Override
  public void writeChar(int v) throws IOException {
    out.writeChar(v);
  }

  @Override
  public void writeInt(int v) throws IOException {
    out.writeInt(v);
  }

  @Override
  public void writeLong(long v) throws IOException {
    out.writeLong(v);
  }

  @Override
  public void writeFloat(float v) throws IOException {
    out.writeFloat(v);
  }

  @Override
  public void writeDouble(double v) throws IOException {
    out.writeDouble(v);
  }

  @Override
  public void writeBytes(String s) throws IOException {
    out.writeBytes(s);
  }

  @Override
  public void writeChars(String s) throws IOException {
    out.writeChars(s);
  }

  @Override
  public void writeUTF(String s) throws IOException {
    out.writeUTF(s);
  }
}
