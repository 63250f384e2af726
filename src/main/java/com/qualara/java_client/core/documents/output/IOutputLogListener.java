package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.documents.output.text.LogItem;

/**
 * Told of the log lines an output document receives: the log item they go to, the lines, the item's
 * visibility and the item it follows in the tree.
 */
public interface IOutputLogListener
{
    /**
     * fromOpen: whether the lines come from opening a file, as in IOutputItemListener.
     */
    void notifyOutputLog(LogItem log, String contents, boolean visible, IOutputItem afterItem, boolean fromOpen);
}
