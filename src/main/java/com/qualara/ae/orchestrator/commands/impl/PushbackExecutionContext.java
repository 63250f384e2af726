/*
 * A minimal ExecutionContext for pushback generators: it supplies a fixed execution id and seed,
 * resolves paths against the runner context's context path, and offers the engine's
 * FileSystemProvider through its properties.
 */
package com.qualara.ae.orchestrator.commands.impl;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.pushback.PushBackRunner;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Implementation of limited {@link ExecutionContext} to support pushback generator execution
 *
 *
 */
@SuppressWarnings("deprecation")
public class PushbackExecutionContext extends ExecutionContext {

    private String executionId;
    private PushBackRunner.RunnerContext ctx;
    private int seed;
    /**
     * Properties start holding one entry, keyed by the FileSystemProvider class name.
     */
    protected ContextProperties props = new ContextProperties();

    public PushbackExecutionContext(String executionId, PushBackRunner.RunnerContext ctx, int seed){
        this.executionId = executionId;
        this.ctx = ctx;
        this.seed = seed;

        // The provider is fetched from the service registrar once, at construction time.
        this.props.put(FileSystemProvider.class.getName(), ServiceRegistrar.get().getService(FileSystemProvider.class));
    }

    @Override
    public String getExecutionId() {
        return this.executionId;
    }

    @Override
    public String resolvePath(String path) {
        // The context path is read from the runner context on each call, so the resolution follows
        // whatever that context returns at that moment.
        return OrchestratorUtils.resolvePath(ctx.getContextPath(), path);
    }

    @Override
    public int getContextSeed() {
        return this.seed;
    }

    @Override
    public ContextProperties getProperties() {
        return this.props;
    }

}
