/*
 * Checked exception that may carry a message.
 */
package com.qualara.vizimager.iocv.iocvfactory;

public class ObjectNotFoundException extends Exception {
  public ObjectNotFoundException() {
  }

  public ObjectNotFoundException(String msg) {
    super(msg);
  }
}
