/*
 * Describes a parallel job for the framework in which one map component, "sa_mapper" from the
 * "tcm" module, reads the input container channel and no reduce stream is supplied. The target
 * series are cut into AnalysisInstruction batches, and every batch carries the same root series.
 * These batches are handed to the mappers as their instructions. Batch size depends on
 * maxMapCapacity, so setProperties has to run before the first getMapperInstructions call, because
 * the batches are built once and then cached.
 */
package com.qualara.ac.tcm.analysis.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.analysis.parameter.SASettings;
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

public class SAPlan implements TaskParallelPlan, MappersShareDataSource, JobDimension, JobAware {
	private static Logger log = LogManager.getLogger(SAPlan.class);
	
	/**
	 * The map component built in getMapStream is given this same object, not a copy.
	 */
	protected MutableParameters parameters;
	private ContainerChannel containerChannel;
	
	/**
	 * Parallel map slots reported through setProperties. With the default of 1, all targets form a
	 * single batch, subject to the maxMapAbility cap.
	 */
	private int maxMapCapacity = 1;
	/**
	 * Upper and lower bounds on the number of targets placed in one batch.
	 */
	private int maxMapAbility = 100;
	private int minMapAbility = 1;
	
	private FieldID rootID;
	private List<FieldID> targetIDs;
	private SASettings settings;
	
	/**
	 * Divisor used by getNumberOfTargets.
	 */
	private int TOEC = 10;
	private List<ACSerializable> instructions;
	
	public SAPlan(Parameters params, ContainerChannel containerChannel,
			FieldID rootID, List<FieldID> targetIDs, SASettings settings) {
		this.parameters = new MutableParameters(params);
		this.containerChannel = containerChannel;
		this.rootID = rootID;
		this.targetIDs = targetIDs;
		this.settings = settings;
	}
	
	
	
	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		// The first call builds the batch list, and every later call reuses the cached list.
		return ComponentUtils.asInstructions("mapInstructions", getInstructions());
	}



	@Override
	public ExecutionStream getMapStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();

        // build components
        Components components = new Components(new StreamComponent[]{
                new StreamComponent() {
                    {
                        this.id = "0";
                        componentId = "sa_mapper";
                        moduleId = "tcm";
                        parameters = SAPlan.this.parameters;
                    }
                }
        });
        builder.setComponents(components);
        // building connections
        DataConnections dataConnections = new DataConnections().connect("0", "application");
        builder.setDataConnections(dataConnections);
        // Double-brace initialisation, that is, an anonymous subclass whose initializer binds
        // component "0" to the input channel.
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>(){{
      	  mapId("0", containerChannel);
        }};
        builder.setApplicationInputContainers(contMap);
        builder.setApplicationInputData(null);
        ExecutionStream stream = builder.build();

        return stream;
	}

	@Override
	public ExecutionStream getReduceStream() {
		// No reduce stream is supplied for this plan.
		return null;
	}

	public Integer getNumMappersHint() {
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
		if (props != null) {
			Object value = props.get("max.map.parallel.tasks");
			// Only a value stored as an Integer is accepted. A String such as "8" is ignored, and
			// the capacity keeps its previous value.
			if (value != null && value instanceof Integer) {
				maxMapCapacity = (Integer) value;
			}
			log.debug("Max map capacity: " + maxMapCapacity);
		}
	}
	
	public int getNumberOfTargets() {
		// Integer division gives 100 / 10 = 10 per target, so 3 targets report 30.
		return targetIDs.size() * (100 / TOEC);
	}
	
	private List<ACSerializable> getInstructions() {
		if (instructions == null) {
			instructions = new ArrayList<ACSerializable>();
			// Capacity slots minus one share the targets. For example, 25 targets and a capacity
			// of 4 give 25 / 3 = 8 per batch. With a capacity of 1 and 250 targets, the 250 is
			// clamped to 100.
			int numPerMapper = (maxMapCapacity <= 1 ? targetIDs.size() : targetIDs.size() / (maxMapCapacity - 1));
			// The clamp turns an empty target list (0 per batch) into 1.
			if (numPerMapper > maxMapAbility) {
				numPerMapper = maxMapAbility;
			} else if (numPerMapper < minMapAbility) {
				numPerMapper = minMapAbility;
			}
			int n = 0;
			AnalysisInstruction ins = new AnalysisInstruction(rootID);
			instructions.add(ins);
			// Greedy fill: a new batch starts once the current one holds numPerMapper series. So
			// 25 targets at 8 per batch give batches of 8, 8, 8 and 1. With no targets, one empty
			// batch is still produced.
			for (FieldID targetID : targetIDs) {
				if (n >= numPerMapper) {
					ins = new AnalysisInstruction(rootID);
					instructions.add(ins);
					n = 0;
				}
				n++;
				ins.addSeries(targetID);
			}
			log.debug("The needed mappers: " + instructions.size());
		}
		
		return instructions;
	}

}
