/*
 * Adapts an execution context and a set of services into a component context. Execution id, path
 * resolution, properties, randomizer, seed and no-data mode are forwarded to the wrapped context
 * on each call. The container, message and temp-file services are returned exactly as given.
 * Application info is read from the configuration once at construction, and stream executors are
 * built against the same context and configuration.
 */
package com.qualara.analyticframework.impl;

import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.ExecutionConfig;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.Randomizer;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.temp.TempFileService;
import com.qualara.analyticframework.componentapi.ComponentContext;

/**
 * Implementation of the ComponentContext Interface
 */
public class ComponentContextImpl implements ComponentContext {

    private ExecutionContext context;
    private ExecutionConfig config;
    private ContainerService containerService;
    private MessageService messageService;
    private TempFileService tempFileService;
    private ApplicationInfo applicationInfo;

    public ComponentContextImpl(ExecutionContext context,
            ExecutionConfig config, ContainerService containerService,
            TempFileService tempFileService, MessageService messageService) {

        this.context = context;
        this.config = config;
        this.containerService = containerService;
        this.tempFileService = tempFileService;
        this.messageService = messageService;
        // Requires a non-null config; later changes to its application info are not seen here.
        this.applicationInfo = this.config.getApplicationInfo();
    }

    @Override
    public String getExecutionId() {
        return context.getExecutionId();
    }

    @Override
    public String resolvePath(String path) {
        return context.resolvePath(path);
    }

    @Override
    public ContainerService getContainerService() {
        return containerService;
    }

    @Override
    public ContextProperties getProperties() {
        // Forwarded on each call, so with RunExecutionContext the configuration values are re-read
        // every time.
        return context.getProperties();
    }

    @Override
    public MessageService getMessageService() {
        return messageService;
    }


    @Override
    public StreamExecutorService getStreamExecutorService() {
        // A new service object per call; each build creates a new executor tied to the wrapped
        // context and config rather than to this wrapper.
        return new StreamExecutorService() {
            @Override
            public StreamExecutor build(ExecutionStream execution) {
                return StreamExecutor.newExecutor(execution, context, config);
            }
        };
    }

    @Override
    public Randomizer getRandomizer(int seed) {
        // The seed is passed through unchanged.
        return context.getRandomizer(seed);
    }

    @Override
    public int getContextSeed() {

        return context.getContextSeed();
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;

    }

    @Override
    public TempFileService getTempFileService() {
        return tempFileService;
    }

    @Override
    public boolean isNoDataMode() {
        return context.isNoDataMode();
    }
}
