/*
 * Opens a zip container stored as a file and presents it through the framework's
 * readable-container interface, also reporting its file path. Open and close failures from the
 * inherited file container are rethrown as AFException carrying the original message. Entry
 * lookups by key or mime type return null on a miss, or a ContainerReadEntry whose metadata is
 * converted with Utils.toMedaData and whose data is read from the underlying entry only when
 * getData is called.
 */
package com.qualara.analyticframework.api.container.zip;

import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.container.Entry;
import com.qualara.utilities.container.ZipFileReadContainer;
import com.qualara.utilities.i18n.LocMsg;

import java.io.InputStream;

public class ZipReadContainer extends ZipFileReadContainer implements ReadableContainer,ContainerLocality
{
    public ZipReadContainer(String location)
    {
        super(location);
    }
    /**
     * Extra metadata is handed to the inherited container; ZipWriteContainer uses this form to
     * pass on the metadata of the container it has written.
     */
    public ZipReadContainer(String location,MetaData extraMetaData)
    {
        super(location,extraMetaData);
    }
    
    @Override
    public void open()
    {
        try {
            super.open();
        } catch (Exception e) {
            // Open and close failures use different message codes, so the logged error shows which
            // of the two steps failed.
            throw new AFException(new LocMsg(Messages.AEQAF0012E,
                new Object[]{e.getMessage()}),e);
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
    public ContainerReadEntry getEntry(String key)
    {
        final Entry.ReadEntry entry=super.getContainerEntry(key);
        if(entry!=null)
        {
            return new ContainerReadEntry(entry.getName(),Utils.toMedaData(entry.getMetaData()))
            {
                @Override
                public InputStream getData() 
                {
                    return entry.getData();
                }
            };
        }
        return null;
    }

    @Override
    public MetaData getMetaData()
    {
        return Utils.toMedaData(super.getContainerMetaData());
    }
    @Override
    public ContainerReadEntry getEntryByMimeType(String mimeType)
    {
        final Entry.ReadEntry entry=super.getContainerEntryByMimeType(mimeType);
        if(entry!=null)
        {
            return new ContainerReadEntry(entry.getName(),Utils.toMedaData(entry.getMetaData()))
            {
                @Override
                public InputStream getData() 
                {
                    return entry.getData();
                }
            };
        }
        return null;
    }
    
    /**
     * Supplies the path ContainerLocality requires, taken from the inherited file container.
     */
    public String getLocation()
    {
        return super.getFileLocation();
    }
}
