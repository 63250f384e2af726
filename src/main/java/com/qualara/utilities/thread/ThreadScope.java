package com.qualara.utilities.thread;

/**
 * A value bound to the current thread for the length of a call: doWith binds the value, runs the
 * scope and restores the value that was bound before, also when the scope throws.
 */
public class ThreadScope<T> {

  /** The code run with a value bound. */
  public interface Scope<R> {

    R apply();
  }

  /** The code run with a value bound, that may throw two kinds of checked exceptions. */
  public interface ScopeEx2<R, E1 extends Throwable, E2 extends Throwable> {

    R apply() throws E1, E2;
  }

  private final ThreadLocal<T> value = new ThreadLocal<T>();

  /** The value bound to the current thread, null outside any doWith. */
  public T getValue() {
    return value.get();
  }

  public <R> R doWith(T v, Scope<R> scope) {
    // Saving the value bound before lets doWith calls nest on the same thread.
    final T previous = value.get();
    value.set(v);
    try {
      return scope.apply();
    } finally {
      restore(previous);
    }
  }

  /**
   * Same as the other doWith, for scopes that throw checked exceptions, which pass through
   * unchanged.
   */
  public <R, E1 extends Throwable, E2 extends Throwable> R doWith(T v, ScopeEx2<R, E1, E2> scope)
      throws E1, E2 {
    final T previous = value.get();
    value.set(v);
    try {
      return scope.apply();
    } finally {
      restore(previous);
    }
  }

  private void restore(T previous) {
    // remove drops the thread's entry rather than keeping a null; a null bound before is restored
    // as no binding, which getValue also reads as null.
    if (previous == null) {
      value.remove();
    } else {
      value.set(previous);
    }
  }
}
