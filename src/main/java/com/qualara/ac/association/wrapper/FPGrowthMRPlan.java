package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.association.mapreduce.MapReduceJob;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * MapReduce plan for the FP-growth algorithm.
 */
public class FPGrowthMRPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension {

	private static final Logger log = LogManager.getLogger(FPGrowthMRPlan.class);
	
	/////////////////
	//field vars
	/////////////////
	
	/** parameters */
	private Parameters parameters = null;
	
	/** mapper shared data in raw format*/
	private ACSerializable mapSharedData = null;
	
	/** reducer shared data in raw format*/
	private ACSerializable redSharedData = null;
	
	
	
	//////////////////////////////////////////////////////////
	//Constructor
	//////////////////////////////////////////////////////////
	
	
	
	/**
	 * Construct using the parameters which are all we need to create the plan.
	 * @param parameters
	 */
	public FPGrowthMRPlan(Parameters parameters) {
		this.parameters = parameters;
	}
	
	
	/**
	 * Used in FPAggregatingMRPlan's construction
	 */
	
	public FPGrowthMRPlan( FPGrowthMRPlan plan) {
		this.parameters = plan.parameters;
		this.mapSharedData = plan.mapSharedData;
		this.redSharedData = plan.redSharedData;
	}

	
	///////////////////////////////////////////////////////////
	//Plan Methods
	///////////////////////////////////////////////////////////
	
	
	
	//map phase ExecutionStream
	@Override
	public ExecutionStream getMapStream() {
		log.debug("[star fpgrowthmrplan] getMapStream()");
		
		return new ExecutionStream(){
			{						
				components = new Components(new StreamComponent(){
					{
						id = "0";
						componentId = StarConstants.COMPONENTID_MAPPER;
						moduleId = StarConstants.MODULEID;
						// The qualified this is needed because the anonymous component has its own
						// parameters field.
						parameters= FPGrowthMRPlan.this.parameters;
					}
				});
				// Component "0" reads the application data connection.
				dataConnections = new DataConnections().connect("0","application");
				containerConnections = new ContainerConnections();
			}
		};
	}
	
	//reducer phase ExecutionStream
	@Override
	public ExecutionStream getReduceStream() {
		
		log.debug("[star fpgrowthmrplan] getReduceStream()");		
		/*
		 * null is returned if job type is FP_AGGREGATING, else
		 * an execution stream
		 */
		Parameter jobType = parameters.getParameter("JobType");
		// An aggregating job has no reduce phase; the job type is compared by its string form.
		if(MapReduceJob.FP_AGGREGATIONG.toString().equals(jobType.getValue().getRawValue().toString())){
			return null;
		}
		return new ExecutionStream(){
			{						
				components = new Components(new StreamComponent(){
					{
						id = "0";
						componentId = StarConstants.COMPONENTID_REDUCER;
						moduleId = StarConstants.MODULEID;
						parameters= FPGrowthMRPlan.this.parameters;
					}
				});
				dataConnections = new DataConnections().connect("0","application");
				containerConnections = new ContainerConnections();
			}
		};
	}
	
	//----------------------------------------------
	//Helper methods
	//----------------------------------------------
	
	/**
	 * return the mapper shared data Tuple2
	 */
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// The channel name must match the one the mapper component reads.
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	
	/**
	 * return ID of the component target for the shared data
	 */
	@Override
	public ComponentId getMapperTargetComponent() {

		return new ComponentId() {
			@Override
			public String getModuleId() {
				return StarConstants.MODULEID;
			}
			@Override
			public String getComponentId() {
				return StarConstants.COMPONENTID_MAPPER;
			}
		};
		
	}
	
	/**
	 * return the reducer shared data Tuple2
	 */
	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		// Without reducer shared data no channel is produced, and null is returned.
		if(redSharedData == null)
			return null;else{
			return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
		}
	}
	
	/**
	 * return ID of the component target for the shared data
	 */
	@Override
	public ComponentId getReducerTargetComponent() {
		
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return StarConstants.MODULEID;
			}
			@Override
			public String getComponentId() {
				return StarConstants.COMPONENTID_REDUCER;
			}
		};
		
	}
	/**
	 * return value to hint job dimension
	 */
	public Integer getNumMappersHint() {
		// Null leaves the mapper and reducer counts to the framework.
		return null;
	}
	
	
	/**
	 * return value to hint job dimension
	 */
	public Integer getNumReducersHint() {
		return null;
	}
	
	
	//-------------------------
	//setter and getter
	//-------------------------
	
	public void setMapSharedData(ACSerializable mapSharedData) {
		this.mapSharedData = mapSharedData;
	}

	public void setRedSharedData(ACSerializable redSharedData) {
		this.redSharedData = redSharedData;
	}

	
	
}
