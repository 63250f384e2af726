package com.qualara.utilities.futures;

import com.qualara.utilities.functional.Function0;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** Runs functions on an executor. */
public class Futures {

  private final ExecutorService executor;

  private Futures(ExecutorService executor) {
    this.executor = executor;
  }

  /**
   * The executor is never shut down here; the caller keeps that job.
   */
  public static Futures make(ExecutorService executor) {
    return new Futures(executor);
  }

  /** Submits f; its result (or failure) is in the returned future. */
  public <T> Future<T> future(final Function0<T> f) {
    // An exception from f comes out of Future.get wrapped in an ExecutionException.
    return executor.submit(
        new Callable<T>() {

          @Override
          public T call() {
            return f.apply();
          }
        });
  }
}
