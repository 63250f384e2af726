/*
 * Declares what the execution hands a component. It is passed to AnalyticComponent.init with the
 * parameters, and the component reaches its services, seeds and settings through it.
 */
package com.qualara.analyticframework.componentapi;

import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.Randomizer;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.temp.TempFileService;

/**
 * What the execution gives a component to work with.
 */
public interface ComponentContext {

    public String getExecutionId();

    public String resolvePath(String path);

    public ContainerService getContainerService();

    public ContextProperties getProperties();

    public MessageService getMessageService();

    public StreamExecutorService getStreamExecutorService();

    public Randomizer getRandomizer(int seed);

    public int getContextSeed();

    public ApplicationInfo getApplicationInfo();

    /**
     * Files made through this service belong to this component, and TempFileManager removes them
     * on release, so they cannot outlive the manager.
     */
    public TempFileService getTempFileService();

    public boolean isNoDataMode();
}
