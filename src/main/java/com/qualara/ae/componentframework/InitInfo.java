/*
 * Read-only view of the settings one execution starts with: locale, thread and memory-cache
 * limits, context path, input and output containers, execution XML and id, input data model,
 * model-capabilities flag, seed and parallel slot count.
 */
package com.qualara.ae.componentframework;

import com.qualara.ae.componentframework.analytic.Container;
import com.qualara.utilities.path.Path;

import java.util.Collection;
import java.util.Locale;

/**
 * Initialization information for a component framework execution.
 * 
 */

public interface InitInfo {

  public Locale getLocale();

  public int getMaxCompThreads();

  /**
   * The name implies the cache limit is given in kilobytes, but no unit is checked here.
   */
  public int getMaxKbMemCache();

  public Path getContextPath();

  public Collection<Container> getInputContainers();

  public Collection<Container> getOutputContainers();

  public String getExecutionXML();

  public String getExecutionId();

  public String getInputDataModel();

  public boolean hasModelCapabilitiesSupport();

  public int getContextSeed();

  public int getParallelSlots();
}
