package com.qualara.output.vis.brunel;

import org.brunel.data.Dataset;

import com.ibm.json.java.JSONObject;

/**
 * The base of a chart of the output written in the Brunel visualization language: a generator gives the chart's
 * command syntax, its data set and its title from the chart's JSON (visualizationJSON, as the output's JSON
 * generator wrote it), with the axis styles and frequency tooltips its charts share.
 */
public abstract class BrunelGenerator {

    /** The chart's data and texts. */
    protected JSONObject visualizationJSON;

    /** The Brunel command that draws the chart; its field names are the data set's columns. */
    public abstract String getCommandSyntax();

    /** The chart's data: one column for each field the command names. */
    public abstract Dataset getDataset();

    public abstract String getTitle();

    /** The style rules (written inside a style clause) laying out the axes' titles and tick labels. */
    protected String getAxisLayoutSyntax() {
        // Ends with a space so further rules can be appended directly.
        return ".axis .title {font-size:12px; fill:#777677} .axis .tick text {font-size:11px; fill:#777677} ";
    }

    /** The tooltip clause of a chart of x against y whose points are sized by frequency: the three fields' values. */
    protected String getFreqToolTip(String xField, String yField, String frequencyField) {
        // Field names go in as given, so x, y and n make "tooltip(x, y, n) "; the trailing space
        // lets the next clause follow.
        return "tooltip(" + xField + ", " + yField + ", " + frequencyField + ") ";
    }

    /** The HTML below the chart; none by default. */
    protected String getFooterDiv() {
        // Empty rather than null, so it can be concatenated as is.
        return "";
    }

    /** The CSS of the chart's interactions; none by default. */
    public String getInteractionCSS() {
        return "";
    }
}
