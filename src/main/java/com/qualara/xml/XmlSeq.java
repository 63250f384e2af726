/*
 * Wraps an ArrayList of nodes in insertion order. add and concat change it in place and return the
 * same sequence, so calls can be chained.
 */
package com.qualara.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** An ordered sequence of xml nodes. */
public class XmlSeq<T extends XmlNode> implements Iterable<T>, Serializable {

  protected List<T> nodes = new ArrayList<T>();

  @SafeVarargs
  public XmlSeq(T... nodes) {
    // An explicit null array is treated as no nodes.
    if (nodes != null) {
      Collections.addAll(this.nodes, nodes);
    }
  }

  public XmlSeq<T> add(T node) {
    nodes.add(node);
    return this;
  }

  /** Appends the nodes of other to this sequence. */
  public XmlSeq<T> concat(XmlSeq<? extends T> other) {
    // A null other leaves the sequence unchanged.
    if (other != null) {
      nodes.addAll(other.nodes);
    }
    return this;
  }

  public T get(int i) {
    return nodes.get(i);
  }

  public int size() {
    return nodes.size();
  }

  public boolean isEmpty() {
    return nodes.isEmpty();
  }

  @Override
  public Iterator<T> iterator() {
    return nodes.iterator();
  }
}
