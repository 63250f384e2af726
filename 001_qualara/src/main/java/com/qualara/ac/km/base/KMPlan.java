/*
 * Describes one map/reduce run as a data-parallel plan: a map stream and a reduce stream, each
 * with a single component from module lta (km_map and km_reduce). Both components get the same
 * Parameters object given to the constructor. The two ACSerializable payloads from the constructor
 * are serialized through ACMapReduceUtils.generateSharedData, each on its own named channel, and
 * sent to the component whose ids match those in the streams. Only the MapReduceJob value changes
 * the reducer count hint.
 */
package com.qualara.ac.km.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.km.enums.MapReduceJob;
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
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class KMPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware {
  private static final Logger log = LogManager.getLogger(KMPlan.class);

  Properties properties = null;
  private Parameters parameters;

  /**
   * Payloads to share with mappers and reducers; each getter call serializes the current value
   * again.
   */
  protected ACSerializable mapData = null;
  protected ACSerializable reduceData = null;

  private MapReduceJob mrJob;

  public KMPlan(MapReduceJob mrJob, Parameters parameters, ACSerializable mapShareData, ACSerializable redShareData) {
    this.mrJob = mrJob;
    this.parameters = parameters;
    this.mapData = mapShareData;
    this.reduceData = redShareData;
  }

  @Override
  public ExecutionStream getMapStream() {
    // The single component has local id "0", and DataConnections links that id to "application",
    // so both ids must stay in step.
    return
      new ExecutionStream(
          new Components(new StreamComponent() {{
            id = "0";
            componentId = "km_map";
            moduleId = "lta";
            // KMPlan.this is needed because a plain parameters inside this initializer block names
            // the StreamComponent field being set.
            parameters = KMPlan.this.parameters;
          }}),
          new DataConnections().connect("0", "application"),
          null);

  }

  @Override
  public ExecutionStream getReduceStream() {
    return
        new ExecutionStream(
            new Components(new StreamComponent() {{
              id = "0";
              componentId = "km_reduce";
              moduleId = "lta";
              parameters = KMPlan.this.parameters;
            }}),
            new DataConnections().connect("0", "application"),
            null);
  }

  @Override
  public void setProperties(Properties properties) {
    this.properties = properties;
  }

  public Integer getNumMappersHint() {
    // Null gives no hint for the mapper count.
    return null;
  }

  public Integer getNumReducersHint() {
    // A single reducer for the RECURRENT2 job, otherwise no hint
    return (this.mrJob == MapReduceJob.RECURRENT2) ? 1 : null;
  }

  @Override
  public Tuple2<String, InputStream> getReducerSharedData() {
    // The reducer channel name differs from the mapper one, which keeps the two payloads apart.
    return ACMapReduceUtils.generateSharedData("redSharedDataChannel", reduceData);
  }

  @Override
  public ComponentId getReducerTargetComponent() {
    // These ids must match the component in getReduceStream, or the shared data targets a
    // component the stream lacks.
    return new ComponentId() {
      @Override
      public String getModuleId() {
        return "lta";
      }

      @Override
      public String getComponentId() {
        return "km_reduce";
      }
    };
  }

  @Override
  public Tuple2<String, InputStream> getMapperSharedData() {
    return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapData);
  }

  @Override
  public ComponentId getMapperTargetComponent() {
    // Must match the ids of the component built in getMapStream.
    return new ComponentId() {
      @Override
      public String getModuleId() {
        return "lta";
      }

      @Override
      public String getComponentId() {
        return "km_map";
      }
    };
  }
}
