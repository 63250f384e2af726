package com.qualara.utilities.io;

import java.io.DataInputStream;
import java.io.InputStream;

/** Reads binary values (DataInput) from a stream, as a BinarySerializer wrote them. */
public class BinaryDeserializer extends DataInputStream {

  /**
   * Adds nothing to DataInputStream; values must be read in their written order.
   */
  public BinaryDeserializer(InputStream in) {
    super(in);
  }
}
