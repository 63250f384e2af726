/*
 * Plans a map-only single-model job in which mappers divide the work by target and, for exhaustive
 * ARIMA searches, also by model. getMapStream wires the uni_task_parallel_mapper component to the
 * input channel, and getMapperInstructions builds one UniMapInstruction per mapper. When the
 * estimated number of candidate models per target is above 100, each target is cut across several
 * mappers, each with one target index and an inclusive model-id range. Otherwise targets are
 * grouped into contiguous blocks with no range. maxMapCapacity stays 1 until setProperties runs
 * and drives both splits, so that call should come first.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.ExhaustiveArimaType;
import com.qualara.ac.tsc.settings.ExpertSettings;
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

public class UniTaskParallelPlan implements TaskParallelPlan, MappersShareDataSource, JobAware,
    JobDimension {

  private final static Logger log = Logger
      .getLogger(UniTaskParallelPlan.class);

  private Parameters parameters;
  /**
   * With the default of 1, the model split is never chosen for a non-empty target list, because n
   * <= 1 / 2 means n <= 0.
   */
  private int maxMapCapacity = 1;
  private ContainerChannel containerChannel = null;
  private Settings settings = null;

  public UniTaskParallelPlan(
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
        "uni_task_parallel_mapper", "tsc", parameters));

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
    return null;
  }

  public Integer getNumMappersHint() {

    // I have no hint, user decide.
    return null;
  }

  public Integer getNumReducersHint() {

    return null;
  }

  @Override
  public void setProperties(Properties props) {
    if (log.isDebugEnabled()) {
      log.debug("JobAware properties: " + props);
    }
    ACJobAware jobAware = new ACJobAware(props);
    this.maxMapCapacity = jobAware.getMaxMapCapacity();

  }

  @Override
  public Tuple2<String, Collection<InputStream>> getMapperInstructions() {

    // n counts the global targets, the same value that getNumberOfTargets returns.
    int n = settings.getGlobalTargetList().size();

    int mumOfMapsET  = 1;
    int numOfModelsEveryTarget  = 1;
    // Models are counted only for expert runs limited to exhaustive ARIMA, and only when capacity
    // is at least twice the target count, so maxMapCapacity / n below is at least 2 for any
    // non-empty list. In every other case the count stays 1 and the grouped split is used.
    if(settings.isExpert() && ((ExpertSettings) settings).isOnlyExaustiveArima() && n <= maxMapCapacity / 2) {
      // 模型数量
      ExpertSettings expertSettings = ((ExpertSettings) settings);

      boolean isConsiderSeason = expertSettings.isConsiderSeason();
      ExhaustiveArimaType exhaustiveArimaType = expertSettings.getExhaustiveArimaType();

      int[] ds = expertSettings.getdRange();
      // Without seasonality, the seasonal ranges become {0}, a one-element array, so they multiply
      // the count by 1.
      int[] Ds =  isConsiderSeason ? expertSettings.getDRange() : new int[]{0};

      if(exhaustiveArimaType == ExhaustiveArimaType.LagRange) {
        int[] ps = expertSettings.getpRange();
        int[] Ps =  isConsiderSeason ? expertSettings.getPRange() : new int[]{0};
        int[] qs = expertSettings.getqRange();
        int[] Qs =  isConsiderSeason ? expertSettings.getQRange() : new int[]{0};
        // The count is the product of all range lengths, where an empty range counts as 1; for
        // example, a d range of 2, D {0}, a p range of 3, P {0}, a q range of 3 and Q {0} give
        // 2*1*3*1*3*1 = 18.
        numOfModelsEveryTarget = (0 == ds.length ? 1 : ds.length) * (0 == Ds.length ? 1 : Ds.length)
            * (0 == ps.length ? 1 : ps.length) * (0 == Ps.length ? 1 : Ps.length)
            * (0 == qs.length ? 1 : qs.length) * (0 == Qs.length ? 1 : Qs.length);

      } else {
        int T1 = expertSettings.getMaxOrderT1();
        int T2 = isConsiderSeason ? expertSettings.getMaxOrderT2() : 0;
        // (T+2)(T+1)/2 is the number of non-negative integer pairs whose sum is at most T, and an
        // order of 0 counts as 1; for example, two d values, no season and T1=2 give 2*1*6*1 = 12.
        numOfModelsEveryTarget = (0 == ds.length ? 1 : ds.length) * (0 == Ds.length ? 1 : Ds.length)
            * (0 == T1 ? 1 : ((1 + T1 + 1) * (1 + T1) / 2))
            * (0 == T2 ? 1 : ((1 + T2 + 1) * (1 + T2) / 2));
      }
    }

    // Any count of 100 or less, including the default 1 and the 12 or 18 above, goes to the
    // grouped split below.
    if(numOfModelsEveryTarget > 100) {
      // 模型数量太多，将一个mapper拆成多个mapper
      mumOfMapsET = maxMapCapacity / n; // 每个目标得切分几个mapper
      // 共创建mumOfMapsET * n个job
      int c = mumOfMapsET * n;
      // Ranges are inclusive [j*seg, (j+1)*seg-1]. The last range also takes the remainder of the
      // integer division; for example, 150 models over 4 mappers gives seg=37 and the last range
      // covers ids 111-149.
      int seg = numOfModelsEveryTarget / mumOfMapsET;


      List<UniMapInstruction> instructors = new ArrayList<UniMapInstruction>(c);
      for(int i = 0; i < n; i++) {

        for(int j = 0; j < mumOfMapsET; j++) {
            // Targets form the outer loop and ranges the inner one, so all instructions for a
            // target sit next to each other; for example, capacity 10 and n=3 give 3 ranges per
            // target and 9 instructions.
            instructors.add(new UniMapInstruction(new IntArray(1, i), new int[]{j * seg,
                (j == mumOfMapsET - 1 ? numOfModelsEveryTarget : (j + 1) * seg) - 1}));
        }
      }

      TSScoreSettings scoreSettings = settings.getScoreSettings();
      // The extra job has an empty field array and an empty range, and it is placed after all the
      // target jobs.
      if (scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()) {
        // 输出数据的话，再加一个空的job
        instructors.add(new UniMapInstruction(new IntArray(0), new int[0]));
      }
      return ComponentUtils.asInstructions("mapInstructions", instructors);

    } else {
      // 最多创建maxMapCapacity个job,每个job至少会含minModelsPerJob个模型

      int minModelsPerJob = settings.getMinModelsPerJobs();
      // Same grouping rule as the multi-target task plan; for example, n=7, capacity 4 and minimum
      // 2 give b=1, so b becomes 2 and c becomes 4, with blocks 0-1, 2-3, 4-5 and 6.
      int b = n / maxMapCapacity;
      int c = 0;
      if(b <= minModelsPerJob) {
        b = minModelsPerJob;
        c = n / b;
        if(n % b  != 0) c++;
      } else {
        c = maxMapCapacity;
      }

      List<UniMapInstruction> instructors = new ArrayList<UniMapInstruction>(c);
      for(int i = 0; i < c; i++) {
        int begin = i * b;
        // The last block ends at n and takes any remainder.
        int end = (i == c - 1 ? n : (i + 1) * b);
        IntArray a = new IntArray(end - begin);
        for(int j = begin; j < end; ++j) {
          a.add(j);
        }
        // The range is left null here, unlike the empty array that the extra job gets in the
        // model-split branch.
        instructors.add(new UniMapInstruction(a, null));
      }

      TSScoreSettings scoreSettings = settings.getScoreSettings();
      if (scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()) {
        // In this branch the extra job's range is null as well.
        instructors.add(new UniMapInstruction(new IntArray(), null));
      }

      return ComponentUtils.asInstructions("mapInstructions", instructors);
    }
  }

  public int getNumberOfTargets() {
    return settings.getGlobalTargetList().size();
  }

}
