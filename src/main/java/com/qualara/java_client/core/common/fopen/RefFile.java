package com.qualara.java_client.core.common.fopen;

import com.qualara.java_client.core.server.messages.fopenmsg.DirEntryNode;

import java.io.File;
import java.util.Vector;

/**
 * A file referred to by its path, which may lie on the server's file system rather than on this
 * machine; its path is also given as the list of its parts (from the root to the file).
 */
public class RefFile extends File
{
    private static final long serialVersionUID = 1L;

    private final Vector<DirEntryNode> mPathNodes = new Vector<DirEntryNode>();

    public RefFile(String path)
    {
        super(path);
        // Splits on runs of '/' or '\\' and drops empty parts, so "/a//b\\c" gives the parts a, b,
        // c.
        for (String part : path.split("[/\\\\]+"))
            if (part.length() > 0)
                mPathNodes.add(new DirEntryNode(part));
    }

    /** The parts of the path, from the root to the file. */
    public Vector<DirEntryNode> getPathNodes()
    {
        // This returns the field's own Vector, so a change a caller makes alters this file's
        // parts.
        return mPathNodes;
    }
}
