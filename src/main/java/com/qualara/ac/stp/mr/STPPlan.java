/*
 * Describes one map-reduce job of the stp module to the analytic framework: a map stream and a
 * reduce stream, each with a single component that gets this plan's parameters, plus shared data
 * serialized into named channels for the mapper and reducer. Sort fields come from ResultFactory
 * by job type, and the reducer count is computed from the job type, the time and location counts
 * and the block list. The reducer hint reads totalBlockList, which setProperties fills from the
 * job properties when the caller passed it empty. getMapperSharedData builds its time blocks from
 * that hint, so its output depends on whether setProperties has already run.
 */
package com.qualara.ac.stp.mr;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.stp.base.STTimeBlocks;
import com.qualara.ac.stp.mr.detectmissing.Span;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckShareData;
import com.qualara.ac.stp.mr.refitregressionmodel.RefitRegressionMapShareData;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class STPPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware, ExecutionPlan, SortSpec {

    private static Logger log = LogManager.getLogger(STPPlan.class);

    /**
     * Job properties as last handed to setProperties; null until then.
     */
    protected Properties properties;
    /**
     * Both capacities stay 1 unless setProperties finds the matching property.
     */
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;
    protected int largeTime = 0;
    protected int smallTime = 0;
    /**
     * Element 0 is the total block count and element 1 the reducer cap, as computeReducerNum reads
     * them; the constructor keeps the caller's list itself, so setProperties adds to that same
     * list.
     */
    protected List<Integer> totalBlockList;

    /**
     * Stays 1 unless the total.blocks property is set, and reaches totalBlockList only when that
     * list is empty.
     */
    private long totalBlocks = 1;

    protected Parameters parameters;
    private VarList varList;
    private STPSettings settings;

    /**
     * Serialized on demand by the shared-data getters; null means no channel is sent.
     */
    protected ACSerializable mapSharedData = null;
    protected ACSerializable redSharedData = null;
    private MapReduceJob mrJob;
    private int numberOfTime;
    private int numberOflocation;

    /**
     * The Span supplies the time count and the small and large bounds later used for the time
     * blocks; numberOflocation drives the reducer count for POST_ESTIMATION and FIT_AR_MODEL.
     */
    public STPPlan(MapReduceJob mrJob, Parameters pars, STPSettings s, VarList vl, ACSerializable mapShareData, ACSerializable redShareData, Span numberOfTime, int numberOflocation, List<Integer> totalBlocks) {
        parameters = pars;
        settings = s;
        varList = vl;
        this.mapSharedData = mapShareData;
        this.redSharedData = redShareData;
        this.mrJob = mrJob;
        this.numberOfTime = numberOfTime.count();
        this.numberOflocation = numberOflocation;
        this.largeTime = numberOfTime.getLarge();
        this.smallTime = numberOfTime.getSmall();
        this.totalBlockList = totalBlocks;
    }

    @Override
    public ExecutionStream getMapStream() {
        log.debug("getMapStream");
        // One component, id "0", whose output is connected to "application"; STPPlan.this is
        // needed because inside the anonymous subclass the bare name parameters means the
        // component's own field.
        return new ExecutionStream("MAP", new Components(new StreamComponent() {{
            id = "0";
            componentId = "stp_mapper";
            moduleId = "stp";
            parameters = STPPlan.this.parameters;
        }}), new DataConnections().connect("0", "application"), null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");
        // Same shape as the map stream but targets the stp_reducer component.
        return new ExecutionStream("REDUCE", new Components(new StreamComponent() {{
            id = "0";
            componentId = "stp_reducer";
            moduleId = "stp";
            parameters = STPPlan.this.parameters;
        }}), new DataConnections().connect("0", "application"), null);
    }

    @Override
    public void setProperties(Properties p) {

        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + p);
        }
        properties = p;

        // A null argument leaves the capacities, the block count and the block list as they were.
        if (properties != null) {

            // Each property overrides its field only when present, so a missing key keeps the
            // current value.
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

            // no block info supplied: record total blocks and reducer capacity from the job properties
            if (totalBlockList.size() == 0) {
                // Example: total.blocks=100 and max.reduce.parallel.tasks=8 give [100, 8]; the
                // long block count is narrowed to int.
                totalBlockList.add(Long.valueOf(totalBlocks).intValue());
                totalBlockList.add(maxReduceCapacity);
            }

            log.debug("Total blocks: " + totalBlocks);
        }
    }

    /**
     * Gives no mapper count hint.
     */
    public Integer getNumMappersHint() {
        return null;
    }

    /**
     * Recomputed on every call from the current fields, so the value can change after
     * setProperties runs.
     */
    public Integer getNumReducersHint() {
        return computeReducerNum();
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {

        if (redSharedData == null) {
            return null;
        }

        // The reducer shared data goes out under the channel name redSharedDataChannel.
        return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
    }

    @Override
    public ComponentId getReducerTargetComponent() {
        // Names the same module and component as the reduce stream, so the reducer shared data is
        // addressed to stp_reducer.
        return new ComponentId() {

            @Override
            public String getModuleId() {
                return "stp";
            }

            @Override
            public String getComponentId() {
                return "stp_reducer";
            }
        };
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        log.debug("getMapperSharedData()");
        if (mapSharedData == null) {
            return null;
        }

        // For these four job types the time blocks are filled in only when absent, using the
        // reducer hint at that moment; the cast assumes the shared data class that matches the
        // job. Other job types send the shared data unchanged.
        switch (mrJob) {
            case FIT_MODEL_CHECK_GOODNESS:
            case REFIT_AR_MODEL:
            case POST_ESTIMATION:
                if (((FitModelCheckShareData) mapSharedData).getTimeBlocks() == null) {
                    ((FitModelCheckShareData) mapSharedData).setTimeBlocks(generateSTTimeBlocks());
                }
                break;
            case REFIT_REGRESSION_MODEL:
                if (((RefitRegressionMapShareData) mapSharedData).getTimeBlocks() == null) {
                    ((RefitRegressionMapShareData) mapSharedData).setTimeBlocks(generateSTTimeBlocks());
                }
                break;

        }

        return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
    }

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

    @Override
    public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields() {
        // ResultFactory chooses both sort specifications by job type; the primary one also takes
        // the variable list and settings.
        return ResultFactory.getSecondarySortingFields(mrJob);
    }

    @Override
    public Set<Tuple2<String, SortSpec.Direction>> getSortingFields() {
        return ResultFactory.getSortingFields(mrJob, varList, settings);
    }

    /**
     * Replaces the object that the next getter call serializes.
     */
    public void setMapSharedData(ACSerializable mapSharedData) {
        this.mapSharedData = mapSharedData;
    }

    public void setRedSharedData(ACSerializable redSharedData) {
        this.redSharedData = redSharedData;
    }

    private STTimeBlocks generateSTTimeBlocks() {
        if (log.isDebugEnabled()) {
            log.debug("timeS:" + smallTime + "|timeL:" + largeTime + "|reducerNumber:" + getNumReducersHint());
        }
        // Built from the small and large time bounds and the reducer hint; with debug logging on,
        // the hint is computed twice.
        STTimeBlocks t = new STTimeBlocks(smallTime, largeTime, getNumReducersHint());
        return t;

    }

    // reducer count depends on the job type and is capped by the reducer capacity
    private int computeReducerNum() {

        // With an empty block list both the total and the cap fall back to 1, so the final count
        // is at most 1.
        int totalB = 1;
        int redNumCap = 1;
        if (totalBlockList.size() > 0) {
            totalB = totalBlockList.get(0);
            redNumCap = totalBlockList.get(1);
        }

        // Kept for job types not listed below: floor of the square root of the block count, so 20
        // blocks give 4.
        int result = (int) Math.sqrt(totalB);

        switch (mrJob) {
            case FIT_MODEL_CHECK_GOODNESS:
            case REFIT_AR_MODEL:
            case REFIT_REGRESSION_MODEL:
                // Example: 400 time points give 20; with AR lag 3 that stays 20 unless totalB is
                // smaller, so 16 blocks cut it to 16. A root at or below the lag collapses to one
                // reducer.
                result = (int) Math.sqrt(numberOfTime);
                if (result <= settings.getArLag()) {
                    result = 1;
                } else if (result > totalB) {
                    result = totalB;
                }
                break;
            case POST_ESTIMATION:
            case FIT_AR_MODEL:
                // Scales with locations instead of time, so 50 locations give 7.
                result = (int) Math.sqrt(numberOflocation);
                break;
            case TRAINING_INST:
                // Uses the AR lag itself as the count.
                result = settings.getArLag();
                break;
        }

        // Every case is then capped by the reducer capacity, so the 16 above becomes 8 when the
        // cap is 8.
        if (result > redNumCap) {
            result = redNumCap;
        }
        if (log.isDebugEnabled()) {
            log.debug("Reducers hint: " + result);
        }
        return result;
    }
}
