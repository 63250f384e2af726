package com.qualara.java_client.core.documents.output;

/**
 * Told when all of a PMML container has arrived.
 */
public interface IPMMLContainerListener
{
    /**
     * Called once the content reaches its announced size, or at once if added later.
     */
    void notifyCompletePMMLContainer(PMMLContainer container);
}
