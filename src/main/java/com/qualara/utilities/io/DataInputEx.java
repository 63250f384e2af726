/*
 * Wraps any DataInput and hands every standard read straight to it. readProperties reads a map
 * stored as an int count followed by that many key and value strings. All reads share the wrapped
 * input's position, so readProperties must be called just where such a map begins.
 */
package com.qualara.utilities.io;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** A DataInput that also reads string maps (properties) written by DataOutputEx. */
public class DataInputEx implements DataInput {

  private final DataInput in;

  public DataInputEx(DataInput in) {
    this.in = in;
  }

  public Map<String, String> readProperties() throws IOException {
    final Map<String, String> props = new HashMap<String, String>();
    // A count of zero or less runs no loop and gives an empty map.
    final int n = in.readInt();
    for (int i = 0; i < n; i++) {
      // The key is read before its value. A repeated key keeps the value read last.
      final String key = in.readUTF();
      props.put(key, in.readUTF());
    }
    return props;
  }

  /**
   * Every method from here on passes the call through unchanged, so end of input and other
   * IOExceptions come from the wrapped input.
   */
  @Override
  public void readFully(byte[] b) throws IOException {
    in.readFully(b);
  }

  @Override
  public void readFully(byte[] b, int off, int len) throws IOException {
    in.readFully(b, off, len);
  }

  @Override
  public int skipBytes(int n) throws IOException {
    return in.skipBytes(n);
  }

  @Override
  public boolean readBoolean() throws IOException {
    return in.readBoolean();
  }

  @Override
  public byte readByte() throws IOException {
    return in.readByte();
  }

  @Override
  public int readUnsignedByte() throws IOException {
    return in.readUnsignedByte();
  }

  @Override
  public short readShort() throws IOException {
    return in.readShort();
  }

  @Override
  public int readUnsignedShort() throws IOException {
    return in.readUnsignedShort();
  }

  @Override
  public char readChar() throws IOException {
    return in.readChar();
  }

  @Override
  public int readInt() throws IOException {
    return in.readInt();
  }

  @Override
  public long readLong() throws IOException {
    return in.readLong();
  }

  @Override
  public float readFloat() throws IOException {
    return in.readFloat();
  }

  @Override
  public double readDouble() throws IOException {
    return in.readDouble();
  }

  @Override
  public String readLine() throws IOException {
    return in.readLine();
  }

  @Override
  public String readUTF() throws IOException {
    return in.readUTF();
  }
}
