package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;
import com.qualara.java_client.core.documents.output.chart.graphservice.ViZmlDocumentReader;

import java.io.IOException;

import org.w3c.dom.Element;

/**
 * Adapter for ViZml interval charts that carry a summaryStatistic.
 */
public class HistogramChartAdapter extends ChartAdapter {

    public HistogramChartAdapter(final ViZmlDocumentReader reader, final Element firstVar) {
        super(reader, firstVar);
    }

    public void createChartOptions() {
        createVPDMetadata();
        // Labels the values field with the first source variable, as "shortLabel(label)".
        JSONObject chartSettings = new JSONObject(sChartSettings);
        chartSettings.put("valuesField", String.format(VAR_INFO_TEMPLATE, getVarName(), getVarLabel()));
        addChartOptions("chartSettings", chartSettings);
    }

    public ChartType getChartType() {
        return ChartType.HISTOGRAM_CHART;
    }

    public boolean verifyViZmlChart() {
        Element chartElement = getElement(CHART_INTERVAL_FLAG_XPATH);
        // Any interval with a summary statistic qualifies, so in a list Bar must be checked before
        // Histogram.
        return chartElement != null
                && chartElement.getElementsByTagName("summaryStatistic").getLength() > 0;
    }

    private static JSONObject sChartSettings;

    static {
        try {
            /**
             * type   // histogram
             title:   // Title of the chart - Display on chart.
             There is no title if it is empty.

             subtitle:   // Subtitle of the chart - Display on chart

             valuesField: ''       name of the summary variable.

             isShowKDE: boolean false    // Display KDE line, this is mutual exclusive with isShowDistribution

             isShowDistribution: boolean false   // Display a normal Distribution (10 or fewer bar height are NOT displayed.)

             bandWidth   // default 1   Bandwidth for KDE curve constrict

             isAutoFit   // default true  Auto fit normal Distribution

             zoomSlider:  boolean  true  show zoom control slider

             mouseTracker   tooltip
             { showTracker: 'always',   // always|auto|focus|none
             trackInfo: 'all',        // all|x|xy
             showPopup: 'auto',       // always|auto|hidden|visible
             tooltipTemplate: ''      // templates depending on the showPopup
             }

             gridLines:  Boolean true  show grid lines
             */
            sChartSettings = (JSONObject) JSONObject
                    .parse("{\n" + "    \"type\": \"histogram\",\n"
                            + "    \"title\": \" \",\n"
                            + "    \"subtitle\": \"\",\n"
                            + "    \"valuesField\": \"\",\n"
                            + "    \"isShowKDE\": false,\n"
                            + "    \"isShowDistribution\": false,\n"
                            + "    \"bandWidth\": 1,\n"
                            + "    \"isAutoFit\": true,\n"
                            + "    \"zoomSlider\": true,\n"
                            + "    \"mouseTracker\": false,\n"
                            + "    \"gridLines\": true\n"
                            + "  }");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
