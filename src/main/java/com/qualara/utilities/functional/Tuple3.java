/*
 * Keeps three values in public final fields, reachable directly or through the accessors. Equality
 * and hash go by all three values, and null is allowed in any slot.
 */
package com.qualara.utilities.functional;

import java.io.Serializable;
import java.util.Objects;

/** An immutable triple. */
public class Tuple3<A, B, C> implements Serializable {

  private static final long serialVersionUID = 1L;

  public final A _1;

  public final B _2;

  public final C _3;

  public Tuple3(A a, B b, C c) {
    this._1 = a;
    this._2 = b;
    this._3 = c;
  }

  public A _1() {
    return _1;
  }

  public B _2() {
    return _2;
  }

  public C _3() {
    return _3;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Tuple3)) {
      return false;
    }
    // Type arguments are not checked, only the three values through Objects.equals.
    final Tuple3<?, ?, ?> other = (Tuple3<?, ?, ?>) o;
    return Objects.equals(_1, other._1) && Objects.equals(_2, other._2) && Objects.equals(_3, other._3);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_1, _2, _3);
  }

  @Override
  public String toString() {
    // For example ("a", 1, null) prints as (a,1,null), with no spaces.
    return "(" + _1 + "," + _2 + "," + _3 + ")";
  }
}
