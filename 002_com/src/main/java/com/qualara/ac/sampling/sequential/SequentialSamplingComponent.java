/*
 * Sampling component that takes its behaviour from SamplingModelComponent, implements NoPiggyback,
 * and reports one shared descriptor.
 */
package com.qualara.ac.sampling.sequential;

import com.qualara.ac.sampling.model.SamplingModelComponent;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.NoPiggyback;

import org.apache.log4j.Logger;

/**
 * Sequential Sampling Component.
 *
 */
public class SequentialSamplingComponent extends SamplingModelComponent
        implements NoPiggyback {
    /**
     * A single descriptor is built when the class loads, and every getDescriptor call returns it.
     */
    private static final ComponentDescriptor DESCRIPTOR = new SequentialSamplingComponentDescriptor();
    private static final Logger LOG = Logger.getLogger(SequentialSamplingComponent.class);

    @Override
    public ComponentDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
