/*
 * Declares what the execution hands a director through ExecutionDirector.init. It offers less than
 * a component's context, with no execution id, properties, randomizers or seed.
 */
package com.qualara.analyticframework.directorapi;

import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.temp.TempFileService;

/**
 * What the execution gives a director to work with.
 */
public interface DirectorContext {

    public ContainerService getContainerService();

    public MessageService getMessageService();

    public ApplicationInfo getApplicationInfo();

    /**
     * Temporary files made here belong to the director, and TempFileManager removes them when it
     * is released.
     */
    public TempFileService getTempFileService();

    public StreamExecutorService getStreamExecutorService();

    public String resolvePath(String path);
}
