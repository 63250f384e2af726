package com.qualara.analyticframework.directorapi.plans.mixins;

import java.io.InputStream;

import com.qualara.analyticframework.api.ComponentId;
import com.qualara.utilities.functional.Tuple2;

/**
 * A plan that hands every reducer the same data: a name and the content, read by the target
 * component.
 */
public interface ReducerSharedData {

    /**
     * Every reducer gets the same name and the same content.
     */
    public Tuple2<String, InputStream> getReducerSharedData();

    /**
     * The component inside each reducer that reads the shared data.
     */
    public ComponentId getReducerTargetComponent();
}
