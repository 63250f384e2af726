/*
 * Writes a zip container to a file under a given name and location, exposing it through the
 * framework's writable-container interface. Open, entry creation and close delegate to the
 * inherited file container and rethrow any failure as an AFException. A written container can be
 * reopened for reading as a ZipReadContainer at the same path.
 */
package com.qualara.analyticframework.api.container.zip;

import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.container.ZipFileReadContainer;
import com.qualara.utilities.container.ZipFileWriteContainer;
import com.qualara.utilities.i18n.LocMsg;

import java.io.OutputStream;

public class ZipWriteContainer extends ZipFileWriteContainer implements WritableContainer,ContainerLocality
{
    public ZipWriteContainer(String name,String location,MetaData metaData)
    {
        super(name,location,metaData);
    }
    
    @Override
    public void open()
    {
        try {
            super.open();
        } catch (Exception e) {
            throw new AFException(new LocMsg(Messages.AEQAF0012E,
                new Object[]{e.getMessage()}),e);
        }
    }

    @Override
    public OutputStream createEntry(ContainerEntry entry)
    {
        try {
            return super.createContainerEntry(entry);
        } catch (Exception e) {
            // The message carries the entry name, or an empty string when the entry is null, so
            // building the error cannot itself fail on a null entry.
            throw new AFException(new LocMsg(Messages.AEQAF0016E,
                new Object[]{entry==null?"":entry.getName()}),e);
        }
    }

    @Override
    public void close()
    {
        try {
            super.close();
        } catch (Exception e) {
            throw new AFException(new LocMsg(Messages.AEQAF0013E,
                new Object[]{e.getMessage()}),e);
        }
    }
    
    @Override
    public ReadableContainer asReadableContainer()
    {
        // Only the file location and container metadata of the inherited readable view are used;
        // the caller receives a framework ZipReadContainer built from them.
        ZipFileReadContainer r=super.asReadable();
        return new ZipReadContainer(r.getFileLocation(),Utils.toMedaData(r.getContainerMetaData()));
    }
    
    public String getLocation()
    {
        return super.getFileLocation();
    }
    
    @Override
    public boolean isOpen()
    {
    
       return super.isOpen();
    }
}
