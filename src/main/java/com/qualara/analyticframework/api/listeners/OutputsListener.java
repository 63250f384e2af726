package com.qualara.analyticframework.api.listeners;

import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.IdMapping;

/**
 * Told of the outputs of the components once they are known.
 */
public interface OutputsListener extends ExecutionListener {

    /**
     * Maps each id to its component output.
     */
    public void onOutputs(IdMapping<ComponentOutput> outputs);
}
