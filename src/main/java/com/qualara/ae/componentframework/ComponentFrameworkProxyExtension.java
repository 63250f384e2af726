package com.qualara.ae.componentframework;

import com.qualara.ae.componentframework.analytic.RecordIterator;

import java.io.Closeable;

/**
 * Extended interface that allows closing and using of the native extension pointer.
 *
 */
public interface ComponentFrameworkProxyExtension extends ComponentFrameworkProxy, Closeable {
  /**
   * The flag selects whether an existing native extension pointer is reused for execution.
   */
  public void execute(boolean useExistsPointer);
  public RecordIterator getOutputRecordIterator();
}
