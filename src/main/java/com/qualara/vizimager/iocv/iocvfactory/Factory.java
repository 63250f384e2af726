/*
 * Files workers under the class their getSpec returns and builds objects by passing a
 * specification to the workers hired for that class. create asks those workers in hiring order and
 * stops at the first non-null result, returning null if all of them decline. An unregistered class
 * raises WorkerNotFoundError, with a message from the Errors bundle, and a null specification
 * raises SpecificationNullError. Because a Factory is itself a worker whose spec is its own class,
 * it can be hired by another factory.
 */
package com.qualara.vizimager.iocv.iocvfactory;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class Factory implements IFactory, IWorker {

  private Hashtable fSpecifications;

  protected Factory() {
    fSpecifications = new Hashtable();
  }

  public final void hire(IWorker worker) throws ClassNotFoundException {
    Vector workers = (Vector) fSpecifications.get(worker.getSpec());
    if (workers == null) {
      workers = new Vector();
      fSpecifications.put(worker.getSpec(), workers);
    }
    workers.addElement(worker);
  }

  public Object create(Object specification) throws WorkerNotFoundError,
      SpecificationNullError, Exception {
    Object object = null;
    if (specification != null) {
      // The lookup uses the exact runtime class, so a subclass instance never reaches workers
      // hired for its superclass.
      Vector workers = (Vector) fSpecifications.get(specification.getClass());
      if (workers != null) {
        Enumeration enumeration = workers.elements();

        while (enumeration.hasMoreElements() && object == null) {
          IWorker worker = (IWorker) enumeration.nextElement();
          object = (Object) worker.create(specification);
        }

        return object;
      }
      else {
        MessageFormatter msgFormatter = new MessageFormatter(
            "com.qualara.vizimager.iocv.iocvfactory.Errors");
        String factoryName = this.getClass().getName();
        String specName = specification.getClass().getName();

        String msg = msgFormatter.formatMessage("worker_not_found",
                                                new Object[]
                                                {factoryName, specName});

        throw new WorkerNotFoundError(msg);
      }
    }

    throw new SpecificationNullError("Creation specification is null.");
  }

  public Class<? extends Factory> getSpec() throws ClassNotFoundException {
    return this.getClass();
  }

}
