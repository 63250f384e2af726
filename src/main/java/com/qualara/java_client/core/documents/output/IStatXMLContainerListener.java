package com.qualara.java_client.core.documents.output;

/**
 * Told when all of a StatXML container has arrived.
 */
public interface IStatXMLContainerListener
{
    /**
     * Called once the content reaches its announced size, or at once if added later.
     */
    void notifyCompleteStatXMLContainer(StatXMLContainer container);
}
