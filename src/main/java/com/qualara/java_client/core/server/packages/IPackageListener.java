package com.qualara.java_client.core.server.packages;

import com.qualara.java_client.core.server.messages.DataMsgWrapper;

/**
 * Listens to the messages a package receives from the server.
 */
public interface IPackageListener {

    /**
     * Handles a message of the package.
     * @return Whether the listener handled it.
     */
    boolean processMessage(DataMsgWrapper message);
}
