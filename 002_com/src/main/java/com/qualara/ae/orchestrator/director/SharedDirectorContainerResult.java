package com.qualara.ae.orchestrator.director;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.ObjectStoreException;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Director container result backed by a shared object store directory.
 * The class is initialized with the location to go get the result files.
 *
 */
public class SharedDirectorContainerResult extends DirectorContainerResult{

    /**
     * Logger for SharedDirectorContainerResult.
     */
    private static final Logger log = Logger.getLogger(SharedDirectorContainerResult.class);
    

    /**
     * Set only when the store path is a directory; otherwise it stays null.
     */
    protected Path storePath;
    protected ObjectStore sharedContainers;
    
    public SharedDirectorContainerResult(){
        super();
    }

    public SharedDirectorContainerResult(User user, Locale locale, Path store){
        super(user, locale, store);
    }
        
    @Override
    protected void initContainer(User user, Locale locale, Path store){
        // The file system service is created for the given user, so the directory check runs as
        // that user.
        FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).
                createWithUser(user);
        // Only a directory is handled as a shared object store. Any other path is just logged,
        // leaving storePath and sharedContainers null.
        if (fs.getMetaData(store).isDir()){
            // If the fileLoc is a directory then this is a shared objectStore.
            storePath = store;
            sharedContainers = ((ObjectStoreProvider) ServiceRegistrar.get().getService(ObjectStoreProvider.class)).getObjectStore(user);
        } else {
            if(log.isEnabledFor(Level.WARN)){
                log.warn("Unknown containers store "+store);
            }
        }
    }
    
    
    @Override
    public void close() throws IOException {
        // Nothing to close when initialization did not find a directory.
        if (sharedContainers != null){
            try{    
                sharedContainers.closeStore();
            }catch(ObjectStoreException e){
                if(log.isEnabledFor(Level.DEBUG)){
                    log.debug("Object Store already closed");
                }
            }
        }
    }
    
    
    /**
     * Builds a container channel that reads from the shared store path of
     * this instance.
     */
    @Override
    public ContainerChannel asContainerChannel() {
        final ContainerReader containerReader = (ContainerReader) ServiceRegistrar.
            get().getService( ContainerReader.class );
        return containerReader.
            makeContainerChannel( 
                user, 
                locale,
                Collections.singleton(new ContainerLocality() {
                    @Override
                    public String getLocation() {
                        return SharedDirectorContainerResult.this.
                                storePath.asUri();
                    }

                    @Override
                    public String getName() {
                        return "sharedContainer";
                    }
                    
                }));
    }
    
    /**
     * @return the path to the directory in the Object Store that contains the
     * containers.
     */
    public Path getStorePath() {
        return this.storePath;
    }
}
