/*
 * Describes a map-only task-parallel job. It splits a list of target field IDs into batches, and
 * each batch becomes one serialized mapper instruction tied to the same root ID. setProperties
 * sets how many map tasks may run in parallel. getInstructions derives the batch size from that
 * and caches the result, so properties must be set before the first getMapperInstructions call.
 * getMapStream wires a single "sa_mapper" component to the supplied container channel and gives it
 * this plan's parameters.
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

import org.apache.log4j.Logger;

public class SAPlan implements TaskParallelPlan, MappersShareDataSource, JobDimension, JobAware {

	private static Logger log = Logger.getLogger(SAPlan.class);

	protected MutableParameters parameters;

	private ContainerChannel containerChannel;

	/**
	 * Number of parallel map slots. It stays 1 unless setProperties supplies an Integer.
	 */
	private int maxMapCapacity = 1;

	/**
	 * Lower and upper bounds on how many target series one instruction may hold.
	 */
	private int maxMapAbility = 100;
	private int minMapAbility = 1;

	private FieldID rootID;
	private List<FieldID> targetIDs;
	private SASettings settings;
	/**
	 * Divisor of 100 in getNumberOfTargets; at 10 the multiplier is 10.
	 */
	private int TOEC = 10;
	/**
	 * Built lazily on the first getInstructions call and reused afterwards, so later property
	 * changes do not affect it.
	 */
	private List<ACSerializable> instructions;
	
	public SAPlan(Parameters params, ContainerChannel containerChannel, FieldID rootID, List<FieldID> targetIDs,
			SASettings settings) {
		super();
		this.parameters = new MutableParameters(params);
		
		this.containerChannel = containerChannel;
		
		this.rootID = rootID;
		this.targetIDs = targetIDs;
		this.settings = settings;
	}
	
	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		return ComponentUtils.asInstructions("mapInstructions", getInstructions());
	}
	
	@Override
	public ExecutionStream getMapStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		
		builder.setComponents(new Components(new StreamComponent[] {
			new StreamComponent() {
				{
					this.id = "0";
					this.componentId = "sa_mapper";
					this.moduleId = "tcm";
					// The component gets this plan's own parameters object, not a separate
					// instance.
					this.parameters = SAPlan.this.parameters;
				}
		}}));
		
		builder.setDataConnections(new DataConnections().connect("0", "application"));
		
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// The id "0" must match the stream component declared above, so that component is
				// the one bound to this container channel.
				mapId("0", SAPlan.this.containerChannel);
			}
		};
		builder.setApplicationInputContainers(contMap);
		builder.setApplicationInputData(null);
		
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

	

	/**
	 * Reads the job settings that limit how many map tasks run in parallel.
	 * 
	 * @param props
	 *          Job setting properties.
	 */
	@Override
	public void setProperties(Properties props) {
		if(log.isDebugEnabled()) log.debug("JobAware properties: " + props);
		if (props != null) {
			Object value = props
					.get("max.map.parallel.tasks");
			if (value != null) {
				if (value instanceof Integer) {
					// Values of any other type, such as a String, are ignored and the previous
					// capacity stays.
					maxMapCapacity = (Integer) value;
				}
			}
			log.debug("Max map capacity: " + maxMapCapacity);
		}
	}

	public int getNumberOfTargets() {
		// Integer arithmetic: 100 / 10 = 10, so 7 targets give 70.
		return targetIDs.size() * (100 / TOEC);
	}

	// Splits the targets into mapper instructions, each holding between
	// minMapAbility and maxMapAbility series.
	private List<ACSerializable> getInstructions() {
		if (instructions == null) {
			instructions = new ArrayList<>();
			
			int numPerMapper;
			// With one slot, all targets fall into one batch before clamping. Otherwise they are
			// spread over capacity minus one slots; for example, 250 targets at capacity 4 give
			// 250 / 3 = 83 per batch.
			if (maxMapCapacity <= 1) {
				numPerMapper = targetIDs.size();
			} else {
				numPerMapper = targetIDs.size() / (maxMapCapacity - 1);
			}
			// Clamped to [1, 100]. With capacity 1 and 250 targets the size becomes 100, giving
			// batches of 100, 100 and 50. An empty target list gives 0, which is raised to 1.
			if(numPerMapper > maxMapAbility){
				numPerMapper = maxMapAbility;
			}else if(numPerMapper < minMapAbility){
				numPerMapper = minMapAbility;
			}
			
			int n = 0;
			// The first instruction is added before the loop, so an empty target list still yields
			// one instruction with no series.
			AnalysisInstruction ins = new AnalysisInstruction(rootID);
			instructions.add(ins);
			for (FieldID targetID: targetIDs){
				// A new instruction starts once the current one is full; 250 targets at 83 per
				// batch end as 83, 83, 83 and 1.
				if(n >= numPerMapper) {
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
