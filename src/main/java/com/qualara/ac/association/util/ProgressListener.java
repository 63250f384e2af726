package com.qualara.ac.association.util;

import java.io.Serializable;

/**
 * Interface for reporting the progress of an analysis while it's running.
 */
public interface ProgressListener extends Serializable {
  /**
   * Reports progress to the reporter.
   * 
   * @param report is the progress report
   */
  public void reportProgress(ProgressReport report);
}
