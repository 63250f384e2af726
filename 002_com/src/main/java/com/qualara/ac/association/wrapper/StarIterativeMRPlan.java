/*
 * Describes an iterative map-reduce pass with the star mapper and reducer components, both given
 * the parameters passed to the constructor. States set by the caller for the mapper and the
 * reducer are handed out as the shared-data channels mapSharedDataChannel and
 * redSharedDataChannel. When the framework supplies job properties, max.reduce.parallel.tasks caps
 * the reducer count and is written back into the parameters as ReduceTaskCapacity, so the
 * components see the same cap. setNumOfReducers and the two state setters must be called before
 * the framework asks for hints and shared data, since those read the fields at call time.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.association.mapreduce.ARMapperState;
import com.qualara.ac.association.mapreduce.ARReducerState;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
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
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Star iterative mapreduce plan
 */
public class StarIterativeMRPlan implements DataParallelPlan,
		MapperSharedData, ReducerSharedData, JobDimension, JobAware {
	private static final Logger log = Logger.getLogger(StarIterativeMRPlan.class);
	private Parameters parameters = null;
	private ARMapperState mapState = null;
	private ARReducerState redState = null;
	/**
	 * Requested reducer count, one by default; getNumReducersHint never returns more than
	 * maxReduceCapacity.
	 */
	private int numOfReducers = 1;
	private Properties properties = null;
	/**
	 * Stays one unless setProperties finds max.reduce.parallel.tasks, so if properties never
	 * arrive, any requested reducer count above one is cut to one.
	 */
	private int maxReduceCapacity = 1;

	public StarIterativeMRPlan (Parameters parameters)
	{
		this.parameters = parameters;
	}
	
	@Override
	public ExecutionStream getMapStream() 
	{	
		log.debug("[star starmrplan] getMapStream()");
		return new ExecutionStream(){
			{
				components = new Components(new StreamComponent(){
					{
						id = "0";
						componentId = StarConstants.COMPONENTID_MAPPER;
						moduleId = StarConstants.MODULEID;
						parameters = StarIterativeMRPlan.this.parameters;
					}
				});
				dataConnections = new DataConnections().connect("0", "application");
				containerConnections = new ContainerConnections();
			}
		};
	}
	
	@Override
	public ExecutionStream getReduceStream() 
	{	
		log.debug("[star starmrplan] getReduceStream()");
		return new ExecutionStream(){
			{
				components = new Components(new StreamComponent(){
					{
						id = "0";
						componentId = StarConstants.COMPONENTID_REDUCER;
						moduleId = StarConstants.MODULEID;
						parameters = StarIterativeMRPlan.this.parameters;
					}
				});
				dataConnections = new DataConnections().connect("0", "application");
				containerConnections = new ContainerConnections();
			}
		};
	}
	
	@Override
	public void setProperties(Properties props) 
	{
		properties = props;
		//Set max reducer task capacity
		Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
		// With the property absent, the capacity keeps its previous value, one by default, yet is
		// still written into the parameters below.
		if(value != null)
			maxReduceCapacity =  value;
		// The cast below needs the constructor's parameters to be MutableParameters; any other
		// type makes this call throw ClassCastException.
		log.debug("Max reduce capacity: " + maxReduceCapacity);
		((MutableParameters)parameters).setParameter(Parameter.makeIntParam("ReduceTaskCapacity", maxReduceCapacity));
	}
	
	@Override
	public Integer getNumMappersHint() 
	{	
		return null;
	}
	
	@Override
	public Integer getNumReducersHint() 
	{	
		// The local shadows the field, hence this.numOfReducers. Example: setNumOfReducers(8) with
		// max.reduce.parallel.tasks of 4 gives 4; with no properties the cap stays 1, giving 1.
		int numOfReducers = Math.min(maxReduceCapacity, this.numOfReducers);
		return new Integer(numOfReducers);
	}
	
	@Override
	public Tuple2<String, InputStream> getReducerSharedData() 
	{
    	// Pairs the state from setReducerState with the channel name redSharedDataChannel; the
    	// state is null until that setter runs.
    	return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redState);
	}
	
	@Override
	public ComponentId getReducerTargetComponent() 
	{
		return new ComponentId() {
			public String getModuleId() {
				return StarConstants.MODULEID;
			}
			public String getComponentId() {
				return StarConstants.COMPONENTID_REDUCER;
			}
		};
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() 
	{
		// The same channel name StarMapComponent looks for among its input channels.
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapState);
	}
	
	@Override
	public ComponentId getMapperTargetComponent() 
	{
		return new ComponentId() {
			public String getModuleId() {
				return StarConstants.MODULEID;
			}
			public String getComponentId() {
				String id = StarConstants.COMPONENTID_MAPPER; 
				return id;
			}
		};
	}

	public void setMappperState(ARMapperState mapState) 
	{
		this.mapState = mapState;
	}
	
	public void setReducerState(ARReducerState redState) 
 	{
		this.redState = redState;
	}

	public void setNumOfReducers(int num) {
		this.numOfReducers = num;
	}

	/**
	 * Returns the object last passed to setProperties, or null before the framework calls it.
	 */
	public Properties getProperties() {
		return properties;
	}
}
