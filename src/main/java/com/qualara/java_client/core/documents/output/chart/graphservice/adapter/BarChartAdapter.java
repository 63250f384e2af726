package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;
import com.qualara.java_client.core.documents.output.chart.graphservice.ViZmlDocumentReader;

import java.io.IOException;

import org.w3c.dom.Element;

/**
 * Adapter for ViZml interval charts whose element id marks them as bars.
 */
public class BarChartAdapter extends ChartAdapter {

    public BarChartAdapter(final ViZmlDocumentReader reader, final Element firstVar) {
        super(reader, firstVar);
    }

    public void createChartOptions() {
        createVPDMetadata();
        JSONObject chartSettings = new JSONObject(sChartSettings);
        // Gives "shortLabel(label)" from the first source variable, for example "age(Age in
        // years)".
        chartSettings.put("categoriesField", String.format(VAR_INFO_TEMPLATE, getVarName(), getVarLabel()));
        // Null unless a source variable is named COUNT or $COUNT.
        chartSettings.put("summaryMethod", getAggrVar());
        // Holds the last non-external, non-aggregate variable read, excluding $CASENUM.
        chartSettings.put("valuesField", getValuesField());
        addChartOptions("chartSettings", chartSettings);
    }

    public ChartType getChartType() {
        return ChartType.BAR_CHART;
    }

    public boolean verifyViZmlChart() {
        Element chartElement = getElement(CHART_INTERVAL_FLAG_XPATH);
        // An interval with no id attribute yields an empty string, so the check fails instead of
        // throwing.
        return chartElement != null
                && chartElement.getAttribute("id").contains("element_bar_");
    }

    private static JSONObject sChartSettings;

    static {
        try {
            /**
             * parameters for chart settings
             type: 'bar'

             title:  string   ' '           Display on chart.

             subtitle:  string   ''            Display on chart.

             categoriesField: string   ''           name of the category variable.

             categoriesOrder: string   'asRead'     order for category variable. asRead|ascending|descending.

             orderBasis:  string   'name'   for ordered-categories only, order the category variable by category name| sum | count

             valuesField: string   ''     name of the summary variable.

             summaryMethod:  string   ''   sum | count

             splitType: string   clustered|stacked|filled

             splitField: string    ''       name of the split by variable

             barTranspose: boolean   false   Transpose the horizontal and vertical axes and slider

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
                    .parse("{\n" + "    \"type\": \"bar\",\n"
                            + "    \"title\": \" \",\n"
                            + "    \"subtitle\": \"\",\n"
                            + "    \"categoriesField\": \"\",\n"
                            + "    \"categoriesOrder\": \"asRead\",\n"
                            + "    \"orderBasis\": \"name\",\n"
                            + "    \"summaryMethod\": \"\",\n"
                            + "    \"valuesField\": \"\",\n"
                            + "    \"splitType\": \"clustered\",\n"
                            + "    \"splitField\": \"\",\n"
                            + "    \"barTranspose\": false,\n"
                            + "    \"zoomSlider\": true,\n"
                            + "    \"mouseTracker\": false,\n"
                            + "    \"gridLines\": true\n"
                            + "  }");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
