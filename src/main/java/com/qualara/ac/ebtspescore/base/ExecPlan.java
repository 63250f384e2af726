/*
 * Builds the descriptions that a data-parallel framework uses to run one map-reduce job. The map
 * stream and the reduce stream each hold one component with id "0", both get the same parameters,
 * and both read from the same input container. setProperties can replace the default reducer count
 * of 1 with a configured value, and getNumReducersHint reports that value, so calls made before
 * setProperties see 1. The reducer's shared data, its target component and its sort keys all come
 * from the objects passed to the constructor.
 */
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

import org.apache.log4j.Logger;

/**
 * Plans one map-reduce pass: each map task runs the "score_mapper" component and each reduce task
 * runs "score_reducer", both from module "ebtspe". Reducers also get shared data and a sort order
 * on their input.
 */
public class ExecPlan implements DataParallelPlan, ReducerSharedData, JobDimension, JobAware, SortSpec{
	private static final Logger log = Logger.getLogger(ExecPlan.class);
	Properties properties = null;
	/**
	 * Stays 1 unless "max.reduce.parallel.tasks" is set.
	 */
	int maxRedCap = 1;

	private Parameters parameters;
	private Setting setting;
	private VarList varList;
	/**
	 * Read by both stream builders when they map component "0" to its input.
	 */
	private ContainerChannel inputContainer = null;
	private ACSerializable redSharedData;

	public ExecPlan(Parameters parameters, Setting setting, VarList varList, ContainerChannel containerChannel, ACSerializable redSharedData) {
		this.setting = setting;
		this.varList = varList;
		this.inputContainer = containerChannel;
		this.parameters = parameters;
		this.redSharedData = redSharedData;
	}
	
	@Override
	public ExecutionStream getMapStream() {
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>();
		// Id "0" names the component within this stream, and the same id is used for the data
		// connection and the container mapping below. All three must agree.
		streamComponentList.add(ComponentUtils.createStreamComponent("0", "score_mapper", "ebtspe", parameters));
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(new Components(streamComponentList));
		// Links component "0" to "application", the same id that the input container is mapped to
		// below.
		builder.setDataConnections(new DataConnections().connect("0", "application"));
		// The instance-initializer block binds id "0", the id used in the component and its
		// connection, to the input container.
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				mapId("0", inputContainer);
			}
		};
		builder.setApplicationInputContainers(contMap);
		return builder.build();
	}
	@Override
	public ExecutionStream getReduceStream() {
	    List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>();
	    streamComponentList.add(ComponentUtils.createStreamComponent("0",
	                "score_reducer", "ebtspe", parameters));

	    ExecutionStream.Builder builder = new ExecutionStream.Builder();
	    builder.setComponents(new Components(streamComponentList));
	    // Same wiring as the map stream: the reducer is also "0" and is linked to "application".
	    builder.setDataConnections(new DataConnections().connect("0", "application"));
	    // The reduce stream binds "0" to the same inputContainer that the map stream uses. It does
	    // not use a separate container.
	    IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
	        {
	            mapId("0", inputContainer);
	        }
	    };

	    builder.setApplicationInputContainers(contMap);
	    return builder.build();
	}
	
	@Override
	public void setProperties(Properties props) {
		this.properties = props;
		// A null props is stored as given, and maxRedCap keeps its current value.
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			// If the property is absent, the call gives null and the cap stays as it was. For
			// example, "max.reduce.parallel.tasks" set to 8 makes getNumReducersHint return 8.
			if (value != null) {
				maxRedCap = value.intValue();
			}
		}
		// The check skips building the concatenated message when debug logging is off.
		if(log.isDebugEnabled()){
			log.debug("set properties:"+props);
		}
	}

	/**
	 * Returns no mapper count hint.
	 */
	public Integer getNumMappersHint() {
		return null;
	}

	/**
	 * Returns the reducer cap as the reducer count hint.
	 */
	public Integer getNumReducersHint() {
		log.debug("getNumReducersHint()");
		return maxRedCap;
	}
	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
        // Wraps redSharedData as a stream and pairs it with the fixed channel name
        // "redSharedDataChannel".
        return ACMapReduceUtils.generateSharedData("redSharedDataChannel",
                redSharedData);
	}
	
	@Override
	public ComponentId getReducerTargetComponent() {
		// Names the same module and component ("ebtspe", "score_reducer") as the reduce stream's
		// component. Changing one without the other makes them disagree.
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
	@Override
	public Set<Tuple2<String, Direction>> getSortingFields() {
		// Primary sort keys are derived from the varList and setting given at construction.
		return OutputFactory.getSortingFields(varList, setting);
	}
	@Override
	public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
		// Secondary sort keys come from the same varList and setting, through a separate factory
		// method.
		return OutputFactory.getSecondSortingFields(varList, setting);
	}
	


}
