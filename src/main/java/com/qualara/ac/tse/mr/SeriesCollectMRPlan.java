/*
 * Builds a map-only plan for series collection. One component with id "0" is created from
 * "tse_mapper", "tse" and the inherited parameters, and its output is wired straight to the
 * application. getReduceStream returns null, so the plan has no reduce stream.
 */
package com.qualara.ac.tse.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;

import java.util.ArrayList;
import java.util.List;

public class SeriesCollectMRPlan extends TSEPlan {

    /**
     * Constructor
     *
     * @param parameters
     * @param settings
     */
    public SeriesCollectMRPlan(MutableParameters parameters, TSESettings settings) {
        super(parameters, settings);
    }

    @Override
    public ExecutionStream getMapStream() {
        return new ExecutionStream(createMapComponents(), createMapDataConnections(), null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        return null;
    }

    private Components createMapComponents()
    {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
        // The only component; its id "0" is the one the data connection below refers to.
        streamComponentList.add(
            ComponentUtils.createStreamComponent("0", "tse_mapper", "tse", params));
        return new Components(streamComponentList);
    }

    private DataConnections createMapDataConnections()
    {
        DataConnections connections = new DataConnections();
        // Connections are rebuilt through the value connect returns, so the reassignment is what
        // keeps the link from component "0" to the application.
        connections = connections.connect("0", "application");
        return connections;
    }
}
