/*
 * Plans a non-equi-join job over the data set named by edsName: one map stream running the
 * gttmapper component and a reduce stream running gttreducer, both in module "gtt" and both given
 * the full parameter set. The same data set name serves as the large set and as the only key of
 * the output-field map. The input taxonomy path, when set, is offered as shared data, and no
 * mapper or reducer count hint is given.
 */
package com.qualara.ac.gttdirector;

import com.qualara.ae.gtthelpers.GttSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.NonEquiJoinPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.DataModelAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GttPlan implements NonEquiJoinPlan, JobDimension, DataModelAware {

    private final GttSettings gttSettings;

    public GttPlan(Parameters parameters) {
        // Settings are parsed here from the parameters independently of the director's own
        // GttSettings copy.
        this.gttSettings = new GttSettings(parameters);
    }

    public Integer getNumMappersHint() {

        return null;
    }

    public Integer getNumReducersHint() {

        return null;
    }

    public Map<String, Collection<String>> getOutputFields() {
        // Holds one entry: the data set name mapped to its output field list.
        Map<String, Collection<String>> outputFields = new HashMap<String, Collection<String>>();
        outputFields.put(gttSettings.getEdsName(), gttSettings.getEdsOutputFields());
        return outputFields;
    }

    public Collection<ExecutionStream> getMapStreams() {
        // The single component has id "0" and is connected to the "application" endpoint; the
        // instance initializer sets the fields it inherits from StreamComponent.
        return Collections.singletonList(new ExecutionStream(gttSettings.getEdsName(),
                new Components(new StreamComponent[]{new StreamComponent() {
                    {
                        this.id = "0";
                        this.componentId = "gttmapper";
                        this.moduleId = "gtt";
                        this.parameters = GttPlan.this.gttSettings.getParameters();
                    }
                }}), (new DataConnections()).connect("0", "application"), null));
    }

    public ExecutionStream getReduceStream() {
        // Same shape as the map stream, differing only in the component id and in being returned
        // on its own rather than in a list.
        return new ExecutionStream(gttSettings.getEdsName(),
                new Components(new StreamComponent[]{new StreamComponent() {
                    {
                        this.id = "0";
                        this.componentId = "gttreducer";
                        this.moduleId = "gtt";
                        this.parameters = GttPlan.this.gttSettings.getParameters();
                    }
                }}), (new DataConnections()).connect("0", "application"), null);
    }

    public String getLargeSet() {
        return gttSettings.getEdsName();
    }

    /**
     * The input taxonomy path is shared with the tasks; with no input taxonomy configured nothing
     * is shared.
     */
    public Collection<String> getShareData() {
        String path = gttSettings.getInputTaxonomyPath();
        return path == null ? Collections.<String>emptyList() : Collections.singleton(path);
    }

}
