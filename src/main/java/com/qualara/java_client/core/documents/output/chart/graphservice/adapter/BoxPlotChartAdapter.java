package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;
import com.qualara.java_client.core.documents.output.chart.graphservice.ViZmlDocumentReader;

import java.io.IOException;

import org.w3c.dom.Element;

/**
 * Adapter for ViZml documents with a Tukey statistic schema; it only builds metadata and never
 * adds chartSettings.
 */
public class BoxPlotChartAdapter extends ChartAdapter {

    public BoxPlotChartAdapter(final ViZmlDocumentReader reader, final Element firstVar) {
        super(reader, firstVar);
    }

    public void createChartOptions() {
        createVPDMetadata();
    }

    public ChartType getChartType() {
        return ChartType.BOXPLOT_CHART;
    }

    public boolean verifyViZmlChart() {
        Element schemaElement = getElement(IChartAdapter.BOXPLOT_CHART_FLAG_XPATH);
        return schemaElement != null;
    }

    private static JSONObject sChartSettings;

    static {
        try {
            /**
             * boxplot chart setting parameters
             type: 'boxplot'

             title:  string   ' '           Display on chart.

             subtitle:  string   ''            Display on chart.


             seriesFields: array   []           List of summary variable names;


             splitField: string   ''           name of the split by variable;
             '' means there is no split.

             categoriesOrder: string   'asRead'     order for groups.
             asRead|ascending|descending.

             normalize:  boolean  false        Box plots are normalized to same width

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
                    .parse("{\n" + "    \"type\": \"boxplot\",\n"
                            + "    \"title\": \" \",\n"
                            + "    \"subtitle\": \"\",\n"
                            + "    \"seriesFields\": [\n"
                            + "      \"\"\n"
                            + "    ],\n"
                            + "    \"splitField\": \"\",\n"
                            + "    \"categoriesOrder\": \"asRead\",\n"
                            + "    \"normalize\": false,\n"
                            + "    \"zoomSlider\": true,\n"
                            + "    \"mouseTracker\": false,\n"
                            + "    \"gridLines\": true\n"
                            + "  }");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
