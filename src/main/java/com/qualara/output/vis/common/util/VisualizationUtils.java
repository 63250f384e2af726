/*
 * Builds the HTML text that draws one Brunel chart in a browser from the chart's JSON.
 * generateBrunelVisualization first has makeGenerator create the generator class named in that
 * JSON and place the JSON into it by reflection, and only then reads the title, interaction CSS,
 * command and data set from it. table turns the data set into a script object literal, quote makes
 * script string literals, and escape makes HTML text. With page elements on, the output is a whole
 * document; otherwise it is a fragment for embedding in another page.
 */
package com.qualara.output.vis.common.util;

import java.lang.reflect.Field;

import org.brunel.data.Dataset;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.publicapi.RequestResponseObjects._FormatOptions;
import com.qualara.output.vis.brunel.BrunelGenerator;

/**
 * Writes the output's Brunel charts as HTML.
 */
public class VisualizationUtils {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private VisualizationUtils() {
    }

    /**
     * The HTML of a Brunel chart: the generator named by the chart JSON's "className" gives the chart's title, Brunel
     * command and data set; the page holds the chart's svg element "visualization" of the given size and the script
     * that builds the chart (BrunelVis, over the data set as table1) with the Brunel scripts under the format's assets
     * folder. Without page elements only the chart's elements are written.
     */
    public static String generateBrunelVisualization(JSONObject chartJSON, int width, int height,
            _FormatOptions formatOptions) {
        // The class to create comes from the chart JSON itself; if it cannot be loaded or built,
        // makeGenerator throws IllegalArgumentException and no HTML is written.
        BrunelGenerator generator = makeGenerator((String) chartJSON.get("className"), chartJSON);
        // A null root becomes "", so script sources are relative, such as "d3.min.js"; a root is
        // prepended exactly as given, so "lib" yields "libd3.min.js" and the root needs its own
        // trailing slash.
        String assets = formatOptions.getHtmlAssetsRootUrl() == null ? "" : formatOptions.getHtmlAssetsRootUrl();
        StringBuilder html = new StringBuilder();
        // The head loads d3 before brunel, because Brunel's D3 renderer needs d3 already loaded.
        if (formatOptions.useHtmlPageElements()) {
            html.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title>")
                    .append(escape(generator.getTitle())).append("</title>\n");
            html.append("<script src=\"").append(assets).append("d3.min.js\"></script>\n");
            html.append("<script src=\"").append(assets).append("brunel.min.js\"></script>\n");
            html.append("</head>\n<body>\n");
        }
        // The style, title, svg and script below are written whether or not page elements are on.
        html.append("<style>\n#visualization.brunel {}\n").append(generator.getInteractionCSS()).append("\n</style>\n");
        // The title is escaped so that &, < and > in it show as text and are not read as markup.
        html.append("<div class=\"title\">").append(escape(generator.getTitle())).append("</div>\n");
        html.append("<svg id=\"visualization\" width=\"").append(width).append("\" height=\"").append(height)
                .append("\"></svg>\n");
        html.append("<script>\n");
        // The command is embedded as a string literal; build hands it, along with the table, to
        // BrunelD3.build for the svg whose id is visId.
        html.append("function  BrunelVis(visId) {\n  this.command = ").append(quote(generator.getCommandSyntax()))
                .append(";\n  this.build = function(table) { BrunelD3.build(visId, this.command, table); };\n}\n");
        html.append("var table1 = ").append(table(generator.getDataset())).append(";\n");
        // The id passed here must match the svg id written above, or the chart has no element to
        // draw into.
        html.append("var v = new BrunelVis('visualization');\n");
        html.append("v.build(table1);\n");
        html.append("</script>\n");
        // Closes exactly the body and html elements opened in the first page-elements branch.
        if (formatOptions.useHtmlPageElements()) {
            html.append("</body>\n</html>\n");
        }
        return html.toString();
    }

    /** The generator of that class with the chart's JSON, which generators read from their protected member. */
    private static BrunelGenerator makeGenerator(String className, JSONObject chartJSON) {
        try {
            // A class without an accessible no-argument constructor raises a
            // ReflectiveOperationException, which is wrapped below; a class that is not a
            // BrunelGenerator fails the cast instead.
            BrunelGenerator generator = (BrunelGenerator) Class.forName(className).getDeclaredConstructor().newInstance();
            // The field is looked up on BrunelGenerator, where it is declared, not on the
            // subclass; setAccessible lifts its protected access for this write.
            Field json = BrunelGenerator.class.getDeclaredField("visualizationJSON");
            json.setAccessible(true);
            json.set(generator, chartJSON);
            return generator;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("the Brunel chart generator " + className + " cannot be made", e);
        }
    }

    /** The data set as {"names": [...], "labels": [...], "rows": [[...], ...]}. */
    private static String table(Dataset dataset) {
        StringBuilder names = new StringBuilder();
        StringBuilder labels = new StringBuilder();
        int rowCount = 0;
        for (org.brunel.data.Field field : dataset.fields()) {
            names.append(names.length() == 0 ? "" : ", ").append(quote(field.name()));
            labels.append(labels.length() == 0 ? "" : ", ").append(quote(field.label()));
            // The row count is the longest field's count; for fields of 3 and 2 rows it is 3.
            rowCount = Math.max(rowCount, field.rowCount());
        }
        StringBuilder rows = new StringBuilder();
        for (int r = 0; r < rowCount; r++) {
            rows.append(r == 0 ? "[" : ", [");
            int f = 0;
            for (org.brunel.data.Field field : dataset.fields()) {
                // Shorter fields are padded with null, so in that example the third row is [v,
                // null].
                Object value = r < field.rowCount() ? field.value(r) : null;
                rows.append(f++ == 0 ? "" : ", ")
                        .append(value == null ? "null" : value instanceof Number ? value.toString() : quote(value.toString()));
            }
            rows.append(']');
        }
        // For fields a and b with one row 1 and "x", the result is {"names": ["a", "b"], "labels":
        // [...], "rows": [[1, "x"]]}.
        return "{\"names\": [" + names + "], \"labels\": [" + labels + "], \"rows\": [" + rows + "]}";
    }

    /**
     * Produces a double-quoted script literal, and returns the bare literal null for null.
     */
    private static String quote(String text) {
        if (text == null) {
            return "null";
        }
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c == '\n') {
                quoted.append("\\n");
            } else if (c == '\r') {
                quoted.append("\\r");
            } else if (c == '<') {
                quoted.append("\\u003c");
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    /**
     * Quotes are not escaped, so the result is only fit for element text, which is how it is used
     * here.
     */
    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
