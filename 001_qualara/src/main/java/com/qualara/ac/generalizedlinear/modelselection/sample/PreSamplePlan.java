/*
 * Describes a one-reducer pre-sample job for model selection. The map stream runs one
 * model-selection mapper and the reduce stream runs one reducer, and each sends its output to
 * "application". Both components get the same parameters object. Shared data goes to the mappers
 * through getMapperSharedData, aimed at the component that getMapperTargetComponent names.
 * setProperties reads the parallel-task caps from the job properties, and each cap keeps its
 * default of 1 when its property is absent.
 */
package com.qualara.ac.generalizedlinear.modelselection.sample;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.generalizedlinear.base.GLEPlan;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A Model Selection plan for processing the Pre-Sample map/reduce phase.
 *
 */
public class PreSamplePlan implements DataParallelPlan, MapperSharedData, JobDimension, JobAware {

  private static Logger log = LogManager.getLogger(GLEPlan.class);
  protected Properties properties;
  /**
   * Both capacities start at 1 and change only when setProperties finds a non-null value for the
   * matching property.
   */
  protected int maxMapCapacity    = 1;
  protected int maxReduceCapacity = 1;

  protected Parameters       parameters;
  /**
   * Set by the constructor and serialized for the mappers on each call to getMapperSharedData.
   */
  protected ACSerializable mapSharedData  = null;

  /**
   * Constructs a PreSamplePlan object.
   * @param pars Parameter settings.
   * @param mapSharedData  Data shared with the mappers.
   */
  public PreSamplePlan (MutableParameters pars, ACSerializable mapSharedData) {
    this.parameters  = pars;
    this.mapSharedData = mapSharedData;
  }

  /** Creates the Pre-Sample map execution stream. */
  @Override
  public ExecutionStream getMapStream() {
    log.debug("getMapStream");
    // Builds a one-component stream whose component "0" sends its output straight to
    // "application".
    return new ExecutionStream("MAP",
        new Components(new StreamComponent[]{new StreamComponent() {
          {
            id                 = "0";
            // Keep these ids in step with getMapperTargetComponent, which returns the same module
            // and component ids.
            componentId        = "generalizedLinear_modelselect_mapper";
            moduleId           = "generalizedLinear";
            parameters         = PreSamplePlan.this.parameters;
          }
        }}),
        new DataConnections().connect("0", "application"), null);
  }

  /** Creates the Pre-Sample reduce execution stream. */
  @Override
  public ExecutionStream getReduceStream() {
    log.debug("getReduceStream");
    return new ExecutionStream("REDUCE",
        new Components(new StreamComponent[]{new StreamComponent() {
                          {
                            id                 = "0";
                            // Uses the generic reducer rather than the model-selection one, but
                            // passes it the same parameters as the mapper.
                            componentId        = "generalizedLinear_reducer";
                            moduleId           = "generalizedLinear";
                            parameters         = PreSamplePlan.this.parameters;
                          }
                        }}),
        new DataConnections().connect("0", "application"), null);
  }

  public Integer getNumMappersHint() {
    // Null gives no hint for the number of mappers, while getNumReducersHint asks for exactly one
    // reducer.
    return null;
  }

  public Integer getNumReducersHint() {
    return 1;
  }

  @Override
  public void setProperties(Properties props) {
    if (log.isDebugEnabled())
      log.debug("JobAware properties: " + props);
    // The props are stored even when null, and in that case both capacities keep their current
    // values.
    properties = props;
    if (properties != null) {
      Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
      // A missing property comes back as null and leaves the earlier value, so an absent
      // "max.map.parallel.tasks" keeps 1.
      if (value != null)
        maxMapCapacity = value;
      value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
      if (value != null)
        maxReduceCapacity = value;
      if (log.isDebugEnabled()) {
        log.debug("Max map capacity: " + maxMapCapacity);
        log.debug("Max reduce capacity: " + maxReduceCapacity);
      }
    }
  }

  public int getMaxMapCapacity() {
    return maxMapCapacity;
  }

  public int getMaxReduceCapacity() {
    return maxReduceCapacity;
  }

  @Override
  public Tuple2<String, InputStream> getMapperSharedData() {
    // Wraps mapSharedData under the channel name "mapSharedDataChannel" and returns the name
    // together with the data stream.
    return GLEUtility.generateSharedData("mapSharedDataChannel", this.mapSharedData);
  }

  @Override
  public ComponentId getMapperTargetComponent() {
    // Returns a new anonymous ComponentId on each call, with fixed module and component ids.
    return new ComponentId() {
      @Override
      public String getModuleId() {
        return "generalizedLinear";
      }

      @Override
      public String getComponentId() {
        return "generalizedLinear_modelselect_mapper";
      }
    };
  }
}
