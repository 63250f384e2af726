package com.qualara.ac.tsc.analysis.mapreduce;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Map-only data-parallel plan: the map stream runs one mapper component over the application
 * container channel, and no reduce stream is returned.
 */
public class SearchLastValidTimePlan implements DataParallelPlan ,JobDimension {

	/** The Constant log. */
	private static Logger log = Logger
			.getLogger(SearchLastValidTimePlan.class);
	
	/** The Parameters. */
	private final MutableParameters parameters ;
	
	/** The Sasetting. */
	private SASettings settings = null;
	
	/** The Container channel. */
	private final ContainerChannel containerChannel;
	
	/** The ConParser. */
	private ContainerParser conParser = null;
	
	/** The target field list. */
	private List<FieldID> targetFieldList = null;
	
	/** The Input var list. */
	private VarList inputVarList = null;

	/**
	 * Instantiates a new search last valid time data plan.
	 * @param parameters the parameters
	 * @param settings the settings
	 * @param containerChannel the channel
	 * @param targetFieldList the target field list
	 * @param inputVarList the var list
	 * @param parser the container parser
	 */
	public SearchLastValidTimePlan(MutableParameters parameters
			, SASettings settings, ContainerChannel containerChannel
			, List<FieldID> targetFieldList
			, VarList inputVarList, ContainerParser parser) {
		this.parameters = parameters;
		this.settings = settings;
		this.containerChannel = containerChannel;
		this.targetFieldList = targetFieldList;
		this.inputVarList = inputVarList;
		this.conParser = parser;
	}
	
	/** {@inheritDoc} */
	@Override
	public ExecutionStream getMapStream() {
		// Builds a single-component stream whose component id "0" is the key tying together the
		// component, its data connection and the container mapping below.
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(
		new Components(new StreamComponent[] {
				new StreamComponent(){
					{
					this.id = "0";
					this.componentId = "sa_data_parallel_mapper";
					this.moduleId = "tsc";
					// Qualified "this" is needed because the initializer runs inside an anonymous
					// StreamComponent, where a bare "parameters" refers to the component's own
					// field.
					this.parameters = SearchLastValidTimePlan.this.parameters;	}	
				}
		}));
		
		// This is how you declare you reading from Application.
		builder.setDataConnections(new DataConnections().connect("0",
				"application"));
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// The id "0" must match the component id above, or the channel is not routed to
				// the mapper.
				this.mapId("0", SearchLastValidTimePlan.this.containerChannel); 
			}
		};
		
		builder.setApplicationInputContainers(contMap);
		// Input arrives only through the container channel, so no application input data is set.
		builder.setApplicationInputData(null);
		return builder.build();
	}

	/** {@inheritDoc} */
	@Override
	public ExecutionStream getReduceStream() {
		// Null means the plan has no reduce phase; mapper output is the final result.
		return null;
	}

	/**
	 * Null leaves the number of mappers to the framework.
	 */
	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

}
