package com.qualara.utilities.functional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * An immutable list of a head and a tail. Subclasses make their own nodes through build and
 * buildEmpty, so lists built from values hold only nodes of the subclass.
 */
public class SinglyLinkedList<T> implements Iterable<T> {

  protected T first;

  protected SinglyLinkedList<T> rest;

  protected int len;

  /** The empty list. */
  public SinglyLinkedList() {
    // The empty list has a null rest; tail() and the iterator check isEmpty before using it.
    this.first = null;
    this.rest = null;
    this.len = 0;
  }

  public SinglyLinkedList(T head, SinglyLinkedList<T> tail) {
    this.first = head;
    // A null tail stands for the empty list. build and buildEmpty run here, before a subclass's
    // constructor body, so overrides must not rely on subclass fields.
    this.rest = tail != null ? tail : buildEmpty();
    // Each node stores its length, so size() takes constant time.
    this.len = this.rest.len + 1;
  }

  @SafeVarargs
  public SinglyLinkedList(T... values) {
    final List<T> list = new ArrayList<T>();
    // A null array gives the empty list; null elements are kept.
    if (values != null) {
      for (final T v : values) {
        list.add(v);
      }
    }
    init(list);
  }

  public SinglyLinkedList(Collection<? extends T> values) {
    // The values are copied first, so later changes to the collection do not show.
    init(new ArrayList<T>(values));
  }

  private void init(List<T> values) {
    if (values.isEmpty()) {
      this.first = null;
      this.rest = null;
      this.len = 0;
      return;
    }
    SinglyLinkedList<T> tail = buildEmpty();
    // Builds the nodes back to front and keeps index 0 for this node: [a,b,c] gives this=a, then
    // b, then c, then empty, with len 3.
    for (int pos = values.size() - 1; pos > 0; pos--) {
      tail = build(values.get(pos), tail);
    }
    this.first = values.get(0);
    this.rest = tail;
    this.len = values.size();
  }

  /** Makes a node of this list's kind. */
  protected SinglyLinkedList<T> build(T head, SinglyLinkedList<T> tail) {
    return new SinglyLinkedList<T>(head, tail);
  }

  /** Makes an empty list of this list's kind. */
  protected SinglyLinkedList<T> buildEmpty() {
    return new SinglyLinkedList<T>();
  }

  /** The first element, null for the empty list. */
  public T head() {
    return first;
  }

  /** The list without its first element; the empty list's tail is the empty list. */
  public SinglyLinkedList<T> tail() {
    // The tail of the empty list is the list itself, so repeated tail() calls never give null.
    return isEmpty() ? this : rest;
  }

  public SinglyLinkedList<T> prepend(T head) {
    // The new node shares this list as its tail; nothing is copied.
    return build(head, this);
  }

  public boolean isEmpty() {
    return len == 0;
  }

  public int size() {
    return len;
  }

  /** The first element that stands again later in the list, or null if all are distinct. */
  public T hasDuplicates() {
    // Uses equals and hashCode. A repeated null also gives null, the same result as all distinct.
    final Set<T> seen = new HashSet<T>();
    for (final T t : this) {
      // Returns the first element already seen before: [a,b,b,a] gives b.
      if (!seen.add(t)) {
        return t;
      }
    }
    return null;
  }

  @Override
  public Iterator<T> iterator() {
    return new Iterator<T>() {

      private SinglyLinkedList<T> cur = SinglyLinkedList.this;

      @Override
      public boolean hasNext() {
        // The null check covers a node whose rest is null.
        return cur != null && !cur.isEmpty();
      }

      @Override
      public T next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        final T v = cur.first;
        cur = cur.rest;
        return v;
      }
    };
  }
}
