/*
 * Describes a data-parallel job with one mapper stage and one reducer stage, and sizes the reducer
 * count from job properties. Each stream getter builds its stream around a single component
 * addressed through TwoStepConsts. setProperties reads the capacities and block count, then
 * derives the reducer count from the job name in the parameters. For distribution clustering,
 * setSettings must be called before setProperties, because that count comes from the settings
 * object.
 */
package com.qualara.ac.cluster.twostep.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

import org.apache.log4j.Logger;

public class TwoStepPlan implements DataParallelPlan, JobDimension, JobAware {

	private static Logger log = Logger.getLogger(TwoStepPlan.class);

	protected Properties properties;
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	private int totalBlocks = 1;
	protected Parameters parameters;
	/**
	 * The value -1 marks that no reducer count has been derived or set, which makes
	 * getNumReducersHint return null.
	 */
	private int numOfReducers = -1;
	private boolean isDC = false;
	private TwoStepSettings settings;

	public TwoStepPlan(Parameters parameters) {
		this.parameters = parameters;
	}

	public ExecutionStream getMapStream() {
		return new ExecutionStream(
			"MAP",
			new Components(
					new StreamComponent[] {
						new StreamComponent() {
							{
								id = "0";
								componentId = TwoStepConsts.MAPPER_COMPONENT_ID;
								moduleId = TwoStepConsts.MODULE_ID;
								// Hands the plan's parameters to the mapper component; the
								// TwoStepPlan.this qualifier makes sure the plan's field is the
								// one read.
								parameters = TwoStepPlan.this.parameters;
							}
						}
					}
			),
			new DataConnections().connect("0", "application"),
			null);
	}

	public ExecutionStream getReduceStream() {
		return new ExecutionStream(
			"REDUCE",
			new Components(
				new StreamComponent[] {
					new StreamComponent() {
						{
							id = "0";
							componentId = TwoStepConsts.REDUCER_COMPONENT_ID;
							moduleId = TwoStepConsts.MODULE_ID;
							parameters = TwoStepPlan.this.parameters;
						}
					}
				}
			),
			new DataConnections().connect("0", "application"),
			null);
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		if(numOfReducers == -1) {
			return null;
		} else {
			// Feature selection caps the count at the reduce capacity and distribution clustering
			// does not; with 8 blocks and a max.reduce.parallel.tasks of 4, feature selection
			// hints 4.
			return isDC ? numOfReducers : Math.min(numOfReducers, maxReduceCapacity);
		}
	}

	public void setProperties(Properties arg0) {
		if(log.isDebugEnabled()) {
			log.debug("JobAware properties: " + arg0);
		}
		this.properties = arg0;

		// With null properties, the defaults of 1 stay in place and no reducer count is derived.
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
			if (value != null) maxMapCapacity = value.intValue();
			
			log.debug("Max map capacity: " + maxMapCapacity);
	
			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if (value != null) maxReduceCapacity = value.intValue();
	
			log.debug("Max reduce capacity: " + maxReduceCapacity);
	
			value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
			if (value != null) totalBlocks = value.intValue();
	
			log.debug("Total blocks: " + totalBlocks);
	
			ParamParser parser = ParamParser.getParser(parameters);
	
			String jobName = parser.getString("jobName");
			MapReduceJob mrJob = MapReduceJob.fromString(jobName);
			switch(mrJob) {
				case FEATURE_SELECTION:
					// Feature selection uses one reducer per block.
					numOfReducers = totalBlocks;
					break;
				case DISTRIBUTION_CLUSTERING:
					numOfReducers = settings.numOfReducers(totalBlocks);
					isDC = true;
					break;
				default:
					break;
			}
			log.debug("The number of reducers: " + numOfReducers);
		}
	}

	public int getMaxMapCapacity() {
		return maxMapCapacity;
	}
	
	public int getMaxReduceCapacity() {
		return maxReduceCapacity;
	}

	public void setNumOfReducers(int numOfReducers) {
		this.numOfReducers = numOfReducers;
	}

	public int getTotalBlocks() {
		return totalBlocks;
	}

	public void setSettings(TwoStepSettings settings) {
		this.settings = settings;
	}
}
