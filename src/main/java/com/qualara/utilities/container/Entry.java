package com.qualara.utilities.container;

import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

/** An entry of a container: its name and its metadata (name, value) pairs. */
public interface Entry {

  String getName();

  Iterable<Tuple2<String, String>> getMetaData();

  /** An entry read from a container, with its data. */
  interface ReadEntry extends Entry {

    /**
     * Each call gives a new stream; the caller closes it.
     */
    InputStream getData();
  }
}
