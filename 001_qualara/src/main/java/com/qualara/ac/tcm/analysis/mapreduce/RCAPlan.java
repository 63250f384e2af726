/*
 * Plans a map-reduce job that runs the tcm module's rca_mapper over candidate series and
 * rca_reducer over their output. The candidates are the series the graph returns as predictor
 * indices for the target and oldestGeneration. They are split into AnalysisInstruction blocks that
 * each carry the target, and getMapperInstructions hands each block to one mapper. setProperties
 * should run before the first call to getInstructions, because the block size depends on
 * maxMapCapacity and the block list is cached after its first build.
 */
package com.qualara.ac.tcm.analysis.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.TargetPredictorGraph;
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
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RCAPlan implements TaskParallelPlan, MappersShareDataSource,
		JobDimension, JobAware {

	private static Logger log = LogManager.getLogger(RCAPlan.class);

	protected MutableParameters parameters;

	private ContainerChannel containerChannel;

	/**
	 * Defaults used when setProperties finds no matching property. A maxMapCapacity of 1 or less
	 * puts every series into one block before the clamp.
	 */
	private int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;
	/**
	 * The number of series per block is clamped to the range minMapAbility to maxMapAbility, which
	 * is 10 to 100.
	 */
	private int maxMapAbility = 100;
	private int minMapAbility = 10;
	private FieldID target;
	private int oldestGeneration;
	private TargetPredictorGraph graph;

	private List<ACSerializable> instructions;

	// percentage used to scale the estimated number of targets
	private int TOEC = 10;

	public RCAPlan(Parameters params, ContainerChannel containerChannel,
			TargetPredictorGraph graph, FieldID target, int oldestGeneration) {
		this.parameters = new MutableParameters(params);
		this.containerChannel = containerChannel;
		this.graph = graph;
		this.target = target;
		this.oldestGeneration = oldestGeneration;
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		return ComponentUtils
				.asInstructions("mapInstructions", getInstructions());
	}

	@Override
	public ExecutionStream getMapStream() {

		ExecutionStream.Builder executionStreamBuilder = new ExecutionStream.Builder();

		final Components components = new Components(new StreamComponent[] { new StreamComponent() {
			{
				this.id = "0";
				componentId = "rca_mapper";
				moduleId = "tcm";
				// The mapper and the reducer share the one MutableParameters object built in the
				// constructor.
				parameters = RCAPlan.this.parameters;
			}
		} });
		executionStreamBuilder.setComponents(components);

		// execution streams
		final DataConnections dataConnections = new DataConnections().connect("0", "application");
		executionStreamBuilder.setDataConnections(dataConnections);

		// containers setup
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// Container id "0" matches the component id wired to "application", and no
				// application input data is set.
				mapId("0", containerChannel);
			}
		};

		executionStreamBuilder.setApplicationInputContainers(contMap);
		executionStreamBuilder.setApplicationInputData(null);

		executionStreamBuilder.setName("MAPPER");

		return executionStreamBuilder.build();
	}

	@Override
	public ExecutionStream getReduceStream() {

		return new ExecutionStream(
				"REDUCER",
				new Components(new StreamComponent[] { new StreamComponent() {
					{
						this.id = "0";
						componentId = "rca_reducer";
						moduleId = "tcm";
						parameters = RCAPlan.this.parameters;
					}
				} }), new DataConnections().connect("0", "application"), null);
	}

	public Integer getNumMappersHint() {
		return null; // we don't give a hint about number of mappers
	}

	public Integer getNumReducersHint() {
		int totalBlocks = this.getInstructions().size();
		// The value is truncated: 10 blocks give sqrt 3.16, so the hint is 3, then it is capped at
		// maxReduceCapacity. With the default of 1 the hint is 1. Calling this builds and caches
		// the instructions.
		int result = (int) Math.sqrt(totalBlocks);
		if (result > maxReduceCapacity) {
			result = maxReduceCapacity;
		}
		log.debug("Reducers hint: " + result);
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setProperties(Properties props) {
		if (log.isDebugEnabled()) {
			log.debug("JobAware properties: " + props);
		}

		if (props != null) {
			// A null props or a missing key leaves the current capacity unchanged.
			Integer value = ACMapReduceUtils.getIntProperty(
					"max.map.parallel.tasks", props);

			if (value != null) {
				maxMapCapacity = value;
			}
			log.debug("Max map capacity: " + maxMapCapacity);

			value = ACMapReduceUtils.getIntProperty(
					"max.reduce.parallel.tasks", props);
			if (value != null) {
				maxReduceCapacity = value;
			}
			log.debug("Max reduce capacity: " + maxReduceCapacity);
		}
	}

	@SuppressWarnings("unchecked")
	private List<ACSerializable> getInstructions() {
		if (instructions == null) {
			instructions = new ArrayList<ACSerializable>();
			Set<Integer> indexSet = graph.getPredictorIndexSet(
					target.toString(), oldestGeneration);
			// Block membership follows the HashSet's iteration order, not the order of the graph
			// indices.
			Set<FieldID> series = new HashSet<FieldID>(indexSet.size());
			for (Integer index : indexSet) {
				series.add(new FieldID(graph.getSeries(index.intValue())));
			}
			if (log.isDebugEnabled()) {
				log.debug("The candidate series " + series.size() + " : "
						+ series);
			}
			// With 250 series and maxMapCapacity 6, 250/5 gives 50 per block and 5 blocks. 2000
			// series give 400, clamped to 100, which makes 20 blocks. 30 series give 6, raised to
			// 10, which makes 3 blocks.
			int numPerMapper = maxMapCapacity <= 1 ? series.size() : series
					.size() / (maxMapCapacity - 1);
			if (numPerMapper > maxMapAbility) {
				numPerMapper = maxMapAbility;
			} else if (numPerMapper < minMapAbility) {
				numPerMapper = minMapAbility;
			}
			int n = 0;
			// One instruction is added before the loop, so even with no candidate series there is
			// one empty block, and so one mapper.
			AnalysisInstruction ins = new AnalysisInstruction(target);
			instructions.add(ins);
			for (FieldID targetID : series) {
				// A new block starts once the current one holds numPerMapper series, so only the
				// last block can be smaller.
				if (n >= numPerMapper) {
					ins = new AnalysisInstruction(target);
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

	/**
	 * the estimation of the number of predictors according to the capability to
	 * handle
	 * 
	 * @return the estimated number of targets
	 */
	public int getNumberOfTargets() {
		// Queries the graph again on each call. With TOEC 10 the multiplier is 100/10 = 10, so 7
		// predictors give 70.
		return graph.getPredictorIndexSet(target.toString(), oldestGeneration)
				.size()
				* (100 / TOEC);
	}
}
