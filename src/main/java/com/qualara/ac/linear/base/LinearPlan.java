/*
 * Base map-reduce execution plan for the linear module. Its map stream and its reduce stream each
 * hold one linear component, wired to the application and carrying the plan's parameters. Job
 * properties given to setProperties set the map and reduce parallel-task capacities that
 * subclasses can use, for example to cap a reducer hint. The base class itself gives no mapper or
 * reducer hint.
 */
package com.qualara.ac.linear.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.MapReduceExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Linear plan, holds common methods
 * 
 */
public class LinearPlan implements MapReduceExecutionPlan, JobDimension,
		JobAware {
	private static Logger log = LogManager.getLogger(LinearPlan.class);

	/**
	 * Properties map
	 */
	protected Properties properties;

	/**
	 * Map job capacity
	 */
	protected int maxMapCapacity = 1;

	/**
	 * Reduce job capacity
	 */
	protected int maxReduceCapacity = 1;

	/**
	 * Linear parameters
	 */
	protected Parameters parameters;

	/**
	 * Construct LinearPlan from params
	 */
	public LinearPlan(Parameters parameters) {
		this.parameters = parameters;
	}

	@Override
	public ExecutionStream getMapStream() {
		// The anonymous StreamComponent fills its inherited fields in an instance initializer.
		// LinearPlan.this is needed because the component has its own parameters field.
		return new ExecutionStream("MAP",
			new Components(new StreamComponent() {
	 			{
		 			id = "0";
		 			componentId = "linear_mapper";
		 			moduleId = "linear";
		 			parameters = LinearPlan.this.parameters;
				}
			}),
			new DataConnections() .connect("0", "application"), null);				
	}

	@Override
	public ExecutionStream getReduceStream() { 
		return new ExecutionStream("REDUCE",
			new Components(new StreamComponent() {
	 			{
		 			id = "0";
		 			componentId = "linear_reducer";
		 			moduleId = "linear";
		 			parameters = LinearPlan.this.parameters;
				}
			}),
			new DataConnections() .connect("0", "application"), null);				
	}

	/**
	 * Both hints are null in this class; LinearDataPlan overrides the reducer hint.
	 */
	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

	/**
	 * Stores the properties and reads both capacities. A key for which getIntProperty returns null
	 * keeps the current value (default 1), and null properties leave both unchanged. For example,
	 * max.reduce.parallel.tasks set to 8 makes maxReduceCapacity 8.
	 */
	@Override
	public void setProperties(Properties jobProperties) {
		if (log.isDebugEnabled())
			log.debug("JobAware properties: " + jobProperties);

		this.properties = jobProperties;

		// read from properties
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty(
					"max.map.parallel.tasks", properties);

			if (value != null)
				maxMapCapacity = value;

			log.debug("Max map capacity: " + maxMapCapacity);

			value = ACMapReduceUtils.getIntProperty(
					"max.reduce.parallel.tasks", properties);

			if (value != null)
				maxReduceCapacity = value;

			log.debug("Max reduce capacity: " + maxReduceCapacity);
		}
	}

	public int getMaxMapCapacity() {
		return maxMapCapacity;
	}

	public int getMaxReduceCapacity() {
		return maxReduceCapacity;
	}
}
