package com.qualara.utilities.format;

/** Writes an object's state to a format target (a DataOutput, an XMLStreamWriter...). */
public interface FormatWriter<T> {

  /**
   * Declares no checked exception, so write errors of the target must be wrapped.
   */
  void write(T format);
}
