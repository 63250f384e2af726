/*
 * Builds a task-parallel job for uni-model runs with one "uni_task_parallel_mapper" component. It
 * splits the work in one of two ways. In the fine split, each target is cut into several
 * model-index ranges. In the coarse split, targets are grouped, with no range. A target's model
 * count is above 1 only for expert, exhaustive-ARIMA-only settings with few targets, and the fine
 * split is used only when that count exceeds 100. maxMapCapacity is set by setProperties, so the
 * split depends on setProperties running before getMapperInstructions.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UniTaskParallelPlan implements TaskParallelPlan, MappersShareDataSource, JobAware, JobDimension {
    private final static Logger log = LogManager.getLogger(UniTaskParallelPlan.class);
    private Parameters parameters;
    /**
     * The default of 1 makes maxMapCapacity/2 equal 0, so before setProperties runs the ARIMA
     * count is skipped for any non-empty target list and the coarse split is used.
     */
    private int maxMapCapacity = 1;
    private ContainerChannel containerChannel = null;
    private Settings settings = null;

    public UniTaskParallelPlan(MutableParameters parameters, ContainerChannel containerChannel, Settings settings) {
        this.parameters = parameters;
        this.containerChannel = containerChannel;
        this.settings = settings;
        SettingUtils.addModelType2Param(settings, parameters);
    }

    @Override
    public ExecutionStream getMapStream() {

        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);

        // Id "0" must match the data connection and the container mapping below.
        streamComponentList.add(ComponentUtils.createStreamComponent("0", "uni_task_parallel_mapper", "tsc", parameters));

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(streamComponentList));
        builder.setDataConnections(new DataConnections().connect("0", "application"));

        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {{
            mapId("0", containerChannel);
        }};
        builder.setApplicationInputContainers(contMap);

        return builder.build();
    }


    @Override
    public ExecutionStream getReduceStream() {
        return null;
    }

    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return null;
    }

    //JobAware功能实现
    @Override
    public void setProperties(Properties props) {
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + props);
        }
        ACJobAware jobAware = new ACJobAware(props);
        // This capacity drives both the fine-split threshold and the sizes of both splits.
        maxMapCapacity = jobAware.getMaxMapCapacity();
    }

    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        int targetCount = settings.getGlobalTargetList().size(); //目标变量的个数
        int numOfModelsEveryTarget = 1;
        // The model count is computed only when each target could get at least two maps. With
        // capacity 10, five targets qualify and six do not.
        if(settings.isExpert() && ((ExpertSettings)settings).isOnlyExaustiveArima() && targetCount <= maxMapCapacity/2) {
            ExpertSettings expertSettings = (ExpertSettings) settings;
            boolean isConsiderSeason = expertSettings.isConsiderSeason();
            ExhaustiveArimaType exhaustiveArimaType = expertSettings.getExhaustiveArimaType();
            int[] ds = expertSettings.getdRange();
            // Without seasonality, each seasonal range becomes the single value {0}, so it
            // contributes a factor of 1.
            int[] Ds = isConsiderSeason ? expertSettings.getDRange() : new int[]{0};
            if (exhaustiveArimaType == ExhaustiveArimaType.LagRange) {
                int[] ps = expertSettings.getpRange();
                int[] Ps = isConsiderSeason ? expertSettings.getPRange() : new int[]{0};
                int[] qs = expertSettings.getqRange();
                int[] Qs = isConsiderSeason ? expertSettings.getQRange() : new int[]{0};
                // The product of the range lengths, with an empty range counted as 1. Example: d
                // {0,1}, p {0,1,2}, q {0,1,2} and no season give 2*1*3*1*3*1 = 18.
                numOfModelsEveryTarget = (0 != ds.length ? ds.length : 1) * (0 != Ds.length ? Ds.length : 1) *
                        (0 != ps.length ? ps.length : 1) * (0 != Ps.length ? Ps.length : 1) *
                        (0 != qs.length ? qs.length : 1) * (0 != Qs.length ? Qs.length : 1);
            } else {
                int T1 = expertSettings.getMaxOrderT1();
                int T2 = isConsiderSeason ? expertSettings.getMaxOrderT2() : 0;
                // Each nonzero order T contributes (T+2)(T+1)/2, and a zero order contributes 1.
                // Example: two d values, no season and T1 = 3 give 2*1*10*1 = 20.
                numOfModelsEveryTarget = (0 != ds.length ? ds.length : 1) * (0 != Ds.length ? Ds.length : 1) *
                        (0 != T1 ? (1 + T1 + 1) * (1 + T1) / 2 : 1) * (0 != T2 ? (1 + T2 + 1) * (1 + T2) / 2 : 1);
            }


        }
        // A count above 100 can only come from the block above, so targetCount <= maxMapCapacity/2
        // holds here.
        if(numOfModelsEveryTarget > 100) {//能够尽量使对齐，细粒度切割


            // Given that bound, each target gets at least two maps. Capacity 10 with 3 targets
            // gives 3 maps per target and 9 jobs, leaving one map of capacity unused.
            int mumOfMapsET = maxMapCapacity/targetCount;

            int jobCount = mumOfMapsET * targetCount;
            // Integer step, so the ranges are inclusive [j*seg, (j+1)*seg-1], except that the last
            // range ends at the final model index. With 200 models over 3 maps, seg is 66 and the
            // last range is [132, 199].
            int seg = numOfModelsEveryTarget/mumOfMapsET; //模型切分的step
            List<UniMapInstruction> instructors = new ArrayList<UniMapInstruction>(jobCount);
            for (int i = 0; i < targetCount; i++) {
                for (int j = 0; j < mumOfMapsET; j++) {
                    // Jobs are ordered target by target. Each job pairs an IntArray built from
                    // target index i with a two-element inclusive model range.
                    instructors.add(new UniMapInstruction(new IntArray(1, i), new int[]{j * seg, (j == mumOfMapsET - 1) ? numOfModelsEveryTarget - 1 : (j+1) * seg - 1}));
                }
            }

            TSScoreSettings scoreSettings = settings.getScoreSettings();
            if (scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()) {
                // The fine split's extra job has an empty id array and an empty range array, while
                // the coarse split's extra job below passes null for the range.
                instructors.add(new UniMapInstruction(new IntArray(0), new int[0])); //增加了一个多余job
            }

            return ComponentUtils.asInstructions("mapInstructions",instructors);

        }else { //粗粒度切割（按照目标变量切割）

            int minModelsPerJob = settings.getMinModelsPerJobs();
            // Same grouping rule as the field split in MultiTaskParallelPlan, applied to targets.
            // Example: 7 targets, capacity 10 and minimum 2 give 0, raised to 2, so 3 jobs plus 1
            // for the remainder.
            int modelsPerJob = targetCount / maxMapCapacity;

            int jobCount = 0;
            if (modelsPerJob <= minModelsPerJob) {//生成执行任务数目job
                modelsPerJob = minModelsPerJob;
                jobCount = targetCount / modelsPerJob;//初始切分
                if (targetCount % modelsPerJob != 0)
                    jobCount++;
            } else {
                jobCount = maxMapCapacity;
            }

            List<UniMapInstruction> instructors = new ArrayList<UniMapInstruction>(jobCount);

            for (int i = 0; i < jobCount; i++) {
                int begin = i * modelsPerJob;
                // The last group absorbs the remainder. In the example above the groups are [0,2),
                // [2,4), [4,6) and [6,7).
                int end = (i == jobCount - 1) ? targetCount : (i + 1) * modelsPerJob;

                IntArray ids = new IntArray(end - begin);
                for (int j = begin; j < end; j++) {
                    ids.add(j);
                }

                // A null range distinguishes these target-group jobs from the range-bounded jobs
                // of the fine split.
                instructors.add(new UniMapInstruction(ids, null));
            }

            TSScoreSettings scoreSettings = settings.getScoreSettings();
            if (scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()) {
                instructors.add(new UniMapInstruction(new IntArray(), null));
            }

            return ComponentUtils.asInstructions("mapInstructions", instructors);
        }

    }

    /**
     * Counts the global target list, the same list getMapperInstructions splits.
     */
    public int getNumberOfTargets() {
        return  settings.getGlobalTargetList().size();
    }
}
