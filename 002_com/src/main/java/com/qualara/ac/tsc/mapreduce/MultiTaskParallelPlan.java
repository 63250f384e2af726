/*
 * Plans a map-only multi-model job in which each mapper gets a slice of the target field indices
 * rather than a share of the data. getMapStream wires the single task_parallel_mapper component to
 * the input channel. getMapperInstructions splits indices 0..n-1 into contiguous blocks, one
 * IntArray per mapper, and adds an empty block when the score settings ask for input or used data
 * to be written out. The block count depends on maxMapCapacity, which stays 1 until setProperties
 * reads the cluster capacity, so that call is expected before instructions are built.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class MultiTaskParallelPlan implements TaskParallelPlan, MappersShareDataSource, JobAware,
    JobDimension {

  private final static Logger log = Logger
      .getLogger(MultiTaskParallelPlan.class);

  private Parameters parameters;
  /**
   * As long as this stays 1, a non-empty field list ends up in a single block.
   */
  private int maxMapCapacity = 1;
  private ContainerChannel containerChannel = null;
  private Settings settings = null;

  public MultiTaskParallelPlan(
      MutableParameters parameters,
      ContainerChannel containerChannel,
      Settings settings) {
    this.parameters = parameters;
    this.containerChannel = containerChannel;
    this.settings = settings;
    SettingUtils.addModelType2Param(settings, parameters);
  }

  @Override
  public ExecutionStream getMapStream() {

    List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(
        2);
    streamComponentList.add(ComponentUtils.createStreamComponent("0",
        "task_parallel_mapper", "tsc", parameters));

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

  @Override
  public ExecutionStream getReduceStream() {
    // Map-only plan, so null means there is no reduce stream.
    return null;
  }

  @Override
  public Tuple2<String, Collection<InputStream>> getMapperInstructions() {

    int n = settings.getFieldList().size();
    int minModelsPerJob = settings.getMinModelsPerJobs();

    // 最多创建maxMapCapacity个job,每个job至少会含minModelsPerJob个模型
    int b = n / maxMapCapacity;
    int c = 0;
    // If an even split would give each block no more than minModelsPerJob fields, each block gets
    // minModelsPerJob fields and the count is rounded up. For example, n=10, capacity 4 and
    // minimum 3 give b=2, so b becomes 3 and c becomes 4, with blocks 0-2, 3-5, 6-8 and 9.
    // Otherwise capacity blocks of n/capacity fields are made.
    if (b <= minModelsPerJob) {
      b = minModelsPerJob;
      c = n / b;
      if (n % b != 0)
        c++;
    } else {
      c = maxMapCapacity;
    }

    List<ACSerializable> instructors = new ArrayList<ACSerializable>(c);
    for (int i = 0; i < c; i++) {
      int begin = i * b;
      // The last block runs to n and takes the remainder; for example, n=10, capacity 3 and
      // minimum 2 give b=3, c=3 and blocks 0-2, 3-5 and 6-9.
      int end = (i == c - 1 ? n : (i + 1) * b);
      IntArray a = new IntArray(end - begin);
      for (int j = begin; j < end; ++j) {
        a.add(j);
      }
      instructors.add(a);
    }

    TSScoreSettings scoreSettings = settings.getScoreSettings();
    // The empty IntArray holds no field index and is added after all the field blocks.
    if (scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()) {
      // 输出数据的话，再加一个空的job
      instructors.add(new IntArray());
    }

    // Packs the whole list under the name mapInstructions for the mappers to read.
    return ComponentUtils.asInstructions("mapInstructions", instructors);
  }

  public int getNumberOfTargets() {
    // Counts the fields, the same n that getMapperInstructions splits.
    return settings.getFieldList().size();
  }

  @Override
  public void setProperties(Properties props) {
    if (log.isDebugEnabled()) {
      log.debug("JobAware properties: " + props);
    }
    ACJobAware jobAware = new ACJobAware(props);
    // Replaces the default of 1, so instructions built after this call use the real map capacity.
    this.maxMapCapacity = jobAware.getMaxMapCapacity();

  }

  public Integer getNumMappersHint() {

    // I have no hint, user decide.
    return null;
  }

  public Integer getNumReducersHint() {

    return null;
  }

}
