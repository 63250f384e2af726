/*
 * Gives each stream component a container service that writes zip containers into its own folder
 * under one per-execution temporary directory. Release deletes that whole directory, so it removes
 * every container built by any service from this manager.
 */
package com.qualara.analyticframework.api.container.zip;

import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.container.ContainerManager;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.utilities.io.FileUtils;

import java.io.File;

public class ZipContainerManager implements ContainerManager
{
    private String location;
    
    public ZipContainerManager(String tempLocation,ExecutionContext context)
    {
        // For tempLocation "/tmp" and execution id "42" this gives "/tmp/42-containers".
        this.location=tempLocation+"/"+context.getExecutionId()+"-containers";
    }
    
    @Override
    public ContainerService getContainerService(final StreamComponent streamComponent)
    {
        return new ContainerService()
        {
            @Override
            public WritableContainer buildContainer(String name,MetaData metaData)
            {
                // A component with id "c1" then writes under "/tmp/42-containers/c1".
                return new ZipWriteContainer(name,location+"/"+streamComponent.getId(),metaData);
            }
        };
    }
    
    @Override
    public void release()
    {
        FileUtils.deleteFolder(new File(location));
    }

}
