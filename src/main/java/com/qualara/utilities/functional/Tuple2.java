/*
 * Keeps two values in public final fields, reachable directly or through the accessors. Equality
 * and hash go by both values, and null is allowed in either slot.
 */
package com.qualara.utilities.functional;

import java.io.Serializable;
import java.util.Objects;

/** An immutable pair. */
public class Tuple2<A, B> implements Serializable {

  private static final long serialVersionUID = 1L;

  public final A _1;

  public final B _2;

  public Tuple2(A a, B b) {
    this._1 = a;
    this._2 = b;
  }

  public A _1() {
    return _1;
  }

  public B _2() {
    return _2;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The instanceof test ignores type arguments, so any Tuple2 whose two values are equal
    // matches.
    if (!(o instanceof Tuple2)) {
      return false;
    }
    final Tuple2<?, ?> other = (Tuple2<?, ?>) o;
    return Objects.equals(_1, other._1) && Objects.equals(_2, other._2);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_1, _2);
  }

  @Override
  public String toString() {
    // For example ("a", null) prints as (a,null), with no spaces.
    return "(" + _1 + "," + _2 + ")";
  }
}
