/*
 * Every step fills a fresh ArrayList right away, so a chain of map, filter and flatMap builds a
 * new list at each stage, and the result does not follow later changes to the source. Iteration
 * and toList read whatever iterable is wrapped at that moment.
 */
package com.qualara.utilities.functional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps an iterable to map, filter and flat-map it; each step walks the source once and gives a
 * new iterable over the results, in the source's order.
 */
public class MonadicIterable<T> implements Iterable<T> {

  private final Iterable<T> source;

  public MonadicIterable(Iterable<T> source) {
    // A null source is stored as an empty list, so every method below can walk source without a
    // null check.
    this.source = source != null ? source : new ArrayList<T>();
  }

  public <R> MonadicIterable<R> map(Function1<T, R> f) {
    final List<R> res = new ArrayList<R>();
    for (final T t : source) {
      res.add(f.apply(t));
    }
    return new MonadicIterable<R>(res);
  }

  public <R> MonadicIterable<R> flatMap(Function1<T, ? extends Iterable<R>> f) {
    final List<R> res = new ArrayList<R>();
    for (final T t : source) {
      final Iterable<R> part = f.apply(t);
      // A null part from f counts as an empty one and adds nothing.
      if (part != null) {
        for (final R r : part) {
          res.add(r);
        }
      }
    }
    return new MonadicIterable<R>(res);
  }

  public MonadicIterable<T> filter(Function1<T, Boolean> f) {
    final List<T> res = new ArrayList<T>();
    for (final T t : source) {
      // Comparing with Boolean.TRUE drops elements for which f gives null, where unboxing would
      // throw.
      if (Boolean.TRUE.equals(f.apply(t))) {
        res.add(t);
      }
    }
    return new MonadicIterable<T>(res);
  }

  public List<T> toList() {
    final List<T> res = new ArrayList<T>();
    for (final T t : source) {
      res.add(t);
    }
    return res;
  }

  @Override
  public Iterator<T> iterator() {
    // Hands out the wrapped iterable's own iterator, not a copy.
    return source.iterator();
  }
}
