package com.qualara.ae.binningexecutionshell;

import com.qualara.ac.binning.i18n.Messages;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.InputStream;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Base for objects that write binning content into a zip container for the binning job. Subclasses
 * supply the item key, the content stream and, if needed, the StatXML.
 */
public abstract class AbstractBinningContainerProducer {

    Logger log = Logger.getLogger(AbstractBinningContainerProducer.class);
    private static final FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar
        .get().getService(FileSystemProvider.class);

    public abstract boolean isStatXmlRequired();
    public abstract void setStatXml(DataModel statXml);

    /**
     * Returns the absolute path to the container.
     * <p/>
     * Pass in the context path and a container config object
     * with a location string in it. Relative container locations will be contextualized
     * to produce an absolute address.
     *
     * @param containerContextPath - A context path from which to contextualize relative paths.
     * @param binConfigContainer - The container configuration object containing a location.
     * @return - an absolute path.
     */
    public static Path getOutputContainerPath(Path containerContextPath,
                                                            ContainerData binConfigContainer){
        Path containerPath = binConfigContainer.locationAsPath();
        if (!containerPath.isAbsolute()) {
            containerPath =
                containerContextPath.appendPart(containerPath.asString());
        }
        // Made absolute in both cases, so a path that was already absolute still passes through
        // asAbsolute.
        containerPath = containerPath.asAbsolute();
        return containerPath;
    }

    /**
     * Creates the output container, replacing any existing one, and stores this
     * producer's content in it under {@link #getKey()}.
     *
     * @param containerContextPath the context path from which to contextualize the relative path.
     * @param binFieldConfig field binConfig to use to get the relative path of the new container.
     * @param containerApi the container api to use to create the container.
     */
    public void writeOutputContainer(Path containerContextPath,
                                     ContainerData binFieldConfig,
                                     ContainerApi containerApi){
        Path containerPath = getOutputContainerPath(containerContextPath, binFieldConfig);
        if (log.isTraceEnabled() && log.isEnabledFor(Level.TRACE)) {
            log.trace("Creating binConfig container at: " + containerPath.asString());
        }
        try {
            // The old container is deleted first, so the new zip never holds items from an earlier
            // run.
            if (fs.exists(containerPath)) {
                if (log.isDebugEnabled() && log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Removing previously existing container at: " + containerPath.asString());
                }
                fs.delete(containerPath);
            }
            containerApi.createContainer(containerPath,
                ContainerApi.ContainerType.zip);
            InputStream binConfigInputStream = getContentAsInputStream();
            // The item is always stored as JSON under getKey(). The stream returned by the
            // subclass is passed on as is.
            containerApi.putContainerItemContent(containerPath, getKey(), "application/json",
                binConfigInputStream);
        } catch (Exception e) {
            throw new ComponentException(new LocMsg(Messages.OUTPUT_CONTAINER_FAILURE, new Object[0]), e);
        }
    }

    protected abstract String getKey();

    protected abstract InputStream getContentAsInputStream();
}
