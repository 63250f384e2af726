package com.qualara.ae.mapreduce.common;

import com.qualara.ae.orchestrator.director.DirectorShellBase;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;

/**
 * Helpers for the execution streams that the map-reduce tasks run.
 */
public class ExecutionHelpers {

    private ExecutionHelpers() {
    }

    /**
     * Returns a copy of the stream in which every component's parameters are mapped through
     * transform. When the plan does not know its data model at call time (dataModelAware false),
     * a data model destination that already exists for the channel is dropped, as the director
     * shells do, so an existing model is not rewritten; a data-model-aware plan writes the model
     * it knows, so its destinations are all kept.
     */
    public static ExecutionStream processOutputPaths(final ExecutionStream stream, final Path projectPath,
            final String channelName, boolean dataModelAware,
            final Function1<Tuple2<StreamComponent, Parameter>, Parameter> transform) {
        // When the plan does not know its data model, the director shells' own mapping does the
        // work.
        if (!dataModelAware) {
            return DirectorShellBase.processOutputPaths(stream, projectPath, channelName, transform);
        }
        // The anonymous subclass's initializer runs after the copy constructor, so it replaces the
        // copy's components; the given stream's field is not reassigned.
        return new ExecutionStream(stream) {
            {
                // getComponents() here reads the components the copy constructor set.
                components = new Components(new MonadicIterable<>(getComponents())
                        .map(new Function1<StreamComponent, StreamComponent>() {
                            @Override
                            public StreamComponent apply(final StreamComponent comp) {
                                return new StreamComponent(comp) {
                                    {
                                        // The parameters on the right are the copied component's,
                                        // read before this assignment replaces them.
                                        parameters = new Parameters(new MonadicIterable<>(parameters)
                                                .map(new Function1<Parameter, Parameter>() {
                                                    @Override
                                                    public Parameter apply(final Parameter p) {
                                                        // Each parameter goes to transform together with the
                                                        // component that holds it, so one transform can
                                                        // treat components differently.
                                                        return transform.apply(new Tuple2<>(comp, p));
                                                    }
                                                }));
                                    }
                                };
                            }
                        }));
            }
        };
    }
}
