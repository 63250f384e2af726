package com.qualara.ae.binreadwriteinjector.injector;

import com.qualara.ae.binreadwriteinjector.builder.BinReadWriteBuilder;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;

/**
 * Inject the ASBF read write component
 */
public class BinReadWriteInjector implements ReadWriteInjector {

    /**
     * Get a builder for the asbf components
     * @return the builder for asbf
     */
    public ReadWriteBuilder getBuilder() {
        // A fresh builder is returned on each call; the builder holds no state between calls.
        return new BinReadWriteBuilder();
    }

}
