package com.qualara.utilities.io;

import java.io.FilterInputStream;
import java.io.InputStream;

/** An input stream that passes everything to the wrapped one; subclasses add to close. */
public class WrappingInputStream extends FilterInputStream {

  /**
   * Every call goes to in unchanged; close also closes in.
   */
  public WrappingInputStream(InputStream in) {
    super(in);
  }
}
