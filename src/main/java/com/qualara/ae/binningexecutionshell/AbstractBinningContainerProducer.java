package com.qualara.ae.binningexecutionshell;

import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.InputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Base for producers that write one JSON item into a zip container. Subclasses supply the item key
 * and its content; statXml is only handed over when isStatXmlRequired() says so.
 */
public abstract class AbstractBinningContainerProducer {

    Logger log = LogManager.getLogger(AbstractBinningContainerProducer.class);
    /**
     * Returns a flag indicating if this producer needs statXml in order to be able to
     * create its content.
     * 
     * @return A flag indicating if statXml is required.
     */
    public abstract boolean isStatXmlRequired();
    
    /**
     * Provide statXml to span across commands for this producer.
     * Only called if {@link #isStatXmlRequired()} returns true.
     * 
     * @param statXml The statXml DataModel
     */
    public abstract void setStatXml(DataModel statXml);
    

    
    /**
     * Convenience method to get the target container path based on produced results container context path
     * and configured container location.
     */
    public static Path getOutputContainerPath(Path containerContextPath, ContainerData binConfigContainerData) {
        // A relative configured location is resolved under the context path; an absolute one
        // ignores the context path entirely.
        Path containerPath = binConfigContainerData.locationAsPath();
        if (!containerPath.isAbsolute()) {
            containerPath = containerContextPath.appendPart(containerPath.asString());
        }
        // Made absolute in both cases, so callers always get an absolute path.
        containerPath = containerPath.asAbsolute();
        return containerPath;
    }
    
    
    
    
    /**
     * This method performs the steps of creating the target container on disk, adding any necessary headers etc,
     * and writing the content out to the container on disk.
     * 
     * @throws ComponentException In any case of failure.
     */
    public void writeOutputContainer(Path containerContextPath, ContainerData binFieldConfigContainerData, ContainerApi containerApi) {
        Path containerPath = getOutputContainerPath(containerContextPath, binFieldConfigContainerData);
        if (log.isTraceEnabled() && log.isEnabled(Level.TRACE)) {
            log.trace("Creating binConfig container at: " + containerPath.asString());
        }

        try {
            // Any existing container at the target is deleted first, so each run replaces the
            // previous output rather than adding items to it.
            if (fs.exists(containerPath)) {
                if (log.isDebugEnabled() && log.isEnabled(Level.DEBUG)) {
                    log.debug("Removing previously existing container at: " + containerPath.asString());
                }
                fs.delete(containerPath);
            }

            // The container must exist before an item can be put into it, so this order is fixed.
            containerApi.createContainer(containerPath, ContainerApi.ContainerType.zip);

            String contentType = "application/json";
            // get inputstream of the json bin docs and put them into the container
            InputStream binConfigInputStream = getContentAsInputStream();
            // The container holds exactly one item, named by getKey(), so a subclass's key decides
            // the item name.
            containerApi.putContainerItemContent(containerPath, getKey(), contentType, binConfigInputStream);
        } catch (Exception e) {
            throw new ComponentException(new LocMsg(com.qualara.ac.binning.i18n.Messages.OUTPUT_CONTAINER_FAILURE,
                    new Object[0]), e);
        }
    }

    
    protected abstract String getKey();

    protected abstract InputStream getContentAsInputStream();
    
    
    /*
     * Implementation resources
     */
    
    private static final FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
    
}
