package com.qualara.java_client.core.server.messages.fopenmsg;

/**
 * One entry of a path or folder listing on the server's file system: its name.
 */
public class DirEntryNode {

    private final String mNodeName;

    public DirEntryNode(String nodeName) {
        mNodeName = nodeName;
    }

    public String getNodeName() {
        return mNodeName;
    }

    @Override
    public String toString() {
        // Returns the bare name, so lists and text built from nodes show only the name.
        return mNodeName;
    }
}
