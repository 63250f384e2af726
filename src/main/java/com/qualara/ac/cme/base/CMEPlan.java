/*
 * Describes how cluster model evaluation runs in parallel. The map stream chains one scoring
 * component per cluster label (ids "0" to n-1), each feeding the next, into the mapper component
 * with id n, which feeds the application. Each container from the PMML channel becomes its own
 * single-container input channel. The reduce stream is a single reducer component feeding the
 * application. Shared data for both sides is serialized into named channels, sorting is on
 * $T_Cluster0 ascending, and setProperties reads the parallelism limits.
 */
package com.qualara.ac.cme.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.cme.mapreduce.CMEMapperSharedData;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public class CMEPlan implements DataParallelPlan, JobDimension, JobAware, MapperSharedData,
    ReducerSharedData, SortSpec {
  private static Logger log = Logger.getLogger(CMEPlan.class);

  protected Properties properties;
  protected int maxMapCapacity = 1;
  protected int maxReduceCapacity = 1;
  private long totalBlocks = 1;
  protected Parameters parameters;
  private Parameters scoreParams;
  private ContainerChannel pmmlChannel;
  private ACSerializable mapSharedData;
  private ACSerializable redSharedData;
  /**
   * Number of scoring components in the map stream; it is also the id of the mapper component that
   * follows them.
   */
  private int scoringLoop = 1;

  public CMEPlan(Parameters parameters, ContainerChannel pmmlChannel,ACSerializable mapSharedData,
      ACSerializable redSharedData) {
    this.parameters = parameters;
    this.pmmlChannel = pmmlChannel;
    this.mapSharedData = mapSharedData;
    this.redSharedData = redSharedData;

    // one scoring component per cluster label
    scoringLoop = ((CMEMapperSharedData)mapSharedData).getClusterLabel().size();
    // Every scoring stage shares these parameters, with isOutputInputData on and both Kohonen
    // flags off.
    scoreParams = new MutableParameters(Parameter.makeBoolParam(CMEConsts.OUTPUT_INPUT_DATA, true), 
                        Parameter.makeBoolParam("isKohonenX", false),
                        Parameter.makeBoolParam("isKohonenY", false));
  }

  @Override
  public ExecutionStream getMapStream() {
    if (log.isDebugEnabled()) {
      log.debug("enter getMapStream");
    }
    ExecutionStream.Builder builder = new ExecutionStream.Builder();

    builder.setComponents(createMapComponents());
    builder.setDataConnections(createMapDataConnections());
    builder.setApplicationInputContainers(createMapContainers());

    return builder.build();
  }

  private IdMapping<ContainerChannel> createMapContainers() {
    if (log.isDebugEnabled()) {
      log.debug("enter createMapContainers");
    }
    // The anonymous subclass fills the mapping in its initializer, so all containers are read from
    // pmmlChannel once, when this method runs; they are keyed "0", "1" and so on, in iterator
    // order.
    IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
      {
        ContainerIterator it = pmmlChannel.getContainerIterator();
        int i = 0;
        while (it.hasNext()) {
          final ReadableContainer one = it.next();
          mapId(String.valueOf(i++), new ContainerChannel() {
            @Override
            public ContainerIterator getContainerIterator() {
              // Each call returns a fresh iterator that yields the captured container exactly once
              // and then reports no more.
              return new ContainerIterator() {
                boolean hasNext = true;

                @Override
                public boolean hasNext() {
                  return hasNext;
                }

                @Override
                public ReadableContainer next() {
                  hasNext = false;
                  return one;
                }

                public float getProgress() {
                  return 1;
                }
              };
            }

            @Override
            public String getName() {
              // Every wrapped channel reports the name of the outer PMML channel.
              return pmmlChannel.getName();
            }
          });
        }
      }
    };
    return contMap;
  }

  private DataConnections createMapDataConnections() {
    if (log.isDebugEnabled()) {
      log.debug("enter createMapDataConnections");
    }
    DataConnections connections = new DataConnections();
    // Links each component to the next: scoringLoop = 2 gives 0->1, 1->2 and 2->application. With
    // no cluster labels only 0->application remains, and component 0 is the mapper.
    for (int i = 0; i < scoringLoop; i++) {
      connections = connections.connect(String.valueOf(i), String.valueOf(i + 1));
    }
    connections = connections.connect(String.valueOf(scoringLoop), "application");
    return connections;
  }

  private Components createMapComponents() {
    if (log.isDebugEnabled()) {
      log.debug("enter createMapComponents");
    }
    List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
    String score_module = CMEConsts.CLUSTER_SCORE_MODULE;
    String score_id = CMEConsts.CLUSTER_SCORE_COMPONENT;
    // Scoring components get scoreParams, while the final mapper component gets the plan's own
    // parameters; the list's initial capacity is only a sizing hint.
    for (int i = 0; i < scoringLoop; i++) {
      streamComponentList.add(ComponentUtils.createStreamComponent(String.valueOf(i), score_id,
          score_module, scoreParams, true));
    }
    streamComponentList.add(ComponentUtils.createStreamComponent(String.valueOf(scoringLoop),
        CMEConsts.MAPPER_COMPONENT_ID, CMEConsts.MODULE_ID, parameters, true));
    return new Components(streamComponentList);
  }

  @Override
  public ExecutionStream getReduceStream() {
    if (log.isDebugEnabled()) {
      log.debug("enter getReduceStream");
    }

    return new ExecutionStream("REDUCE", new Components(new StreamComponent[] {
        new StreamComponent() {
          {
            // The instance initializer sets the fields this component inherits from
            // StreamComponent.
            id = "0";
            componentId = CMEConsts.REDUCER_COMPONENT_ID;
            moduleId = CMEConsts.MODULE_ID;
            // CMEPlan.this is needed because the bare name parameters inside the component refers
            // to the component's own field.
            parameters = CMEPlan.this.parameters;
          }
        }}), new DataConnections().connect("0", "application"),
        null);
  }

  public Integer getNumMappersHint() {
    return null;
  }

  public Integer getNumReducersHint() {
    return null;
  }

  @Override
  public void setProperties(Properties props) {
    this.properties = props;
    if (this.properties != null) {
      // Each limit keeps its default of 1 when properties are null or the key is absent;
      // total.blocks is read as an int and widened to long.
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

      value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
      if (value != null) {
        totalBlocks = value;
      }
      log.debug("Total blocks: " + totalBlocks);
    }
  }

  public int getMaxMapCapacity() {
    return maxMapCapacity;
  }

  public int getMaxReduceCapacity() {
    return maxReduceCapacity;
  }

  @Override
  public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields() {
    return null;
  }

  @Override
  public Set<Tuple2<String, SortSpec.Direction>> getSortingFields() {
    Set<Tuple2<String, SortSpec.Direction>> res = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>();
    // A LinkedHashSet keeps sort fields in insertion order; here only $T_Cluster0 ascending is
    // used.
    res.add(new Tuple2<String, SortSpec.Direction>("$T_Cluster0", SortSpec.Direction.ASC));
    return res;
  }

  @Override
  public Tuple2<String, InputStream> getReducerSharedData() {
    // Without reducer shared data no channel is offered; otherwise the object is serialized into a
    // channel named redSharedDataChannel.
    if (redSharedData == null) {
      return null;
    }
    return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
  }

  @Override
  public ComponentId getReducerTargetComponent() {
    // Names the cme_reducer component of the cluster module, the same ids the reduce stream uses.
    return new ComponentId() {
      public String getComponentId() {
        return CMEConsts.REDUCER_COMPONENT_ID;
      }

      @Override
      public String getModuleId() {
        return CMEConsts.MODULE_ID;
      }
    };
  }

  @Override
  public Tuple2<String, InputStream> getMapperSharedData() {
    // Works like the reducer side, but uses the channel name mapSharedDataChannel.
    if (mapSharedData == null) {
      return null;
    }
    return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
  }

  @Override
  public ComponentId getMapperTargetComponent() {
    return new ComponentId() {
      public String getComponentId() {
        return CMEConsts.MAPPER_COMPONENT_ID;
      }

      @Override
      public String getModuleId() {
        return CMEConsts.MODULE_ID;
      }
    };
  }

}
