/*
 * Static helpers that wrap arrays as lists, sets and iterators, chain several iterables lazily
 * into one, and join items into a string.
 */
package com.qualara.utilities.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/** Iterable helpers. */
public class IterableUtils {

  private IterableUtils() {
  }

  @SafeVarargs
  public static <T> List<T> asList(T... items) {
    return new ArrayList<T>(Arrays.asList(items));
  }

  @SafeVarargs
  public static <T> Set<T> asSet(T... items) {
    // The linked set drops repeated items and keeps each at the place it first occurs, so (b, a,
    // b) gives [b, a].
    return new LinkedHashSet<T>(Arrays.asList(items));
  }

  public static <T> Iterator<T> asIterator(T[] items) {
    return Arrays.asList(items).iterator();
  }

  /** The items of all the iterables, one after the other. */
  public static <T> Iterable<T> flatIterable(final Iterable<? extends Iterable<T>> iterables) {
    return new Iterable<T>() {

      @Override
      public Iterator<T> iterator() {
        // Each call to iterator starts again from the first member of the outer iterable.
        final Iterator<? extends Iterable<T>> outer = iterables.iterator();
        return new Iterator<T>() {

          private Iterator<T> cur = null;

          @Override
          public boolean hasNext() {
            // Skips inner iterables that are null or empty until one has items or the outer ones
            // run out; for example, [[1], [], null, [2]] yields 1 and then 2.
            while ((cur == null || !cur.hasNext()) && outer.hasNext()) {
              final Iterable<T> next = outer.next();
              cur = next != null ? next.iterator() : null;
            }
            return cur != null && cur.hasNext();
          }

          @Override
          public T next() {
            if (!hasNext()) {
              throw new NoSuchElementException();
            }
            return cur.next();
          }
        };
      }
    };
  }

  /** The items' strings joined by ",". */
  public static String mkString(Iterable<?> items) {
    return mkString(items, ",");
  }

  public static String mkString(Iterable<?> items, String separator) {
    final StringBuilder sb = new StringBuilder();
    for (final Object o : items) {
      // The separator goes between items, so (a, b, c) with "," gives a,b,c, and no items give an
      // empty string.
      if (sb.length() > 0) {
        sb.append(separator);
      }
      sb.append(o);
    }
    return sb.toString();
  }
}
