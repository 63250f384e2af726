/*
 * Runs a client mapper component inside a nested execution stream and keeps the record channels it
 * outputs under the names "ToADMMRecordChannel" and "cacheChannel". The constructor reads the
 * client module and mapper ids from the parameters and rejects empty values. execute stores the
 * input data and then calls getOutputRecordChannel, which builds the stream and starts it through
 * the context's stream executor service. It then scans the outputs of component "c1" by name. Both
 * getters return null until a channel with the matching name has been found.
 */
package com.qualara.ac.admm.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.admm.i18n.Messages;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MapperAgent {
	private static final Logger log = LogManager.getLogger(MapperAgent.class);

	private ComponentContext context = null;
	private Parameters clientInputParameters = null;
	private TraversableBuilder<RecordChannel> clientInputData = null;
	private Traversable<RecordChannel> clientOutputRecordChannels = null;
	private RecordChannel clientOutputResultChannel = null;
	private RecordChannel clientOutputCacheChannel = null;

	private String clientModuleId = null;
	private String clientMapComponentId = null;

	//ExecutionStream.Builder
	private ExecutionStream.Builder builder = new ExecutionStream.Builder();
	private Components components = null;

	public MapperAgent(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.clientInputParameters = parameters;

		ParamParser parser = ParamParser.getParser(clientInputParameters);
		clientModuleId = parser.getString("clientModuleID");
		clientMapComponentId = parser.getString("clientMapperComponentID");

		//check
		if (clientModuleId.equals("")) {
			// An empty string for either id stops construction, so an agent never runs with a
			// blank module or mapper id.
			throw new ACException(Messages.ERR_SETTING_MISSING_REQUIRED_PARAM, "clientModuleID");
		}
		if (clientMapComponentId.equals("")) {
	    	throw new ACException(Messages.ERR_SETTING_MISSING_REQUIRED_PARAM, "clientMapperComponentID");
		}
	}

	public void execute(TraversableBuilder<RecordChannel> clientInputData) {
		log.debug("[admm mapperagent] execute() Enter");

		// Must be set before getOutputRecordChannel, because the first build maps this value as
		// the input of component "c1".
		this.clientInputData = clientInputData;

		getOutputRecordChannel();
		log.debug("[admm mapperagent] execute() Exit");
	}

	/**
	 * Builds the execution stream running the client mapper component.
	 */
	private ExecutionStream buildExecutionStream() {
		if (components == null) {
			// "clientParameter" is read as a struct value; its members are copied in order into a
			// list, which becomes the mapper component's own Parameters.
			Iterator<Parameter> it = ((StructParamValue) clientInputParameters.getParameter
					("clientParameter").getValue()).iterator();
			List<Parameter> params = new ArrayList<Parameter>();
			while(it.hasNext()) {
				params.add(it.next());
			}

			// The single component uses the local id "c1", the same id used below for the data
			// connection and input mapping, and in getOutputRecordChannel for the output lookup.
			components = new Components(new StreamComponent[] {
					ComponentUtils.createStreamComponent("c1", clientMapComponentId, clientModuleId, new Parameters(params)), 
			});

			builder.setComponents(components);
			builder.setDataConnections(new DataConnections().connect("c1", "application"));
			builder.setContainerConnections(new ContainerConnections());

			// A double-brace anonymous subclass whose initializer maps "c1" to the input data held
			// when the stream is first built.
			IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<TraversableBuilder<RecordChannel>>() {{
				mapId("c1", clientInputData);
			}};

			builder.setApplicationInputData(sharedData);
		}

		return builder.build();
	}

	private StreamExecutor newStreamExecutor() {
		return context.getStreamExecutorService().build(buildExecutionStream());
	}

	public void getOutputRecordChannel() {		
		StreamExecutor executor = newStreamExecutor();

		IdMapping<ComponentOutput> outputs = executor.getOutputs();
		// Only the record channels of component "c1" are examined.
		clientOutputRecordChannels = outputs.getItem("c1").getRecordChannels();

		// The whole traversal is consumed. Null channels and other names are skipped, and a later
		// channel with a matching name replaces an earlier one.
		while (clientOutputRecordChannels.hasNext()) {
			RecordChannel chn = clientOutputRecordChannels.next();
			if (chn != null && chn.getName().equals("ToADMMRecordChannel")) {
				clientOutputResultChannel = chn;
			} else if (chn != null && chn.getName().equals("cacheChannel")) {
				clientOutputCacheChannel = chn;
			}
		}
	}

	public RecordChannel getClientOutputCacheChannel() {
		return clientOutputCacheChannel;
	}

	public RecordChannel getClientOutputResultChannel() {
		return clientOutputResultChannel;
	}
}
