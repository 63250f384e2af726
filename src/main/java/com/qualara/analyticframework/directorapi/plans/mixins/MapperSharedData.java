package com.qualara.analyticframework.directorapi.plans.mixins;

import java.io.InputStream;

import com.qualara.analyticframework.api.ComponentId;
import com.qualara.utilities.functional.Tuple2;

/**
 * A plan that hands every mapper the same data: a name and the content, read by the target
 * component.
 */
public interface MapperSharedData {

    /**
     * Every mapper gets the same name and the same content.
     */
    public Tuple2<String, InputStream> getMapperSharedData();

    /**
     * The component inside each mapper that reads the shared data.
     */
    public ComponentId getMapperTargetComponent();
}
