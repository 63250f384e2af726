/*
 * Stores a directed labelled graph as an insertion-ordered vertex set plus two maps from a vertex
 * to its edge ends: outgoing is keyed by the source and incoming by the target, so each edge is
 * recorded twice. Every change first copies the whole graph through build, then edits the copy, so
 * the receiver is left as it was. Queries read the maps and treat a vertex with no key as one with
 * no edges.
 */
package com.qualara.utilities.graph.impl;

import com.qualara.utilities.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A graph kept as lists of edges per vertex, both ways. Each change copies the graph through
 * build, so subclasses return their own kind.
 */
public class GraphImpl<V, E> implements Graph<V, E> {

  /** One end of an edge: the vertex at the other end and the edge's label. */
  public static class VertEdge<V, E> {

    /**
     * The vertex at the far end: the target in outgoing, the source in incoming.
     */
    private final V vertex;

    private final E edge;

    public VertEdge(V vertex, E edge) {
      this.vertex = vertex;
      this.edge = edge;
    }

    public V getVertex() {
      return vertex;
    }

    public E getEdge() {
      return edge;
    }
  }

  protected Set<V> vertices;

  /**
   * Source vertex to the ends of its edges, in the order connect added them.
   */
  protected Map<V, List<VertEdge<V, E>>> outgoing;

  /**
   * Target vertex to the ends of the edges that reach it.
   */
  protected Map<V, List<VertEdge<V, E>>> incoming;

  public GraphImpl() {
    this.vertices = new LinkedHashSet<V>();
    this.outgoing = new LinkedHashMap<V, List<VertEdge<V, E>>>();
    this.incoming = new LinkedHashMap<V, List<VertEdge<V, E>>>();
  }

  /** A copy of g. */
  public GraphImpl(GraphImpl<V, E> g) {
    this.vertices = new LinkedHashSet<V>(g.vertices);
    // Each vertex's list is copied, so adding an edge to the copy does not reach this graph's
    // lists. The VertEdge objects are shared, and they have only final fields.
    this.outgoing = copy(g.outgoing);
    this.incoming = copy(g.incoming);
  }

  private static <V, E> Map<V, List<VertEdge<V, E>>> copy(Map<V, List<VertEdge<V, E>>> m) {
    final Map<V, List<VertEdge<V, E>>> res = new LinkedHashMap<V, List<VertEdge<V, E>>>();
    for (final Map.Entry<V, List<VertEdge<V, E>>> e : m.entrySet()) {
      res.put(e.getKey(), new ArrayList<VertEdge<V, E>>(e.getValue()));
    }
    return res;
  }

  /** A copy of this graph, of this graph's kind. */
  protected GraphImpl<V, E> build() {
    return new GraphImpl<V, E>(this);
  }

  private static <V, E> void add(Map<V, List<VertEdge<V, E>>> m, V key, VertEdge<V, E> ve) {
    // Lists are made on first use, so a vertex has a key only once an edge starts or ends there.
    List<VertEdge<V, E>> l = m.get(key);
    if (l == null) {
      l = new ArrayList<VertEdge<V, E>>();
      m.put(key, l);
    }
    l.add(ve);
  }

  @Override
  public GraphImpl<V, E> connect(V vert1, V vert2, E edge) {
    // Going through build lets a subclass get a copy of its own type back.
    final GraphImpl<V, E> g = build();
    g.vertices.add(vert1);
    g.vertices.add(vert2);
    // Nothing checks for duplicates: connecting a to b twice stores two ends in each map.
    add(g.outgoing, vert1, new VertEdge<V, E>(vert2, edge));
    add(g.incoming, vert2, new VertEdge<V, E>(vert1, edge));
    return g;
  }

  private static <V, E> List<V> ends(List<VertEdge<V, E>> l) {
    final List<V> res = new ArrayList<V>();
    if (l != null) {
      for (final VertEdge<V, E> ve : l) {
        res.add(ve.getVertex());
      }
    }
    return res;
  }

  @Override
  public Iterable<V> getOutgoingVertices(V v) {
    // A vertex that is unknown or has no edges gives an empty list, and each call builds a new
    // list.
    return ends(outgoing.get(v));
  }

  @Override
  public Iterable<V> getIncomingVertices(V v) {
    return ends(incoming.get(v));
  }

  @Override
  public int getNumberOfOutgoingVertices(V v) {
    // Counts edges, not distinct vertices: two edges from a to b give 2.
    final List<VertEdge<V, E>> l = outgoing.get(v);
    return l == null ? 0 : l.size();
  }

  @Override
  public int getVertexCount() {
    return vertices.size();
  }

  @Override
  public Collection<V> getVertices() {
    // Returns a copy, so callers cannot change the vertex set.
    return new ArrayList<V>(vertices);
  }

  @Override
  public Iterable<V> getAllRoots() {
    final List<V> res = new ArrayList<V>();
    for (final V v : vertices) {
      final List<VertEdge<V, E>> in = incoming.get(v);
      // After connect(a, b, x) the roots are [a] and the leaves are [b]. A vertex with a self loop
      // is neither root nor leaf.
      if (in == null || in.isEmpty()) {
        res.add(v);
      }
    }
    return res;
  }

  @Override
  public Iterable<V> getAllLeaves() {
    final List<V> res = new ArrayList<V>();
    for (final V v : vertices) {
      final List<VertEdge<V, E>> out = outgoing.get(v);
      if (out == null || out.isEmpty()) {
        res.add(v);
      }
    }
    return res;
  }

  /** A graph with vertex oldV replaced by newV in the vertex set and in every edge. */
  protected GraphImpl<V, E> replaceVertex(V oldV, V newV) {
    final GraphImpl<V, E> g = build();
    final Set<V> vs = new LinkedHashSet<V>();
    for (final V v : g.vertices) {
      // The new vertex takes the old one's place in iteration order. If newV is already a vertex,
      // the set keeps a single entry for it.
      vs.add(v.equals(oldV) ? newV : v);
    }
    g.vertices = vs;
    g.outgoing = replace(g.outgoing, oldV, newV);
    g.incoming = replace(g.incoming, oldV, newV);
    return g;
  }

  private static <V, E> Map<V, List<VertEdge<V, E>>> replace(
      Map<V, List<VertEdge<V, E>>> m, V oldV, V newV) {
    final Map<V, List<VertEdge<V, E>>> res = new LinkedHashMap<V, List<VertEdge<V, E>>>();
    for (final Map.Entry<V, List<VertEdge<V, E>>> e : m.entrySet()) {
      final List<VertEdge<V, E>> l = new ArrayList<VertEdge<V, E>>();
      for (final VertEdge<V, E> ve : e.getValue()) {
        // Ends pointing at oldV are rebuilt with newV and keep their label; other ends are reused.
        l.add(
            ve.getVertex().equals(oldV) ? new VertEdge<V, E>(newV, ve.getEdge()) : ve);
      }
      // res is filled in the original key order, so newV keeps oldV's position as a key.
      res.put(e.getKey().equals(oldV) ? newV : e.getKey(), l);
    }
    return res;
  }
}
