package com.qualara.ac.ebtspescore.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.ebtspescore.mr.OutputFactory;
import com.qualara.ac.ebtspescore.setting.Setting;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Generates execution plan which includes mappers and reducer
 *
 */
public class ExecPlan implements DataParallelPlan, ReducerSharedData, JobDimension, JobAware, SortSpec {
	private static final Logger log = LogManager.getLogger(ExecPlan.class);
	Properties properties = null;
	/**
	 * Upper bound on reduce parallelism. It stays 1 unless the "max.reduce.parallel.tasks"
	 * property is present.
	 */
	int maxRedCap = 1; // Maximum reduce size, default is 1
	private Parameters parameters = null;
	private Setting setting = null;
	private VarList varList = null;
	private ContainerChannel inputContainer = null;
	private ACSerializable redSharedData = null;

	/**
	 * Constructor
	 *
	 * @param params
	 * @param setting
	 * @param varList
	 * @param containerChannel
	 * @param redSharedData
	 */
	public ExecPlan(Parameters params, Setting setting, VarList varList, ContainerChannel containerChannel,
			ACSerializable redSharedData) {
		this.setting = setting;
		this.varList = varList;
		this.inputContainer = containerChannel;
		this.parameters = params;
		this.redSharedData = redSharedData;
	}

	/**
	 * Creates executable mapstream
	 *
	 * @return executable mapstream
	 */
	@Override
	public ExecutionStream getMapStream() {
		List<StreamComponent> streamComponentList = new ArrayList<>();
		// Component id "0" must match both the data connection and the input container mapping
		// below. Otherwise the mapper gets no input.
		streamComponentList.add(ComponentUtils.createStreamComponent("0", "score_mapper", "ebtspe", parameters));

		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(new Components(streamComponentList));
		builder.setDataConnections(new DataConnections().connect("0", "application"));

		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				mapId("0", inputContainer);
			}
		};

		builder.setApplicationInputContainers(contMap);

		return builder.build();
	}

	/**
	 * Creates executable reducestream
	 *
	 * @return executable reducestream
	 */
	@Override
	public ExecutionStream getReduceStream() {

		List<StreamComponent> streamComponentList = new ArrayList<>();
		// The reducer reads the same input container as the mapper through id "0". Its module and
		// component must agree with getReducerTargetComponent.
		streamComponentList.add(ComponentUtils.createStreamComponent("0", "score_reducer", "ebtspe", parameters));

		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(new Components(streamComponentList));
		builder.setDataConnections(new DataConnections().connect("0", "application"));

		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				mapId("0", inputContainer);
			}
		};

		builder.setApplicationInputContainers(contMap);

		return builder.build();
	}

	/**
	 * Sets properties
	 *
	 * @param props
	 */
	@Override
	public void setProperties(Properties props) {
		properties = props;
		// A null properties object, or one without the key, keeps the previous maxRedCap.
		if (null != properties) {
			Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if (null != value) {
				maxRedCap = value.intValue();
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("set properties:" + props);
		}
	}

	/**
	 * Gets the number of mappers
	 *
	 * @return the number of mappers
	 */
	public Integer getNumMappersHint() {
		// Returning null leaves the mapper count up to the framework.
		return null;
	}

	/**
	 * Gets the number of reducers
	 *
	 * @return the number of reducers
	 */
	public Integer getNumReducersHint() {
		log.debug("getNumReducersHint()");
		// The reducer count is bounded by maxRedCap.
		return maxRedCap;
	}

	/**
	 * Gets the shared data passing to the reducer as a tuple
	 *
	 * @return the shared data to the reducer
	 */
	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		// The channel name "redSharedDataChannel" is the key the reducer uses to look up this
		// data, so both sides must use the same string.
		return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
	}

	/**
	 * Gets the component ID needed to run the reducer
	 *
	 * @return reducer component ID
	 */
	@Override
	public ComponentId getReducerTargetComponent() {
		return new ComponentId() {

			@Override
			public String getModuleId() {
				return "ebtspe";
			}

			@Override
			public String getComponentId() {
				return "score_reducer";
			}
		};
	}

	/**
	 * Gets sorting fields for reducer input data
	 *
	 * @return the Output sorting fields
	 */
	@Override
	public Set<Tuple2<String, Direction>> getSortingFields() {
		// Both sort orders come from the same VarList and Setting, so the reducer input is grouped
		// and ordered consistently with the output definition.
		return OutputFactory.getSortingFields(varList, setting);
	}

	/**
	 * Gets second sorting fields for reducer input data
	 *
	 * @return the Output sorting fields
	 */
	@Override
	public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
		return OutputFactory.getSecondSortingFields(varList, setting);
	}
}
