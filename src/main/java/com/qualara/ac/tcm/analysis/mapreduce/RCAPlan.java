/*
 * Plans a root cause analysis job. It takes the predictor series of one target from a
 * TargetPredictorGraph up to a given oldest generation and splits them into batches, one
 * AnalysisInstruction per mapper, each naming the target. rca_mapper runs on the batches and
 * rca_reducer follows. setProperties reads map and reduce parallelism; the batches are built once
 * on first use and cached, so properties must be set before getMapperInstructions or
 * getNumReducersHint is first called.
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

import org.apache.log4j.Logger;

/**
 * The plan of Root Cause Analysis.
 *   
 */
@SuppressWarnings("serial")
public class RCAPlan implements TaskParallelPlan, MappersShareDataSource, JobDimension, JobAware {
	
	private static Logger log = Logger.getLogger(RCAPlan.class);
	
	/** SPSS Modeler parameters */
    protected MutableParameters parameters;
    /**
     * Source of the application input, bound in getMapStream to the component id "0".
     */
    private ContainerChannel containerChannel;
    
    /** Cluster size related parameters */
	private int maxMapCapacity = 1;//the number of cores in each host
	/**
	 * Caps getNumReducersHint; stays 1 unless max.reduce.parallel.tasks is given.
	 */
	protected int maxReduceCapacity = 1;
	/**
	 * Bounds on the batch size; getInstructions clamps its computed size into this range.
	 */
	private int maxMapAbility = 100;//the number of series that a mapper can handle
	private int minMapAbility = 10;
    
    /**
     * The target is passed to the graph in its toString form, together with oldestGeneration, to
     * find the predictors.
     */
    private FieldID target;
    private int oldestGeneration;
	private TargetPredictorGraph graph;
	
	/** The analysis instructions for each mapper */
	private List<ACSerializable> instructions;
	
	/** The number of targets per execution context (TOEC) represents the number of targets each EC handles by default. */
	private int TOEC = 10;
	
	public RCAPlan(Parameters params, ContainerChannel containerChannel,
			       TargetPredictorGraph graph, FieldID target, int oldestGeneration) {

		// Keeps all given parameters; the mapper and the reducer component both get this same
		// object.
		parameters = new MutableParameters(params);
		this.containerChannel = containerChannel;
		this.graph = graph;
		this.target = target;
		this.oldestGeneration = oldestGeneration;
	}
	
	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		return ComponentUtils.asInstructions("mapInstructions", getInstructions());
	}

	@Override
	public ExecutionStream getMapStream() {
        // The component id "0" must match the key in the container map below.
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(new StreamComponent[]{new StreamComponent() {
            {
                id = "0";
                componentId = "rca_mapper";
                moduleId = "tcm";
                parameters = RCAPlan.this.parameters;
            }
        }}));
        builder.setDataConnections(new DataConnections().connect("0", "application"));
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                mapId("0", RCAPlan.this.containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);
        builder.setApplicationInputData(null);
        builder.setName("MAPPER");
        return builder.build();
	}
	
	@Override
	public ExecutionStream getReduceStream() {
        // The reduce stream, named REDUCER, holds one rca_reducer component with id "0", connected
        // to the application input and given the same parameters as the mapper.
        return new ExecutionStream("REDUCER", 
                                   new Components(new StreamComponent[]{new StreamComponent() {
                                                  {
                                                      id = "0";
                                                      componentId = "rca_reducer";
                                                      moduleId = "tcm";
                                                      parameters = RCAPlan.this.parameters;
                                                  }}}), 
                                   new DataConnections().connect("0", "application"), null);
	}
	
	public Integer getNumMappersHint() {
		return null;
	}

	
	public Integer getNumReducersHint() {
		// Calling this builds the batches if they do not exist yet. Example: 20 batches give (int)
		// sqrt(20) = 4, which the default cap of 1 lowers to 1. There is at least one batch, so
		// the value is at least 1 before the cap.
		int totalBlocks = this.getInstructions().size();
		int result = (int) Math.sqrt(totalBlocks);
		if (result > maxReduceCapacity) {
			result = maxReduceCapacity;
		} 
		log.debug("Reducers hint: " + result);
		return result;
	}

	@Override
	public void setProperties(Properties props) {
		//obtaining resource settings
		if (log.isDebugEnabled()) {
			log.debug("JobAware properties: " + props);
		}
		if (props != null) {
			//setting capacities
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", props);
			if (value != null) { 
				maxMapCapacity = value;
			}

			log.debug("Max map capacity: " + maxMapCapacity);
			
			// Read like the map setting; an absent value keeps the current reduce capacity.
			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", props);
			if (value != null) { 
				maxReduceCapacity = value;
			}
			
			log.debug("Max reduce capacity: " + maxReduceCapacity);
		}
	}
	
	
	private List<ACSerializable> getInstructions() {
		if (instructions == null) {
			instructions = new ArrayList<ACSerializable>();
			
			// Each predictor index from the graph becomes a FieldID, and a HashSet drops
			// duplicates. The set's iteration order decides which series share a batch.
			Set<Integer> indexSet = graph.getPredictorIndexSet(target.toString(), oldestGeneration);
			Set<FieldID> series = new HashSet<FieldID>(indexSet.size());
			for (Integer index: indexSet) {
				series.add(new FieldID(graph.getSeries(index.intValue())));
			}
			if (log.isDebugEnabled()) {
				log.debug("The candidate series " + series.size() + " : " + series);
			}
			
			// Same sizing as the outlier plan. Example: 45 candidates at capacity 4 give 45/3 =
			// 15, so 3 batches of 15; at capacity 1 they give 45, already within bounds, so one
			// batch.
			int numPerMapper = 0;
			if (maxMapCapacity <= 1) {
				numPerMapper = series.size(); // parallel processing is disabled
			} else {
				numPerMapper = (int) series.size() / (maxMapCapacity - 1);
			}
			
			if (numPerMapper > maxMapAbility) {
				numPerMapper = maxMapAbility;
			} else if (numPerMapper < minMapAbility) {
				numPerMapper = minMapAbility;
			}
			int n = 0;
			// Every instruction carries the target. The first one exists before the loop, so an
			// empty predictor set still yields one instruction with the target and no series.
			AnalysisInstruction ins = new AnalysisInstruction(target);
			instructions.add(ins);
			for (FieldID targetID: series) {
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
	

	public int getNumberOfTargets() {
		// Queries the graph again rather than using the cached batches. At a TOEC of 10 the factor
		// is 100/10 = 10, so 7 predictors report 70.
		return graph.getPredictorIndexSet(target.toString(), oldestGeneration).size() * (100 / TOEC);
	}
}
