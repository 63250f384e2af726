/*
 * Describes a two-stage job for the multi-model case: a map stage that runs the tsc multi_mapper
 * component and a reduce stage that runs multi_reducer. Each stage is a single stream component
 * with id "0", wired to the application and fed from the same container channel. The mapper state
 * and the reducer payload reach tasks as two separately named shared-data streams. The reducer
 * count comes from the mapper state when it has one; otherwise it is the cluster reduce capacity,
 * which setProperties must supply before getNumReducersHint is asked.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class MultiDataParallelPlan 
    implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware {

	private static Logger log = Logger.getLogger(MultiDataParallelPlan.class);
  Properties properties = null;
  private Parameters parameters;
  /**
   * Cast from the constructor argument, so any other ACSerializable passed there fails with a
   * ClassCastException at construction.
   */
  private MapperState mapSharedData;
  private ACSerializable redSharedData;
  private ContainerChannel containerChannel = null;
  /**
   * Zero until setProperties runs.
   */
  private int maxReduceCapacity;
  /**
   * -1 means the mapper state gave no count, and getNumReducersHint then falls back to
   * maxReduceCapacity.
   */
  private int numberOfReducer = -1;

  public MultiDataParallelPlan(
      MutableParameters parameters,
			ACSerializable mapSharedData,
			ACSerializable redSharedData,
			ContainerChannel containerChannel,
            Settings settings) {
    this.parameters = parameters;
    this.mapSharedData = (MapperState) mapSharedData;
    this.redSharedData = redSharedData;
    this.containerChannel = containerChannel;
    // The count is copied once here as an int, so later changes in the mapper state are not seen
    // by this plan.
    numberOfReducer = this.mapSharedData.getNumOfReducer();
    // Writes the model type into the same parameters object that both stream components receive,
    // so mapper and reducer both see it.
    SettingUtils.addModelType2Param(settings, parameters);
  }
  
  @Override
  public ComponentId getMapperTargetComponent() {
    
    // Names the same module and component as the stream built in getMapStream; if one changes,
    // change the other as well.
    return new ComponentId() {
      
      @Override
      public String getModuleId() {
        return "tsc";
      }
      
      @Override
      public String getComponentId() {
        return "multi_mapper";
      }
    };
  }

  @Override
  public ComponentId getReducerTargetComponent() {
    
    return new ComponentId() {
      
      @Override
      public String getModuleId() {
        return "tsc";
      }
      
      @Override
      public String getComponentId() {
        return "multi_reducer";
      }
    };
  }
  
  @Override
  public Tuple2<String, InputStream> getMapperSharedData() {
    log.debug(mapSharedData);
    // The channel name is the key under which tasks find this payload, and the reducer side uses a
    // different name so the two payloads stay apart.
    return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
  }

  @Override
  public Tuple2<String, InputStream> getReducerSharedData() {
    log.debug(redSharedData);
    return ACMapReduceUtils
        .generateSharedData("redSharedDataChannel", redSharedData);
  }

  @Override
  public ExecutionStream getMapStream() {
    List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
    // A single component with local id "0"; the data connection and the container mapping below
    // refer to it by that id.
    streamComponentList.add(ComponentUtils.createStreamComponent("0", "multi_mapper", "tsc", parameters));
    ExecutionStream.Builder builder = new ExecutionStream.Builder();
    builder.setComponents(new Components(streamComponentList));
    builder.setDataConnections(new DataConnections().connect("0", "application"));
    IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
      {
        // Instance-initializer block of the anonymous subclass, which binds component "0" to this
        // plan's input channel.
        mapId("0", containerChannel);
      }
    };
    builder.setApplicationInputContainers(contMap);

    return builder.build();
  }

  @Override
  public ExecutionStream getReduceStream() {
    List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
    // Same wiring as the map stream; only the component id differs.
    streamComponentList.add(ComponentUtils.createStreamComponent("0", "multi_reducer", "tsc", parameters));
    ExecutionStream.Builder builder = new ExecutionStream.Builder();
    builder.setComponents(new Components(streamComponentList));
    builder.setDataConnections(new DataConnections().connect("0", "application"));
    IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
      {
        mapId("0", containerChannel);
      }
    };
    builder.setApplicationInputContainers(contMap);

    return builder.build();
  }

  public Integer getNumMappersHint() {
    return null;
  }

  public Integer getNumReducersHint() {
    
    // For example, a mapper state that reports 8 gives 8, while one that reports -1 gives the
    // capacity read by setProperties, or 0 if that has not run yet.
    if(numberOfReducer != -1) {
      return numberOfReducer;
    }
    
    return maxReduceCapacity;
  }

  @Override
  public void setProperties(Properties props) {
    if(log.isDebugEnabled()) {
      log.debug("JobAware properties: " + props);
    }    
    Properties properties = props;
    ACJobAware jobAware = new ACJobAware(properties);
    // Keeps only the cluster reduce capacity, which is the fallback in getNumReducersHint.
    maxReduceCapacity = jobAware.getMaxReduceCapacity();
    
  }
  public int getMaxReduceCapacity() {
    return this.maxReduceCapacity;
  }
}
