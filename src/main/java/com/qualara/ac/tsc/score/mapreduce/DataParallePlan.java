/*
 * Data-parallel scoring plan: the map stream runs one score_data_parallel_mapper and the reduce
 * stream one score_reducer, both reading the same input container channel as component "0". Mapper
 * and reducer both get shared data built from one map that splits the target fields into groups
 * keyed "0", "1", and so on. The map is computed on first request and cached in keyTargetsInfo,
 * and its group size depends on maxReduceCapacity, so setProperties must run before
 * getMapperSharedData or getReducerSharedData for job capacities to take effect.
 */
package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataParallePlan implements DataParallelPlan, JobDimension, MapperSharedData, ReducerSharedData,
        JobAware {
  private static Logger log = LogManager.getLogger(DataParallePlan.class);

  private final MutableParameters parameters;
  private TSScoreSettings settings = null;
  private final ContainerChannel containerChannel;
  private ContainerParser conParser = null;

  private List<FieldID> targetFieldList = null;
  private Map<String, List<String>> keyTargetsInfo = null;

  /**
   * Both capacities stay 1 until setProperties reads them from the job properties.
   */
  private int maxMapCapacity = 1;
  private int maxReduceCapacity = 1;

  /**
   * Upper bound on targets per group; the constructor replaces this default with
   * settings.getReduceMaxModels().
   */
  private int maxReduceAbility = 500;
  private VarList inputVarList = null;
  
  public DataParallePlan(MutableParameters parameters, TSScoreSettings settings, ContainerChannel containerChannel, List<FieldID> targetFieldList, VarList inputVarList, ContainerParser conParser) {
    this.parameters = parameters;
    this.settings = settings;
    this.containerChannel = containerChannel;
    this.targetFieldList = targetFieldList;
    this.inputVarList = inputVarList;
    this.conParser = conParser;
    this.maxReduceAbility = settings.getReduceMaxModels();
  }

  @Override
  public ExecutionStream getMapStream() {
    ExecutionStream.Builder builder = new ExecutionStream.Builder();

    // Anonymous StreamComponent subclass whose instance initializer sets its inherited fields.
    builder.setComponents(new Components(new StreamComponent() {
      {
        id = "0";
        componentId = "score_data_parallel_mapper";
        moduleId = "tsc";
        parameters = DataParallePlan.this.parameters;
      }
    }));

    // The mapper's output, component "0", feeds the application's output.
    builder.setDataConnections(new DataConnections().connect("0", "application"));

    // The plan's container channel becomes the container input of component "0".
    IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
      {
        mapId("0", containerChannel);
      }
    };

    builder.setApplicationInputContainers(contMap);
    // The map stream gets no application record input, only the container channel.
    builder.setApplicationInputData(null);

    return builder.build();
  }
  
  @Override
  public ExecutionStream getReduceStream() {
    ExecutionStream.Builder builder = new ExecutionStream.Builder();

    builder.setComponents(createReducerComponents());
    builder.setDataConnections(createReduceDataConnections());

    IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
      {
        mapId("0", containerChannel);
      }
    };

    // Unlike the map stream, no application input data is set here.
    builder.setApplicationInputContainers(contMap);

    return builder.build();
  }

  private Components createReducerComponents() {
    return new Components(ComponentUtils.createStreamComponent("0", "score_reducer", "tsc", parameters));
  }

  private DataConnections createReduceDataConnections() {
    DataConnections connections = new DataConnections();
    connections = connections.connect("0", "application");
    return connections;
  }
  

  @Override
  public void setProperties(Properties props) {
    if (log.isDebugEnabled()) {
      log.debug("JobAware properties: " + props);
    }

    // ACJobAware extracts the map and reduce capacities from the raw job properties.
    ACJobAware jobAware = new ACJobAware(props);
    maxMapCapacity = jobAware.getMaxMapCapacity();
    maxReduceCapacity = jobAware.getMaxReduceCapacity();
  }

  @Override
  public Integer getNumMappersHint() {
    return null;
  }

  @Override
  public Integer getNumReducersHint() {
    return null;
  }

  @Override
  public Tuple2<String, InputStream> getReducerSharedData() {

    // Shares the lazily built map with getMapperSharedData, so both sides see the same grouping.
    if (keyTargetsInfo == null) {
      getSharedKeyTargetsInfo();
    }

    // The name must stay "DataParallelReduceSharedData", the channel name ScoreReducerComponent
    // looks for.
    return ScoreUtils.generateSharedData("DataParallelReduceSharedData", new ScoreSharedData(keyTargetsInfo, inputVarList));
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

        return "score_reducer";
      }
    };
  }

  @Override
  public Tuple2<String, InputStream> getMapperSharedData() {
    if (keyTargetsInfo == null) {
      getSharedKeyTargetsInfo();
    }

    return ScoreUtils.generateSharedData("DataParallelMapSharedData", new ScoreSharedData(keyTargetsInfo, inputVarList));
  }

  @Override
  public ComponentId getMapperTargetComponent() {
    return new ComponentId() {

      @Override
      public String getModuleId() {
        return "tsc";
      }

      @Override
      public String getComponentId() {
        return "score_data_parallel_mapper";
      }
    };
  }

  private Map<String, List<String>> getSharedKeyTargetsInfo() {
    if (keyTargetsInfo == null) {

      keyTargetsInfo = new HashMap<>();

      // Group size from target count and reduce capacity. Example: 10 targets with capacity 3
      // gives 10/3 - 1 = 2, so 5 groups "0" to "4"; capacity 1 gives 10, so one group. When the
      // size is 1 or less (capacity 20 gives -1), each target gets its own group.
      int entriesOfEachMapper = 0;
      if (maxReduceCapacity == 1) {
        entriesOfEachMapper = targetFieldList.size() / maxReduceCapacity;
      } else {
        entriesOfEachMapper = (targetFieldList.size() / maxReduceCapacity) - 1;
      }

      // Caps the group size at the reduce limit taken from settings.
      if (entriesOfEachMapper > maxReduceAbility) {
        entriesOfEachMapper = maxReduceAbility;
      }

      int num = 0;
      List<String> targetList = null;
      int reducerID = 0;
      
      // Index inside 0..numOfTimePoints uses the plain grouping; otherwise the branch below also
      // reads the model's predictor ARIMA targets.
      if(settings.getTsIndex() >= 0 && settings.getTsIndex() <= settings.getNumOfTimePoints()) {
        for (FieldID name : targetFieldList) {
          // num is 0 at the start of each group, so a new list is keyed by the next reducer
          // number.
          if (num == 0) {
            // if this is the first one add a new list
            targetList = new ArrayList<>();
            keyTargetsInfo.put(Integer.toString(reducerID), targetList);
            reducerID++;
          }

          num++;
          // add the target to the mapper info
          if (num >= entriesOfEachMapper) {
            targetList.add(name.toString());
            num = 0;
          } else {
            targetList.add(name.toString());
          }
        }
      }else {
        // Grouping in this branch follows the same counting as the branch above.
        List<String> predictorArimaTargetList = conParser.getPredictorArimaModelTargetList();
        List<String> faildTargetList = new ArrayList<>();
        for (FieldID name : targetFieldList) {
          String strTarget = name.toString();
          if(predictorArimaTargetList.contains(strTarget)) {
          }
          if (num == 0) {
            // if this is the first one add a new list
            targetList = new ArrayList<>();
            keyTargetsInfo.put(Integer.toString(reducerID), targetList);
            reducerID++;
          }

          num++;
          // add the target to the mapper info
          if (num >= entriesOfEachMapper) {
            targetList.add(strTarget);
            num = 0;
          } else {
            targetList.add(strTarget);
          }
        }
        
        // Fails with INVALID_DATA when the failed list holds as many names as there are targets.
        if(faildTargetList.size() == targetFieldList.size()) {
          throw new ACException(Messages.INVALID_DATA);
        }
        
        ACMessageService msg = settings.getMessageService(); 
        // The warning carries the failed target names and is sent only when a message service is
        // set.
        if(msg != null) {
          msg.sendWarningMessage(Messages.MULTIVATE_ARIMA_SCORE_FAILED, faildTargetList);
          log.warn("warning:"+ Messages.MULTIVATE_ARIMA_SCORE_FAILED );
        }
      }

    }
    return keyTargetsInfo;
  }
}
