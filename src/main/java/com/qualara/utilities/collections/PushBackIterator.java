package com.qualara.utilities.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Gives the pushed-back items first, then the items of the wrapped iterator. The push-back list is
 * read as the iteration goes, so items added to it later still come first.
 */
public class PushBackIterator<T> implements Iterator<T> {

  private final Iterator<T> it;

  private final List<T> pushedBack;

  public PushBackIterator(Iterator<T> it, List<T> pushedBack) {
    this.it = it;
    this.pushedBack = pushedBack != null ? pushedBack : new ArrayList<T>();
  }

  /** Gives item first, then the items of it. */
  public PushBackIterator(Iterator<T> it, T item) {
    this(it, new ArrayList<T>());
    this.pushedBack.add(item);
  }

  public void pushBack(T item) {
    pushedBack.add(0, item);
  }

  @Override
  public boolean hasNext() {
    return !pushedBack.isEmpty() || it.hasNext();
  }

  @Override
  public T next() {
    if (!pushedBack.isEmpty()) {
      return pushedBack.remove(0);
    }
    return it.next();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
