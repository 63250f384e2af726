package com.qualara.utilities.graph;

import java.util.Collection;

/**
 * An immutable directed graph with vertices V and edges labelled E. Changes give a new graph and
 * leave this one as it is.
 */
public interface Graph<V, E> {

  /** A graph with the edge vert1 -> vert2 labelled edge added (and the vertices, if new). */
  Graph<V, E> connect(V vert1, V vert2, E edge);

  /** The vertices that v has edges to, in the order the edges were added. */
  Iterable<V> getOutgoingVertices(V v);

  /** The vertices that have edges to v. */
  Iterable<V> getIncomingVertices(V v);

  /**
   * Counts edges, so two edges to the same vertex count twice.
   */
  int getNumberOfOutgoingVertices(V v);

  /**
   * Vertices only enter through connect, so each one lies on some edge.
   */
  int getVertexCount();

  Collection<V> getVertices();

  /** The vertices that no edge leads to. */
  Iterable<V> getAllRoots();

  /** The vertices that no edge leaves. */
  Iterable<V> getAllLeaves();
}
