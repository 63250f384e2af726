/*
 * Builds an object from a specification of the class getSpec names; returning null means the
 * worker declines.
 */
package com.qualara.vizimager.iocv.iocvfactory;

public interface IWorker {

  Class getSpec() throws ClassNotFoundException;

  Object create(Object specification) throws WorkerNotFoundError, Exception;

}
