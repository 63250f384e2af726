/*
 * Describes one map-reduce pass of a job: the mapper and reducer components to run, the shared
 * data each side receives, the sort keys and how many reducers to request. setProperties reads the
 * task capacities and block count from the framework's properties and stores them in the block
 * list that computeReducerNum reads. The reducer count then sizes the time blocks that
 * getMapperSharedData adds to the mapper shared data for the covariance, AR refit, post-estimation
 * and regression refit jobs. Until setProperties fills an empty block list, the reducer hint is at
 * most one.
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

import org.apache.log4j.Logger;

/**
 * Describes a MapReduce plan for PPM modeling mode. This plan sets which mapper
 * and reducer classes will be called while each call, taking in mind shared data we can 
 * supply for every mapper or reducer call.
 */
public class PPMPlan implements DataParallelPlan, MapperSharedData,
		ReducerSharedData, JobDimension, JobAware, ExecutionPlan, SortSpec {

	private static Logger log = Logger.getLogger(PPMPlan.class);

	protected Properties properties;
	/**
	 * The default of 1 task stays unless the properties give max.map.parallel.tasks.
	 */
	protected int maxMapCapacity = 1;
	/**
	 * Becomes the reducer cap through totalBlockList when setProperties fills that list.
	 */
	protected int maxReduceCapacity = 1;

	/**
	 * Time span bounds taken from the Span; they size the time blocks sent to mappers.
	 */
	protected int largeTime = 0;
	protected int smallTime = 0;
	
	/**
	 * Read as [total blocks, reducer cap]; computeReducerNum reads indexes 0 and 1 whenever the
	 * list is non-empty. It is the caller's list, and setProperties changes it in place.
	 */
	protected List<Integer> totalBlockList;

	/**
	 * Stays 1 unless total.blocks is given.
	 */
	private long totalBlocks = 1L;

	protected Parameters parameters;
	private VarList varList;
	private PPMSettings settings;

	// This variable is used to hold results which not missing eliminated
    protected ACSerializable mapSharedData = null;
    protected ACSerializable redSharedData = null;

    private MapReduceJob mrJob;
    
    /**
     * The count of time points from the Span; it sets the reducer count for the covariance and
     * refit jobs.
     */
    private int numberOfTime;
    /**
     * Sets the reducer count for the post-estimation and AR fit jobs.
     */
    private int numberOflocation;
    
	public PPMPlan(MapReduceJob mrJob, Parameters pars, PPMSettings theSettings, VarList theVarList, ACSerializable mapSharedData,
	        ACSerializable redSharedData, Span numberOfTime, int numberOflocation, List<Integer> totalBlocks) {
		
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

	/**
	 * Gets the {@link ExecutionStream} describing the mapper stage.
	 * @return The {@link ExecutionStream} describing the mapper stage.
	 */
	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");

		// The map stream has one component, the ppm mapper with this plan's parameters, connected
		// to the application.
		return new ExecutionStream("MAP", // id
				new Components(
						new StreamComponent() {
							{
								id = "0";
								componentId = "ppm_mapper"; // Component
														// identifier.
								moduleId = "ppm"; // Module
										// identifier.
								parameters = PPMPlan.this.parameters;
							}
						}), // Components
				new DataConnections().connect("0", "application"), // connections.
				null // annotation
				);
	}

	/**
	 * Gets the {@link ExecutionStream} describing the reducer stage.
	 * @return The {@link ExecutionStream} describing the reducer stage.
	 */
	@Override
	public ExecutionStream getReduceStream() {

		log.debug("getReduceStream");

		return new ExecutionStream("REDUCE", // id
				new Components(
						new StreamComponent() {
							{
								id = "0";
								componentId = "ppm_reducer"; // Component
															// identifier.
								moduleId = "ppm"; // Module
												// identifier.
								parameters = PPMPlan.this.parameters;
							}
						}), // Components
				new DataConnections().connect("0", "application"), // connections.
				null // annotation
				);
	}

	@Override
	public void setProperties(Properties props) {
		log.debug("JobAware properties: " + props);

		this.properties = props;
		// With null properties nothing is read and the block list is left as it is.
		if (this.properties != null) {
			Integer value;

			value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks",
					this.properties);
			if (value != null) {
				this.maxMapCapacity = value;
			}
			log.debug("Max map capacity: " + this.maxMapCapacity);

			value = ACMapReduceUtils.getIntProperty(
					"max.reduce.parallel.tasks", this.properties);
			if (value != null) {
				this.maxReduceCapacity = value;
			}
			log.debug("Max reduce capacity: " + this.maxReduceCapacity);
			
			value = ACMapReduceUtils.getIntProperty(
					"total.blocks", this.properties);
			if (value != null) {
			    this.totalBlocks = value;
			}
			log.debug("Total blocks: " + this.totalBlocks);
			
			// Fills the list only when it is empty, so a list given with values keeps them; e.g.
			// total.blocks 100 and a reduce capacity of 8 give [100, 8].
			if(totalBlockList.size() == 0) {
                // The long block count is narrowed to int here.
                totalBlockList.add(Long.valueOf(this.totalBlocks).intValue());
                totalBlockList.add(this.maxReduceCapacity);
            }
		}
	}

	/**
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.JobDimension
	 */
	public Integer getNumMappersHint() {
	    // No mapper count is suggested.
	    return null;
	}

	/**
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.JobDimension
	 */
	public Integer getNumReducersHint() {
	    return computeReducerNum();
	}

	/**
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData
	 */
	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		// With no reducer shared data, null is returned.
		if (redSharedData == null) {
		    return null;
		}
		else {
			return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
		}
	}

	/**
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData
	 */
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

	/**
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData
	 */
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		if (mapSharedData == null) {
		    return null;
		} else {
		    // These jobs need mapSharedData of the matching share-data class, or the cast fails
		    // with ClassCastException.
		    switch(mrJob) {
			case ESTIMATE_COVARIANCE:
			case REFIT_AR_MODEL:
			case POST_ESTIMATION:
			    // Time blocks are added only when absent, so blocks set earlier are kept and later
			    // calls reuse them.
			    if(((EstimateCovMapShareData)mapSharedData).getTimeBlocks() == null) {
			        ((EstimateCovMapShareData)mapSharedData).setTimeBlocks(this.generateSTTimeBlocks());
			    }
				break;
			case REFIT_REGRESSION:
			    if(((RefitRegressionMapShareData)mapSharedData).getTimeBlocks() == null) {
			        ((RefitRegressionMapShareData)mapSharedData).setTimeBlocks(this.generateSTTimeBlocks());
			    }
				break;
			default:
				break;
		    }
			// Other jobs send their shared data as given.
			return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
		}
	}

	/**
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData
	 */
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
        return ResultFactory.getSecondarySortingFields(mrJob);
    }

    @Override
    public Set<Tuple2<String, Direction>> getSortingFields() {
        return ResultFactory.getSortingFields(mrJob, varList, this.settings);
    }

    /**
     * Builds the time blocks from smallTime, largeTime and the current reducer hint.
     */
    private PPMTimeBlocks generateSTTimeBlocks() {
    	
    	log.debug("timeS:" + smallTime 
                    + "|timeL:" + largeTime
                    + "|reducerNumber:" + this.getNumReducersHint().intValue());
        
    	PPMTimeBlocks blocks = new PPMTimeBlocks(smallTime, largeTime, this.getNumReducersHint().intValue());
    	return blocks;
    }
    
    /**
     * Starts from floor(sqrt(total blocks)), lets some jobs replace that value, then caps it at
     * the reducer limit; with [100, 8], a job in the default branch gives 10, capped to 8.
     */
    private int computeReducerNum() {
        int totalB = 1;
        int redNumCap = 1;
        if(totalBlockList.size() > 0){
            totalB = totalBlockList.get(0);	
            redNumCap = totalBlockList.get(1);
        }
        // Missing detection, regression fit and model test keep this value.
        int result = (int)Math.sqrt(totalB);
        switch (mrJob) {
        case ESTIMATE_COVARIANCE:
        case REFIT_AR_MODEL:
        case REFIT_REGRESSION:
            // E.g. 50 time points give 7; with an AR lag of 7 or more this falls to 1, and the
            // value is also held to the total block count.
            result = (int)Math.sqrt(this.numberOfTime);
            if(result <= settings.getArLag()) {
                result = 1;
            } else if(result > totalB){
                result = totalB;
            }
            break;
        case POST_ESTIMATION:
        case FIT_AR_MODEL:
            // E.g. 20 locations give 4 reducers before the cap.
            result = (int)Math.sqrt(this.numberOflocation);
            break;
        case TRAINING_INST:
            // One reducer per AR lag, before the cap.
            result = settings.getArLag();
            break;
        default:
            break;
        }
        
        // The cap applies to every job; with an empty block list it is 1.
        if(result > redNumCap){
            result = redNumCap;
        }
        log.debug("Reducers hint: " + result);
        return result;
    }
    
}
