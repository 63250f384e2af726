/*
 * Base worker that hires itself into the given factory as soon as it is constructed. If getSpec
 * throws ClassNotFoundException, the worker simply stays unregistered.
 */
package com.qualara.vizimager.iocv.iocvfactory;

public abstract class AbstractWorker implements IWorker {

  public AbstractWorker(IFactory factory) {
    try {
      // hire calls getSpec before the subclass constructor body has run, so getSpec must not
      // depend on subclass fields.
      factory.hire(this);
    }
    catch (ClassNotFoundException ex) {
    }
  }

  public abstract Class getSpec() throws ClassNotFoundException;

  public abstract Object create(Object specification) throws
      WorkerNotFoundError, Exception;

}
