package com.qualara.java_client.core.documents.output.chart;

import com.qualara.java_client.core.documents.output.IOutputItemUIAgent;

/**
 * The interface agent of a graphboard chart item, which applies a stylesheet to the chart it shows.
 */
public interface IGraphBoardItemUIAgent extends IOutputItemUIAgent
{
    /**
     * @param sheet  The stylesheet to be applied
     */
    void applyStylesheet(String sheet);
}
