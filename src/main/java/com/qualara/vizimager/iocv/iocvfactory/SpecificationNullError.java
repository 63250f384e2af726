/*
 * Unchecked Error that Factory.create throws when it is given a null specification.
 */
package com.qualara.vizimager.iocv.iocvfactory;

public class SpecificationNullError extends Error {
  public SpecificationNullError(String message) {
    super(message);
  }
}
