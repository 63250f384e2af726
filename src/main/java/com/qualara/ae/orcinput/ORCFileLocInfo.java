/*
 * Describes an ORC data location as a file location whose name is set to this class name, and adds
 * ORC-specific answers to the parent's questions: parallel reads are reported as supported,
 * flattening yields only the location itself, and split detection looks inside directories. Each
 * public constructor hands its arguments to the parent and then sets the name, while the protected
 * one lets a subclass pass its own name. copy and withUser cast the parent's results to this type
 * so callers keep the ORC type.
 */
package com.qualara.ae.orcinput;

import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ORCFileLocInfo extends FileLocInfo
{

    /**
     * Name given to instances by every public constructor, so an ORC location is identified by
     * this class name.
     */
    private final static String NAME = ORCFileLocInfo.class.getName();

    private static Logger log = LogManager.getLogger(ORCFileLocInfo.class);

    public ORCFileLocInfo()
    {
        super(NAME);
    }

    protected ORCFileLocInfo(String name)
    {
        super(name);
    }

    public ORCFileLocInfo(Path path, Map<String, String> attributes)
    {
        super(path, attributes);
        setName(NAME);
    }

    public ORCFileLocInfo(Map<String, String> attributes, Properties parserInfo)
    {
        super(attributes, parserInfo);
        setName(NAME);
    }

    public ORCFileLocInfo(Path path, Map<String, String> properties, Properties parserInfo)
    {
        super(path, properties, parserInfo);
        setName(NAME);
    }

    public ORCFileLocInfo(Path path)
    {
        super(path);
        setName(NAME);
    }

    /**
     * Returns a new empty instance of this class, named by the no-argument constructor.
     */
    @Override
    protected ORCFileLocInfo build()
    {
        return new ORCFileLocInfo();
    }

    @Override
    public ORCFileLocInfo copy()
    {
        return (ORCFileLocInfo) super.copy();
    }

    @Override
    public ORCFileLocInfo withUser(User user)
    {
        return (ORCFileLocInfo) super.withUser(user);
    }

    /**
     * Always true for ORC locations, whatever the path points at.
     */
    public boolean isSupportsParallelRead()
    {
        return true;
    }

    /**
     * A one-element list holding this location; a directory is not expanded into per-file entries
     * here.
     */
    public Collection<LocInfo> flatten()
    {
        return Collections.<LocInfo> singletonList(this);
    }

    /**
     * Asks the file system for this location's user on each call. A directory is split when it
     * holds more than one entry and not split when it is empty. With exactly one entry, the check
     * repeats on that entry, keeping the attributes and user, so a chain of single-entry folders
     * is followed down to a file, where the parent's rule decides.
     */
    @Override
    public boolean isSplit()
    {
        FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(getUser());
        FileSystemMeta fsMeta = fs.getMetaData(path);
        if (fsMeta.isDir())
        {
            List<Path> paths = fs.readFolder(path);

            // Example: a folder with three part files returns true at once, without looking inside
            // any of them.
            if (paths.size() > 1)
                return true;
            if (paths.size() < 1)
                return false;
            return new ORCFileLocInfo(path.concat(paths.get(0)), getAttributes()).withUser(getUser()).isSplit();
        }
        else
        {
            return super.isSplit();
        }
    }

}
