package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;
import com.qualara.java_client.core.documents.output.chart.graphservice.ViZmlDocumentReader;

import java.io.IOException;

import org.w3c.dom.Element;

/**
 * Adapter for ViZml documents that contain an area element; its settings use the line type with
 * areaStyle on.
 */
public class AreaChartAdapter extends ChartAdapter {

    public AreaChartAdapter(final ViZmlDocumentReader reader, final Element firstVar) {
        super(reader, firstVar);
    }

    /**
     * The metadata step runs first because it fills the id-to-label map that is read just below.
     */
    public void createChartOptions() {
        createVPDMetadata();

        Element x = getElement(IChartAdapter.AREA_CHART_XVAR_XPATH);
        Element y = getElement(IChartAdapter.AREA_CHART_YVAR_XPATH);
        // Throws NullPointerException if the document has no area x or y element; a variable id
        // with no label gives null.
        String xVarlabel = (String) this.getId2Label().get(x.getAttribute("variable"));
        String yVarlabel = (String) this.getId2Label().get(y.getAttribute("variable"));

        // sChartSettings is static and shared, so each call fills its own copy of it.
        JSONObject chartSettings = new JSONObject(sChartSettings);
        chartSettings.put("x", xVarlabel);
        chartSettings.put("y", yVarlabel);

        addChartOptions("chartSettings", chartSettings);
    }

    public ChartType getChartType() {
        return ChartType.AREA_CHART;
    }

    public boolean verifyViZmlChart() {
        // Matches whenever any area element exists under the graph.
        return getElement(IChartAdapter.AREA_CHART_FLAG_XPATH) != null;
    }

    private static JSONObject sChartSettings;

    static {
        try {
            /**
             * area chart setting parameters
             type: string   'line'

             title: string   ' '           Display on chart.

             subtitle: string   ''            Display on chart.

             'x':  string   ''

             'y':  string   ''

             splitField: string   ''            name of the split by variable, '' means there is no split

             areaStyle:  Boolean false         show area background color

             mouseTracker   tooltip
             { showTracker: 'always',   // always|auto|focus|none
             trackInfo: 'all',        // all|x|xy
             showPopup: 'auto'        // always|auto|hidden|visible
             }

             gridLines:  Boolean true  show grid lines
             */
            sChartSettings = (JSONObject) JSONObject
                    .parse("{\n" + "    \"type\": \"line\",\n"
                            + "    \"title\": \" \",\n"
                            + "    \"subtitle\": \"\",\n"
                            + "    \"x\": \"\",\n"
                            + "    \"y\": \"\",\n"
                            + "    \"splitField\": \"\",\n" + "    \"areaStyle\": true,\n"
                            + "    \"mouseTracker\": false,\n"
                            + "    \"gridLines\": true\n"
                            + "  }");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
