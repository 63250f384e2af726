/*
 * Holds one shared ThreadScope of RemoteClient, created eagerly and returned by get.
 */
package com.qualara.ae.client.remote.impl;

import com.qualara.ae.client.remote.RemoteClient;
import com.qualara.utilities.thread.ThreadScope;

public class ClientScope extends ThreadScope<RemoteClient>
{
    private final static ClientScope THIS = new ClientScope();
    
    /**
     * Private, so code outside this class cannot create further instances.
     */
    private ClientScope()
    {}
    
    public static ClientScope get()
    {
        return THIS;
    }    
}
