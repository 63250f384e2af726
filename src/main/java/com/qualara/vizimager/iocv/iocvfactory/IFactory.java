/*
 * Registration point through which a worker joins a factory.
 */
package com.qualara.vizimager.iocv.iocvfactory;

public interface IFactory {

  void hire(IWorker worker) throws ClassNotFoundException;

}
