package com.qualara.utilities.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes daemon threads named after a prefix and a running number ("prefix-1", "prefix-2"...). */
public class NamedThreadFactory implements ThreadFactory {

  private final String prefix;

  private final AtomicInteger count = new AtomicInteger();

  public NamedThreadFactory(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public Thread newThread(Runnable r) {
    // Numbering is per factory and starts at 1; the atomic counter keeps names unique under
    // concurrent calls.
    final Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
    // Daemon threads do not keep the JVM alive once the other threads have ended.
    t.setDaemon(true);
    return t;
  }
}
