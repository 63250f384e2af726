package com.qualara.java_client.core.documents.output;

/**
 * Told when a chart's ViZml is complete.
 */
public interface IViZmlListener
{
    /**
     * Called once the chart's ViZml has all arrived and can be drawn.
     */
    void notifyCompleteViZml(IViZmlContainer viz);
}
