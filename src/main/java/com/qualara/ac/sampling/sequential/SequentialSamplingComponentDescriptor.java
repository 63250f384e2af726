package com.qualara.ac.sampling.sequential;

import com.qualara.ac.sampling.model.SamplingModelComponentDescriptor;

public class SequentialSamplingComponentDescriptor extends SamplingModelComponentDescriptor {

    @Override
    public String getComponentId() {
        // Constant literal, so every call returns the same id.
        return "sequentialSampling";
    }

    @Override
    public String getDescription() {
        return "Sequential Sampling Component";
    }

    @Override
    public String getCopyright() {
        return "Copyright Example Software 2013";
    }

}
