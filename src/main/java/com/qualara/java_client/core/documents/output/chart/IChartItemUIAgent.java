package com.qualara.java_client.core.documents.output.chart;

import com.qualara.java_client.core.documents.output.IOutputItemUIAgent;

/**
 * The interface agent of a chart item, which applies a chart template to the chart it shows.
 */
public interface IChartItemUIAgent extends IOutputItemUIAgent
{
    /**
     * @param template  The full path of the template to be applied
     */
    void applyTemplate(String template);
}
