/*
 * Describes a two-stage data-parallel job in which the map stream runs the "stp_mapper" component
 * and the reduce stream runs "stp_reducer", both in module "stp" and both given this plan's
 * parameters. The framework calls setProperties with job settings, which supply the reducer cap
 * and block count behind getNumReducersHint. The optional shared object passed to the constructor
 * is serialized onto a named channel, and getMapperTargetComponent points that channel at the
 * mapper component.
 */
package com.qualara.ac.stp.mr.fitregression2;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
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

import org.apache.log4j.Logger;

/**
 * MapReduce Plan for fitting spatial regression models.
 */
public class FitRegressionPlan implements DataParallelPlan, MapperSharedData, JobDimension, JobAware {
  /**
   * The capacity and block fields start at 1, so if setProperties is never called, or its keys are
   * absent, the reducer hint resolves to 1.
   */
  private static Logger                 log            = Logger.getLogger(FitRegressionPlan.class);
  protected Parameters                  parameters     = null;
  private ACSerializable mapSharedData  = null;
  protected Properties properties       = null;
  protected int maxMapCapacity          = 1;
  protected int maxReduceCapacity       = 1;
  private long  totalBlocks             = 1;
  
  public FitRegressionPlan(Parameters parameters, ACSerializable mapSharedData) {
    this.parameters = parameters;
    this.mapSharedData = mapSharedData;
  }

  // Data Parallel Plan
  @Override
  public ExecutionStream getMapStream() {
    log.debug("getMapStream");

    // A single component with local id "0" is wired to the "application" endpoint, so mapper input
    // and output flow through that one component.
    return new ExecutionStream("MAP", new Components(
      new StreamComponent() {
        {
          this.id          = "0";
          this.componentId = "stp_mapper";
          this.moduleId    = "stp";
          this.parameters  = FitRegressionPlan.this.parameters;
        }
      }
      ), new DataConnections().connect("0", "application"), null );
  }

  @Override
  public ExecutionStream getReduceStream() {
    log.debug("getReduceStream");

    // Mirrors the map stream with the reducer component, so both stages see the same Parameters
    // instance.
    return new ExecutionStream("REDUCE", new Components(
      new StreamComponent() {
        {
          this.id          = "0";
          this.componentId = "stp_reducer";
          this.moduleId    = "stp";
          this.parameters  = FitRegressionPlan.this.parameters;
        }
      }
      ), new DataConnections().connect("0", "application"), null );
  }

  /**
   * A null Properties leaves all limits unchanged, and a missing or unparsable key keeps the value
   * already held rather than resetting it.
   */
  @Override
  public void setProperties(Properties props) {
    if (log.isDebugEnabled()) {
      log.debug("JobAware properties: " + props);
    }
    properties = props;
    if (properties != null) {
      Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
      if (value != null) {
        maxMapCapacity = value;
      }
      log.debug("Max map capacity: " + maxMapCapacity);
      
      value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
      if (value != null) {
        maxReduceCapacity = value;
      }
      log.debug("Max reduce capacity: " + maxReduceCapacity);
    }
    
    if (properties != null) {
      // The block count is read as an Integer and widened into the long field, so it is bounded by
      // int range here.
      Integer value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
      if (value != null) {
        totalBlocks = value;
      }
      log.debug("Total blocks: " + totalBlocks);
    }
    
  }

  /**
   * Returning null defers the mapper count entirely to the framework.
   */
  public Integer getNumMappersHint() {
    // Leave it up to the framework to decide the number
    return null;
  }

  /**
   * Takes the smaller of the block count and the reduce cap; e.g. totalBlocks 3 with cap 8 gives
   * 3, while totalBlocks 20 with cap 8 gives 8, and the int cast only happens when totalBlocks is
   * within the cap.
   */
  public Integer getNumReducersHint() {
    // No more reducers than there are blocks
    return (totalBlocks > maxReduceCapacity) ? maxReduceCapacity : (int)totalBlocks;
  }

  /**
   * Without a shared object no channel is generated, so mappers receive nothing on
   * "mapSharedDataChannel".
   */
  @Override
  public Tuple2<String, InputStream> getMapperSharedData() {
    if (mapSharedData == null) {
      return null;
    }

    return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
  }

  /**
   * The module and component ids match the map stream's component, tying the shared-data channel
   * to that mapper.
   */
  @Override
  public ComponentId getMapperTargetComponent() {
    return new ComponentId() {
      @Override
      public String getModuleId() {
        return "stp";
      }

      @Override
      public String getComponentId() {
        return "stp_mapper";
      }
    };
  }
}
