/*
 * Holds the setup shared by model-selection map-reduce jobs: a map stream with one model-select
 * mapper component and a reduce stream with one reducer, both handed the plan's own parameters.
 * Mappers also receive `mapSharedData`, serialized onto a named channel. The framework can call
 * `setProperties` to set the map parallelism read back through `getMaxMapCapacity`. The three
 * flags fixed in the constructor pick which input or iteration the job reads from. Subclasses
 * supply only the mapper instructions.
 */
package com.qualara.ac.generalizedlinear.modelselection.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.generalizedlinear.base.GLEPlan;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Collection;
import java.util.Properties;

import org.apache.log4j.Logger;

public abstract class ModelSelectPlan implements TaskParallelPlan, MapperSharedData, JobDimension, JobAware,
		IterationDataPointer, MappersShareDataSource {

	/**
	 * The logger is keyed to `GLEPlan`, so this class's debug output appears under that logger's
	 * category.
	 */
	private static Logger log = Logger.getLogger(GLEPlan.class);

	protected Parameters parameters;

	/**
	 * Payload sent to every mapper by `getMapperSharedData`; the constructor replaces this null
	 * default.
	 */
	protected ACSerializable mapSharedData = null;
	/**
	 * Stays 1 unless `setProperties` finds a "max.map.parallel.tasks" value.
	 */
	protected int maxMapCapacity = 1;

	/**
	 * These three flags are set once in the constructor and read only by `readDataFromInputs` and
	 * `readDataFromIterations`.
	 */
	private boolean useSample = false;
	private boolean tgtIsCat = false;
	private boolean hasCaseCount = false;


	/**
	 * Create a ModelSelectPlan.
	 * 
	 * @param pars
	 *          parameters
	 * @param varList
	 *          varList
	 * @param mapSharedData
	 *          mappers shared data
	 * @param useSample
	 *          Whether use sample
	 * @param tgtIsCat
	 *          Whether target is Categorical
	 * @param hasCaseCount
	 *          Whether input case count
	 */
	public ModelSelectPlan(MutableParameters pars, VarList varList, ACSerializable mapSharedData, boolean useSample,
			boolean tgtIsCat, boolean hasCaseCount) {
		this.parameters = pars;
		this.mapSharedData = mapSharedData;
		this.useSample = useSample;
		this.tgtIsCat = tgtIsCat;
		this.hasCaseCount = hasCaseCount;
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");
		// Inside the anonymous `StreamComponent`, a bare `parameters` would mean the component's
		// own field, so `ModelSelectPlan.this.parameters` is needed to pass the plan's object.
		// Component "0" is wired to the "application" connection.
		return new ExecutionStream("MAP",
				new Components(
						new StreamComponent[] { new StreamComponent() {
																			{
																				id = "0";
																				componentId = "generalizedLinear_modelselect_mapper";
																				moduleId = "generalizedLinear";
																				parameters = ModelSelectPlan.this.parameters;
																			}
																		} }),
				new DataConnections().connect("0", "application"), null);
	}

	@Override
	public ExecutionStream getReduceStream() {
		log.debug("getReduceStream");
		// Same wiring as the map stream, but the component is the shared
		// `generalizedLinear_reducer`, not a model-select-specific one.
		return new ExecutionStream("REDUCE",
				new Components(
						new StreamComponent[] { new StreamComponent() {
																			{
																				id = "0";
																				componentId = "generalizedLinear_reducer";
																				moduleId = "generalizedLinear";
																				parameters = ModelSelectPlan.this.parameters;
																			}
																		} }),
				new DataConnections().connect("0", "application"), null);
	}

	@Override
	public void setProperties(Properties props) {
		if (log.isDebugEnabled()) {
			log.debug("JobAware properties: " + props);
		}
		// A null `props`, or a null result from `getIntProperty`, keeps the current capacity.
		if (props != null) {
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", props);
			if (value != null) {
				maxMapCapacity = value.intValue();
			}
			if (log.isDebugEnabled()) {
				log.debug("Max map capacity: " + maxMapCapacity);
			}
		}
	}

	@Override
	public abstract Tuple2<String, Collection<InputStream>> getMapperInstructions();

	/**
	 * Null gives no mapper-count hint.
	 */
	public Integer getNumMappersHint() {
		return null;
	}

	/**
	 * One reducer, so every mapper's output meets in a single reduce task.
	 */
	public Integer getNumReducersHint() {
		return 1;
	}

	public int getMaxMapCapacity() {
		return maxMapCapacity;
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// The shared data goes out under the channel name "mapSharedDataChannel".
		return GLEUtility.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		// The module and component ids must match those used in `getMapStream`, or the shared data
		// targets a different component.
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "generalizedLinear";
			}

			@Override
			public String getComponentId() {
				return "generalizedLinear_modelselect_mapper";
			}
		};
	}

	@Override
	public IterationDataPointer.Source[] readDataFromInputs() {
		// Without sampling the result is null. With sampling it is one source index: 1 for a
		// categorical target, otherwise 0 when `hasCaseCount` and 1 when not. Example:
		// `useSample`=true, `tgtIsCat`=false, `hasCaseCount`=true gives 0.
		if (useSample) {
			IterationDataPointer.Source[] res = new IterationDataPointer.Source[1];
			if (tgtIsCat) {
				res[0] = new IterationDataPointer.IterationSource() {
					@Override
					public int get() {
						return 1;
					}
				};
			} else {
				res[0] = new IterationDataPointer.IterationSource() {
					@Override
					public int get() {
						return (hasCaseCount ? 0 : 1);
					}
				};
			}
			return res;
		}
		return null;
	}

	public int[] readDataFromIterations() {
		// Returns -1 without sampling, 0 for sampling with a non-categorical target, and 1 for
		// sampling with a categorical target; `hasCaseCount` plays no part here.
		int[] res = new int[1];
		res[0] = -1;
		if (useSample) {
			res[0] = 0;
			if (tgtIsCat) {
				res[0] = 1;
			}
		}
		return res;
	}
}
