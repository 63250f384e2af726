package com.qualara.utilities.format;

/** Reads an object's state from a format source (a DataInput, an XMLStreamReader...). */
public interface FormatReader<T> {

  /**
   * Declares no checked exception, so read errors of the source must be wrapped.
   */
  void read(T format);
}
