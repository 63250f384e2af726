/*
 * Builds a map-only plan that runs one "tse_container_mapper" component on a container channel
 * instead of on record input. The container passed to the constructor is bound as application
 * input under id "0", and the mapper's output goes to the application. No reduce stream is built,
 * yet the reducer hint is fixed at 1.
 */
package com.qualara.ac.tse.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;

/**
 * A plain vanilla map of data cells to collect univariate statistics
 */
public class UnivariateStatisticsPlan extends TSEPlan {

    /**
     * Set only by the constructor and read when the map stream is built.
     */
    private ContainerChannel tsdpContainer = null;
    /**
     * Constructor
     *
     * @param params
     * @param settings
     * @param tsdpContainer
     */
    public UnivariateStatisticsPlan(MutableParameters params,
    							   TSESettings settings,
                                   ContainerChannel tsdpContainer) {
        super(params, settings);
        this.tsdpContainer = tsdpContainer;
    }

    @Override
    public ExecutionStream getMapStream() {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(new StreamComponent[]{
        		ComponentUtils.createStreamComponent("0", "tse_container_mapper",
                                                      "tse",
                                                      params)
        		}));
        // The single component's output goes straight to the application.
        builder.setDataConnections(new DataConnections().connect("0", "application"));
        // Anonymous subclass with an initializer block binds the container under id "0", the
        // same id as the mapper component "0".
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>(){{mapId("0", UnivariateStatisticsPlan.this.tsdpContainer);}};
        builder.setApplicationInputContainers(contMap);
        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream() {
        // No reduce components exist for this plan.
        return null;
    }

	@Override
	public Integer getNumReducersHint() {
		// Always hints one reducer, replacing the base class's null.
		Integer result = 1;
		return result;
	}    

}
