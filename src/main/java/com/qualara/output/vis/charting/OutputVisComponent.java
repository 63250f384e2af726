package com.qualara.output.vis.charting;

import java.util.List;

import com.ibm.json.java.JSONObject;

/**
 * A chart of the output made from its chart template: the template (the view's statistics JSON that the output's JSON
 * generator writes) and the output's data model go in, the chart's specification for the visualization engine comes
 * out (see {@link OutputVisComponentImpl} for the template's members).
 */
public interface OutputVisComponent {

    /** The locale (as en_US) of the chart's texts. */
    void setLocale(String locale);

    /** The chart template. */
    void setViewStatJSON(JSONObject viewStatJSON);

    /** The output's data model, whose fields give the labels and categories of the template's fields; may be null. */
    void setViewDataModelJSON(JSONObject dataModelJSON);

    /** Whether the chart shows the data model's display labels of fields and values, else their names and values. */
    void displayFieldAndValueLabel(boolean display);

    /** Data the chart takes from outside the template (as a map's shapes): it stands for the data source of that id. */
    void addExternalSource(String id, JSONObject source);

    /**
     * Makes the chart's specification from the template with the interactions given, each a JSON object
     * {"name": ..., "param": {...}} (other items of the list are left aside): the view's data driver reads them, and
     * "filterBars" keeps the rows from param's beginRowIndex to its endRowIndex.
     */
    void showView(List<?> interactions);

    /** The chart's specification, made with no interaction when the view was not yet shown; null without template. */
    JSONObject getViewSpec();
}
