/*
 * Describes a map-reduce job with a single reducer. The map stream runs the
 * generalizedLinear_modelselect_mapper component with this plan's parameters, and the reduce
 * stream runs generalizedLinear_reducer. Mappers receive one dummy instruction stream plus the
 * shared-data object serialized onto the mapSharedDataChannel channel. setProperties can replace
 * the default map capacity of 1 from the job properties.
 */
package com.qualara.ac.generalizedlinear.modelselection.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.generalizedlinear.base.DummySharedData;
import com.qualara.ac.generalizedlinear.base.GLEPlan;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ModelSelectFetchDataPlan implements TaskParallelPlan,
		MapperSharedData, JobDimension, JobAware, MappersShareDataSource {

	/**
	 * Messages are logged under GLEPlan's logger name, not this class's.
	 */
	private static Logger log = Logger.getLogger(GLEPlan.class);

	protected Parameters parameters;
	/** parameters that shared with all mappers. */
	protected ACSerializable mapSharedData = null;

	/** maximum number of map task that can run on the same node. */
	protected int maxMapCapacity = 1;

	/**
	 * Constructor
	 */
	public ModelSelectFetchDataPlan(MutableParameters pars,
			ACSerializable mapSharedData) {
		this.parameters = pars;
		this.mapSharedData = mapSharedData;
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");
		return new ExecutionStream("MAP", new Components(
				new StreamComponent() {
					{
						id = "0";
						componentId = "generalizedLinear_modelselect_mapper";
						moduleId = "generalizedLinear";
						// Qualified with the outer class because inside the anonymous
						// StreamComponent the bare name refers to the component's own inherited
						// parameters field.
						parameters = ModelSelectFetchDataPlan.this.parameters;
					}
				}), new DataConnections().connect("0", "application"), null);
	}

	@Override
	public ExecutionStream getReduceStream() {
		log.debug("getReduceStream");
		return new ExecutionStream("REDUCE", new Components(
				new StreamComponent() {
					{
						id = "0";
						// The reducer uses the general generalizedLinear reducer component, not a
						// model-selection-specific one.
						componentId = "generalizedLinear_reducer";
						moduleId = "generalizedLinear";
						parameters = ModelSelectFetchDataPlan.this.parameters;
					}
				}), new DataConnections().connect("0", "application"), null); // connect(a,b) -> that becomes the connection between
														// a and b;
	}

	@Override
	public void setProperties(Properties props) {

		if (log.isDebugEnabled()) {
			log.debug("JobAware properties: " + props);
		}
		// With null properties, or a max.map.parallel.tasks value that yields null, maxMapCapacity
		// keeps its default of 1.
		if (props != null) {
			Integer value = ACMapReduceUtils.getIntProperty(
					"max.map.parallel.tasks", props);
			if (value != null) {
				maxMapCapacity = value;
			}
			if (log.isDebugEnabled()) {
				log.debug("Max map capacity: " + maxMapCapacity);
			}
		}
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		//Serialize dummy instruction data
		ArrayList<InputStream> instructions = new ArrayList<InputStream>(1);
		// Exactly one instruction stream is sent, built from a DummySharedData carrying 0.
		instructions.add(ComponentUtils.asInputStream(new DummySharedData(0)));
		return new Tuple2<String, Collection<InputStream>>(
				"mapInstructions", instructions);
	}

	public Integer getNumMappersHint() {
		// Returning null gives no hint on the number of mappers.
		return null;
	}

    /**
     * Fixed at 1.
     */
	public Integer getNumReducersHint() {
		return 1;
	}

	public int getMaxMapCapacity() {
		return maxMapCapacity;
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// The object given to the constructor is serialized under the channel name
		// mapSharedDataChannel.
		return GLEUtility.generateSharedData("mapSharedDataChannel",
				mapSharedData);
	}

	/**
	 * tell the mapper component id, module id.
	 */
	@Override
	public ComponentId getMapperTargetComponent() {

		// These ids must match the component declared in getMapStream, or the shared data would be
		// aimed at a different component.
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

	/**
	 * Always reports one target.
	 */
	public int getNumberOfTargets() {
		// One target
		return 1;
	}

}
