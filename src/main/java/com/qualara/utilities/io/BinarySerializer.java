package com.qualara.utilities.io;

import java.io.DataOutputStream;
import java.io.OutputStream;

/** Writes binary values (DataOutput) to a stream. */
public class BinarySerializer extends DataOutputStream {

  /**
   * Adds nothing to DataOutputStream; BinaryDeserializer reads its output back in order.
   */
  public BinarySerializer(OutputStream out) {
    super(out);
  }
}
