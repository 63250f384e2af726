package com.qualara.ae.componentframework;

import com.qualara.ae.componentframework.analytic.RecordIterator;

/**
 * Extended interface with added the getInputRecordIterator method.  
 *
 */
public interface InitInfoExtension extends InitInfo {
  /**
   * Adds a record iterator as an input source, alongside the input containers.
   */
  public RecordIterator getInputRecordIterator();
}
