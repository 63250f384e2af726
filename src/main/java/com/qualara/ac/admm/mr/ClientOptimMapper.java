package com.qualara.ac.admm.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.ComponentContext;

import java.io.DataInput;
import java.util.List;
import java.util.Map;

/**
 * Mapper function of ADMM; map partition data to compute the data-block-specific model fitting local optimization
 * problem solutions per ADMM iteration, based on model fitting components running a data server
 * 
 */
public class ClientOptimMapper implements ADMMMapper {

	/** ComponentContext **/
	private ComponentContext context = null;
	/** Parameters from client */
	private Parameters clientInputParameters = null;
	/** Client Data from client */
	private List<RecordChannel> clientInputData = null;
	/** Mapper agent **/
	private MapperAgent agent = null;

	/**
	 * Only stores the inputs; the shared data and offset are ignored because this mapper passes no
	 * ADMM state to the client.
	 */
	@Override
	public void initMapper(ComponentContext context, Parameters parameters, DataInput admmDataInput,
			List<RecordChannel> clientInputData, Integer offset) {
		this.context = context;
		this.clientInputParameters = parameters;
		this.clientInputData = clientInputData;
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		agent = new MapperAgent(context, clientInputParameters);
		agent.execute(AFUtils.toTraversableBuilder(clientInputData));
		// The client component runs for its own outputs and no results map is returned; callers
		// must handle null.
		return null;
	}
}
