package com.qualara.utilities.control;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Polls a Progressable while a call runs and hands its progress to a monitor; the monitor gets
 * the final progress once the call has ended.
 */
public class ProgressWatcher {

  private final ProgressMonitor monitor;

  /**
   * A daemon thread, so a watcher that is never shut down does not keep the JVM running.
   */
  private final ScheduledExecutorService scheduler =
      Executors.newSingleThreadScheduledExecutor(
          new ThreadFactory() {

            @Override
            public Thread newThread(Runnable r) {
              final Thread t = new Thread(r, "progress-watcher");
              t.setDaemon(true);
              return t;
            }
          });

  public ProgressWatcher(ProgressMonitor monitor) {
    this.monitor = monitor;
  }

  /**
   * Runs call in the calling thread, reporting the progress of p every periodMs milliseconds. A
   * checked exception of call comes out wrapped in a RuntimeException.
   */
  public <T> T watch(final Progressable p, long periodMs, Callable<T> call) {
    // The first poll comes after one period, so a call shorter than periodMs gets only the final
    // report. periodMs must be positive, or scheduling throws.
    final ScheduledFuture<?> poll =
        scheduler.scheduleAtFixedRate(
            new Runnable() {

              @Override
              public void run() {
                monitor.onProgress(p.getProgress());
              }
            },
            periodMs,
            periodMs,
            TimeUnit.MILLISECONDS);
    try {
      return call.call();
    } catch (final RuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new RuntimeException(e);
    } finally {
      // cancel(false) lets a poll already running finish, so one last poll may arrive together
      // with the final report.
      poll.cancel(false);
      monitor.onProgress(p.getProgress());
    }
  }

  public void shutdown() {
    // After this, watch fails when it tries to schedule its polling.
    scheduler.shutdownNow();
  }
}
