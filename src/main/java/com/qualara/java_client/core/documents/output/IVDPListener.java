package com.qualara.java_client.core.documents.output;

/**
 * Told when the data of a variable data processor is complete.
 */
public interface IVDPListener
{
    /**
     * Called once the data is expanded, so getData no longer returns null.
     */
    void notifyCompleteVDP(IVariableDataProcessor vdp);
}
