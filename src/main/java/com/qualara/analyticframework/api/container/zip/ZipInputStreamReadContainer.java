/*
 * Exposes a zip container read from an input stream through the framework's readable-container
 * interface. Lookups by key or mime type go to the inherited stream container, and each hit is
 * wrapped in a ContainerReadEntry whose metadata is converted with Utils.toMedaData and whose data
 * is fetched from the underlying entry only when getData is called. Subclasses can add attributes
 * to entries found by key through supplementMetaData.
 */
package com.qualara.analyticframework.api.container.zip;

import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.container.Entry;
import com.qualara.utilities.container.ZipContainerStream;
import com.qualara.utilities.i18n.LocMsg;

import java.io.InputStream;

public class ZipInputStreamReadContainer extends ZipContainerStream implements ReadableContainer
{
    private static final long serialVersionUID=28541759635007821L;
    
    public ZipInputStreamReadContainer(InputStream in)
    {
        super(in);
    }

    @Override
    public MetaData getMetaData()
    {
        return Utils.toMedaData(super.getMetaData());
    }
    @Override
    public ContainerReadEntry getEntry(String key)
    {
        final Entry.ReadEntry containerEntry=super.getContainerEntry(key);
        // A missing key returns null rather than throwing.
        if(containerEntry!=null)
        {
            try
            {
                return new ContainerReadEntry(containerEntry.getName(),supplementMetaData(containerEntry.getName(),Utils.toMedaData(containerEntry.getMetaData())))
                {
                    @Override
                    public InputStream getData() 
                    {
                        return containerEntry.getData();
                    }
                };
            }
            catch(Exception e)
            {
                // Any failure while converting or supplementing the entry's metadata is rethrown
                // as an AFException naming the requested key.
                throw new AFException(new LocMsg(Messages.AEQAF0014E,
                new Object[]{key}),e);
            }
        }
        return null;
    }
    
    /**
     * Hook for subclasses to add default attributes by entry name; the base version returns the
     * attributes unchanged.
     */
    protected MetaData supplementMetaData(String entryName,MetaData attrs)
    {
        return attrs;
    }
    
    @Override
    public ContainerReadEntry getEntryByMimeType(String mimeType)
    {
        final Entry.ReadEntry entry=super.getContainerEntryByMimeType(mimeType);
        if(entry!=null)
        {
            // Unlike getEntry, this path neither calls supplementMetaData nor wraps failures, so
            // the entry carries only its own converted attributes.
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
}
