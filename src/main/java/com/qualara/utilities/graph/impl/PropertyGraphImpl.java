/*
 * Fixes GraphImpl to Props vertices and Props edges. Overriding build makes every copy a
 * PropertyGraphImpl, which is what lets connect and updateVertex cast the inherited results to
 * this type.
 */
package com.qualara.utilities.graph.impl;

import com.qualara.utilities.collections.Props;
import com.qualara.utilities.graph.PropertyGraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A property graph kept as a GraphImpl. */
public class PropertyGraphImpl extends GraphImpl<Props, Props> implements PropertyGraph {

  public PropertyGraphImpl() {
    super();
  }

  public PropertyGraphImpl(PropertyGraphImpl g) {
    super(g);
  }

  @Override
  protected PropertyGraphImpl build() {
    return new PropertyGraphImpl(this);
  }

  @Override
  public PropertyGraphImpl connect(Props vert1, Props vert2, Props edge) {
    return (PropertyGraphImpl) super.connect(vert1, vert2, edge);
  }

  @Override
  public Collection<Props> allVerticesWith(String key, String value) {
    final List<Props> res = new ArrayList<Props>();
    for (final Props p : vertices) {
      // A vertex matches when value is among those its Props gives for key. Results follow vertex
      // insertion order.
      if (p.getValues(key).contains(value)) {
        res.add(p);
      }
    }
    return res;
  }

  @Override
  public PropertyGraphImpl updateVertex(Props oldVertex, Props newVertex) {
    // Which vertex gets replaced is decided by Props equality, in the vertex set and in every edge
    // end.
    return (PropertyGraphImpl) replaceVertex(oldVertex, newVertex);
  }
}
