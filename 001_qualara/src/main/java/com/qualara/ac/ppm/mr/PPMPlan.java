/*
 * Describes how the framework runs one PPM MapReduce job: which mapper and reducer components run,
 * what shared data each side receives, how records are sorted and how many reducers to request.
 * setProperties reads capacity limits from the job properties and fills the block list when it
 * arrives empty. computeReducerNum derives the reducer hint from that list, the job type and the
 * time or location counts. Mapper shared data gets space-time blocks built from the time span and
 * that same hint, so properties should be set before shared data is requested.
 */
package com.qualara.ac.ppm.mr;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.mr.detectmissing.Span;
import com.qualara.ac.ppm.base.PPMTimeBlocks;
import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovMapShareData;
import com.qualara.ac.ppm.mr.refitregression.RefitRegressionMapShareData;
import com.qualara.ac.ppm.settings.PPMSettings;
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

public class PPMPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware, ExecutionPlan, SortSpec {

    private static Logger log = LogManager.getLogger(PPMPlan.class);
    
    protected Properties properties;

    /**
     * Default of 1 stays when properties are null or lack the key; the same holds for
     * maxReduceCapacity.
     */
    protected int maxMapCapacity = 1;

    protected int maxReduceCapacity = 1;

    /**
     * largeTime and smallTime are copied from the Span in the constructor and bound the generated
     * time blocks.
     */
    protected int largeTime = 0;

    protected int smallTime = 0;

    /**
     * When filled, entry 0 is the total block count and entry 1 the reducer cap, as
     * computeReducerNum reads them.
     */
    protected List<Integer> totalBlockList;

    /**
     * Only used to seed totalBlockList; its value comes from the integer property total.blocks.
     */
    private long totalBlocks = 1;
    
    // PPM Job parameters
    protected Parameters parameters;
    
    private VarList varList;
    
    private PPMSettings settings;

    protected ACSerializable mapSharedData = null;
    protected ACSerializable redSharedData = null;
    
    private MapReduceJob mrJob;

    /**
     * Count of time points taken from Span.count(); drives the reducer hint for the estimate and
     * refit jobs.
     */
    private int numberOfTime;
    private int numberOflocation;

    /**
     * The caller's block list is kept as is, not copied, and setProperties may add to it, so it
     * must accept add when it is empty.
     */
    public PPMPlan(MapReduceJob mrJob, Parameters pars, PPMSettings theSettings, VarList theVarList, 
             ACSerializable mapSharedData, ACSerializable redSharedData, 
             Span numberOfTime, int numberOflocation, 
             List<Integer> totalBlocks) {

        this.parameters = pars;
        this.settings = theSettings;
        this.varList = theVarList;
        this.mapSharedData = mapSharedData;
        this.redSharedData = redSharedData;
        this.mrJob = mrJob;
        this.numberOfTime = numberOfTime.count();
        this.numberOflocation = numberOflocation;
        this.smallTime = numberOfTime.getSmall();
        this.largeTime = numberOfTime.getLarge();
        this.totalBlockList = totalBlocks;

    }
    
    @Override
    public ExecutionStream getMapStream() {
        log.debug("getMapStream");
        // One component, id "0", running ppm_mapper from module ppm, wired to "application".
        return new ExecutionStream("MAP",
                new Components(new StreamComponent() {
                    {
                        this.id = "0";
                        this.componentId = "ppm_mapper";
                        this.moduleId = "ppm";
                        // The qualified PPMPlan.this is needed because StreamComponent has its own
                        // parameters field, which this initializer block is setting.
                        this.parameters = PPMPlan.this.parameters;
                    }
                }),
                new DataConnections().connect("0", "application"),
                null
                );
    }

    @Override
    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");
        // Same layout as the map stream, but the component is ppm_reducer.
        return new ExecutionStream(
                "REDUCE",
                new Components(new StreamComponent() {
                    {
                        this.id = "0";
                        this.componentId = "ppm_reducer";
                        this.moduleId = "ppm";
                        this.parameters = PPMPlan.this.parameters;
                    }
                }),
                new DataConnections().connect("0", "application"),
                null
                );
    }

    @Override
    public void setProperties(Properties properties) {
        log.debug("JobAware properties: " + properties);
        this.properties = properties;
        
        // Null properties leave every default and the block list untouched.
        if(this.properties != null){
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
            if(value != null) {
                maxMapCapacity = value;
            }
            log.debug("Max map capacity: " + maxMapCapacity);
            
            value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if(value != null){
                maxReduceCapacity = value;
            }
            log.debug("Max reduce capacity: " + maxReduceCapacity);
            
            value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
            if(value != null){
                totalBlocks = value;
            }
            log.debug("Total blocks: " + totalBlocks);
            // Seeds the list only when the caller supplied no blocks; e.g. total.blocks=16 and
            // max.reduce.parallel.tasks=4 give [16, 4]. Without this, computeReducerNum falls back
            // to 1 block and a cap of 1.
            if (totalBlockList.size() == 0){
                // totalBlocks is a long, so it is narrowed back to int for the list.
                totalBlockList.add(Long.valueOf(totalBlocks).intValue());
                totalBlockList.add(maxReduceCapacity);
            }
        }
    }

    /**
     * No mapper-count hint is given.
     */
    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return computeReducerNum();
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        // With no reducer shared data, null is returned instead of a channel.
        if (redSharedData == null){
            return null;
        }
        return ACMapReduceUtils.generateSharedData("redSharedDataChannel",
                redSharedData);
    }

    @Override
    public ComponentId getReducerTargetComponent() {
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "ppm";
            }
            @Override
            public String getComponentId() {
                return "ppm_reducer";
            }
        };
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        if (mapSharedData == null){
            return null;
        }
        
        // For these four job types, mapSharedData is cast to the named class, so any other class
        // throws ClassCastException. Other job types send it unchanged.
        switch(mrJob){
            case ESTIMATE_COVARIANCE:
            case REFIT_AR_MODEL:
            case POST_ESTIMATION:
                // Blocks are generated only when missing, so repeat calls reuse the first set even
                // if the reducer hint has changed since.
                if (((EstimateCovMapShareData)mapSharedData).getTimeBlocks() == null){
                    ((EstimateCovMapShareData)mapSharedData).setTimeBlocks(generateSTTimeBlocks());
                }
                break;
            case REFIT_REGRESSION:
                if (((RefitRegressionMapShareData)mapSharedData).getTimeBlocks() == null){
                    ((RefitRegressionMapShareData)mapSharedData).setTimeBlocks(generateSTTimeBlocks());
                }
                break;
            default:
                break;
        }
        return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "ppm";
            }

            @Override
            public String getComponentId() {
                return "ppm_mapper";
            }
        };
    }

    @Override
    public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
        // Sort order depends only on the job type.
        return ResultFactory.getSecondarySortingFields(mrJob);
    }

    @Override
    public Set<Tuple2<String, Direction>> getSortingFields() {
        return ResultFactory.getSortingFields(mrJob, varList, settings);
    }



    /*
     * Generate TimeBlock for space-time models.
     */
    private PPMTimeBlocks generateSTTimeBlocks(){
        log.debug("timeS:" + smallTime + "|timeL:" + largeTime + "|reducerNumber:" + getNumReducersHint());
        // Uses the same reducer hint reported to the framework, so blocks and reducer count come
        // from the same inputs.
        PPMTimeBlocks ppmTimeBlocks = new PPMTimeBlocks(smallTime, largeTime, getNumReducersHint());
        return ppmTimeBlocks;

    }

    /* Determine the number of reducers
     */
    private int computeReducerNum(){
        // Fallbacks used when the block list is empty.
        int totalB = 1;
        int redNumCap = 1;
        // A non-empty list needs at least two entries, or get(1) throws IndexOutOfBoundsException.
        if (totalBlockList.size() > 0){
            totalB = totalBlockList.get(0);
            redNumCap = totalBlockList.get(1);
        }
        // Kept only for job types the switch below does not handle; e.g. totalB=16 gives 4.
        int result = (int) Math.sqrt(totalB);
        switch(mrJob) {
            case ESTIMATE_COVARIANCE:
            case REFIT_AR_MODEL:
            case REFIT_REGRESSION:
                // E.g. numberOfTime=100 gives 10. With arLag 12, 10 <= 12, so the result is 1.
                // With arLag 3 and totalB 8 it becomes 8, and a cap of 4 below then makes it 4.
                result = (int) Math.sqrt(numberOfTime);
                if (result <= settings.getArLag()){
                    result = 1;
                }else if(result > totalB){
                    result = totalB;
                }
                break;
            case POST_ESTIMATION:
            case FIT_AR_MODEL:
                // E.g. 50 locations give (int) 7.07 = 7, with no arLag or block bound.
                result = (int) Math.sqrt(numberOflocation);
                break;
            case TRAINING_INST:
                // The AR lag itself is the hint, limited only by the cap below.
                result = settings.getArLag();
                break;
        }

        // The reducer cap applies to every job type.
        if (result > redNumCap) {
            result = redNumCap;
        }
        
        log.debug("Reducers hint: " + result);
        return result;
    }

}
