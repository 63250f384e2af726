/*
 * Runs the KM director as a single component by wrapping a new KMDirector in a
 * DirectorLocalRunner. Initialization and input records are passed straight to the runner, and
 * output containers are read back from it, so calls are expected in the order init, setInputData,
 * then getContainerChannel. Input containers are accepted but ignored.
 */
package com.qualara.ac.km;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.km.settings.SupportedParameters;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.control.Progressable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This is km single engine. It runs the KM director through a local runner.
 * 
 */
public class KMComponent implements AnalyticComponent, Progressable, ContainerProducer {
  private static final Logger log = LogManager.getLogger(KMComponent.class);

  // plug-in local runner
  private DirectorLocalRunner localRunner = new DirectorLocalRunner(new KMDirector());

  @Override
  public void cancel() {

  }

  @Override
  public ComponentDescriptor getDescriptor() {
    // Uses the same supported-parameter list as the director and the map and reduce workers, so
    // all of them accept the same settings.
    return new ACComponentDescriptor("lta", "km_", "KM single engine", SupportedParameters
        .getSupportedParameters());
  }

  @Override
  public void init(ComponentContext context, Parameters parameters) {
    // The runner receives the component context and parameters unchanged. The director's settings
    // and controller are built from them.
    localRunner.init(context, parameters);
  }

  @Override
  public void release() {

  }

  @Override
  public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    ;
  }

  @Override
  public void setInputData(TraversableBuilder<RecordChannel> inputData) {
    localRunner.setInputData(inputData);
  }

  @Override
  public ContainerChannel getContainerChannel() {
    // Delegates to the runner. What it yields depends on what the runner has done with the
    // director after init and setInputData.
    return localRunner.getContainerChannel();
  }

  @Override
  public float getProgress() {
    return 0;
  }

}
