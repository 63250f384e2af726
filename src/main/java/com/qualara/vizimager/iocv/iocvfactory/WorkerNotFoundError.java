/*
 * Unchecked Error that Factory.create throws when no worker has been hired for the specification's
 * class.
 */
package com.qualara.vizimager.iocv.iocvfactory;

public class WorkerNotFoundError extends Error {
  public WorkerNotFoundError(String message) {
    super(message);
  }
}
