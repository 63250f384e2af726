package com.qualara.utilities.graph;

import com.qualara.utilities.collections.Props;

import java.util.Collection;

/** A graph whose vertices and edges are Props. */
public interface PropertyGraph extends Graph<Props, Props> {

  @Override
  PropertyGraph connect(Props vert1, Props vert2, Props edge);

  /** The vertices that hold value among the values of key. */
  Collection<Props> allVerticesWith(String key, String value);

  /** A graph with vertex oldVertex replaced by newVertex, keeping its edges. */
  PropertyGraph updateVertex(Props oldVertex, Props newVertex);
}
